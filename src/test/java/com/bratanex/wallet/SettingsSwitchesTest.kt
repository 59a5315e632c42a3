package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsSwitchesTest : JobTest() {
    @Test
    fun appLockAndDiagnosticsSwitchesPersist() {
        run.start().settle(5)
        play("toggle App lock", "toggle Share anonymous diagnostics")
        assertTrue(profiles.appLockEnabled())
        play("tap Verify with DigiLocker", "tap Verify with DigiLocker")
        val tags = run.portal.diagEvents().map { (it as Map<*, *>)["tag"] }
        assertTrue(tags.toString(), tags.containsAll(listOf("diag")))
        play("restart", "wait 5")
        assertEquals("idpass is locked\nConfirm it's you to open your wallet.\n[Unlock]\n", run.screen())
        play("biometric ok")
        assertShows("App lock\nRequire fingerprint, face or PIN to open Keystone.\n[switch on]\n")
    }
}
