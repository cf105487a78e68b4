/*
 * Acts as one adapter with many roles: the int kind picks the role and target holds the single
 * object that role works on. Each constructor sets both, and each method casts target to the type
 * its role needs, so calling a method that belongs to another role throws ClassCastException. The
 * Bundle reading methods all go through getStringValue, which looks a gcm.n. key up directly and
 * then under its gcm.notification. form. The writer roles emit protocol-buffer wire-format tags,
 * with wire type 2 for length-delimited data, 3 for group start and 4 for group end. onSuccess and
 * onFailure branch on kind rather than on the type of target.
 */
package app.wrapper

import E6.g0_2

import H6.H6_2
import H6.N5_2
import H6.T6_2

import I6.d4_2

import L.D0_2
import L.M0_2
import L.a0_2
import L.m1_2
import L.r0_2
import L.z0_2

import P2.O_2

import R.A1_2
import R.K_2
import R.Q0_2
import R.x1_2
import R.y1_2

import android.content.ClipData
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IInterface
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo

import androidx.health.platform.client.proto.E0_2
import androidx.health.platform.client.proto.H1_2
import androidx.health.platform.client.proto.i0_2
import androidx.health.platform.client.proto.n0_2
import androidx.work.impl.WorkDatabase

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.F0_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a1_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.q0_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.S8_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.c9_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.f8_2
import com.google.android.gms.internal.mlkit_vision_face_bundled.o8_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l6_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.u6_2
import com.google.android.gms.location.LocationAvailability

import java.util.Arrays
import java.util.MissingFormatArgumentException
import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.webrtc.AudioTrack
import org.webrtc.AudioTrackSink

/**
 * Implements the interfaces of every role at once, but only the methods matching the role given by
 * kind have a target of the right type.
 */
class TypedWrapper:
    f6.j_2,
    W.c_2,
    Ca.a_2,
    R8.j_2,
    T6.g_2,
    W2.m_2,
    Z0.c_2,
    f6.l_2,
    l6_2,
    x1_2
{

    /** Selects which role this instance plays. */
    @JvmField
    val kind: Int

    /** The wrapped object used by the current role. */
    @JvmField
    var target: Any? = null

    // Leaves target null; because target is a public var, the role's object can be assigned later.
    constructor(kind: Int) {
        this.kind = kind
    }

    // Used for roles that have no dedicated constructor, such as kind 0, whose toString casts
    // target to String, and kinds 6 and 7, which the callback methods handle.
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // owner is not stored; only availability is kept, and f() later hands it to the listener it
    // receives.
    constructor(owner: G6.q_2, availability: LocationAvailability) {
        kind = 4
        target = availability
    }

    // owner is not stored; with kind 14, onSuccess reads source.p and casts it to T6.k.
    constructor(owner: T6.m_2, source: Z5.m_2) {
        kind = 14
        target = source
    }

    // Writer and wrapper point at each other, so when the write methods pass output.a to a schema,
    // its nested writes come back through this same wrapper.
    constructor(output: com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2) {
        kind = 25
        target = output
        output.a = this
    }

    constructor(output: o8_2) {
        kind = 26
        target = output
        output.a = this
    }

    // output is passed to n0_2.a with the label "output" before any field is set, and is then
    // linked back to this wrapper as in the other writer roles.
    constructor(output: androidx.health.platform.client.proto.n_2) {
        kind = 22
        n0_2.a(output, "output")
        target = output
        output.a = this
    }

    constructor(workDatabase: WorkDatabase) {
        kind = 11
        target = workDatabase
    }

    // A null bundle throws NullPointerException("data"). Copying the mappings means that later
    // puts or removes on the caller's Bundle do not change what the getters read.
    constructor(bundle: Bundle?) {
        kind = 28
        if (bundle == null) {
            throw NullPointerException("data")
        }
        target = Bundle(bundle)
    }

    // Validates and then fills in a config. A target class already set to anything other than
    // f0.e_2 throws, and a missing or matching one is set to f0.e_2. The stream-sharing value is
    // always written under y1_2.D.
    constructor(config: R.M0_2) {
        kind = 29
        target = config
        val targetClassOption = X.k.L
        val targetClass = config.a(targetClassOption, null) as Class<*>?
        if (targetClass != null && targetClass != f0.e_2::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        config.y(y1_2.D, A1_2.STREAM_SHARING)
        config.y(targetClassOption, f0.e_2::class.java)
        val targetNameOption = X.k.K
        if (config.a(targetNameOption, null) == null) {
            // Runs only when no name was given, so a caller's name is kept. A generated name is
            // the canonical class name, a hyphen and a random UUID, which makes two configs built
            // this way unlikely to share a name.
            config.y(targetNameOption, f0.e_2::class.java.canonicalName + "-" + UUID.randomUUID())
        }
    }

    // Builds the target from data and source through R4.e_2.j. h, setExtras, k and build all cast
    // it to ContentInfo.Builder.
    constructor(data: ClipData, source: Int) {
        kind = 19
        target = R4.e_2.j(data, source)
    }

    // Returns the drawable's own bitmap when it can be reused as is, and otherwise draws the
    // drawable into a bitmap of the computed size. That bitmap comes from target, which must be a
    // Z4.a_2 for this role.
    fun drawToBitmap(drawable: Drawable, config: Bitmap.Config, size: i5.j_2, scale: i5.i_2, allowInexactSize: Boolean): Bitmap {
        /**
         * 如果 Drawable 本身就是 BitmapDrawable
         */
        if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap

            // When d4_2.b accepts config, ARGB_8888 is used in its place. The same substitution is
            // repeated below, so the reuse check and the new bitmap always compare the same
            // config.
            val safeConfig =
                if (d4_2.b(config)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    config
                }

            /**
             * config 一致且尺寸无需调整时，直接复用原 Bitmap。
             */
            if (
                (bitmap.config == safeConfig) &&
                (allowInexactSize ||
                        size is i5.c_2 ||
                        size == b5.f_2.a(bitmap.width, bitmap.height, size, scale))
            ) {
                return bitmap
            }
        }

        // The drawable is mutated before its bounds are changed; the bitmap and size steps below
        // all work on this returned drawable.
        val mutableDrawable: Drawable = drawable.mutate()

        /**
         * 先计算目标 Bitmap 尺寸，取不到有效尺寸时使用 512。
         */
        val sourceWidth = (mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth
        val sourceHeight = (mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight
        // A width or height of 0 or below, such as the -1 a drawable with no intrinsic size
        // reports, becomes 512; a -1 by -1 drawable is therefore sized from 512 by 512.
        val targetSize = b5.f_2.a(
            if (sourceWidth > 0) sourceWidth else 512,
            if (sourceHeight > 0) sourceHeight else 512,
            size,
            scale,
        )

        val widthPx = targetSize.p
        val heightPx = targetSize.q

        val safeConfig =
            if (d4_2.b(config)) {
                Bitmap.Config.ARGB_8888
            } else {
                config
            }
        /**
         * 获取目标尺寸的 Bitmap。
         */
        val bitmap = (target as Z4.a_2).d(widthPx, heightPx, safeConfig)
        /**
         * 记录原本的 bounds。
         */
        val previousBounds: Rect = mutableDrawable.bounds

        // The four values are copied out because Drawable.getBounds can return the drawable's own
        // Rect, which the setBounds call below would overwrite before it could be restored.
        val previousLeft = previousBounds.left
        val previousTop = previousBounds.top
        val previousRight = previousBounds.right
        val previousBottom = previousBounds.bottom
        /**
         * 设置目标绘制区域，然后 draw(canvas)。
         */
        mutableDrawable.setBounds(0, 0, widthPx, heightPx)
        // 直接把 Bitmap 包进 Canvas，然后让 Drawable 绘制进去。
        mutableDrawable.draw(Canvas(bitmap))
        /**
         * 最后恢复原始 bounds，避免对原 Drawable 造成副作用。
         */
        mutableDrawable.setBounds(previousLeft, previousTop, previousRight, previousBottom)

        return bitmap
    }

    fun onAudioSinkError(e: Exception) {
        // The error is always logged. It is forwarded only when the dispatcher has a handler;
        // otherwise nothing beyond the log happens.
        J2.a_2.g("MediaCodecAudioRenderer", "Audio sink error", e)
        val eventDispatcher: P2.r_2 = (target as O_2).X0
        val handler: Handler? = eventDispatcher.a
        if (handler != null) {
            handler.post(P2.p_2(eventDispatcher, e, 8))
        }
    }

    /** Returns a copy of the data that keeps only the analytics keys and `from`. */
    fun getAnalyticsParams(): Bundle {
        val data = target as Bundle
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    // Writes the tag for fieldNumber with wire type 2, then the bytes value through k.
    fun writeHealthBytes(fieldNumber: Int, value: androidx.health.platform.client.proto.j_2) {
        val output = target as androidx.health.platform.client.proto.n_2
        output.s(fieldNumber, 2)
        output.k(value)
    }

    // A group needs no length prefix. The start marker (type 3) and the end marker (type 4) wrap
    // whatever the schema writes through output.a.
    fun writeHealthGroup(fieldNumber: Int, value: Any, schema: H1_2) {
        val output = target as androidx.health.platform.client.proto.n_2
        val message = value as E0_2
        output.s(fieldNumber, 3)
        schema.h(message, output.a)
        output.s(fieldNumber, 4)
    }

    // The length from e(schema) is written before the body, because a length-delimited field needs
    // its size ahead of its bytes.
    fun writeHealthMessage(fieldNumber: Int, value: Any, schema: H1_2) {
        val output = target as androidx.health.platform.client.proto.n_2
        val message = value as E0_2
        output.s(fieldNumber, 2)
        output.u((message as androidx.health.platform.client.proto.a_2).e(schema))
        schema.h(message, output.a)
    }

    // Writes one message-set item: a group on field 1, the type id fieldNumber on field 2, the
    // payload length-delimited on field 3, then the end of group 1. A bytes value is written as
    // is; a message gets its length from e(null) and then writes itself through t.
    fun writeHealthMessageSetItem(fieldNumber: Int, value: Any) {
        val output = target as androidx.health.platform.client.proto.n_2
        if (value is androidx.health.platform.client.proto.j_2) {
            output.s(1, 3)
            output.t(2, fieldNumber)
            output.s(3, 2)
            output.k(value)
            output.s(1, 4)
            return
        }
        val message = value as E0_2
        output.s(1, 3)
        output.t(2, fieldNumber)
        output.s(3, 2)
        val liteMessage = message as i0_2
        output.u(liteMessage.e(null))
        liteMessage.t(output)
        output.s(1, 4)
    }

    @Throws(g0_2::class)
    fun writeBarcodeGroup(fieldNumber: Int, value: Any, schema: l1_2) {
        // Same group framing as writeHealthGroup, using this writer's m for the two tags.
        val message = value as a1_2
        val output = target as com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2
        output.m(fieldNumber, 3)
        schema.g(message, output.a)
        output.m(fieldNumber, 4)
    }

    @Throws(g0_2::class)
    fun writeFaceGroup(fieldNumber: Int, value: Any, schema: c9_2) {
        // Same group framing, using o8_2's j for the start and end tags.
        val message = value as S8_2
        val output = target as o8_2
        output.j(fieldNumber, 3)
        schema.e(message, output.a)
        output.j(fieldNumber, 4)
    }

    @Throws(g0_2::class)
    fun writeBarcodeMessage(fieldNumber: Int, value: Any, schema: l1_2) {
        val message = value as a1_2
        val output = target as com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2
        // Builds the tag itself: field 5 gives (5 shl 3) or 2 = 42.
        output.o((fieldNumber shl 3) or 2)
        output.o((message as f0_2).e(schema))
        schema.g(message, output.a)
    }

    @Throws(g0_2::class)
    fun writeFaceMessage(fieldNumber: Int, value: Any, schema: c9_2) {
        val message = value as S8_2
        val output = target as o8_2
        // Same tag arithmetic as writeBarcodeMessage, written with l; the size from d(schema)
        // follows before the body.
        output.l((fieldNumber shl 3) or 2)
        output.l((message as f8_2).d(schema))
        schema.e(message, output.a)
    }

    @Throws(g0_2::class)
    fun writeBarcodeMessageSetItem(fieldNumber: Int, value: Any) {
        val output = target as com.google.android.gms.internal.mlkit_vision_barcode_bundled.r0_2
        if (value is q0_2) {
            // 11 is (1 shl 3) or 3, the start of group 1; 26 below is (3 shl 3) or 2, a
            // length-delimited field 3; 12 is (1 shl 3) or 4, the end of group 1.
            output.o(11)
            output.n(2, fieldNumber)
            output.e(3, value)
            output.o(12)
            return
        }
        val message = value as a1_2
        output.o(11)
        output.n(2, fieldNumber)
        output.o(26)
        val liteMessage = message as F0_2
        output.o(liteMessage.f())
        liteMessage.p(output)
        output.o(12)
    }

    /**
     * Tries the features from `index` on, first with and then without each one,
     * and returns the first combination that the camera supports.
     */
    @Suppress("UNCHECKED_CAST")
    fun resolveFeaturesByPriority(
        sessionConfig: D0_2,
        orderedFeatures: ArrayList<M.a_2>,
        index: Int,
        selectedFeatures: List<M.a_2>
    ): P.f_2 {
        // Base case: every feature has been decided, so the combined set is validated.
        if (index >= orderedFeatures.size) {
            // Joining as a Set collapses equal features, so only distinct features of a shared
            // type trigger the check below.
            val features: Set<M.a_2> = (sessionConfig.g as Set<M.a_2>) + selectedFeatures
            N5_2.a(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = $features, useCases = ${sessionConfig.e as List<*>}"
            )
            // More than one feature of the same type cannot be resolved.
            for (featureType in features.map { it.a() }.distinct()) {
                val sameType = features.filter { it.a() == featureType }
                if (sameType.size > 1) {
                    return P.c_2.a
                }
            }
            val cameraInfo = target as K_2
            val featureGroup = N.c_2(features)
            // Each feature is checked on its own first, and the first unsupported one ends the
            // check.
            for (feature in features) {
                if (!feature.b(sessionConfig, cameraInfo)) {
                    N5_2.a("CameraInfoInternal", "$feature is not supported.")
                    return P.c_2.a
                }
            }
            // The group check reports failure by throwing. Both exception types are logged at
            // debug level and turn into the same P.c_2.a result.
            try {
                H6_2.a(cameraInfo, sessionConfig, featureGroup)
            } catch (e: IllegalArgumentException) {
                val tag = N5_2.j("CameraInfoInternal")
                if (N5_2.h(3, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return P.c_2.a
            } catch (e: X.c_2) {
                val tag = N5_2.j("CameraInfoInternal")
                if (N5_2.h(3, tag)) {
                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                }
                return P.c_2.a
            }
            return P.b_2(N.c_2(features))
        }
        val nextIndex = index + 1
        // The branch that includes the feature at index runs first, so combinations that keep
        // earlier, higher-priority features win.
        val result = resolveFeaturesByPriority(
            sessionConfig,
            orderedFeatures,
            nextIndex,
            selectedFeatures + orderedFeatures[index]
        )
        if (result is P.b_2) {
            return result
        }
        // Reached only when including the feature gave no P.b_2, so that feature is dropped and
        // the rest are tried again.
        return resolveFeaturesByPriority(sessionConfig, orderedFeatures, nextIndex, selectedFeatures)
    }

    /** Try to get boolean from given `key`. */
    fun getBoolean(key: String): Boolean {
        val value = getStringValue(key)
        // True for "1" or any casing of "true". A missing key gives null, and parseBoolean(null)
        // is false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /** Get a string with the given key */
    fun getStringValue(key: String)
            : String? {
        // A key that does not start with gcm.n. is read as is. For gcm.n.title, if that key is
        // missing then gcm.notification.title is tried, and if that is missing too the original
        // key is read, which returns null.
        val data = target as Bundle
        var bundleKey = key
        if (!data.containsKey(bundleKey)
            && bundleKey.startsWith("gcm.n.")
        ) {
            bundleKey = bundleKey.replace("gcm.n.", "gcm.notification.")
            if (!data.containsKey(bundleKey)) {
                bundleKey = key
            }
        }
        return data.getString(bundleKey)
    }

    fun getJsonArray(key: String): JSONArray? {
        val array = getStringValue(key)
        // A missing or empty value returns null without parsing; malformed JSON is logged with the
        // key's prefix stripped and also gives null.
        if (TextUtils.isEmpty(array)) {
            return null
        }

        try {
            return JSONArray(array)
        } catch (ignored: JSONException) {
            Log.w(TAG, ("Malformed JSON for key "
                    + stripNotificationPrefix(key) + ": " + array
                    + ", falling back to default"))
            return null
        }
    }

    fun getLocalizationArgs(key: String): Array<out Any?>? {
        // key plus _loc_args goes through getStringValue, so gcm.n.title_loc_args can also be
        // found as gcm.notification.title_loc_args.
        val locArgs = getJsonArray(key + "_loc_args")
        if (locArgs == null) {
            return null
        }

        val size = locArgs.length()
        val locArgsArray = arrayOfNulls<String>(size)
        for (i in 0..<size) {
            // optString turns each element into a string, so the result can be used as format
            // arguments whatever the JSON types are.
            locArgsArray[i] = locArgs.optString(i)
        }

        return locArgsArray
    }

    fun getLocalizationKey(key: String): String? {
        return getStringValue((key + "_loc_key"))
    }

    /** Get the event time as long */
    fun getEventTime(): Long? {
        // A missing or empty value gives null; a value that is not a valid long is logged and also
        // gives null.
        val timeString = getStringValue(("gcm.n.event_time"))
        if (TextUtils.isEmpty(timeString)) {
            return null
        }

        try {
            return timeString!!.toLong()
        } catch (e: NumberFormatException) {
            Log.w(
                TAG, ("Couldn't parse value of "
                        + stripNotificationPrefix("gcm.n.event_time") + "(" + timeString + ") into a long")
            )
        }

        return null
    }

    /**
     * Get the value of the key with the given `keyRoot` or return `null` if that fails.
     */
    fun getLocalizedString(resources: Resources, packageName: String, keyRoot: String): String? {
        var key = getStringValue(keyRoot)
        if (!TextUtils.isEmpty(key)) {
            return key
        }

        // Check for resource id
        val locKey = getLocalizationKey(keyRoot)
        if (TextUtils.isEmpty(locKey)) {
            return null
        }

        val id = resources.getIdentifier(locKey, "string", packageName)
        // getIdentifier returns 0 when no such resource exists, so an unknown name is logged and
        // null is returned.
        if (id == 0) {
            Log.w(
                TAG, stripNotificationPrefix(keyRoot + "_loc_key")
                        + " resource not found: " + keyRoot +
                        " Default value will be used."
            )
            return null
        }

        // Get arguments if any
        val locArgs = getLocalizationArgs(keyRoot)

        if (locArgs == null) {
            return resources.getString(id)
        } else {
            try {
                return resources.getString(id, *locArgs)
            } catch (e: MissingFormatArgumentException) {
                Log.w(
                    TAG, ("Missing format argument for "
                            + stripNotificationPrefix(keyRoot) + ": " + Arrays.toString(locArgs)
                            + " Default value will be used."), e
                )
                return null
            }
        }
    }

    fun getVibrateTimings(): LongArray? {
        val vibrateTimingsJSONArray =
            getJsonArray(("gcm.n.vibrate_timings"))
        if (vibrateTimingsJSONArray == null) {
            return null
        }

        try {
            // An array with one entry or none is rejected through the JSON catch. [0, 200] becomes
            // the long array [0, 200], and a non-numeric entry becomes 0 through optLong.
            if (vibrateTimingsJSONArray.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }

            val size = vibrateTimingsJSONArray.length()
            val vibrateTimingsArray = LongArray(size)
            for (i in 0..<size) {
                vibrateTimingsArray[i] = vibrateTimingsJSONArray.optLong(i)
            }

            return vibrateTimingsArray
        } catch (e: JSONException) {
            Log.w(
                TAG, ("User defined vibrateTimings is invalid: "
                        + vibrateTimingsJSONArray + ". Skipping setting vibrateTimings.")
            )
        } catch (e: NumberFormatException) {
            Log.w(
                TAG, ("User defined vibrateTimings is invalid: "
                        + vibrateTimingsJSONArray + ". Skipping setting vibrateTimings.")
            )
        }

        return null
    }

    // Same flow as getEventTime: empty or missing gives null, and a value that is not an int is
    // logged and gives null.
    fun getInteger(key: String): Int? {
        val int32 = getStringValue(key)
        if (TextUtils.isEmpty(int32)) {
            return null
        }

        try {
            return int32!!.toInt()
        } catch (e: NumberFormatException) {
            Log.w(
                TAG, ("Couldn't parse value of "
                        + stripNotificationPrefix(key) + "(" + int32 + ") into an int")
            )
            return null
        }
    }

    fun getLightSettings(): IntArray? {
        val lightSettingsJSONArray =
            getJsonArray(("gcm.n.light_settings"))
        if (lightSettingsJSONArray == null) {
            return null
        }

        val array = IntArray(3)
        try {
            // Exactly three entries are required: a color string, then two ints. ["#FF0000", 100,
            // 200] gives [0xFFFF0000, 100, 200].
            if (lightSettingsJSONArray.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }

            // An unknown color string makes parseColor throw IllegalArgumentException, which the
            // second catch handles. A parsed value equal to Color.BLACK is rejected the same way.
            val parsedColor = Color.parseColor(lightSettingsJSONArray.optString(0))
            if (parsedColor == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            array[0] = parsedColor
            // optInt gives 0 for an entry it cannot convert, so only the color entry can make the
            // parse fail after the length check.
            array[1] = lightSettingsJSONArray.optInt(1)
            array[2] = lightSettingsJSONArray.optInt(2)
        } catch (e: JSONException) {
            Log.w(
                TAG, ("LightSettings is invalid: "
                        + lightSettingsJSONArray + ". Skipping setting LightSettings")
            )
            return null
        } catch (e: IllegalArgumentException) {
            Log.w(
                TAG, ("LightSettings is invalid: "
                        + lightSettingsJSONArray + ". "
                        + e.message + ". Skipping setting LightSettings")
            )
            return null
        }

        return array
    }

    companion object {
        /**
         * Tag used by every log call in the notification-reading methods.
         */
        private val TAG = "NotificationParams"

        /** Returns true if `gcm.n.e` or `gcm.notification.e` is "1". */
        @JvmStatic
        fun isNotificationFlagSet(payload: Bundle): Boolean {
            // Checks both key forms, gcm.n.e and gcm.notification.e, so either one set to "1" is
            // enough.
            return "1" == payload.getString("gcm.n.e") || "1" == payload.getString(
                "gcm.n.e".replace(
                    "gcm.n.",
                    "gcm.notification."
                )
            )
        }

        /** Removes the "gcm.n." prefix on keys */
        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            if (!key.startsWith("gcm.n.")) {
                return key
            }

            // 6 is the length of gcm.n., so gcm.n.title gives title.
            return key.substring(6)
        }

        /**
         * Returns the use cases that the feature needs, or `null` if the given use cases already
         * contain one of them.
         */
        @JvmStatic
        fun checkRequiredUseCases(feature: M.a_2, useCases: List<m1_2>): P.e_2? {
            // The when has no else, so it must cover every value of O.b_2, and a new value needs a
            // branch here. The returned P.e_2 holds a readable list of the missing use cases, for
            // example PREVIEW or VIDEO_CAPTURE.
            val hasImageCapture = useCases.any { it is r0_2 }
            val hasPreviewOrVideo = useCases.any { it is M0_2 || T6_2.c(it) }
            val hasPreviewVideoOrAnalysis = useCases.any { it is M0_2 || it is a0_2 || T6_2.c(it) }
            val hasVideo = useCases.any { T6_2.c(it) }
            val requiredUseCases: String? = when (feature.a()) {
                O.b_2.IMAGE_FORMAT ->
                    if (hasImageCapture) null else N.g_2.IMAGE_CAPTURE.toString()
                O.b_2.DYNAMIC_RANGE ->
                    if (hasPreviewOrVideo) null else "${N.g_2.PREVIEW} or ${N.g_2.VIDEO_CAPTURE}"
                O.b_2.FPS_RANGE ->
                    if (hasPreviewVideoOrAnalysis) null
                    else "${N.g_2.PREVIEW} or ${N.g_2.VIDEO_CAPTURE} or ${N.g_2.IMAGE_ANALYSIS}"
                // For stabilization the mode decides: PREVIEW accepts preview, video or analysis,
                // ON needs video, and any other mode needs nothing.
                O.b_2.VIDEO_STABILIZATION -> when ((feature as O.f_2).a) {
                    T.b_2.PREVIEW ->
                        if (hasPreviewVideoOrAnalysis) null
                        else "${N.g_2.PREVIEW} or ${N.g_2.VIDEO_CAPTURE} or ${N.g_2.IMAGE_ANALYSIS}"
                    T.b_2.ON ->
                        if (hasVideo) null else N.g_2.VIDEO_CAPTURE.toString()
                    else -> null
                }
                O.b_2.RECORDING_QUALITY ->
                    if (hasVideo) null else N.g_2.VIDEO_CAPTURE.toString()
            }
            return if (requiredUseCases != null) P.e_2(requiredUseCases, feature) else null
        }
    }

    private fun ignoreFailure(e: Throwable) {}

    // Forwards the value from chain.b() to the target's j0.
    override fun j(chain: Ca.e_2) {
        (target as Pa.z_2).j0(chain.b())
    }

    // Delegates to the first of the two factories that accepts c, and throws through selectFactory
    // when neither does.
    override fun a(c: Class<*>): u6_2 {
        return this.selectFactory(c).a(c)
    }

    // Only indices 0 and 1 of the target array are examined, so it must hold at least two
    // factories.
    override fun b(c: Class<*>): Boolean {
        for (i in 0..1) {
            if ((target as Array<l6_2>)[i].b(c)) {
                return true
            }
        }
        return false
    }

    // Index 0 wins when both factories accept c, so the array order sets the priority.
    private fun selectFactory(c: Class<*>): l6_2 {

        for (i in 0..1) {
            val factory: l6_2 = (target as Array<l6_2>)[i]
            if (factory.b(c)) {
                return factory
            }
        }

        throw UnsupportedOperationException(("No factory is available for message type: " + c.name))
    }

    override fun setParameters(params: Bundle?) {
        (target as MediaCodec).setParameters(params)
    }

    override fun g(): R.M0_2 {
        return target as R.M0_2
    }

    override fun h(uri: Uri) {
        R4.e_2.w((target as ContentInfo.Builder), uri)
    }

    // Fills a Parcel in a fixed order: the interface token, the int 1, the request's fields, then
    // the callback binder. It is sent as call 2 to service.F, and the order must match what the
    // receiving side reads.
    override fun accept(client: Any, completionSource: Any) {
        val request = (target as a6.g_2)
        val callback: IInterface = b6.i_2(completionSource as T6.k)
        val service = ((client as b6.k).i() as b6.f_2) as b6.d_2

        val source = Parcel.obtain()
        source.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
        source.writeInt(1)
        request.writeToParcel(source, 0)
        source.writeStrongBinder(callback.asBinder())
        service.F(2, source)
    }

    override fun setExtras(extras: Bundle?) {
        R4.e_2.x((target as ContentInfo.Builder), extras)
    }

    override fun build(): Z0.f_2 {
        return Z0.f_2(
            Q7.c_2(
                (target as ContentInfo.Builder).build()))
    }

    override fun start() {
        // no-op
    }

    override fun flush() {
        // no-op
    }

    override fun shutdown() {
        // no-op
    }

    override fun m() {
        // no-op
    }

    // The listener gets the LocationAvailability stored by the kind 4 constructor.
    override fun f(location: Any?) {
        (location as P6.e_2).a((target as LocationAvailability))
    }

    override fun i(): y1_2 {
        // Wraps the result of Q0_2.u applied to the stored config in f0.f_2.
        return f0.f_2(Q0_2.u(target as R.M0_2))
    }

    override fun k(flag: Int) {
        R4.e_2.v((target as ContentInfo.Builder), flag)
    }

    override fun l(audioTrackSink: AudioTrackSink) {
        (target as AudioTrack).addSink(audioTrackSink)
    }

    override fun c(audioTrackSink: AudioTrackSink) {
        (target as AudioTrack).removeSink(audioTrackSink)
    }

    // The offset is always 0. The second parameter is passed as MediaCodec's size argument and the
    // fourth as its flags, whatever their names say.
    override fun e(index: Int, flags: Int, presentationTimeUs: Long, decodeOnlyFrameStartPoints: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, flags, presentationTimeUs, decodeOnlyFrameStartPoints)
    }

    // By position, srcBytes.i is the CryptoInfo, buffer is the presentation time and extras is the
    // flags passed to queueSecureInputBuffer; the offset is always 0.
    override fun d(index: Int, srcBytes: M2.c_2, buffer: Long, extras: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, srcBytes.i, buffer, extras)
    }

    override fun id(): String {
        // Returns an empty string when no track has been set.
        return (target as AudioTrack?)?.id() ?: ""
    }

    override fun onFailure(p0: Throwable) {
        // Kind 6 closes its target on failure and kind 7 ignores the error; every other kind
        // treats target as J0.i_2 and passes the throwable to d.
        when (kind) {
            6 -> (target as z0_2).close()
            7 -> {}
            else -> (target as J0.i_2).d(p0)
        }
    }

    override fun onFailure(e: Exception) {}

    override fun onSuccess(p0: Any?) {
        // Kind 6 ignores success, kind 7 runs its target, and kind 14 calls u on the object
        // reached through the source's p. Other kinds complete through b, and if b throws, that
        // throwable is passed to d instead.
        when (kind) {
            6 -> {}
            7 -> (target as b0.k).run()
            14 -> ((target as Z5.m_2).p as T6.k).a.u()
            else -> {
                val completer = target as J0.i_2
                try {
                    completer.b(p0)
                } catch (e: Throwable) {
                    completer.d(e)
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 0 has its own text, built from "<", the target String and '>'; every other
            // kind uses the default Object text.
            0 -> io.flutter.plugins.webviewflutter.d_2.j(StringBuilder("<"), target as String, '>')
            else -> super.toString()
        }
    }

}
