package app.ralvezo.worker

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import co.id.ralvezo.ralvezo_one.AppStart
import co.id.ralvezo.ralvezo_one.MainActivity
import io.flutter.plugin.common.MethodChannel
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Lists a folder as a document tree: ids are paths below [root]; the id "locked" is refused. */
class FilesTreeProvider : ContentProvider() {
    override fun onCreate() = true
    private fun file(uri: Uri) = File(root, DocumentsContract.getDocumentId(uri))

    override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
        val cols = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME)
        val dir = file(uri)
        if (dir.name == "locked") throw SecurityException("no access")
        val cursor = MatrixCursor(cols)
        for (f in dir.listFiles().orEmpty().sortedBy { it.name }) cursor.addRow(cols.map {
            when (it) {
                Document.COLUMN_DOCUMENT_ID -> f.relativeTo(root).path
                Document.COLUMN_DISPLAY_NAME -> f.name
                Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "image/webp"
                Document.COLUMN_SIZE -> f.length()
                else -> f.lastModified()
            }
        })
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        lateinit var root: File
    }
}

@RunWith(RobolectricTestRunner::class)
class FilesChannelTest {
    private lateinit var activity: MainActivity
    private val bytes = ByteArray(100) { it.toByte() }
    private val tree = DocumentsContract.buildTreeDocumentUri("test.tree", "root")

    @Before
    fun files() {
        activity = AppStart.launch()
        FilesTreeProvider.root = File(activity.filesDir, "docs")
        File(FilesTreeProvider.root, "root/sub").mkdirs()
        File(FilesTreeProvider.root, "root/a.webp").writeBytes(bytes)
        File(FilesTreeProvider.root, "root/notes.txt").writeText("x")
        File(FilesTreeProvider.root, "root/sub/b.WEBP").writeBytes(bytes)
        Robolectric.setupContentProvider(FilesTreeProvider::class.java, "test.tree")
        // The resolver serves the file's content; the provider opens nothing else.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(Uri.parse(doc("root/a.webp"))) { bytes.inputStream() }
    }

    private fun doc(id: String) = DocumentsContract.buildDocumentUri("test.tree", id).toString()

    /** Sends a files-channel call; with [wait], waits for the background reply. Every reply is kept. */
    private fun ask(method: String, args: Map<String, Any?>, wait: Boolean = true): MutableList<Any?> {
        val replies = ArrayList<Any?>()
        activity.flutterEngine!!.dartExecutor.invokeMethod("ralvezo/files", method, args, object : MethodChannel.Result {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add("error $errorCode") }
            override fun notImplemented() { replies.add("notImplemented") }
        })
        if (wait) await(replies)
        return replies
    }

    private fun await(replies: List<Any?>) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (replies.isEmpty()) Thread.sleep(10)
        } while (replies.isEmpty() && System.currentTimeMillis() < deadline)
    }

    private fun names(listing: Any?) = ((listing as Map<*, *>)["files"] as List<*>).map { (it as Map<*, *>)["name"] }

    @Test
    fun readBytesAnswersTheBytesUpToMax() {
        assertArrayEquals(bytes, ask("readBytes", mapOf("uri" to doc("root/a.webp"), "max" to 100)).single() as ByteArray)
        assertEquals(listOf("error too_big"), ask("readBytes", mapOf("uri" to doc("root/a.webp"), "max" to 99)))
        assertEquals(listOf("error saf"), ask("readBytes", mapOf("uri" to doc("root/gone.webp"))))
    }

    @Test
    fun copyToCacheAnswersACachePathWithTheCleanedName() {
        val path = ask("copyToCache", mapOf("uri" to doc("root/a.webp"), "name" to "a/b:c?.webp")).single() as String
        assertEquals("a_b_c_.webp", File(path).name)
        assertTrue(path.startsWith(activity.cacheDir.path))
        assertArrayEquals(bytes, File(path).readBytes())
        assertEquals(listOf("error saf"), ask("copyToCache", mapOf("uri" to doc("root/gone.webp"), "name" to "x")))
    }

    @Test
    fun pickerResultAnswersThePendingPickTreeOnce() {
        val pick = ask("pickTree", mapOf("persist" to true, "exts" to listOf(".WEBP"), "waApp" to "com.whatsapp"), wait = false)
        assertEquals(listOf("error busy"), ask("pickTree", emptyMap()))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1455, request.requestCode)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        val initial = request.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri::class.java)!!
        assertEquals("primary:Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers", DocumentsContract.getDocumentId(initial))
        assertTrue(pick.isEmpty())

        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(tree))
        await(pick)
        val listing = pick.single() as Map<*, *>
        assertEquals(tree.toString(), listing["treeUri"])
        // Breadth first, filtered by extension whatever its case; notes.txt is left out.
        assertEquals(listOf("a.webp", "b.WEBP"), names(listing))
        val first = (listing["files"] as List<*>)[0] as Map<*, *>
        assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, "root/a.webp").toString(), first["uri"])
        assertEquals(100L, first["size"])
        assertEquals(listOf(listOf(tree.toString())), ask("persistedTrees", emptyMap()))
    }

    @Test
    fun canceledPickerAnswersNullAndFreesThePicker() {
        val canceled = ask("pickTree", emptyMap(), wait = false)
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        await(canceled)
        assertEquals(listOf(null), canceled)

        // Not busy any more; without persist the picked tree is listed but its permission not kept.
        val pick = ask("pickTree", mapOf("max" to 1), wait = false)
        val again = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(again)
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(tree))
        await(pick)
        assertEquals(listOf("a.webp"), names(pick.single()))
        assertEquals(listOf(emptyList<String>()), ask("persistedTrees", emptyMap()))
    }

    @Test
    fun listTreeNeedsAPersistedPermission() {
        val args = mapOf("treeUri" to tree.toString(), "exts" to listOf("txt"))
        assertEquals(listOf("error perm"), ask("listTree", args))
        activity.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals(listOf("notes.txt"), names(ask("listTree", args).single()))

        // A provider that refuses the listing answers perm as well.
        val locked = DocumentsContract.buildTreeDocumentUri("test.tree", "locked")
        activity.contentResolver.takePersistableUriPermission(locked, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        assertEquals(listOf("error perm"), ask("listTree", mapOf("treeUri" to locked.toString())))

        assertEquals(listOf(true), ask("releaseTree", mapOf("treeUri" to tree.toString())))
        assertEquals(listOf("error perm"), ask("listTree", args))
    }
}
