/*
 * Checks the wire format of the repository's calls against a mock web server set as the API base
 * before each repo is built. Replies are queued one per call, and each recorded request is checked
 * for path, method and multipart field names in order. Other tests reach the private form-part
 * builder by reflection to check header escaping. They also show that OIDC and presentation calls
 * use the server origin rather than the API base, and which defaults missing keys take.
 */
package com.bratanex.wallet.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PassRepoTest {
    private val server = MockWebServer()
    private lateinit var repo: PassRepo

    @Before
    fun setUp() {
        server.start()
        // Set before the repo is built, so the repo sees this server's base.
        System.setProperty("idpass.api", server.url("/api/v1/").toString())
        repo = PassRepo(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("idpass.api")
    }

    /**
     * Each queued body answers the next request in order, so every reply must be queued before the
     * call it answers.
     */
    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    /** The form field names of a multipart request, in the order sent. */
    private fun fieldNames(r: RecordedRequest): List<String> =
        Regex("Content-Disposition: form-data; name=\"([^\"]*)\"").findAll(r.body.readUtf8()).map { it.groupValues[1] }.toList()

    @Test
    fun callsSendTheirFormPartsToPathsUnderTheBase() = runBlocking {
        reply("""{"ok":true}""")
        repo.loginApprove("s1", "sub", "sig")
        var r = server.takeRequest()
        assertEquals("/api/v1/idpass/login/approve", r.path)
        // clone() reads a copy of the body, because fieldNames then consumes the original buffer.
        val body = r.body.clone().readUtf8()
        assertEquals(listOf("session_id", "subject", "assertion", "fields"), fieldNames(r))
        // The fields part is sent even when empty.
        assertTrue(body.contains("name=\"fields\"\r\nContent-Length: 0\r\n\r\n\r\n"))

        reply("{}")
        repo.enroll("c1", "pem", "chain", "ch")
        r = server.takeRequest()
        assertEquals("/api/v1/idpass/enroll", r.path)
        // A storage_consent part is sent as well, though the call passes only four values.
        assertEquals(listOf("dl_client_id", "device_pubkey", "cert_chain", "challenge", "storage_consent"), fieldNames(r))

        reply("{}")
        repo.logout("sub", "sid1", "17", "sig")
        r = server.takeRequest()
        assertEquals("/api/v1/idpass/logout", r.path)
        assertEquals(listOf("subject", "sid", "ts", "assertion"), fieldNames(r))

        reply("{}")
        repo.cibaApprove("a1", "sub", "sig")
        assertEquals(listOf("auth_req_id", "subject", "assertion"), fieldNames(server.takeRequest()))

        reply("{}")
        // The space in the client id becomes %20 in the query, and this call is a GET, unlike the
        // form posts above.
        repo.dlResult("c 1")
        r = server.takeRequest()
        assertEquals("GET", r.method)
        assertEquals("/api/v1/pass/digilocker/result?client_id=c%201", r.path)

        reply("""{"pending":[]}""")
        // identityExport hands back the raw body text rather than a parsed object.
        repo.identityExport("sub", "17", "sig").let { assertEquals("""{"pending":[]}""", it) }
        assertEquals("/api/v1/idpass/identity/export", server.takeRequest().path)
    }

    @Test
    fun quoteAndLineBreaksInAFieldNameArePercentEncoded() {
        // formPart is private, so reflection reaches it by name with two String parameters;
        // renaming it or changing its signature breaks this test.
        val formPart = PassRepo::class.java.getDeclaredMethod("formPart", String::class.java, String::class.java)
        formPart.isAccessible = true
        val part = formPart.invoke(repo, "a\"b\r\nc", "v") as MultipartBody.Part
        val buffer = Buffer()
        MultipartBody.Builder("x").addPart(part).build().writeTo(buffer)
        // The quote and CR LF come out as %22, %0D and %0A, so the name stays inside one quoted
        // header value.
        assertTrue(buffer.readUtf8().contains("Content-Disposition: form-data; name=\"a%22b%0D%0Ac\""))
    }

    @Test
    fun oidcAndVpCallsUseAbsoluteUrlsFromTheOrigin() = runBlocking {
        // originUrl is the server root with no trailing slash; the /api/v1/ path is dropped.
        assertEquals(server.url("/").toString().trimEnd('/'), repo.originUrl)

        reply("""{"c_nonce":"n1"}""")
        assertEquals("n1", repo.oidcNonce())
        // The nonce path starts at the root, not under /api/v1/.
        assertEquals("/oidc/nonce", server.takeRequest().path)

        reply("""{"credential":"vc"}""")
        repo.oidcCredential("jwt")
        var r = server.takeRequest()
        assertEquals("/oidc/credential", r.path)
        // A JSON body with a fixed format and credential type, the given JWT wrapped as a jwt
        // proof.
        assertEquals(
            """{"format":"vc+sd-jwt","vct":"https://portal.example/credential/identity","proof":{"proof_type":"jwt","jwt":"jwt"}}""",
            r.body.readUtf8(),
        )

        reply("{}")
        repo.vpRequest("r1")
        assertEquals("/oidc/vp/request/r1", server.takeRequest().path)

        reply("""{"ok":true}""")
        // vpSubmit posts to the exact URL it is given, even on another path, as a form-encoded
        // vp_token; the tilde becomes %7E.
        assertTrue(repo.vpSubmit(server.url("/elsewhere/response").toString(), "a~b").ok)
        r = server.takeRequest()
        assertEquals("/elsewhere/response", r.path)
        assertEquals("vp_token=a%7Eb", r.body.readUtf8())
    }

    @Test
    fun missingKeysTakeTheDefaultsTheDtosState() = runBlocking {
        reply("{}")
        // A missing c_nonce reads as null.
        assertNull(repo.oidcNonce())
        reply("{}")
        assertFalse(repo.loginApprove("s", "u", "a").ok)
        reply("""{"pending":[{"partner":"P"}]}""")
        // A pending item lacking its first field gets an empty string there.
        assertEquals(CibaItem("", "P"), repo.cibaPending("u", "1", "a").pending.single())
        reply("{}")
        assertEquals(emptyList<CibaItem>(), repo.cibaPending("u", "1", "a").pending)
        reply("""{"sessions":[{}]}""")
        assertEquals(SessionItem(""), repo.sessions("u", "1", "a").sessions.single())
        reply("{}")
        val info = repo.loginInfo("s")
        assertEquals(emptyList<String>(), info.discloses)
        assertEquals(emptyList<OptionalField>(), info.optional_fields)
        reply("""{"optional_fields":[{}]}""")
        assertEquals(OptionalField("", ""), repo.loginInfo("s").optional_fields.single())
        reply("{}")
        // A missing status reads as pending, so an empty reply looks like an unfinished lookup
        // rather than an error.
        assertEquals("pending", repo.dlResult("c").status)
        reply("{}")
        val enrolled = repo.enroll("c", "p", "", "ch")
        assertFalse(enrolled.ok)
        assertFalse(enrolled.attested)
        reply("{}")
        assertEquals(emptyList<String>(), repo.vpRequest("r").requested_claims)
    }
}
