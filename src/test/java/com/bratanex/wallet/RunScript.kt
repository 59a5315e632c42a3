package com.bratanex.wallet

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Runs the app as a user does (README): plays the script named by -Dscript, one step a line
 * (# starts a comment), and prints the visible screen after each step. The composition's coroutines
 * run on the main thread, as on a device.
 */
@RunWith(RobolectricTestRunner::class)
class RunScript {
    @get:Rule
    @OptIn(ExperimentalTestApi::class)
    val rule = createEmptyComposeRule(Dispatchers.Main)

    @Test
    fun run() {
        val steps = File(System.getProperty("script") ?: error("Give the script with -Dscript=FILE")).readLines()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        WalletRun(rule).start().use { run ->
            println("== start\n" + run.screen())
            for (step in steps) {
                run.step(step)
                println("== $step\n" + run.screen())
            }
        }
    }
}
