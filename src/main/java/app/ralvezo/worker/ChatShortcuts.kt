/*
 * Keeps the launcher's dynamic chat shortcuts, those whose ids start with "chat_", in step with a
 * chat list. sync removes every such shortcut. update prunes the ones missing from a new list and
 * pushes one shortcut per valid entry. buildShortcut turns one entry into a long-lived shortcut
 * with a drawn initials avatar and a deep link into MainActivity. Shortcuts with other prefixes
 * are never touched.
 */
package app.ralvezo.worker

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import androidx.core.app.Person
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import co.id.ralvezo.ralvezo_one.MainActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shortcut dinamis untuk chat (id berawalan "chat_").
 */
object ChatShortcuts {

    /**
     * Removes each dynamic chat shortcut from both the dynamic and the long-lived sets, and
     * returns early when there are none.
     */
    fun sync(context: Context) {
        val chatIds = ShortcutManagerCompat.getDynamicShortcuts(context)
            .map { it.id }
            .filter { it.startsWith("chat_") }
        if (chatIds.isEmpty()) return
        ShortcutManagerCompat.removeDynamicShortcuts(context, chatIds)
        ShortcutManagerCompat.removeLongLivedShortcuts(context, chatIds)
    }

    fun update(context: Context, list: List<Map<String, Any>>) {
        // Ids that are not strings or lack the prefix are ignored, so they never protect an
        // existing shortcut from removal.
        val keepChatIds = list.mapNotNull { it["id"] as? String }
            .filter { it.startsWith("chat_") }
            .toSet()
        // Shortcut chat yang tidak ada lagi di daftar dihapus.
        val existingChatIds = ShortcutManagerCompat.getDynamicShortcuts(context).map { it.id }
            .filter { it.startsWith("chat_") && it !in keepChatIds }
        if (existingChatIds.isNotEmpty()) {
            ShortcutManagerCompat.removeDynamicShortcuts(context, existingChatIds)
            ShortcutManagerCompat.removeLongLivedShortcuts(context, existingChatIds)
        }

        // Uses the per-activity cap from the system service, or 5 before API 25, where that
        // service is not queried.
        val limit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context.getSystemService(ShortcutManager::class.java).maxShortcutCountPerActivity
        } else 5
        // At least four entries are taken even when the cap is lower, e.g. cap 3 takes 4 and cap
        // 15 takes 15. The slice is pushed last to first, so the list's first entry is pushed
        // last. Entries skipped below still use up this count.
        for (map in list.take(if (limit < 4) 4 else limit).reversed()) {
            val id = map["id"] as? String ?: continue
            val name = (map["name"] as? String)?.trim().orEmpty()
            if (!id.startsWith("chat_") || name.isEmpty()) continue
            val isGroup = map["group"] == true
            // A missing or non-numeric rank becomes 0, and a fractional number is truncated by
            // toInt.
            val rank = (map["rank"] as? Number)?.toInt() ?: 0
            ShortcutManagerCompat.pushDynamicShortcut(context, buildShortcut(context, id, name, isGroup, rank))
        }
    }

    fun buildShortcut(context: Context, shortcutId: String, name: String, isGroup: Boolean, rank: Int): ShortcutInfoCompat {
        val chatId = shortcutId.removePrefix("chat_")
        val deepLink = Intent(context, MainActivity::class.java)
            .setAction("es.antonborri.home_widget.action.LAUNCH")
            .setData(Uri.parse("archaone://widget/chat/${Uri.encode(chatId)}"))

        // Avatar: inisial putih tebal di atas warna yang dipilih dari hash nama.
        val avatarPx = 216
        val avatar = Bitmap.createBitmap(avatarPx, avatarPx, Bitmap.Config.ARGB_8888)
        val c = Canvas(avatar)
        // floorMod keeps the index in 0..7 even for negative hashes, e.g. a hash of -3 gives 5.
        c.drawColor(avatarColors[Math.floorMod(name.hashCode(), avatarColors.size)])
        val words = name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        // A non-group name with at least two words gets two letters, e.g. "red fox" gives "RF".
        // Groups and single words get one letter, and an empty name gives "?".
        val initial = (if (!isGroup && words.size >= 2) "${words[0].first()}${words[1].first()}"
        else (words.firstOrNull()?.take(1) ?: "?")).uppercase()
        val fg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            // Two letters get 0.26 × 216 ≈ 56 px text, and one letter gets 0.32 × 216 ≈ 69 px.
            textSize = (if (initial.length > 1) 0.26f else 0.32f) * avatarPx
        }
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically,
        // because ascent is negative.
        c.drawText(initial, avatarPx / 2f, avatarPx / 2f - (fg.ascent() + fg.descent()) / 2f, fg)
        val icon = IconCompat.createWithAdaptiveBitmap(avatar)

        val builder = ShortcutInfoCompat.Builder(context, shortcutId)
            .setShortLabel(name.take(25))
            .setLongLabel(name.take(60))
            .setIcon(icon)
            .setIntent(deepLink)
            .setLongLived(true)
            .setRank(rank)
            .setCategories(setOf("co.id.ralvezo.ralvezo_one.category.SHARE_CHAT"))
        // Only non-group chats get a Person, which is keyed by the shortcut id and shares the
        // avatar icon.
        if (!isGroup) {
            builder.setPerson(Person.Builder().setName(name).setKey(shortcutId).setIcon(icon).build())
        }
        return builder.build()
    }

    val avatarColors = intArrayOf(
        Color.parseColor("#FFE0531F"), Color.parseColor("#FF2E6389"),
        Color.parseColor("#FF1F8A5B"), Color.parseColor("#FF6D3BD1"),
        Color.parseColor("#FFC1356F"), Color.parseColor("#FF8F6535"),
        Color.parseColor("#FF0E7C86"), Color.parseColor("#FF2456A5"),
    )

    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
