// Stand-in for a library frame (type only).
package app.module

class Frame
