// Stand-in for the idpass portal, which can't be had here: an HTTP server on 127.0.0.1 that does the portal's work
// (PassApi's idpass endpoints, DigiLocker and its page, OIDC4VCI nonce/credential, OID4VP request/response, the
// diagnostics endpoint) plus the relying-party/verifier side that starts logins, CIBA requests and presentations.
// Every reply is computed from the requests and the state kept here. Refusals: HTTP 4xx {"ok": false, "message"}.
//
// Subject calls carry subject, assertion (and ts where named): the assertion is base64url (no padding) of a DER
// SHA256withECDSA signature by the enrolled device key over the UTF-8 challenge; a ts (epoch seconds) more than
// 5 minutes off is refused. Challenges:
//   login/approve  "approve:<session_id>:<client_id>:<number_match>", plus ":" + SHA-256 hex of the fields part
//                  (the chosen optional fields, sorted, comma-joined) when some are chosen
//   logout         "logout:<sid>:<ts>"            sessions     "sessions:<ts>"
//   identity/export "export:<ts>"                 identity/delete "delete:<ts>"
//   ciba/pending   "ciba:<ts>"                    ciba/approve "ciba-approve:<auth_req_id>"   ciba/deny "ciba-deny:<auth_req_id>"
// enroll's cert_chain: PEM certificates ("-----BEGIN CERTIFICATE-----", base64 lines, "-----END CERTIFICATE-----"),
//   leaf first, joined by "\n"; empty for no chain (attest_level "none"). Each certificate is verified by the next
//   (the last by itself when self-signed; no trust anchor is pinned). The leaf certifies the device_pubkey and carries
//   the Android Key Attestation extension 1.3.6.1.4.1.11129.2.1.17 = KeyDescription SEQUENCE {attestationVersion
//   INTEGER, attestationSecurityLevel ENUMERATED (0 software, 1 tee, 2 strongbox), keyMintVersion INTEGER,
//   keyMintSecurityLevel ENUMERATED, attestationChallenge OCTET STRING (the UTF-8 of the issued challenge),
//   uniqueId OCTET STRING, softwareEnforced, hardwareEnforced}; attest_level is the attestationSecurityLevel.
// oidc/credential's proof: JWS header {typ "openid4vci-proof+jwt", alg ES256, jwk {kty EC, crv P-256, x, y}} =
//   the enrolled device key, payload {aud: origin, iat, nonce: an issued unused c_nonce}; signature raw r||s.
//   The credential: issuer JWT (ES256, payload iss, sub, iat, vct, _sd_alg "sha-256", _sd, cnf.jwk) + "~" +
//   disclosures b64url(JSON [salt, claim, value]) for name, dob_verified, loa, each followed by "~".
// vp_token: "<issuer JWT>~<the requested disclosures, each followed by ~><KB-JWT>", the KB-JWT an ES256 JWS (r||s)
//   by the device key with header {typ "kb+jwt", alg ES256} and payload {nonce, aud (the request's), iat,
//   sd_hash: b64url SHA-256 of everything before the KB-JWT, its last "~" included}.
package portal

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECPoint
import java.security.spec.X509EncodedKeySpec
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.concurrent.Executors
import kotlin.math.abs
import org.bouncycastle.asn1.ASN1Enumerated
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence

class Refused(val code: Int, message: String) : RuntimeException(message)

class Portal(port: Int = 0) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val host = "127.0.0.1:" + server.address.port
    val origin = "http://$host"
    val apiUrl = "$origin/api/v1/"
    val diagUrl = "$origin/api/v1/diag"

    private class Dl(val challenge: String, var name: String? = null, var dob: String? = null, var used: Boolean = false)
    private class Identity(val subject: String, val key: PublicKey, val pem: String, val name: String, val dob: String,
        val attested: Boolean, val level: String, val consent: String, val since: String)
    private class Login(val partner: String, val origin: String, val clientId: String, val numberMatch: String,
        val discloses: List<String>, val optional: Map<String, String>, val ip: String?, val ua: String?,
        var status: String = "pending", var subject: String? = null, var fields: List<String> = emptyList(), var sid: String? = null)
    private class Session(val subject: String, val partner: String, val origin: String?, val since: String = stamp())
    private class Ciba(val partner: String, val message: String, var subject: String?, val since: String = stamp(),
        var status: String = "pending")
    private class Vp(val claims: List<String>, val nonce: String, var status: String = "pending", var message: String? = null,
        var disclosed: Map<String, Any?>? = null)

    private val dls = HashMap<String, Dl>()
    private val identities = HashMap<String, Identity>()
    private val logins = HashMap<String, Login>()
    private val sessions = LinkedHashMap<String, Session>()
    private val cibas = LinkedHashMap<String, Ciba>()
    private val nonces = HashSet<String>()
    private val vps = HashMap<String, Vp>()
    private val diag = ArrayList<Any?>()
    private val issuer = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    init {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "portal").apply { isDaemon = true } }
        server.createContext("/") { ex -> respond(ex) }
        server.start()
    }

    override fun close() = server.stop(0)

    // ---- relying party, verifier and DigiLocker user: also served over HTTP under /rp and /digilocker ----

    /** Starts a sign-in; returns session_id and the QR text. */
    @Synchronized
    fun startLogin(partner: String, origin: String, clientId: String, numberMatch: String, discloses: List<String> = emptyList(),
        optionalFields: Map<String, String> = emptyMap(), initIp: String? = null, initUa: String? = null): Map<String, String> {
        val id = rid()
        logins[id] = Login(partner, origin, clientId, numberMatch, discloses, optionalFields, initIp, initUa)
        return mapOf("session_id" to id, "qr" to "https://$host/login/$id")
    }

    @Synchronized
    fun loginOutcome(sessionId: String): Map<String, Any?> = (logins[sessionId] ?: throw Refused(404, "Unknown login.")).let {
        mapOf("status" to it.status, "subject" to it.subject, "fields" to it.fields, "sid" to it.sid)
    }

    /** Starts a CIBA request, for loginHint's subject or (null) for whoever decides it first; returns auth_req_id. */
    @Synchronized
    fun startCiba(partner: String, bindingMessage: String, loginHint: String? = null): String =
        rid().also { cibas[it] = Ciba(partner, bindingMessage, loginHint) }

    @Synchronized
    fun cibaOutcome(authReqId: String): Map<String, Any?> = (cibas[authReqId] ?: throw Refused(404, "Unknown CIBA request.")).let {
        mapOf("status" to it.status, "subject" to it.subject)
    }

    /** Starts a presentation request for these claims; returns request_id, the QR text and the app link. */
    @Synchronized
    fun startPresentation(claims: List<String>): Map<String, String> {
        val id = rid()
        vps[id] = Vp(claims, rid())
        return mapOf("request_id" to id, "qr" to "https://$host/vp/$id", "link" to "idpass://present?request=$id")
    }

    @Synchronized
    fun presentationOutcome(requestId: String): Map<String, Any?> =
        (vps[requestId] ?: throw Refused(404, "Unknown presentation request.")).let {
            mapOf("status" to it.status, "message" to it.message, "claims" to it.disclosed)
        }

    /** What the DigiLocker page's form does: the user proves who they are, and the client_id is verified. */
    @Synchronized
    fun finishDigiLocker(clientId: String, name: String, dob: String) {
        val dl = dls[clientId] ?: throw Refused(404, "Unknown DigiLocker client_id.")
        if (dl.name != null) throw Refused(409, "This DigiLocker request is already finished.")
        if (name.isBlank()) throw Refused(400, "Name is required.")
        dl.dob = runCatching { LocalDate.parse(dob).toString() }.getOrElse { throw Refused(400, "Date of birth must be YYYY-MM-DD.") }
        dl.name = name.trim()
    }

    @Synchronized
    fun diagEvents(): List<Any?> = diag.toList()

    // ---- HTTP ----

    private fun respond(ex: HttpExchange) {
        val (code, type, body) = try {
            synchronized(this) { route(ex) }
        } catch (e: Exception) {
            Triple((e as? Refused)?.code ?: 400, JSON, json(mapOf("ok" to false, "message" to (e.message ?: e.toString()))))
        }
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(ex: HttpExchange): Triple<Int, String, String> {
        val raw = ex.requestBody.readBytes()
        val p = query(ex.requestURI.rawQuery) + form(ex.requestHeaders.getFirst("Content-Type") ?: "", raw)
        fun f(name: String) = p[name] ?: throw Refused(400, "Missing field $name.")
        fun list(name: String) = p[name].orEmpty().split(",").filter { it.isNotBlank() }
        val path = ex.requestURI.path.removePrefix("/api/v1")
        val post = ex.requestMethod == "POST"
        val reply: Any? = when (path) {
            "/idpass/enroll/init" -> rid().let { id ->
                dls[id] = Dl(rid(24))
                mapOf("client_id" to id, "url" to "$origin/digilocker/authorize?client_id=$id", "challenge" to dls[id]!!.challenge)
            }
            "/digilocker/authorize" -> return Triple(200, "text/html; charset=utf-8", if (!post) {
                // A GET serves a plain form and a POST answers with a link back to the app.
                // DigiLocker's real authorize step is an OAuth sign-in that redirects to the
                // client's redirect URI with an authorization code, which this page never issues.
                if (f("client_id") !in dls) throw Refused(404, "Unknown DigiLocker client_id.")
                "<html><body><h1>DigiLocker</h1><p>Share your name and date of birth with idpass.</p><form method=\"post\">" +
                    "Name <input name=\"name\"> Date of birth <input name=\"dob\" type=\"date\"> <button>Allow</button></form></body></html>"
            } else {
                finishDigiLocker(f("client_id"), f("name"), f("dob"))
                "<html><body><p>Verified.</p><a href=\"idpass://dl-return\">Return to idpass</a></body></html>"
            })
            "/pass/digilocker/result" -> when (val dl = dls[f("client_id")]) {
                null -> mapOf("status" to "failed", "message" to "Unknown DigiLocker request.")
                else -> mapOf("status" to if (dl.name == null) "pending" else "done")
            }
            "/idpass/enroll" -> enroll(f("dl_client_id"), f("device_pubkey"), p["cert_chain"].orEmpty(), f("challenge"), f("storage_consent"))
            "/idpass/login/info" -> (logins[f("session_id")] ?: throw Refused(404, "Unknown sign-in request.")).let {
                mapOf("session_id" to f("session_id"), "client_id" to it.clientId, "partner" to it.partner, "origin" to it.origin,
                    "number_match" to it.numberMatch, "flow" to "qr", "init_ip" to it.ip, "init_ua" to it.ua, "discloses" to it.discloses,
                    "optional_fields" to it.optional.map { (k, v) -> mapOf("field" to k, "label" to v) })
            }
            "/idpass/login/approve" -> {
                val login = pendingLogin(f("session_id"))
                val fields = f("fields")
                val chosen = fields.split(",").filter { it.isNotEmpty() }
                if (!login.optional.keys.containsAll(chosen)) throw Refused(400, "A chosen field was not offered.")
                val base = "approve:${f("session_id")}:${login.clientId}:${login.numberMatch}"
                assertion(f("subject"), if (chosen.isEmpty()) base else "$base:${sha256Hex(fields)}", f("assertion"))
                login.subject = f("subject"); login.fields = chosen; login.status = "approved"
                login.sid = rid().also { sessions[it] = Session(f("subject"), login.partner, login.origin) }
                OK
            }
            "/idpass/login/deny" -> { pendingLogin(f("session_id")).status = "denied"; OK }
            "/idpass/ciba/pending" -> {
                assertion(f("subject"), "ciba:${f("ts")}", f("assertion"), f("ts"))
                mapOf("pending" to cibas.filter { (_, c) -> c.status == "pending" && (c.subject ?: f("subject")) == f("subject") }
                    .map { (id, c) -> mapOf("auth_req_id" to id, "partner" to c.partner, "binding_message" to c.message, "since" to c.since) })
            }
            "/idpass/ciba/approve", "/idpass/ciba/deny" -> {
                val approve = path.endsWith("approve")
                val c = cibas[f("auth_req_id")]?.takeIf { it.status == "pending" && (it.subject ?: f("subject")) == f("subject") }
                    ?: throw Refused(404, "No such pending request.")
                assertion(f("subject"), (if (approve) "ciba-approve:" else "ciba-deny:") + f("auth_req_id"), f("assertion"))
                c.subject = f("subject"); c.status = if (approve) "approved" else "denied"
                if (approve) sessions[rid()] = Session(f("subject"), c.partner, null)
                OK
            }
            "/idpass/sessions" -> {
                assertion(f("subject"), "sessions:${f("ts")}", f("assertion"), f("ts"))
                mapOf("sessions" to sessions.filter { it.value.subject == f("subject") }
                    .map { (sid, s) -> mapOf("sid" to sid, "partner" to s.partner, "origin" to s.origin, "since" to s.since) })
            }
            "/idpass/logout" -> {
                assertion(f("subject"), "logout:${f("sid")}:${f("ts")}", f("assertion"), f("ts"))
                if (sessions[f("sid")]?.subject != f("subject")) throw Refused(404, "No such session.")
                sessions.remove(f("sid")); OK
            }
            "/idpass/identity/export" -> assertion(f("subject"), "export:${f("ts")}", f("assertion"), f("ts")).let {
                mapOf("subject" to it.subject, "name" to it.name, "dob" to it.dob, "loa" to 2, "attested" to it.attested,
                    "attest_level" to it.level, "device_pubkey" to it.pem, "storage_consent" to it.consent, "enrolled_at" to it.since,
                    "sessions" to sessions.filter { s -> s.value.subject == it.subject }
                        .map { (sid, s) -> mapOf("sid" to sid, "partner" to s.partner) })
            }
            "/idpass/identity/delete" -> {
                assertion(f("subject"), "delete:${f("ts")}", f("assertion"), f("ts"))
                identities.remove(f("subject")); sessions.values.removeIf { it.subject == f("subject") }; OK
            }
            "/oidc/nonce" -> mapOf("c_nonce" to rid().also { nonces += it })
            "/oidc/credential" -> credential(parse(String(raw)) as? Map<*, *> ?: throw Refused(400, "A JSON body is required."))
            "/diag" -> if (post) { diag += parse(String(raw)); OK } else mapOf("events" to diag)
            "/rp/login" -> if (post) startLogin(f("partner"), f("origin"), f("client_id"), f("number_match"), list("discloses"),
                list("optional").associate { it.substringBefore(':') to it.substringAfter(':') }, p["init_ip"], p["init_ua"])
                else loginOutcome(f("session_id"))
            "/rp/ciba" -> if (post) mapOf("auth_req_id" to startCiba(f("partner"), f("binding_message"), p["login_hint"]))
                else cibaOutcome(f("auth_req_id"))
            "/rp/vp" -> if (post) startPresentation(list("claims")) else presentationOutcome(f("request_id"))
            else -> when {
                path.startsWith("/oidc/vp/request/") -> path.substringAfterLast('/').let { id ->
                    val vp = vps[id]?.takeIf { it.status != "ok" } ?: throw Refused(404, "Unknown or answered presentation request.")
                    mapOf("nonce" to vp.nonce, "aud" to origin, "response_uri" to "$origin/oidc/vp/response/$id",
                        "requested_claims" to vp.claims, "vct" to VCT)
                }
                path.startsWith("/oidc/vp/response/") -> {
                    val vp = vps[path.substringAfterLast('/')]?.takeIf { it.status != "ok" }
                        ?: throw Refused(404, "Unknown or answered presentation request.")
                    try {
                        vp.disclosed = presentation(vp, f("vp_token")); vp.status = "ok"; vp.message = null
                    } catch (e: Refused) {
                        vp.status = "failed"; vp.message = e.message; throw e
                    }
                    OK
                }
                else -> throw Refused(404, "No such endpoint: ${ex.requestURI.path}")
            }
        }
        return Triple(200, JSON, json(reply))
    }

    private fun pendingLogin(id: String) =
        logins[id]?.takeIf { it.status == "pending" } ?: throw Refused(404, "No such pending sign-in request.")

    /** A subject call: the identity is enrolled, ts (when given) is within 5 minutes, the assertion verifies. */
    private fun assertion(subject: String, challenge: String, assertion: String, ts: String? = null): Identity {
        val id = identities[subject] ?: throw Refused(404, "Unknown subject.")
        if (ts != null && abs(Instant.now().epochSecond - (ts.toLongOrNull() ?: 0)) > 300) throw Refused(400, "The timestamp is out of range.")
        if (!verify("SHA256withECDSA", id.key, challenge, b64dOrEmpty(assertion))) throw Refused(403, "The assertion does not verify.")
        return id
    }

    private fun enroll(clientId: String, pem: String, chain: String, challenge: String, consent: String): Map<String, Any?> {
        val dl = dls[clientId] ?: throw Refused(404, "Unknown DigiLocker client_id.")
        val name = dl.name ?: throw Refused(409, "DigiLocker verification is not finished.")
        if (dl.used) throw Refused(409, "This DigiLocker verification was already used.")
        if (challenge != dl.challenge) throw Refused(400, "The challenge is not the one issued.")
        val key = runCatching {
            val der = Base64.getMimeDecoder().decode(pem.substringAfter("-----BEGIN PUBLIC KEY-----").substringBefore("-----END"))
            KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(der))
        }.getOrElse { throw Refused(400, "device_pubkey is not an EC public key PEM.") }
        val level = attestLevel(chain, key, challenge)
        val subject = "sub_" + sha256Hex("$name|${dl.dob}").take(24)
        val reenrolled = subject in identities
        identities[subject] = Identity(subject, key, pem, name, dl.dob!!, level != "none", level, consent, stamp())
        dl.used = true
        return mapOf("ok" to true, "subject" to subject, "loa" to 2, "reenrolled" to reenrolled, "attested" to (level != "none"),
            "attest_level" to level, "name" to name,
            "message" to (if (reenrolled) "Welcome back, $name. This phone's key now stands for your identity." else "Welcome, $name. Your identity is verified."))
    }

    private fun attestLevel(chainPem: String, key: PublicKey, challenge: String): String {
        if (chainPem.isBlank()) return "none"
        val certs = CertificateFactory.getInstance("X.509").generateCertificates(chainPem.byteInputStream()).map { it as X509Certificate }
        certs.forEachIndexed { i, c ->
            val signer = certs.getOrNull(i + 1) ?: c.takeIf { it.issuerX500Principal == it.subjectX500Principal } ?: return@forEachIndexed
            runCatching { c.verify(signer.publicKey) }.onFailure { throw Refused(400, "The certificate chain does not verify at certificate $i.") }
        }
        val leaf = certs.firstOrNull() ?: throw Refused(400, "cert_chain holds no certificate.")
        if (!leaf.publicKey.encoded.contentEquals(key.encoded)) throw Refused(400, "The attested key is not the device key.")
        val ext = leaf.getExtensionValue("1.3.6.1.4.1.11129.2.1.17") ?: throw Refused(400, "The leaf certificate carries no key attestation.")
        val desc = ASN1Sequence.getInstance(ASN1OctetString.getInstance(ext).octets)
        if (!ASN1OctetString.getInstance(desc.getObjectAt(4)).octets.contentEquals(challenge.toByteArray()))
            throw Refused(400, "The attestation does not carry the issued challenge.")
        return when (ASN1Enumerated.getInstance(desc.getObjectAt(1)).value.toInt()) {
            0 -> "software"; 1 -> "tee"; 2 -> "strongbox"; else -> throw Refused(400, "Unknown attestation security level.")
        }
    }

    private fun credential(req: Map<*, *>): Map<String, Any?> {
        val proof = req["proof"] as? Map<*, *>
        val jwt = proof?.get("jwt") as? String ?: throw Refused(400, "A jwt proof is required.")
        if (proof["proof_type"] != "jwt") throw Refused(400, "A jwt proof is required.")
        val (h, p) = jwtParts(jwt)
        val jwk = h["jwk"] as? Map<*, *>
        if (h["typ"] != "openid4vci-proof+jwt" || h["alg"] != "ES256" || jwk?.get("kty") != "EC" || jwk["crv"] != "P-256")
            throw Refused(400, "The proof header is not an ES256 openid4vci-proof+jwt with a P-256 jwk.")
        val point = ECPoint(BigInteger(1, b64dOrEmpty(jwk["x"] as? String ?: "")), BigInteger(1, b64dOrEmpty(jwk["y"] as? String ?: "")))
        val id = identities.values.firstOrNull { (it.key as ECPublicKey).w == point }
            ?: throw Refused(403, "The proof key is not an enrolled device key.")
        if (p["aud"] != origin) throw Refused(400, "The proof's aud is not this portal.")
        if (p["nonce"] !in nonces) throw Refused(400, "The proof's nonce was not issued or is already used.")
        if (!verifyJws(id.key, jwt)) throw Refused(403, "The proof signature does not verify.")
        nonces -= p["nonce"] as String
        val disclosures = listOf("name" to id.name, "dob_verified" to true, "loa" to 2).map { (k, v) -> b64(json(listOf(rid(), k, v))) }
        val issued = signJws(mapOf("alg" to "ES256", "typ" to "vc+sd-jwt"), mapOf("iss" to origin, "sub" to id.subject,
            "iat" to Instant.now().epochSecond, "vct" to req["vct"], "_sd_alg" to "sha-256", "_sd" to disclosures.map(::sdHash),
            "cnf" to mapOf("jwk" to jwk)))
        return mapOf("credential" to issued + disclosures.joinToString("") { "~$it" } + "~")
    }

    private fun presentation(vp: Vp, token: String): Map<String, Any?> {
        val parts = token.split("~")
        if (parts.size < 2) throw Refused(400, "vp_token is not an SD-JWT presentation.")
        if (!verifyJws(issuer.public, parts[0])) throw Refused(403, "The credential was not issued here.")
        val vc = jwtParts(parts[0]).second
        val disclosed = parts.subList(1, parts.size - 1).filter { it.isNotEmpty() }.associate { d ->
            if (sdHash(d) !in vc["_sd"] as List<*>) throw Refused(400, "A disclosure is not part of the credential.")
            (parse(String(b64dOrEmpty(d))) as List<*>).let { it[1] as String to it[2] }
        }
        if (disclosed.keys != vp.claims.toSet())
            throw Refused(400, "Disclosed ${disclosed.keys.sorted()}, but the request asks for ${vp.claims}.")
        if (vc["vct"] != VCT) throw Refused(400, "The credential is not of type $VCT.")
        val id = identities[vc["sub"]] ?: throw Refused(403, "The credential's identity is no longer enrolled.")
        val (kh, kp) = jwtParts(parts.last())
        if (kh["typ"] != "kb+jwt" || kh["alg"] != "ES256") throw Refused(400, "The key binding is not an ES256 kb+jwt.")
        if (kp["nonce"] != vp.nonce || kp["aud"] != origin) throw Refused(400, "The key binding is not for this request.")
        if (abs(Instant.now().epochSecond - ((kp["iat"] as? Number)?.toLong() ?: 0)) > 300)
            throw Refused(400, "The key binding's iat is out of range.")
        if (kp["sd_hash"] != sdHash(token.substringBeforeLast('~') + "~")) throw Refused(400, "The key binding's sd_hash does not match.")
        if (!verifyJws(id.key, parts.last())) throw Refused(403, "The key binding does not verify with the device key.")
        return disclosed
    }

    private fun jwtParts(jwt: String): Pair<Map<*, *>, Map<*, *>> = runCatching {
        jwt.split(".").let { parse(String(b64dOrEmpty(it[0]))) as Map<*, *> to parse(String(b64dOrEmpty(it[1]))) as Map<*, *> }
    }.getOrElse { throw Refused(400, "Not a JWT.") }

    private fun verifyJws(key: PublicKey, jws: String) =
        verify("SHA256withECDSAinP1363Format", key, jws.substringBeforeLast('.'), b64dOrEmpty(jws.substringAfterLast('.')))

    private fun signJws(header: Any, payload: Any): String {
        val input = b64(json(header)) + "." + b64(json(payload))
        val sig = Signature.getInstance("SHA256withECDSAinP1363Format").run { initSign(issuer.private); update(input.toByteArray()); sign() }
        return input + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(sig)
    }

    private companion object {
        const val JSON = "application/json; charset=utf-8"
        const val VCT = "https://portal.example/credential/identity"
        val OK = mapOf("ok" to true)
        val random = SecureRandom()
        val any = Moshi.Builder().build().adapter(Any::class.java)

        fun json(v: Any?): String = any.toJson(v)
        fun parse(s: String): Any? = runCatching { any.fromJson(s) }.getOrElse { throw Refused(400, "Malformed JSON.") }
        fun stamp() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
        fun rid(bytes: Int = 12) = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(bytes).also(random::nextBytes))
        fun b64(s: String): String = Base64.getUrlEncoder().withoutPadding().encodeToString(s.toByteArray())
        fun b64dOrEmpty(s: String): ByteArray = runCatching { Base64.getUrlDecoder().decode(s) }.getOrDefault(ByteArray(0))
        fun sha256(s: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(s.toByteArray())
        fun sha256Hex(s: String) = sha256(s).joinToString("") { "%02x".format(it) }
        fun sdHash(s: String): String = Base64.getUrlEncoder().withoutPadding().encodeToString(sha256(s))

        fun verify(alg: String, key: PublicKey, data: String, sig: ByteArray) = runCatching {
            Signature.getInstance(alg).run { initVerify(key); update(data.toByteArray()); verify(sig) }
        }.getOrDefault(false)

        fun query(q: String?): Map<String, String> = q.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        /** Fields of a multipart/form-data or application/x-www-form-urlencoded body. */
        fun form(type: String, body: ByteArray): Map<String, String> = when {
            type.startsWith("multipart/form-data") -> String(body, Charsets.ISO_8859_1).split("--" + type.substringAfter("boundary=").trim('"'))
                .drop(1).dropLast(1).associate { part ->
                    part.substringBefore("\r\n\r\n").substringAfter("name=\"").substringBefore('"') to
                        String(part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
                }
            type.startsWith("application/x-www-form-urlencoded") -> query(String(body))
            else -> emptyMap()
        }
    }
}

/** Starts the stand-in on the given port (default 8080) and prints its URLs. */
fun main(args: Array<String>) {
    val portal = Portal(args.firstOrNull()?.toInt() ?: 8080)
    println("idpass portal stand-in on ${portal.origin}")
    println("  -Didpass.api=${portal.apiUrl}  -Didpass.diag=${portal.diagUrl}")
    println("  relying party / verifier: POST ${portal.origin}/rp/login, /rp/ciba, /rp/vp; GET the same with the id to read the outcome")
}
