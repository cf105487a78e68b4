// Stand-in for a Play services Api entry (used as a type only).
package connection

class ApiEntry
