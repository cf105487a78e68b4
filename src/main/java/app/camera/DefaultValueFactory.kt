/*
 * Produces one default value per call, chosen by the integer kind given at construction. Most
 * kinds build a new object or read a value on each invoke, while kinds 1, 2 and 4 throw
 * IllegalStateException instead of returning. Some kinds probe the platform: kind 12 parses a
 * system property into a set of bit indices, and kinds 26 and 27 look up SQLite methods by
 * reflection, yielding null when that fails. Any kind not matched, including negatives, returns a
 * new list of three audio MIME types.
 */
package app.camera

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import io.flutter.plugins.imagepicker.ImagePickerApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.urllauncher.UrlLauncherApi
import io.flutter.plugins.videoplayer.AndroidVideoPlayerApi
import io.flutter.plugins.videoplayer.VideoPlayerInstanceApi
import java.lang.reflect.Method
import java.util.BitSet
import java.util.LinkedHashMap
import kotlin.Unit
import kotlin.random.Random
import unnamed.CompanionClass

class DefaultValueFactory(val kind: Int) : Function0<Any?> {

    /**
     * The first argument is discarded; only kind is kept.
     */
    constructor(ignored: Any?, kind: Int) : this(kind)

    @Suppress("CyclomaticComplexMethod")
    override fun invoke(): Any? = when (kind) {
        0 -> AsyncImageDefaults()
        1 -> error("No default size")
        2 -> error("No default context")
        3 -> null
        4 -> error("No default glance id")
        5 -> Bundle()
        6 -> null
        7 -> null
        8 -> System.nanoTime()
        9 -> y9.D_2.d()
        10 -> 32 * 1024 * 1024
        // The comparison is case-sensitive, so only the exact lowercase brand matches.
        11 -> Build.BRAND.equals("google")
        12 -> {
            // Any reflection failure, such as a missing class or method, leaves an empty string.
            val properties = try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val getMethod = systemPropertiesClass.getMethod(
                    "get",
                    String::class.java,
                    String::class.java
                )
                getMethod.invoke(
                    systemPropertiesClass,
                    "ro.build.backported_fixes.alias_bitset.long_list",
                    ""
                ) as String
            } catch (_: Exception) {
                ""
            }

            // Parsing stops at the first entry that is not a number.
            val bitset = buildList {
                // Each comma-separated part becomes one 64-bit word of the BitSet, lowest word
                // first. For "5,1", the words 5 and 1 set bits 0, 2 and 64, giving {0, 2, 64}. An
                // empty string splits into one empty part, which fails to parse, so no words are
                // added.
                for (part in properties.split(',')) {
                    try {
                        add(part.toLong())
                    } catch (_: NumberFormatException) {
                        break
                    }
                }
            }.toLongArray().let(BitSet::valueOf)
            val capacity = bitset.size()
            // BitSet.valueOf drops trailing zero words, so an input of "0" also reaches this empty
            // branch.
            if (capacity == 0) {
                emptySet<Int>()
            } else {
                buildSet(capacity) {
                    var index = bitset.nextSetBit(0)
                    while (index >= 0) {
                        add(index)
                        // Stopping at the largest index keeps index + 1 from overflowing.
                        if (index == Int.MAX_VALUE) {
                            break
                        }
                        index = bitset.nextSetBit(index + 1)
                    }
                }
            }
        }
        13 -> Handler(Looper.getMainLooper())
        14 -> Handler(Looper.getMainLooper())
        15 -> CompanionClass()
        16 -> M0.b_2()
        17 -> Unit
        18 -> Unit
        19 -> true
        // nextInt(2147418112) gives 0 to 2147418111, so adding 65536 yields 65536 up to
        // Int.MAX_VALUE without overflow.
        20 -> Random.nextInt(2147418112) + 65536
        21 -> ImagePickerApi.Companion.g()
        22 -> SharedPreferencesAsyncApi.Companion.k()
        23 -> UrlLauncherApi.Companion.c()
        24 -> AndroidVideoPlayerApi.Companion.g()
        25 -> VideoPlayerInstanceApi.Companion.h()
        26 -> try {
            // Making the method accessible allows a later call on it; any failure, including a
            // missing method, returns null.
            SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                isAccessible = true
            }
        } catch (_: Throwable) {
            null
        }

        27 -> try {
            // Looks up the four-parameter beginTransaction on the return type of the Method held
            // by this Lazy; a value that is not a Lazy, a null Method or a failed lookup ends in
            // null.
            val session = ((n4.b_2.s as Lazy<*>).value as Method?)?.returnType
            session?.getDeclaredMethod(
                "beginTransaction",
                Integer.TYPE,
                SQLiteTransactionListener::class.java,
                Integer.TYPE,
                CancellationSignal::class.java
            )
        } catch (_: Throwable) {
            null
        }

        28 -> {
            // Each of the six entries starts from a fresh o0.g_2() object; getOrPut creates an
            // index's inner LinkedHashMap only on first use, so later uses of that index share one
            // map.
            val firstRules = o0.g_2()
            b4.v_2(5).invoke(o0.f_2(0, firstRules.a.getOrPut(0) { LinkedHashMap() }))
            o0.f_2(1, firstRules.a.getOrPut(1) { LinkedHashMap() })
                .a(arrayListOf("video/x-vnd.on2.vp8", o0.d_2.b), o0.d_2.b())
            val firstEntry = Pair(L.K_2.d, o0.h_2(firstRules.a))

            val secondRules = o0.g_2()
            o0.f_2(0, secondRules.a.getOrPut(0) { LinkedHashMap() })
                .a(arrayListOf(o0.d_2.a, o0.d_2.e, o0.d_2.f), o0.d_2.a())
            val secondEntry = Pair(L.K_2.e, o0.h_2(secondRules.a))

            val thirdRules = o0.g_2()
            o0.f_2(0, thirdRules.a.getOrPut(0) { LinkedHashMap() })
                .a(arrayListOf(o0.d_2.a, o0.d_2.e, o0.d_2.f), o0.d_2.a())
            o0.f_2(1, thirdRules.a.getOrPut(1) { LinkedHashMap() })
                .a(listOf(o0.d_2.b), o0.d_2.b())
            val thirdEntry = Pair(L.K_2.f, o0.h_2(thirdRules.a))

            val fourthRules = o0.g_2()
            o0.f_2(0, fourthRules.a.getOrPut(0) { LinkedHashMap() })
                .a(arrayListOf(o0.d_2.a, o0.d_2.e), o0.d_2.a())
            val fourthEntry = Pair(L.K_2.g, o0.h_2(fourthRules.a))

            val fifthRules = o0.g_2()
            o0.f_2(0, fifthRules.a.getOrPut(0) { LinkedHashMap() })
                .a(listOf(o0.d_2.d), o0.d_2.a())
            val fifthEntry = Pair(L.K_2.i, o0.h_2(fifthRules.a))

            val sixthRules = o0.g_2()
            o0.f_2(0, sixthRules.a.getOrPut(0) { LinkedHashMap() })
                .a(listOf(o0.d_2.d), o0.d_2.a())

            // mapOf keeps insertion order, and a key given twice keeps its last value.
            mapOf(
                firstEntry,
                secondEntry,
                thirdEntry,
                fourthEntry,
                fifthEntry,
                Pair(L.K_2.h, o0.h_2(sixthRules.a))
            )
        }

        else -> arrayListOf(
            "audio/mp4a-latm",
            "audio/3gpp",
            "audio/amr-wb"
        )
    }
}
