/*
 * Flips both settings switches and checks that each lasts. Enabling diagnostics is reported to the
 * portal as an event, and app lock is stored. After a restart, app lock keeps the wallet locked
 * until a biometric unlock.
 */
package com.bratanex.wallet

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsSwitchesTest : JobTest() {
    @Test
    fun appLockAndDiagnosticsSwitchesPersist() {
        enrolled()
        play("tap Go to My identity", "toggle Share anonymous diagnostics")
        assertShows("App lock\nRequire fingerprint, face or PIN to open Keystone.\n[switch off]\n" +
            "Share anonymous diagnostics\nOff by default. Sends only health signals (never your name or ID).\n[switch on]\n")
        // Each event is flattened to a "tag msg" string, and the whole list becomes the failure
        // message.
        val events = run.portal.diagEvents().map { (it as Map<*, *>).let { e -> "${e["tag"]} ${e["msg"]}" } }
        assertTrue(events.toString(), "diag enabled" in events)
        play("toggle App lock")
        assertTrue(profiles.appLockEnabled())
        play("restart", "wait 5")
        assertEquals("idpass is locked\nConfirm it's you to open your wallet.\n[Unlock]\n", run.screen())
        play("biometric ok")
        assertShows("App lock\nRequire fingerprint, face or PIN to open Keystone.\n[switch on]\n")
    }
}
