// Stand-in for a library wrapper around a config id value.
package app.config

class WrappedId(val value: Any?)
