// Stand-in for an obfuscated library vsync callback that app.ralvezo.worker.TaskDispatcher posts to
// its own choreographer.
package app.vsync

import android.view.Choreographer

open class VsyncTask(val choreographer: Choreographer) : Choreographer.VsyncCallback {
    override fun onVsync(data: Choreographer.FrameData) {}
}
