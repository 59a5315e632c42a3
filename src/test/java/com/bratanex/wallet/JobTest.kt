package com.bratanex.wallet

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.bratanex.wallet.data.ProfileStore
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A job driven as the user drives it (see WalletRun). Each job test class runs in a JVM of its own
 * (surefire reuseForks=false): the app's static state starts fresh. The composition's coroutines run
 * on the main thread, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    @get:Rule
    @OptIn(ExperimentalTestApi::class)
    val rule = createEmptyComposeRule(Dispatchers.Main)
    protected val run = WalletRun(rule)
    protected val profiles get() = ProfileStore(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = run.close()

    protected fun play(vararg steps: String) = steps.forEach { run.step(it) }

    protected fun assertShows(text: String) = run.expect(text)

    /** Calls whose path ends with a key are refused with its message by the portal that [startRefusing] puts in front. */
    protected val refusals = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** Starts the app against a portal that refuses [refusals] (HTTP 403, the portal's JSON) and hands the rest on to the stand-in. */
    protected fun startRefusing(): WalletRun {
        val front = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        front.createContext("/") { ex ->
            val (code, body) = refusals.entries.firstOrNull { ex.requestURI.path.endsWith(it.key) }
                ?.let { 403 to "{\"ok\":false,\"message\":\"${it.value}\"}".toByteArray() }
                ?: (URL(run.portal.origin + ex.requestURI).openConnection() as HttpURLConnection).run {
                    requestMethod = ex.requestMethod
                    ex.requestHeaders.getFirst("Content-Type")?.let { setRequestProperty("Content-Type", it) }
                    ex.requestBody.readBytes().takeIf { it.isNotEmpty() }?.let { sent -> doOutput = true; outputStream.use { it.write(sent) } }
                    responseCode to (errorStream ?: inputStream).use { it.readBytes() }
                }
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(code, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        front.start()
        return run.start("http://127.0.0.1:${front.address.port}/api/v1/")
    }

    protected fun enrolled(started: WalletRun? = null) {
        (started ?: run.start()).settle(5)
        play("tap Verify with DigiLocker", "tap Verify with DigiLocker")
        run.expect("[Open DigiLocker]")
        play("digilocker finish Asha Rao 1990-04-12")
        run.expect("Enrolled ✓")
    }
}
