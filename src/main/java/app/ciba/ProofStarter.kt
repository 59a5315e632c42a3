/*
 * Builds an OpenID4VCI proof JWT signing input bound to the device key and hands it to the
 * activity for signing after the user confirms. It fetches a nonce, makes sure the key exists and
 * embeds the public key as a JWK in the header. It then passes the unsigned header.payload string
 * along with a LockCheckCallback that receives the same state holders and scope.
 */
package app.ciba

import android.os.Build
import androidx.compose.runtime.MutableState
import app.identity.WalletScreens.setSwitch
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.PassRepo
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class ProofStarter(
    private val onError: (String) -> Unit,
    private val repo: PassRepo,
    private val activity: com.bratanex.wallet.MainActivity,
    private val busy: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val done: MutableState<Boolean>,
    private val claims: MutableState<Map<String, Any?>>,
) {
    suspend fun run() {
        // Any exception from oidcNonce becomes null, as does a blank nonce, and either one ends
        // the run with busy cleared.
        val cNonce = runCatching { repo.oidcNonce() }.getOrNull()
            ?.takeIf { it.isNotBlank() }
        if (cNonce == null) {
            busy.setSwitch(false)
            onError("Couldn't start credential issuance. Try again.")
            Diag.event("vci_nonce", "fail")
            return
        }

        val header = JSONObject()
            .put("typ", "openid4vci-proof+jwt")
            .put("alg", "ES256")

        // Mirrors DeviceKeys.ensureDeviceKey: it tries StrongBox first, then retries without it.
        if (!DeviceKeys.getAndroidKeyStore().containsAlias("idpass_device_key")) {
            try {
                DeviceKeys.generateDeviceKey(strongBox = Build.VERSION.SDK_INT >= 28, challenge = null)
            } catch (e: android.security.keystore.StrongBoxUnavailableException) {
                DeviceKeys.generateDeviceKey(strongBox = false, challenge = null)
            } catch (e: Exception) {
                if (!DeviceKeys.getAndroidKeyStore().containsAlias("idpass_device_key")) {
                    DeviceKeys.generateDeviceKey(strongBox = false, challenge = null)
                }
            }
        }

        // The public key is read from the key's certificate. x and y are padded to 32 bytes each,
        // so each encodes to 43 base64url characters.
        val cert = DeviceKeys.getAndroidKeyStore().getCertificate("idpass_device_key")
        val ecPub = cert.publicKey as java.security.interfaces.ECPublicKey
        val xBytes = DeviceKeys.toUnsigned32(ecPub.w.affineX)
        val yBytes = DeviceKeys.toUnsigned32(ecPub.w.affineY)
        val jwk = JSONObject()
            .put("kty", "EC")
            .put("crv", "P-256")
            .put("x", DeviceKeys.base64UrlEncode(xBytes))
            .put("y", DeviceKeys.base64UrlEncode(yBytes))
        header.put("jwk", jwk)

        val payload = JSONObject()
            .put("aud", repo.originUrl)
            .put("iat", System.currentTimeMillis() / 1000)
            .put("nonce", cNonce)

        val preview = DeviceKeys.buildJwt(header, payload)

        val callback = LockCheckCallback(onError, scope, busy, repo, done, claims)

        activity.authenticateSigning(
            preview,
            "Get your credential",
            "Confirm it's you to issue your wallet credential",
            callback
        )
    }
}
