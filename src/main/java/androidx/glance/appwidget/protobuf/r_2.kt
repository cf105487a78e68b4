/*
 * A single multi-purpose callback object: the Int p says which behaviour applies, and q holds the
 * one object that behaviour works on, set by whichever constructor was used. Each interface method
 * casts q to the type it expects, so calling a method that does not match the constructor's kind
 * fails with a ClassCastException. The behaviours cover sending requests to bound services over
 * Parcels, forwarding menu and window events, finishing video recordings and encoder buffers,
 * counting table ids in a shared flow, writing framed messages to output objects, and pushing byte
 * pieces onto a stack that merges them by size.
 */
package androidx.glance.appwidget.protobuf

import adapter.ConsumerHandler
import adapter.ConsumerSubscription

import android.app.Activity
import android.graphics.Bitmap
import android.os.IInterface
import android.os.Parcel
import android.os.StatFs
import android.view.MenuItem
import android.view.Window
import android.widget.EditText

import binder.ParcelWriter
import bridge.LinkCallback
import callback.LayoutConsumer
import channel.ChannelError
import channel.ResultSink
import checks.Checks
import codecs.RestoreCodec
import common.BindingCallback
import common.ReportData
import common.TextFieldHolder
import compat.CompatDelegate
import compat.ToolbarBar
import connection.ApiEntry
import connection.FailureHandler
import credentials.CredentialCallback
import credentials.CredentialClient
import credentials.CredentialService
import credentials.CredentialServiceProxy
import crypto.CipherLookup
import crypto.CipherSource
import encoder.EncoderInput
import encoder.MediaEncoder
import errors.CodedException
import events.IntEventListener
import futures.FutureListener
import futures.FutureUtils
import identity.CredentialRequest
import imaging.BitmapSizes
import linking.LinkClient
import linking.LinkParcels
import linking.LinkServiceProxy
import linkmodel.LinkRequest
import location.LocationUpdate
import location.LocationUpdatesCallback
import memory.CacheKey
import memory.CachedValue
import memory.StrongCache
import memory.WeakCache
import menus.MenuModel
import menus.ModelListener
import menus.PresenterListener
import options.ClientOptions
import parcels.ParcelHelper
import plugin.PluginResult
import plugin.ResultListener
import remote.RemoteCall
import report.ReportApi
import report.ReportClient
import report.ReportServiceProxy
import requests.ReportRequest
import restore.RestoreCallback
import restore.RestoreClient
import restore.RestoreService
import restore.RestoreServiceProxy
import restoremodel.RestoreRequest
import status.ConnectionStatus
import support.CallContexts
import support.CameraLog
import tasks.CompletionListener
import tasks.PendingTask
import tasks.TaskSource
import usage.UsageCallback
import usage.UsageClient
import usage.UsageParcels
import usage.UsageServiceProxy
import video.FileOutputSettings
import video.VideoRecorder

import com.google.android.gms.common.internal.a_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.V0_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k1_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.B5
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.C5_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.S5_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.Z5_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.m6_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q5_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.v6_2

import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.CountDownLatch

import javax.crypto.NoSuchPaddingException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

import org.maplibre.android.location.t_2
import org.maplibre.android.log.Logger

class r_2 : RemoteCall, CompletionListener, StrongCache, BindingCallback, FutureListener, PresenterListener,
    ModelListener, IntEventListener, LocationUpdatesCallback, ResultListener, CipherLookup {
    /**
     * Selects the branch taken in accept, onFailure and onSuccess; the typed constructors fix it
     * (0, 1, 4, 5, 9, 15, 17, 19, 25), while the generic ones take it from the caller.
     */
    @JvmField
    val p: Int

    /**
     * The single payload; its runtime type depends entirely on the constructor used and must match
     * the casts in whichever methods are called for this kind.
     */
    @JvmField
    var q: Any? = null

    /**
     * The entry argument is ignored; only the options and the kind are kept.
     */
    constructor(entry: ApiEntry?, options: ClientOptions?, kind: Int) {
        this.p = kind
        this.q = options
    }

    /**
     * The caller must pair kind with an object of the type that kind's methods cast q to.
     */
    constructor(obj: Any?, kind: Int) {
        this.p = kind
        this.q = obj
    }

    override fun a(code: Int) {}

    // Sends the request held in q to the bound service; the remote call variant is chosen by p.
    override fun accept(client: Any?, source: Any?) {
        // Each branch gets the service interface through client.i(), writes a Parcel and transacts
        // it; the task is completed by the callback binder, except in kind 12, which has no
        // callback.
        when (p) {
            2 -> {
                val request = q as RestoreRequest
                val restoreClient: a_2 = client as RestoreClient
                val taskSource = source as TaskSource
                val callback: IInterface = RestoreCallback(taskSource)
                val proxy = (restoreClient.i() as RestoreService) as RestoreServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                RestoreCodec.marker
                // Presence flag written before the parcelable; Parcel fields are read back in
                // write order, so the request must come before the callback binder.
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                parcel.writeStrongBinder(callback.asBinder())
                proxy.transact(3, parcel)
                return
            }
            12 -> {
                val taskSource = source as TaskSource
                val reportClient: a_2 = client as ReportClient
                ReportApi.clientKey
                val proxy = reportClient.i() as ReportServiceProxy
                val data = q as ReportData?
                val parcel = proxy.obtainParcel()
                ParcelWriter.writeParcelable(parcel, data)
                // The result is set to null as soon as the one-way send returns, so task success
                // means only that the call was dispatched.
                proxy.sendOneWay(parcel)
                taskSource.setResult(null)
                return
            }
            24 -> {
                val linkClient: a_2 = client as LinkClient
                val taskSource = source as TaskSource
                val callback = LinkCallback(taskSource)
                val proxy = linkClient.i() as LinkServiceProxy
                val request = q as LinkRequest?
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(proxy.descriptor)
                LinkParcels.marker
                parcel.writeStrongBinder(callback)
                // A null request is encoded as a 0 flag with no payload, and a non-null one as 1
                // followed by its parcel form.
                if (request == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                }
                proxy.transact(1, parcel)
                return
            }
            26 -> {
                val taskSource = source as TaskSource
                val request = q as CredentialRequest?
                val credentialClient: a_2 = client as CredentialClient
                val callback = CredentialCallback(0, taskSource)
                val service = credentialClient.i() as CredentialService
                // The default call context is written last, after the callback and the request, in
                // that fixed order.
                val context = CallContexts.defaultContext()
                val proxy = service as CredentialServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                ParcelHelper.writeBinder(parcel, callback)
                ParcelHelper.writeParcelable(parcel, request)
                ParcelHelper.writeParcelable(parcel, context)
                proxy.transact(9, parcel)
                return
            }
            else -> {
                // Default branch for every p other than 2, 12, 24 and 26, so for those kinds q
                // must be a ReportRequest or null.
                val usageClient: a_2 = client as UsageClient
                val taskSource = source as TaskSource
                val callback = UsageCallback(taskSource)
                val proxy = usageClient.i() as UsageServiceProxy
                val request = q as ReportRequest?
                val parcel = proxy.obtainParcel()
                UsageParcels.marker
                parcel.writeStrongBinder(callback)
                UsageParcels.writeParcelable(parcel, request)
                proxy.transact(3, parcel)
                return
            }
        }
    }

    /**
     * The closing flag is ignored; the root menu is always passed to closeMenu.
     */
    override fun b(rootMenu: MenuModel, closing: Boolean) {
        (q as CompatDelegate).closeMenu(rootMenu)
    }

    /**
     * Always a miss, so callers never get a cached value from this object.
     */
    override fun c(key: CacheKey): CachedValue? {
        return null
    }

    /**
     * Never handles an item selection.
     */
    override fun d(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Code 0 continues the connection through the client's own h method; any other code goes to
     * the FailureHandler held by the client's p field, and is dropped if that field is null.
     */
    override fun e(result: ConnectionStatus) {
        val gmsClient = q as a_2
        if (result.code == 0) {
            gmsClient.h(null, gmsClient.A)
            return
        }
        val callbacks = gmsClient.p
        if (callbacks != null) {
            (callbacks.q as FailureHandler).handleFailure(result)
        }
    }

    /**
     * The channel error code is the exception's numeric code prefixed, for example code 7 becomes
     * "android-unhandled: 7", with the exception message as the error message.
     */
    override fun f(error: Any?) {
        val exception = error as CodedException
        (q as ResultSink).error(ChannelError("android-unhandled: " + exception.code, exception.message, null))
    }

    /**
     * Returns true even when the window has no callback, so the menu is treated as opened either
     * way.
     */
    override fun g(menu: MenuModel): Boolean {
        val callback: Window.Callback? = (q as CompatDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    override fun h(code: Int) {}

    /**
     * Creation exceptions from the CipherSource propagate to the caller unchanged.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun i(key: String): Any? {
        return (q as CipherSource).create(key, null)
    }

    /**
     * The component is held weakly, so updates that arrive after it has been collected are
     * silently dropped.
     */
    override fun j(update: LocationUpdate) {
        val component = (q as WeakReference<*>).get() as t_2?
        if (component != null) {
            component.s(update.lastLocation(), false)
        }
    }

    /**
     * If the overflow menu is already showing, the event closes the panel; otherwise the menu is
     * opened only when onPreparePanel returns true.
     */
    override fun k(menu: MenuModel) {
        val bar = q as ToolbarBar
        val callback: Window.Callback = bar.windowCallback
        if (bar.decor.toolbar.isOverflowShowing()) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun l(code: Int) {}

    // Collects the wrapped flow; the collection never completes normally.
    suspend fun m(collector: FlowCollector<Any?>): Nothing {
        (q as MutableStateFlow<Any?>).collect(collector)
    }

    /**
     * Builds a dynamic Consumer proxy that forwards to the LayoutConsumer and registers it by
     * reflection. The returned subscription keeps the remove method, the component and the same
     * proxy instance, because unregistering needs the identical listener object.
     */
    fun n(component: Any, clazz: kotlin.jvm.internal.ClassReference, activity: Activity, consumer: LayoutConsumer): ConsumerSubscription {
        val handler = ConsumerHandler(clazz, consumer)
        val proxy = Proxy.newProxyInstance(q as ClassLoader, arrayOf(r()), handler)
        component.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, r()).invoke(component, activity, proxy)
        val removeMethod: Method = component.javaClass.getMethod("removeWindowLayoutInfoListener", r())
        return ConsumerSubscription(removeMethod, component, proxy)
    }

    /**
     * Returns the free bytes of the output file's parent directory. A null or foreign q throws
     * AssertionError, which escapes the RuntimeException catch, while a null parent or a StatFs
     * failure is logged and reported as Long.MAX_VALUE, so callers then see storage as unlimited.
     */
    fun o(): Long {
        val options = q as FileOutputSettings?
        try {
            if (options !is FileOutputSettings) {
                throw AssertionError("Unknown OutputOptions: $options")
            }
            val parentFile: File = options.config.file.parentFile!!
            val path = parentFile.path
            return StatFs(path).availableBytes
        } catch (e: RuntimeException) {
            CameraLog.logFailure("OutputStorageImpl", "Fail to access the available bytes.", e)
            return Long.MAX_VALUE
        }
    }

    /**
     * Releases one count per completed task, so waiters on the latch proceed once every expected
     * task has finished.
     */
    override fun onComplete(task: PendingTask) {
        (q as CountDownLatch).countDown()
    }

    /**
     * Kind 11 requires an active recording (checkState throws otherwise) and finishes it only if
     * it is not already closed, passing 8 when there is no audio encoder and 6 otherwise; other
     * kinds report the error to the encoder with code 0.
     */
    override fun onFailure(error: Throwable) {
        when (p) {
            11 -> {
                val recorder = q as VideoRecorder
                Checks.checkState("In-progress recording shouldn't be null", recorder.activeRecording != null)
                if (!recorder.activeRecording.closed) {
                    CameraLog.log("Recorder", "Encodings end with error: $error")
                    recorder.finishRecording(error, if (recorder.audioEncoder == null) 8 else 6)
                }
                return
            }
            else -> {
                (q as MediaEncoder).reportError("Unable to acquire InputBuffer.", 0, error)
                return
            }
        }
    }

    /**
     * The result is only cast, never read; success is reported without a value.
     */
    override fun onResult(result: Any?) {
        result as PluginResult?
        (q as ResultSink).success()
    }

    override fun onSuccess(result: Any?) {
        when (p) {
            // Finishes with the error and code already stored on the recorder, so a successful
            // encoding end can still carry an earlier recording error.
            11 -> {
                result as List<*>?
                CameraLog.log("Recorder", "Encodings end successfully.")
                val recorder = q as VideoRecorder
                val code = recorder.recordingErrorCode
                recorder.finishRecording(recorder.recordingError, code)
                return
            }
            else -> {
                val buffer = result as EncoderInput
                val encoder = q as MediaEncoder
                // The buffer is timestamped with the encoder's current uptime before the
                // termination check, then marked end-of-stream and submitted. V0_2 runs on the
                // encoder executor once its termination future completes.
                buffer.setTimestamp(encoder.timeProvider.uptimeUs())
                if (buffer.terminated.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                buffer.endOfStream = true
                buffer.submit()
                FutureUtils.addListener(FutureUtils.nonCancelling(buffer.terminationFuture), V0_2(this, 16), encoder.executor)
                return
            }
        }
    }

    // Increments the counter of every table id in the set, retrying until the update is applied atomically.
    fun p(tableIds: Set<Int>) {
        // An empty set leaves the flow untouched, so nothing is emitted.
        if (!tableIds.isEmpty()) {
            val flow = q as MutableStateFlow<Any?>
            var current: Any?
            var updated: IntArray
            // A new array is built on each attempt, and the compare-and-set fails if another
            // thread replaced the value in the meantime, which makes the loop rebuild from the
            // newer array. For example, counts [2,0,5] with ids {0,2} become [3,0,6]; ids outside
            // the array range are ignored.
            do {
                current = flow.value
                val counts = current as IntArray
                val length = counts.size
                updated = IntArray(length)
                for (i in 0 until length) {
                    updated[i] = if (tableIds.contains(i)) counts[i] + 1 else counts[i]
                }
            } while (!flow.compareAndSet(current, updated))
        }
    }

    /**
     * The byte size from BitmapSizes is stored with the entry so the cache can account for it.
     */
    override fun q(key: CacheKey, bitmap: Bitmap, flag: Boolean) {
        (q as WeakCache).put(key, bitmap, flag, BitmapSizes.sizeOf(bitmap))
    }

    /**
     * Consumer is loaded through q's class loader so the proxy's interface matches the one the
     * reflective listener methods expect.
     */
    @Throws(ClassNotFoundException::class)
    fun r(): Class<*> {
        val consumerClass = (q as ClassLoader).loadClass("java.util.function.Consumer")
        return consumerClass
    }

    fun s(fieldNumber: Int, bytes: l_2) {
        (q as q_2).m(fieldNumber, bytes)
    }

    /**
     * Writes the message through the schema between two tags for the same field, with 3 passed
     * before and 4 after, so the writes must stay paired in this order.
     */
    fun t(fieldNumber: Int, value: Any?, schema: s0_2) {
        val output = q as q_2
        val message = value as f0_2?
        output.x(fieldNumber, 3)
        schema.e(message, output.a)
        output.x(fieldNumber, 4)
    }

    fun u(fieldNumber: Int, value: Any?, schema: v6_2) {
        val message = value as m6_2?
        val output = q as C5_2
        output.p(fieldNumber, 3)
        schema.e(message, output.a)
        output.p(fieldNumber, 4)
    }

    /**
     * Length-delimited framing: the tag is (fieldNumber shl 3) or 2, for example field 5 gives 42,
     * followed by the size from f(schema) and then the body.
     */
    fun v(fieldNumber: Int, value: Any?, schema: v6_2) {
        val message = value as m6_2
        val output = q as C5_2
        output.r((fieldNumber shl 3) or 2)
        output.r((message as q5_2).f(schema))
        schema.e(message, output.a)
    }

    /**
     * Both branches open with 11, write the field number through q(2, ...) and close with 12. B5
     * values go through g(3, value), while other messages write 26, then their o() size, then
     * their own encoding through b.
     */
    fun w(fieldNumber: Int, value: Any?) {
        val output = q as C5_2
        if (value is B5) {
            output.r(11)
            output.q(2, fieldNumber)
            output.g(3, value)
            output.r(12)
            return
        }
        val message = value as m6_2
        output.r(11)
        output.q(2, fieldNumber)
        output.r(26)
        val lite = message as S5_2
        output.r(lite.o())
        lite.b(output)
        output.r(12)
    }

    // Pushes a piece onto the rebalancing stack, merging smaller pieces below it first.
    @Suppress("UNCHECKED_CAST")
    fun x(piece: q0_2) {
        val stack = q as ArrayDeque<q0_2>
        // Pieces where m() is true are pushed or merged; any other piece must be a k1_2, and its s
        // and t halves are pushed in that order so the byte order is preserved.
        if (piece.m()) {
            val size = piece.i()
            // A negative binarySearch result means the size was not found, and it is converted
            // into an index before the thresholds are looked up with k1_2.B.
            var depthIndex = Arrays.binarySearch(k1_2.w, size)
            if (depthIndex < 0) {
                depthIndex++
                depthIndex = -depthIndex - 1
            }
            val nextMinLength = k1_2.B(depthIndex + 1)
            // Merging only happens when the top of the stack is smaller than the next threshold;
            // otherwise the piece is pushed as it is.
            if (!stack.isEmpty() && stack.peek().i() < nextMinLength) {
                val minLength = k1_2.B(depthIndex)
                var merged: q0_2 = stack.pop()
                // Popped pieces are joined on the left, because deeper stack entries hold earlier
                // bytes.
                while (!stack.isEmpty() && stack.peek().i() < minLength) {
                    val left = stack.pop()
                    merged = k1_2(left, merged)
                }
                var rope = k1_2(merged, piece)
                // The growing result keeps absorbing the top of the stack until that entry reaches
                // the threshold one step above the result's own bucket.
                while (!stack.isEmpty()) {
                    val ropeLength = rope.r
                    var index = Arrays.binarySearch(k1_2.w, ropeLength)
                    if (index < 0) {
                        index++
                        index = -index - 1
                    }
                    index++
                    val limit = k1_2.B(index)
                    if (stack.peek().i() >= limit) {
                        break
                    }
                    val left = stack.pop()
                    rope = k1_2(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
            return
        }
        // Any other piece type that fails m() is rejected.
        if (piece !is k1_2) {
            throw IllegalArgumentException("Has a new type of ByteString been created? Found " + piece.javaClass.toString())
        }
        x(piece.s)
        x(piece.t)
    }

    constructor(gmsClient: a_2) {
        this.p = 9
        // A null client is rejected at construction rather than at the first callback.
        Objects.requireNonNull(gmsClient)
        this.q = gmsClient
    }

    constructor(output: C5_2) {
        this.p = 5
        Z5_2.a
        this.q = output
        // Links the output back to this object, so the output and this writer refer to each other.
        output.a = this
    }

    constructor(output: q_2) {
        this.p = 0
        O_2.a(output, "output")
        this.q = output
        // The same two-way link as the other output constructor, used by s and t.
        output.a = this
    }

    override fun onFailure(exception: Exception) {
        // Logs and swallows the failure; no location update is delivered.
        Logger.e("Mbgl-LocationComponent", "Failed to obtain location update", exception)
    }

    constructor(outputOptions: FileOutputSettings) {
        this.p = 15
        // Kind used by o(), which reads the output file's location from these settings.
        this.q = outputOptions
    }

    constructor(text: EditText) {
        this.p = 25
        // The EditText is wrapped in a TextFieldHolder instead of being stored directly.
        this.q = TextFieldHolder(text)
    }

    /**
     * The marker byte only separates this overload from the others. Kind 4 gets the empty deque
     * that x needs, and every other kind leaves q null.
     */
    constructor(kind: Int, marker: Byte) {
        this.p = kind
        when (kind) {
            4 -> {
                this.q = ArrayDeque<q0_2>()
                return
            }
            17 -> {
                this.q = null
                return
            }
            else -> return
        }
    }

    constructor(size: Int) {
        this.p = 1
        // The flow starts as size zeros, so p can only count table ids below size.
        this.q = MutableStateFlow<Any?>(IntArray(size))
    }

    constructor(component: t_2) {
        this.p = 19
        // Held weakly so this listener does not keep the component alive.
        this.q = WeakReference(component)
    }
}
