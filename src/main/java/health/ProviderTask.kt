/*
 * Runs one of several lazy builders on an untyped target, chosen by kind: an HTTP client with a
 * disk cache sized from the volume, two messages filled through builders, a message serialized to
 * bytes, a registry removal, a window-extensions check and a packed version number. The object is
 * itself a no-argument function, so a caller can hold it as a deferred value and invoke it only
 * when needed. Each branch casts target to the type its kind expects and hands back its own result
 * as Any?.
 */
package health

import android.os.StatFs
import androidx.health.platform.client.proto.S
import androidx.health.platform.client.proto.a_2
import androidx.health.platform.client.proto.i0_2
import androidx.health.platform.client.proto.n_2
import androidx.health.platform.client.proto.t1_2
import androidx.lifecycle.W_2
import androidx.lifecycle.j0_2
import entries.NumberedEntry
import filestore.FileRegistry
import http.HttpCache
import http.HttpClient
import protoutil.ProtoConvertible
import specs.ContextSpec
import versioning.Version
import windowext.ExtensionsLoader
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.math.BigInteger

/** Several small lazy initializers in one class; [kind] selects which one runs on [target]. */
class ProviderTask(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * A target of the wrong type for its kind fails with ClassCastException, and the result type
     * differs per branch, so callers must cast it back to what their kind produces.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val builder = HttpClient.Builder()
                val context = (target as ImageLoaderBuilder).context
                val file = File(context.cacheDir, "image_cache")
                // The directory is created before StatFs so the path exists to be measured; if
                // StatFs throws, the 10 MB default below stands.
                file.mkdirs()
                // Example: a 64 GB volume gives 2% of about 1.28 GB, which is capped to 250 MB; a
                // 200 MB volume gives 4 MB, which is raised to 10 MB.
                var size = 10L * 1024 * 1024
                try {
                    val statFs = StatFs(file.absolutePath)
                    // 2% of the volume, kept between 10 MB and 250 MB
                    size = (0.02 * statFs.blockCountLong * statFs.blockSizeLong).toLong().coerceIn(
                        10L * 1024 * 1024,
                        250L * 1024 * 1024
                    )
                } catch (e: Exception) {
                }
                builder.cache = HttpCache(file, size)
                HttpClient(builder)
            }

            1 -> W_2.e(target as j0_2)

            2 -> {
                // Number is always set but text only when non-null, with builder.f() called before
                // every setter; builder.d() then yields the finished S.
                val builder = S.A()
                val entry = target as NumberedEntry
                val number = entry.number
                builder.f()
                S.v(builder.q as S, number)
                val text = entry.text
                if (text != null) {
                    builder.f()
                    S.w(builder.q as S, text)
                }
                builder.d() as S
            }

            3 -> {
                // The array is sized exactly by e(null) and written in one pass; afterwards
                // output.c and output.d must be equal, or the write is treated as short and
                // throws.
                val message = (target as ProtoConvertible).toProto() as a_2
                try {
                    val size = (message as i0_2).e(null)
                    val bytes = ByteArray(size)
                    val output = n_2(size, bytes)
                    (message as i0_2).t(output)
                    if (output.c - output.d != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    bytes
                } catch (e: IOException) {
                    // An IOException from writing is rethrown unchecked, with message.f("byte
                    // array") as its text and the original as cause.
                    throw RuntimeException(message.f("byte array"), e)
                }
            }

            4 -> {
                val lock = FileRegistry.lock
                val file = target as File
                // The removal runs under FileRegistry.lock so it cannot interleave with other code
                // synchronizing on that lock; the entry is keyed by the file's absolute path.
                synchronized(lock) {
                    FileRegistry.entries.remove(file.absolutePath)
                }
                Unit
            }

            5 -> {
                val spec = target as ContextSpec
                // Name and number are always set, extra only when non-null, then flag, with
                // builder.f() before each setter as in kind 2.
                val builder = t1_2.D()
                val name = spec.name
                builder.f()
                t1_2.v(builder.q as t1_2, name)
                val number = spec.number
                builder.f()
                t1_2.w(builder.q as t1_2, number)
                val extra = spec.extra
                if (extra != null) {
                    builder.f()
                    t1_2.x(builder.q as t1_2, extra)
                }
                val flag = spec.flag
                builder.f()
                t1_2.y(builder.q as t1_2, flag)
                builder.d() as t1_2
            }

            6 -> {
                val extensionsLoader = target as ExtensionsLoader
                // Both classes are looked up through the extensions loader, not this class's
                // loader; a missing class or method throws instead of yielding false.
                val providerClass: Class<*> = (extensionsLoader.loader as ClassLoader)
                    .loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getWindowExtensionsMethod: Method = providerClass.getDeclaredMethod("getWindowExtensions")
                val extensionsClass: Class<*> = (extensionsLoader.loader as ClassLoader)
                    .loadClass("androidx.window.extensions.WindowExtensions")
                // Usable only when the provider returns WindowExtensions from a public method
                getWindowExtensionsMethod.returnType == extensionsClass &&
                    Modifier.isPublic(getWindowExtensionsMethod.modifiers)
            }

            else -> {
                // Any kind not matched above, including negative values, lands here. Example:
                // version 1.2.3 becomes (1 shl 64) or (2 shl 32) or 3 = 18446744082299486211.
                val version = target as Version
                // Packs the three components into one number, 32 bits apart
                BigInteger.valueOf(version.major.toLong()).shiftLeft(32).or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32).or(BigInteger.valueOf(version.patch.toLong()))
            }
        }
    }
}
