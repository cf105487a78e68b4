// Stand-in for a library image-loader builder (holds the application context).
package health

import android.content.Context

class ImageLoaderBuilder(val context: Context)
