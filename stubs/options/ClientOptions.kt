// Stand-in for Play services Api client options (used as a type only).
package options

class ClientOptions
