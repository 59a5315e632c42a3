/*
 * Checks that deleting the identity first asks for confirmation and that Cancel dismisses it.
 * Delete with a confirmed prompt returns to the verify screen and clears the local subject.
 */
package com.bratanex.wallet

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bratanex.wallet.data.PassRepo
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

class DeleteTest : JobTest() {
    @Test
    fun deleteAsksFirstThenForgetsTheIdentityHereAndOnThePortal() {
        enrolled()
        play("tap Go to My identity", "tap Delete my idpass identity", "tap Cancel")
        assertFalse(run.screen().contains("Delete your idpass identity?"))
        val subject = profiles.subject()!!
        play("tap Delete my idpass identity")
        assertShows("Delete your idpass identity?\nThis erases")
        play("tap Delete", "biometric ok")
        assertTrue(run.screen().startsWith("Verify your identity\n"))
        assertEquals(null, profiles.subject())
        // The subject was read before deletion so the portal can still be asked for it; a 404 from
        // the export call shows the portal no longer knows it.
        val refused = runCatching { runBlocking { PassRepo(ApplicationProvider.getApplicationContext()).identityExport(subject, "0", "x") } }
        assertEquals(404, (refused.exceptionOrNull() as HttpException).code())
    }
}
