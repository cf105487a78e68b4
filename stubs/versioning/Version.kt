// Stand-in for a library version number (major.minor.patch).
package versioning

class Version(val major: Int, val minor: Int, val patch: Int)
