/*
 * Checks that Export my data, after a confirmed prompt, opens a dialog whose body is the record as
 * JSON beginning with the stored subject, name and date of birth. It also checks that Close
 * removes the dialog.
 */
package com.bratanex.wallet

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExportTest : JobTest() {
    @Test
    fun exportShowsTheRecordInADialogUntilClosed() {
        enrolled()
        play("tap Go to My identity", "tap Export my data", "biometric ok")
        val dialog = run.screen().substringAfter("Your idpass data\n")
        assertTrue(dialog.startsWith("{\"subject\":\"${profiles.subject()}\",\"name\":\"Asha Rao\",\"dob\":\"1990-04-12\""))
        assertTrue(dialog.endsWith("[Close]\n"))
        play("tap Close")
        assertFalse(run.screen().contains("Your idpass data"))
    }
}
