// Stand-in for a library loader of window extensions (holds the class loader to look in).
package windowext

class ExtensionsLoader(val loader: ClassLoader)
