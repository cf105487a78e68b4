// Stand-in for the camera library's file output options: keeps the output file.
package video

import java.io.File

class FileOutputSettings(@JvmField val config: Config) {
    class Config(@JvmField val file: File)
}
