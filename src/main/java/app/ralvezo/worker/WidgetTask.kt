/*
 * Runs one background job chosen by taskId: syncing chat shortcuts, refreshing widget preview
 * data, handing task 3 to a one-thread executor, task 3 itself, or, for any other id, an
 * app-locale sync. Only the first two jobs swallow exceptions through runCatching; the others let
 * them propagate.
 */
package app.ralvezo.worker

import I6.O3_2
import V0.a_2
import V0.e_2
import V0.f_2
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import j.m_2
import j.n_2
import j.o_2
import j.x_2
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** Runnable that runs one of several tasks chosen by taskId. */
internal class WidgetTask(private val context: Context, private val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> runCatching { ChatShortcuts.sync(context) }
            1 -> runCatching { WidgetUtils.updatePreviewData(context) }
            2 -> {
                // With core size 0 and keep-alive 0, the thread ends once its queue empties. A new
                // executor is built on every run.
                val executor = ThreadPoolExecutor(
                    0, 1, 0L, TimeUnit.MILLISECONDS,
                    LinkedBlockingQueue()
                )
                executor.execute(WidgetTask(context, 3))
            }
            3 -> Y3.e_2.t(context, Y3.c_2(0), Y3.e_2.a, false)
            else -> {
                // Sync app locales once, then enable the metadata holder service
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val componentName = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    val pm = context.packageManager
                    // Only while the service is not yet enabled.
                    if (pm.getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // Locales currently applied by the framework.
                        val localeList = if (a_2.a()) {
                            var systemService: Any? = null
                            // Cleared references and entries without a context are skipped. The
                            // loop stops at the first usable entry even if its lookup returns
                            // null.
                            for (ref in o_2.v) {
                                val delegate = (ref as WeakReference<*>).get() as o_2? ?: continue
                                val delegateContext = (delegate as x_2).z ?: continue
                                systemService = delegateContext.getSystemService("locale")
                                break
                            }
                            if (systemService != null) {
                                val systemLocales = n_2.a(systemService)
                                e_2(f_2(systemLocales))
                            } else {
                                e_2.b
                            }
                        } else {
                            o_2.r ?: e_2.b
                        }
                        // Stored locales are pushed only when the framework has none applied, so
                        // an existing framework choice is not overwritten.
                        if (localeList.a.a.isEmpty()) {
                            // Sync the locale settings. From the library to the framework.
                            val storedLocale = O3_2.b(context)
                            val localeManager = context.getSystemService("locale")
                            // Without a locale service the push is skipped, but the component is
                            // still enabled below.
                            if (localeManager != null) {
                                n_2.b(
                                    localeManager, m_2.a(storedLocale)
                                )
                            }
                        }
                        // Flag 1 is PackageManager.DONT_KILL_APP, so the app keeps running. Once
                        // enabled, later runs skip this whole block.
                        pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1)
                    }
                }
                // Set on every path through this branch, including API levels below 33.
                o_2.u = true
            }
        }
    }
}
