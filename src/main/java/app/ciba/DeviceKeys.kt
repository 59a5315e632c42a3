/*
 * Manages one EC P-256 signing key under the alias idpass_device_key in the Android Keystore and
 * turns its signatures into JWS form. ensureDeviceKey creates the key on first use, and
 * createSigner returns a Signature initialised with it. signJws signs a header.payload string from
 * buildJwt and returns the base64url signature segment. Signatures always come out as 64-byte
 * r||s, whether the provider emits P1363 or DER.
 */
package app.ciba

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import app.auth.AuthGate
import org.json.JSONObject
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore

object DeviceKeys {

    fun getAndroidKeyStore(): java.security.KeyStore {
        val ks = java.security.KeyStore.getInstance("AndroidKeyStore")
        ks.load(null)
        return ks
    }

    fun ensureDeviceKey() {
        // An existing key is never replaced, so the public key stays the same across calls.
        if (getAndroidKeyStore().containsAlias("idpass_device_key")) return
        // Prefer a StrongBox-backed key; fall back to the TEE if StrongBox isn't present.
        try {
            generateDeviceKey(strongBox = Build.VERSION.SDK_INT >= 28, challenge = null)
        } catch (e: android.security.keystore.StrongBoxUnavailableException) {
            generateDeviceKey(strongBox = false, challenge = null)
        } catch (e: Exception) {
            // Retry without StrongBox only if no key was stored.
            if (!getAndroidKeyStore().containsAlias("idpass_device_key")) {
                generateDeviceKey(strongBox = false, challenge = null)
            }
        }
    }

    /** Generates the device key. User authentication staged by Build.VERSION.SDK_INT:
     *  below API 30: setUserAuthenticationValidityDurationSeconds(-1) — per-use auth.
     *  API 30+:      configured by AuthGate. */
    fun generateDeviceKey(strongBox: Boolean, challenge: ByteArray?) {
        // Because the alias is fixed, generating again replaces the stored key, so callers check
        // the alias first.
        val builder = KeyGenParameterSpec.Builder(
            "idpass_device_key",
            KeyProperties.PURPOSE_SIGN
        )
            .setAlgorithmParameterSpec(java.security.spec.ECGenParameterSpec("secp256r1"))
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setUserAuthenticationRequired(true)
        challenge?.let { builder.setAttestationChallenge(it) }
        if (Build.VERSION.SDK_INT >= 30) {
            AuthGate.configureKeyGenParams(builder)
        } else {
            // Legacy per-use auth (-1).
            @Suppress("DEPRECATION")
            builder.setUserAuthenticationValidityDurationSeconds(-1)
        }
        // StrongBox is requested only on API 28+. Devices without it throw
        // StrongBoxUnavailableException, which callers catch to retry without it.
        if (strongBox && Build.VERSION.SDK_INT >= 28) builder.setIsStrongBoxBacked(true)
        val spec = builder.build()

        val kpg = KeyPairGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_EC,
            "AndroidKeyStore"
        )
        kpg.initialize(spec)
        kpg.generateKeyPair()
    }


    fun createSigner(): java.security.Signature {
        ensureDeviceKey()
        val entry = getAndroidKeyStore().getEntry("idpass_device_key", null) as KeyStore.PrivateKeyEntry
        return if (Build.VERSION.SDK_INT >= 30) {
            try {
                // If the P1363 algorithm is unavailable, the DER form is used instead and signJws
                // converts it.
                java.security.Signature.getInstance("SHA256withECDSAinP1363Format").apply {
                    initSign(entry.privateKey)
                }
            } catch (e: Exception) {
                java.security.Signature.getInstance("SHA256withECDSA").apply {
                    initSign(entry.privateKey)
                }
            }
        } else {
            java.security.Signature.getInstance("SHA256withECDSA").apply {
                initSign(entry.privateKey)
            }
        }
    }

    fun signJws(sig: java.security.Signature, signingInput: String): String {
        // sig should come fresh from createSigner, since bytes from an earlier update that was
        // never signed would be signed too.
        sig.update(signingInput.toByteArray(Charsets.UTF_8))
        val derSig = sig.sign()
        // P1363 signatures are already r||s; DER signatures are converted to it.
        val rawSig = if (sig.algorithm.contains("P1363", ignoreCase = true)) derSig else {
            // Example: for 30 45 02 21 00 <32 bytes r> 02 20 <32 bytes s>, off starts at 2, r is
            // 33 bytes with a leading zero and s is 32. toUnsigned32 then makes each 32 bytes, 64
            // in total.
            require(derSig[0].toInt() and 0xFF == 0x30) { "bad DER: no SEQUENCE" }
            val seqLen = derSig[1].toInt()
            // Long-form sequence length: skip its length bytes.
            var off = if (seqLen and 0x80 != 0) 2 + (seqLen and 0x7F) else 2
            require(derSig[off++].toInt() and 0xFF == 0x02) { "bad DER: no INTEGER r" }
            val rLen = derSig[off++].toInt() and 0xFF
            val r = derSig.copyOfRange(off, off + rLen); off += rLen
            require(derSig[off++].toInt() and 0xFF == 0x02) { "bad DER: no INTEGER s" }
            val sLen = derSig[off++].toInt() and 0xFF
            val s = derSig.copyOfRange(off, off + sLen)
            toUnsigned32(BigInteger(1, r)) + toUnsigned32(BigInteger(1, s))
        }
        // 64 bytes encode to 86 base64url characters.
        return base64UrlEncode(rawSig)
    }

    fun base64UrlEncode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    /**
     * Returns only the unsigned signing input. The signature from signJws goes after another dot.
     */
    fun buildJwt(header: JSONObject, payload: JSONObject): String {
        val headerB64 = base64UrlEncode(header.toString().toByteArray(Charsets.UTF_8))
        val payloadB64 = base64UrlEncode(payload.toString().toByteArray(Charsets.UTF_8))
        return "$headerB64.$payloadB64"
    }

    /**
     * A 33-byte array with a leading 0x00 sign byte keeps its last 32 bytes, and a 31-byte value
     * gets one leading zero.
     */
    fun toUnsigned32(integer: BigInteger): ByteArray {
        var bytes = integer.toByteArray()
        if (bytes.size > 32) bytes = bytes.copyOfRange(bytes.size - 32, bytes.size)
        if (bytes.size == 32) return bytes
        val padded = ByteArray(32)
        System.arraycopy(bytes, 0, padded, 32 - bytes.size, bytes.size)
        return padded
    }


}
