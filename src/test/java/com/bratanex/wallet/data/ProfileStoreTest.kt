/*
 * Builds a new ProfileStore over the application context for every call, so each value written by
 * one instance must be read back by another. That only passes if the value was persisted. The test
 * covers app lock, the enrolment fields and the stored credential.
 */
package com.bratanex.wallet.data

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileStoreTest {
    private fun store() = ProfileStore(ApplicationProvider.getApplicationContext())

    @Test
    fun valuesPersistAcrossInstancesAndClearEnrollmentForgetsTheEnrolment() {
        assertFalse(store().appLockEnabled())
        store().setAppLock(true)
        store().saveEnrollment(EnrollResp(ok = true, subject = "sub1", loa = 2, attest_level = "tee", name = "Asha"))
        store().saveVc("jwt~d1~")

        val s = store()
        assertTrue(s.appLockEnabled())
        assertEquals("sub1", s.subject())
        assertEquals("Asha", s.name())
        assertEquals(2, s.loa())
        assertEquals("tee", s.keyStorage())
        assertTrue(s.hasVc())
        assertEquals("jwt~d1~", s.vc())

        s.clearEnrollment()
        val after = store()
        assertNull(after.subject())
        assertNull(after.name())
        assertFalse(after.hasVc())
        // App lock survives clearEnrollment, so clearing an enrolment does not unlock the app.
        assertTrue(after.appLockEnabled())
    }
}
