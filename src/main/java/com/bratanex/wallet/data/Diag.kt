/*
 * Posts diagnostic JSON records over HTTP. init runs first: it loads the saved on/off flag and
 * install id from private preferences, hooks the default uncaught-exception handler and logs a
 * start record. event and error build a record on the caller's thread, then queue its post on one
 * background thread. Crash records are instead posted on the dying thread before control passes to
 * the earlier handler.
 */
package com.bratanex.wallet.data

import android.content.Context
import android.os.Build
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Lightweight diagnostics: POSTs flow events and crashes to the diagnostics endpoint.
 * Events are sent only when the user has enabled diagnostics; crashes are always reported.
 */
object Diag {
    /**
     * The same private preferences file holds both the flag and the install id.
     */
    private const val PREF = "idpass_diag"
    private const val KEY_ON = "enabled"
    private const val KEY_IID = "iid"
    /** The diagnostics endpoint; the idpass.diag setting points a run at another one. */
    private val URL: String get() = System.getProperty("idpass.diag", "https://wallet.example/api/v1/diag")
    private val JSON = "application/json; charset=utf-8".toMediaType()
    // HTTP client with a 15 second timeout
    private val http = OkHttpClient.Builder().apply { callTimeout(15L, TimeUnit.SECONDS) }.build()
    /**
     * One worker thread, so queued posts go out one at a time in submission order.
     */
    private val exec = Executors.newSingleThreadExecutor()

    /**
     * Volatile because it is written by setEnabled and read by event from any thread; it stays off
     * until init reads the saved value.
     */
    @Volatile private var enabled = false
    private var installId = "?"

    val isEnabled: Boolean get() = enabled

    fun init(context: Context) {
        val p = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        enabled = p.getBoolean(KEY_ON, false)
        var id = p.getString(KEY_IID, null)
        if (id == null) {
            val rnd = Random.nextInt(0, 10000)
            // Example: nanoTime 36 in base 36 is "10", and with rnd 42 the id is "d1042". It is
            // stored once and reused on later launches.
            id = "d" + System.nanoTime().toString(36) + rnd
            p.edit().putString(KEY_IID, id).apply()
        }
        installId = id
        // Chain to any previously installed handler after reporting the crash.
        val prior = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> reportCrash(prior, t, e) }
        // Sent only if the saved flag was already on.
        event("app", "start")
    }

    fun setEnabled(context: Context, on: Boolean) {
        // The flag is set before the preferences write, so it takes effect at once; turning it off
        // sends nothing.
        enabled = on
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putBoolean(KEY_ON, on).apply()
        if (on) event("diag", "enabled")
    }

    fun event(tag: String, msg: String, extra: Map<String, Any?> = emptyMap()) {
        if (!enabled) return
        val o = build(tag, msg, extra)
        exec.execute { post(o) }
    }

    fun error(tag: String, e: Throwable, extra: Map<String, Any?> = emptyMap()) {
        // A null message shows as "null" in the text, and this "trace" entry overrides any "trace"
        // key in extra.
        event(tag, "ERR ${e.javaClass.simpleName}: ${e.message?.take(200)}",
            extra + ("trace" to shortTrace(e)))
    }

    private fun build(tag: String, msg: String, extra: Map<String, Any?>): JSONObject {
        val o = JSONObject()
        o.put("iid", installId)
        o.put("tag", tag)
        o.put("msg", msg)
        o.put("v", "1.2")
        o.put("vc", 3)
        o.put("dev", "${Build.MANUFACTURER} ${Build.MODEL}")
        o.put("sdk", Build.VERSION.SDK_INT)
        // Extras go in last, so a key such as "tag" overrides the fixed field; a null value
        // becomes JSON null so the key is kept.
        for ((k, v) in extra) o.put(k, v ?: JSONObject.NULL)
        return o
    }

    private fun shortTrace(t: Throwable): String {
        val sb = StringBuilder(t.toString().take(200))
        t.stackTrace.take(6).forEach { sb.append(" | ").append(it.toString().take(120)) }
        // At most 200 + 6 × (3 + 120) = 938 characters come before the 1500 cap.
        return sb.toString().take(1500)
    }

    /**
     * The record is built and posted here, without the enabled check or the executor. Any failure
     * is swallowed so the earlier handler still runs.
     */
    private fun reportCrash(prior: Thread.UncaughtExceptionHandler?, t: Thread, e: Throwable) {
        try {
            build("crash", e.javaClass.simpleName, mapOf(
                "thread" to t.name,
                "trace" to shortTrace(e),
            )).also { post(it) } // synchronous: we are about to die
        } catch (_: Throwable) {
        }
        prior?.uncaughtException(t, e)
    }

    private fun post(o: JSONObject) {
        try {
            val body = o.toString().toRequestBody(JSON)
            val req = Request.Builder().apply {
                // URL is read on every post, so a changed idpass.diag property applies to the next
                // post.
                url(URL)
                method("POST", body)
            }.build()
            // This call blocks, and the response is closed without being read.
            http.newCall(req).execute().close()
        } catch (_: Throwable) {
            // diagnostics are best-effort
        }
    }
}
