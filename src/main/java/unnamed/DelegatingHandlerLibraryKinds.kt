package unnamed
import app.model.Product

import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.Request
import androidx.fragment.app.FragmentManager
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.util.Pair
import android.view.Window
import androidx.profileinstaller.ProfileInstallReceiver
import app.account.BirthDateListener
import app.account.PersonalFragment
import app.catalog.CatalogFragment
import com.obnerix.android.MainActivity
import com.obnerix.android.R
import com.huawei.location.lite.common.report.ReportBuilder
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * Library copy (excluded from the build): the kinds of DelegatingHandler that serve only library
 * internals that no served library holds -- AppCompat's panel menu presenter callback, a video
 * thumbnail query, a flow collector, an input-mask parser, Huawei location's Wi-Fi scan and report
 * callbacks, the FragmentManager intent-sender result, ProfileInstaller diagnostics and other
 * obfuscated callbacks. Moved here verbatim; the app kinds stay in DelegatingHandler.
 */
class DelegatingHandlerLibraryKinds : ry3, ff0, yd2, xo, ll0, c23, sf3, vz2, rh2, a51, b5, be, sw2, bs2, nx2 {
    @JvmField
    var delegate: Any? = null

    override fun n() {}

    companion object {
        @JvmField
        @Volatile
        var instance: DelegatingHandler? = null

        @JvmField
        var shared: wv0? = null

        @JvmField
        val THUMBNAIL_PROJECTION = arrayOf("_data")
    }

    override fun H(uri: Uri): Cursor? {
        // The last path segment becomes the video_id argument; a URI without one passes a null
        // argument.
        val args = arrayOf(uri.lastPathSegment)
        return (delegate as ContentResolver).query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            THUMBNAIL_PROJECTION,
            "kind = 1 AND video_id = ?",
            args,
            null
        )
    }

    override fun M(ld: ld2): Boolean {
        val a = delegate as ib
        if (ld === ld.k() && a.D) {
            val callback: Window.Callback? = a.l.callback
            if (callback != null && !a.Y) {
                callback.onMenuOpened(108, ld)
            }
        }
        // Always reports true, whether or not the callback was invoked.
        return true
    }

    override fun d(ld: ld2, z: Boolean) {
        val a = delegate as ib
        val root = ld.k()
        val isSubMenu = root !== ld
        val menu = if (isSubMenu) root else ld
        val panels = a.J
        // With no panel list, count is 0, so nothing is closed.
        val count = panels?.size ?: 0
        var panel: hb? = null
        var i = 0
        while (i < count) {
            val candidate = panels!![i]
            if (candidate != null && candidate.h === menu) {
                panel = candidate
                break
            }
            i++
        }
        if (panel != null) {
            // For a submenu, the root menu's panel gets a.p and is then closed with true, ignoring
            // z.
            if (isSubMenu) {
                a.p(panel.a, panel, root)
                a.r(panel, true)
                return
            }
            a.r(panel, z)
        }
    }

    // Collects through the wrapped source; the source never completes normally.
    suspend fun collectInto(collector: b70) {
        (delegate as ro3).b(collector)
        // Reached only if b returns instead of suspending or throwing.
        throw pd0(7)
    }

    // Builds the mask state chain: "[...]" holds value characters, "{...}" fixed text, "\" escapes.
    fun parseMask(format: String, inBrackets: Boolean, inBraces: Boolean, previous: Char?): yv4 {
        // The list is read only on the error paths, to choose which exception to throw.
        val notations = delegate as List<*>
        // Each call handles one character and recurses on the rest, so stack depth grows with
        // format length; the empty tail ends the chain.
        if (format.isEmpty()) {
            return by0(9, null)
        }
        val current = format.first()
        when (current) {
            '{' -> if (previous == null || '\\' != previous) {
                return parseMask(format.drop(1), false, true, current)
            }

            '}' -> if (previous == null || '\\' != previous) {
                return parseMask(format.drop(1), false, false, current)
            }

            '[' -> if (previous == null || '\\' != previous) {
                return parseMask(format.drop(1), true, false, current)
            }

            '\\' -> if (previous == null || '\\' != previous) {
                return parseMask(format.drop(1), inBrackets, inBraces, current)
            }

            ']' -> if (previous == null || '\\' != previous) {
                // Both closers reset both modes, so "]" and "}" are interchangeable.
                return parseMask(format.drop(1), false, false, current)
            }
        }
        // Inside brackets, only the listed characters are accepted; anything else throws.
        if (inBrackets) {
            when (current) {
                '-' -> return xo2(parseMask(format.drop(1), true, false, current), uo2())
                '0' -> return e74(parseMask(format.drop(1), true, false, current), d74())
                '9' -> return xo2(parseMask(format.drop(1), true, false, current), wo2())
                'A' -> return e74(parseMask(format.drop(1), true, false, current), c74())
                '_' -> return e74(parseMask(format.drop(1), true, false, current), a74())
                'a' -> return xo2(parseMask(format.drop(1), true, false, current), vo2())
                '\u2026' -> {
                    // The ellipsis repeats the kind of the preceding character
                    val type: vg6 = when (previous) {
                        '0', '9' -> d74()
                        'A', 'a' -> c74()
                        '_', '-', '\u2026', '[' -> a74()
                        else -> {
                            val iterator = notations.iterator()
                            // Both branches throw; only the exception type depends on whether the
                            // list is empty.
                            if (iterator.hasNext()) {
                                throw an1.h(iterator)
                            }
                            throw jd0(0)
                        }
                    }
                    // The ellipsis ends the chain: any characters after it are never parsed.
                    return e74(type)
                }

                else -> {
                    val iterator = notations.iterator()
                    if (iterator.hasNext()) {
                        throw an1.h(iterator)
                    }
                    throw jd0(0)
                }
            }
        }
        if (inBraces) {
            // Inside braces, every character is fixed text, including ones that are value symbols
            // inside brackets.
            return c91(parseMask(format.drop(1), false, true, current), current)
        }
        return cg1(parseMask(format.drop(1), false, false, current), current)
    }

    fun reportError(code: String) {
        val report = delegate as ReportBuilder
        // The error code and cost time must be set before the report is handed to e04.
        report.setErrorCode(code)
        report.setCostTime()
        e04.c().e(report)
        e04.c().f(report)
    }

    override fun a() {
        t62.f("WifiAndCell", "wifi scan fail, code is 10000")
        val collector = delegate as rx0
        // Swaps a pending -1 message for one sent immediately; when none is pending, nothing is
        // sent.
        if (collector.d.hasMessages(-1)) {
            collector.d.removeMessages(-1)
            collector.d.sendEmptyMessage(-1)
        }
    }

    override fun apply(o: Any?): r42 {
        return cz1.c((delegate as dh1).apply(o))
    }

    override fun g(list: List<*>) {
        if (list.isEmpty()) {
            t62.c("WifiAndCell", "wifi scan success, scanResultList is empty")
            return
        }
        t62.f("WifiAndCell", "wifi scan success, scanResultList size is " + list.size)
        val collector = delegate as rx0
        val pair: Pair<*, *> = i12.d(list)
        val second = pair.second as List<*>
        if (second.size < 1) {
            t62.c("WifiAndCell", "handlerWifiScanResult, filterResult is empty")
            return
        }
        // A result equal to the cached one leaves both the cache and any pending -1 message
        // untouched.
        if (i12.i(second, um4.b().d)) {
            t62.c("WifiAndCell", "The Wi-Fi scanning result is the same as that in the cache.")
            return
        }
        // The cache is updated even when no -1 message is pending.
        val cache = um4.b()
        cache.e = pair.first as Long
        cache.d = pair.second as List<*>
        // Only while the -1 message is still pending does this result cancel it and call
        // collector.a.a().
        if (collector.d.hasMessages(-1)) {
            collector.d.removeMessages(-1)
            collector.h = false
            collector.a.a()
        }
    }

    override fun get(): Any? {
        val context = (delegate as ck2).b as Context
        return fy5(context, yn1(22), zh6(20))
    }

    override fun getConfig(): we0 {
        return delegate as we0
    }

    override fun r(o: Any?) {
        val result = o as a5
        val manager = delegate as FragmentManager
        // Takes the oldest entry, so results must arrive in the order the senders were started;
        // the entry is consumed even if its fragment is gone.
        val info = manager.G.pollFirst() as ce1?
        if (info == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = info.a
        val requestCode = info.b
        val fragment = manager.c.j(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.M(requestCode, result.a, result.b)
    }

    override fun t(): Any? {
        val buffer = delegate as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun u() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun v(i: Int, o: Any?) {
        val message = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with o as the throwable; unlisted codes log an
        // empty message.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, o as Throwable?)
        }
        (delegate as ProfileInstallReceiver).setResultCode(i)
    }

    override fun y(fy: fy5): qh2 {
        return xq(1, delegate as v26)
    }

    constructor(kind: Int, flag: Boolean) {
        // Kinds other than 14, 16, 23 and 25 get a CopyOnWriteArrayList.
        delegate = when (kind) {
            14 -> v26(9)
            16 -> ArrayList<Any?>()
            23 -> HashSet<Any?>()
            25 -> HashMap<Any?, Any?>()
            else -> CopyOnWriteArrayList<Any?>()
        }
    }

}
