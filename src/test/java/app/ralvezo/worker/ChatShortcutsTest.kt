package app.ralvezo.worker

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.widget.FrameLayout
import co.id.ralvezo.ralvezo_one.AppStart
import co.id.ralvezo.ralvezo_one.MainActivity
import co.id.ralvezo.ralvezo_one.RalvezoAiWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.ThreadPoolExecutor

/** Chat share shortcuts from the chat_shortcuts channel, and the app start's tasks (shortcut sync, widget previews). */
@RunWith(RobolectricTestRunner::class)
class ChatShortcutsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val shortcuts = app.getSystemService(ShortcutManager::class.java)

    /** Starts the app and waits for the two start tasks on its executor. */
    private fun start(): MainActivity {
        val activity = AppStart.launch()
        val executor = activity.executor as ThreadPoolExecutor
        while (executor.completedTaskCount < 2) Thread.sleep(10)
        return activity
    }

    private fun chat(id: String, name: String, group: Boolean = false, rank: Int = 0) =
        mapOf("id" to id, "name" to name, "group" to group, "rank" to rank)

    private fun update(vararg chats: Map<String, Any>) =
        AppStart.call("ralvezo/chat_shortcuts", "update", mapOf("chats" to chats.toList()))

    private fun dynamic() = shortcuts.dynamicShortcuts.associate { it.id to it.intent.dataString }

    @Test
    fun updatePublishesChatShortcutsAndNextStartRemovesThem() {
        start()
        assertEquals("success true", update(chat("chat_1", "Budi Santoso"), chat("chat_2", "Tim Proyek", true, 1), chat("chat_3", "Sari", rank = 2)))
        assertEquals(mapOf("chat_1" to "archaone://widget/chat/1", "chat_2" to "archaone://widget/chat/2",
            "chat_3" to "archaone://widget/chat/3"), dynamic())
        val intent = shortcuts.dynamicShortcuts.first().intent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals(WidgetUtils.LAUNCH_ACTION, intent.action)

        shortcuts.addDynamicShortcuts(listOf(ShortcutInfo.Builder(app, "compose").setShortLabel("Tulis")
            .setIntent(Intent(Intent.ACTION_VIEW)).build()))
        start()
        assertEquals(listOf("compose"), dynamic().keys.toList())
    }

    @Test
    fun updateDropsChatsNoLongerListedAndSkipsInvalidEntries() {
        start()
        update(chat("chat_1", "Budi"), chat("chat_2", "Sari"))
        update(chat("chat_1", "Budi"), chat("grp_9", "Bukan chat"), chat("chat_3", "  "))
        assertEquals(listOf("chat_1"), dynamic().keys.toList())
    }

    @Test
    fun startPublishesWidgetPreviewsFromSampleData() {
        start()
        val preview = AppWidgetManager.getInstance(app)
            .getWidgetPreview(ComponentName(app, RalvezoAiWidget::class.java), null, AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN)
        assertEquals(listOf("Tanya Ralvezo AI…", "Hari ini", "Asisten"), AppStart.texts(preview.apply(app, FrameLayout(app))))
    }
}
