// Stand-in for the Play services Task type (used as a type only).
package tasks

abstract class PendingTask
