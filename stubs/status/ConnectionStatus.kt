// Stand-in for the Play services connection result: keeps its status code (0 = success).
package status

class ConnectionStatus(@JvmField val code: Int)
