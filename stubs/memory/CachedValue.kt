// Stand-in for the image loader's cached value (used as a type only).
package memory

class CachedValue
