package com.bratanex.wallet

import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import keystore.KeyStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import portal.Portal

/**
 * The host's part of a run: the portal stand-in, the key store stand-in,
 * a device that can authenticate, MainActivity, and the user's steps; [screen] is what is visible.
 */
class WalletRun(private val rule: ComposeTestRule) : AutoCloseable {
    val portal = Portal()
    lateinit var activity: ActivityController<MainActivity>
    lateinit var camera: CameraDevice
    /** The ids the relying-party and verifier steps started (login, ciba, vp), as `$name` in steps. */
    val vars = HashMap<String, String>()

    fun start(api: String = portal.apiUrl): WalletRun {
        System.setProperty("idpass.api", api)
        System.setProperty("idpass.diag", portal.diagUrl)
        KeyStoreStandIn.install()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        camera = CameraDevice(app)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        return this
    }

    /**
     * Lets [seconds] pass on the app's clocks (the composition's and the main looper's), then lets
     * the app work until the screen stops changing, the portal's replies included.
     */
    fun settle(seconds: Long = 0) {
        repeat((seconds * 10).toInt()) {
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(2) // the portal's replies
        }
        var last = ""
        var changed = System.currentTimeMillis()
        val end = changed + 30_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            val now = screen()
            if (now != last) changed = System.currentTimeMillis()
            else if (System.currentTimeMillis() - changed > 1000) return
            last = now
            Thread.sleep(25)
        }
    }

    /** Waits (up to 20 s of real time) until the screen shows [text]; the screen is the failure message. */
    fun expect(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (!screen().contains(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            Thread.sleep(25)
        }
        check(screen().contains(text)) { "Expected \"$text\" on:\n${screen()}" }
    }

    /** Plays one step of a script; see README. */
    fun step(line: String) {
        val text = vars.entries.fold(line.trim()) { s, (k, v) -> s.replace("$$k", v) }
        val words = text.split(" ")
        val rest = text.substringAfter(" ", "")
        when (words[0]) {
            "tap" -> press(rule.onNode((hasText(rest) or hasContentDescription(rest)) and hasClickAction()))
            "toggle" -> {
                // the switch on the same row as its label, measured with the label in view
                val label = rule.onAllNodes(hasText(rest))[0].apply { runCatching { performScrollTo() } }.fetchSemanticsNode().boundsInRoot
                val switch = rule.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { all(it) }
                    .filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
                    .minBy { Math.abs(it.boundsInRoot.center.y - label.center.y) }
                press(rule.onNode(SemanticsMatcher("the switch beside $rest") { it.id == switch.id }))
            }
            "biometric" -> if (words[1] == "ok") ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                else ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "Too many attempts")
            "camera" -> if (words[1] == "show") camera.show(rest.substringAfter(" ")) else camera.answer(activity.get(), words[1] == "allow")
            "torch" -> println("torch: " + camera.torch())
            "deeplink" -> activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
            "wait" -> settle(rest.toLong())
            "browser" -> println("browser: " + lastUrl())
            "digilocker" -> finishDigiLocker(words.subList(2, words.size - 1).joinToString(" "), words.last())
            "rp" -> relyingParty(words[1], words.drop(2))
            "verifier" -> portal.startPresentation(words.drop(2)).let {
                vars["vp"] = it["request_id"]!!; vars["link"] = it["link"]!!; vars["qr"] = it["qr"]!!; println("verifier: $it")
            }
            "diag" -> portal.diagEvents().forEach { println("diag: $it") }
            "back" -> activity.get().onBackPressedDispatcher.onBackPressed()
            "restart" -> {
                end()
                activity = Robolectric.buildActivity(MainActivity::class.java).setup()
            }
            else -> error("Unknown step: $line")
        }
        settle()
    }

    /** Scrolls the node into view where it scrolls and clicks it (as accessibility does, so a snackbar over it doesn't matter). */
    private fun press(node: SemanticsNodeInteraction) {
        runCatching { node.performScrollTo() }
        node.performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun lastUrl(): String? =
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .peekNextStartedActivity()?.dataString

    /** On the DigiLocker page the browser shows: the person sends their name and date of birth, then returns. */
    private fun finishDigiLocker(name: String, dob: String) {
        val url = URL(lastUrl() ?: error("No DigiLocker page was opened"))
        (url.openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("name=${URLEncoder.encode(name, "UTF-8")}&dob=$dob".toByteArray()) }
            check(responseCode == 200) { "DigiLocker page answered $responseCode" }
        }
        activity.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("idpass://dl-return")))
    }

    /** rp login <partner> [optional field:label ...] | rp ciba <partner> <binding message> | rp outcome */
    private fun relyingParty(kind: String, args: List<String>) {
        when (kind) {
            "login" -> portal.startLogin(args[0], "https://${args[0].lowercase()}.example", "${args[0].lowercase()}-web", "42",
                listOf("name"), args.drop(1).associate { it.substringBefore(":") to it.substringAfter(":") }, "203.0.113.7", "Firefox")
                .let { vars["login"] = it["session_id"]!!; vars["qr"] = it["qr"]!!; println("rp: $it") }
            "ciba" -> portal.startCiba(args[0], args.drop(1).joinToString(" ")).let { vars["ciba"] = it; println("rp: ciba $it") }
            else -> {
                vars["login"]?.let { println("rp: login ${portal.loginOutcome(it)}") }
                vars["ciba"]?.let { println("rp: ciba ${portal.cibaOutcome(it)}") }
                vars["vp"]?.let { println("rp: presentation ${portal.presentationOutcome(it)}") }
            }
        }
    }

    /** The visible screen: texts, buttons with their state, switches, each dialog after the screen. */
    fun screen(): String = buildString {
        rule.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { root -> describe(root, this) }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun describe(node: SemanticsNode, out: StringBuilder) {
        val c = node.config
        val text = c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val enabled = if (SemanticsProperties.Disabled in c) " (disabled)" else ""
        when {
            c.getOrNull(SemanticsProperties.ToggleableState) != null ->
                out.append("[switch ${if (c[SemanticsProperties.ToggleableState] == ToggleableState.On) "on" else "off"}$enabled]\n")
            SemanticsActions.OnClick in c && text != null -> out.append("[$text]$enabled\n")
            text != null -> out.append(text).append('\n')
        }
        node.children.forEach { describe(it, out) }
    }

    /** Ends the app: its composition is disposed, so nothing of it runs on past its end. */
    private fun end() {
        val window = activity.get().window
        activity.pause().stop().destroy()
        // the window goes too, and with it the window's recomposer
        runCatching { activity.get().windowManager.removeViewImmediate(window.decorView) }
    }

    override fun close() {
        if (::activity.isInitialized) end()
        if (::camera.isInitialized) camera.close()
        portal.close()
    }
}
