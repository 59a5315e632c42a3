/*
 * Points the diagnostics URL at a mock web server and reads each posted event back as JSON. The
 * first test checks that events post only while the persisted flag is on. The second checks that
 * init's crash handler reports even while disabled and then passes the throwable on.
 */
package com.bratanex.wallet.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DiagTest {
    private val server = MockWebServer()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Captured at construction so tearDown can put back whatever handler was installed before the
     * crash test replaced it.
     */
    private val priorHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        repeat(5) { server.enqueue(MockResponse()) }
        server.start()
        System.setProperty("idpass.diag", server.url("/api/v1/diag").toString())
    }

    @After
    fun tearDown() {
        Diag.setEnabled(context, false)
        Thread.setDefaultUncaughtExceptionHandler(priorHandler)
        server.shutdown()
        System.clearProperty("idpass.diag")
    }

    /**
     * Null when nothing was posted within three seconds, which is how a dropped event shows.
     */
    private fun nextEvent(): JSONObject? =
        server.takeRequest(3, TimeUnit.SECONDS)?.let { JSONObject(it.body.readUtf8()) }

    @Test
    fun eventsPostOnlyWhileEnabledAndTheFlagPersists() {
        Diag.setEnabled(context, false)
        Diag.event("flow", "hidden")
        Diag.setEnabled(context, true)
        // Had the earlier hidden event been posted, it would be read here instead of the enabling
        // event and fail the check.
        assertEquals("enabled", nextEvent()!!.getString("msg"))
        Diag.event("flow", "step", mapOf("n" to 1))
        val e = nextEvent()!!
        assertEquals("flow", e.getString("tag"))
        assertEquals("step", e.getString("msg"))
        assertEquals(1, e.getInt("n"))
        assertEquals(3, e.getInt("vc"))

        assertTrue(context.getSharedPreferences("idpass_diag", Context.MODE_PRIVATE).getBoolean("enabled", false))
        Diag.setEnabled(context, false)
        Diag.event("flow", "hidden")
        assertNull(nextEvent())
    }

    @Test
    fun crashReportPostsWhenDisabledThenReachesThePriorHandler() {
        var handled: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handled = e }
        Diag.setEnabled(context, false)
        Diag.init(context)
        val boom = IllegalStateException("boom")
        // Calls whatever handler init installed, as the runtime would on an uncaught exception,
        // without ending the test thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), boom)
        val report = nextEvent()!!
        assertEquals("crash", report.getString("tag"))
        assertEquals("IllegalStateException", report.getString("msg"))
        assertTrue(report.getString("iid").startsWith("d"))
        // The very same throwable must reach the handler set before init, so init's handler wraps
        // the previous one rather than replacing it.
        assertSame(boom, handled)
    }
}
