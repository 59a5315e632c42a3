package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppLockTest : JobTest() {
    @Test
    fun withAppLockOnTheLockScreenOpensOnlyAfterTheBiometricPrompt() {
        profiles.setAppLock(true)
        run.start().settle(5)
        assertEquals("idpass is locked\nConfirm it's you to open your wallet.\n[Unlock]\n", run.screen())
        run.step("biometric fail")
        assertEquals("idpass is locked\nConfirm it's you to open your wallet.\n[Unlock]\n", run.screen())
        run.step("tap Unlock")
        run.step("biometric ok")
        assertFalse(run.screen().contains("idpass is locked"))
        assertTrue(run.screen().endsWith("[My identity]\n[Approve login]\n[Requests]\n[Sessions]\n"))
    }
}
