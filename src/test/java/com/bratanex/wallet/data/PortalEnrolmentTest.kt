/*
 * Each test enrols a fresh P-256 device key against a local portal whose API URL is set as the
 * base. The first walks the browser form by hand: it fetches the page, posts the form, and the
 * lookup turns from pending to done. The second finishes the form through the portal directly,
 * then probes identity export with good and bad signatures. Refusals surface as HttpException
 * codes.
 */
package com.bratanex.wallet.data

import androidx.test.core.app.ApplicationProvider
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import portal.Portal
import retrofit2.HttpException

/** PassRepo against the portal stand-in: a whole DigiLocker enrolment, and the assertion rule of subject calls. */
@RunWith(RobolectricTestRunner::class)
class PortalEnrolmentTest {
    private val portal = Portal()
    private lateinit var repo: PassRepo
    /**
     * One key per test, since JUnit builds a new instance for each test method.
     */
    private val device = newKey()

    @Before
    fun setUp() {
        System.setProperty("idpass.api", portal.apiUrl)
        repo = PassRepo(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        portal.close()
        System.clearProperty("idpass.api")
    }

    @Test
    fun enrolsThroughDigiLocker() = runBlocking {
        val init = repo.enrollInit()
        assertEquals("pending", repo.dlResult(init.client_id!!).status)
        val web = OkHttpClient()
        assertTrue(web.newCall(Request.Builder().url(init.url!!).build()).execute().use { it.body!!.string() }.contains("<form"))
        web.newCall(Request.Builder().url(init.url!!)
            .post(FormBody.Builder().add("name", "Asha Rao").add("dob", "1990-04-01").build()).build()).execute().close()
        assertEquals("done", repo.dlResult(init.client_id!!).status)

        // The right challenge still works after this 400 refusal, so a wrong attempt does not use
        // up the client id.
        refused(400) { repo.enroll(init.client_id!!, pem(device), "", "not-the-challenge") }
        val r = repo.enroll(init.client_id!!, pem(device), "", init.challenge!!)
        assertTrue(r.ok)
        assertTrue(r.subject!!.isNotBlank())
        // With an empty cert chain, attested is false and attest_level is none.
        assertEquals(listOf("Asha Rao", 2, false, "none"), listOf(r.name, r.loa, r.attested, r.attest_level))
    }

    @Test
    fun refusesAWrongAssertion() = runBlocking {
        val init = repo.enrollInit()
        portal.finishDigiLocker(init.client_id!!, "Asha Rao", "1990-04-01")
        val subject = repo.enroll(init.client_id!!, pem(device), "", init.challenge!!).subject!!
        val ts = (System.currentTimeMillis() / 1000).toString()

        refused(403) { repo.identityExport(subject, ts, sign(newKey(), "export:$ts")) }
        // The right key, but signed over a timestamp one second off from the ts sent, so the
        // signature must cover the exact ts.
        refused(403) { repo.identityExport(subject, ts, sign(device, "export:${ts.toLong() - 1}")) }
        assertTrue(repo.identityExport(subject, ts, sign(device, "export:$ts")).contains(subject))
    }

    /**
     * Fails unless the call throws an HttpException with this status; any other exception
     * propagates.
     */
    private suspend fun refused(code: Int, call: suspend () -> Any) {
        try {
            call()
            fail("not refused")
        } catch (e: HttpException) {
            assertEquals(code, e.code())
        }
    }

    private fun newKey(): KeyPair =
        KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    /**
     * PEM of the key's X.509 SubjectPublicKeyInfo encoding, Base64 wrapped at 64 characters a
     * line.
     */
    private fun pem(key: KeyPair) = "-----BEGIN PUBLIC KEY-----\n" +
        Base64.getEncoder().encodeToString(key.public.encoded).chunked(64).joinToString("\n") + "\n-----END PUBLIC KEY-----\n"

    /**
     * Base64url without padding of the DER ECDSA signature over the SHA-256 of the UTF-8 text.
     */
    private fun sign(key: KeyPair, challenge: String): String = Base64.getUrlEncoder().withoutPadding().encodeToString(
        Signature.getInstance("SHA256withECDSA").run { initSign(key.private); update(challenge.toByteArray()); sign() })
}
