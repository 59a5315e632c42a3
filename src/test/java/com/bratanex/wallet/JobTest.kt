package com.bratanex.wallet

import androidx.compose.ui.test.ExperimentalTestApi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.bratanex.wallet.data.ProfileStore
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A job driven as the user drives it (see WalletRun). Each job test class runs in a JVM of its own
 * (surefire reuseForks=false): the app's static state starts fresh.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest(effects: CoroutineContext = EmptyCoroutineContext) {
    @get:Rule
    @OptIn(ExperimentalTestApi::class)
    val rule = createEmptyComposeRule(effects)
    protected val run = WalletRun(rule)
    protected val profiles get() = ProfileStore(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = run.close()

    protected fun play(vararg steps: String) = steps.forEach { run.step(it) }

    protected fun assertShows(text: String) = run.expect(text)

    protected fun enrolled() {
        run.start().settle(5)
        play("tap Verify with DigiLocker", "tap Verify with DigiLocker")
        run.expect("[Open DigiLocker]")
        play("digilocker finish Asha Rao 1990-04-12")
        run.expect("Enrolled ✓")
    }
}
