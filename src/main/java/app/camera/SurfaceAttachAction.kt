/*
 * Passes surfaceHolder's deferrable surface to target.a when the suspend block runs.
 */
package app.camera

import R.m0
import kotlinx.coroutines.CoroutineScope
import w.M_2

class SurfaceAttachAction(
    val target: M_2,
    val surfaceHolder: m0
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val surface = surfaceHolder.deferrableSurface
        target.a(surface)
    }
}
