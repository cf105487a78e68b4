/*
 * Checks under Robolectric that the Health Connect rationale activity hands a view intent for the
 * privacy page to a browser and then finishes, even when no browser can take it. It also checks
 * that the manifest routes both rationale intents to this activity. Each test gets a fresh
 * activity from start(), which is already set up, so any hand-off has happened before the
 * assertions run.
 */
package co.id.ralvezo.ralvezo_one

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Health Connect rationale screen: opens the privacy page and finishes. */
@RunWith(RobolectricTestRunner::class)
class HealthRationaleActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The class name is set explicitly so the intent reaches this activity with only its action
     * given; setup() runs create, start and resume before the activity is returned.
     */
    private fun start() = Robolectric.buildActivity(
        HealthRationaleActivity::class.java,
        Intent(RATIONALE).setClassName(app, HealthRationaleActivity::class.java.name),
    ).setup().get()

    @Test
    fun rationaleIntentOpensPrivacyPageAndFinishes() {
        val activity = start()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://app.example/privasi#aktivitas", started.dataString)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutBrowserItStillFinishes() {
        // Robolectric now throws when no activity resolves a started intent, as if no browser were
        // installed; the activity must absorb that and still finish.
        shadowOf(app).checkActivities(true)
        val activity = start()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun manifestRoutesBothRationaleIntentsToIt() {
        val pm = app.packageManager
        val before34 = pm.resolveActivity(Intent(RATIONALE).setPackage(app.packageName), 0)!!
        assertEquals(HealthRationaleActivity::class.java.name, before34.activityInfo.name)
        val usage = Intent("android.intent.action.VIEW_PERMISSION_USAGE")
            .addCategory("android.intent.category.HEALTH_PERMISSIONS").setPackage(app.packageName)
        val from34 = pm.resolveActivity(usage, 0)!!.activityInfo
        // The usage intent may resolve to an activity-alias, whose targetActivity names the real
        // class; for a plain entry that field is null and name is used.
        assertEquals(HealthRationaleActivity::class.java.name, from34.targetActivity ?: from34.name)
        assertEquals("android.permission.START_VIEW_PERMISSION_USAGE", from34.permission)
    }

    private companion object {
        const val RATIONALE = "androidx.health.ACTION_SHOW_PERMISSIONS_RATIONALE"
    }
}
