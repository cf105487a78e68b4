// Stand-in for a library HTTP disk cache: a directory and its size limit in bytes.
package http

import java.io.File

class HttpCache(val directory: File, val maxSize: Long)
