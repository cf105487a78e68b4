// Stand-in for the image loader's memory cache key (used as a type only).
package memory

class CacheKey
