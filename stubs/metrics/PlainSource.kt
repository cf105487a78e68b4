// Stand-in for a library metric value source read as is.
package metrics

class PlainSource
