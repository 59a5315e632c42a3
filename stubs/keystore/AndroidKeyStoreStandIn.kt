// Stand-in for the phone's key store (TEE hardware behind the "AndroidKeyStore" JCA provider), which this
// host lacks. The run harness and tests install it as the device's part: KeyStoreStandIn.install().
// It makes real EC P-256 keys under their aliases (kept for the process, as on a device), honours
// KeyGenParameterSpec: an attestation challenge gives a chain [leaf, attestation root] whose leaf certifies
// the key and carries the Android key attestation extension (1.3.6.1.4.1.11129.2.1.17, KeyDescription with
// the challenge and security level TrustedEnvironment); without one the certificate is self-signed.
// The stand-in device has no StrongBox: asking for it throws StrongBoxUnavailableException.
package keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.StrongBoxUnavailableException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.security.spec.AlgorithmParameterSpec
import java.security.spec.ECGenParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import org.bouncycastle.asn1.ASN1Encodable
import org.bouncycastle.asn1.ASN1Enumerated
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.DEROctetString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder

/**
 * Keeps generated pairs in one process-wide map that KeyStoreImpl reads, signing attested leaves
 * with a root made once per process; private keys are ordinary software keys, so getEncoded gives
 * an encoding, where device keys give null.
 */
object KeyStoreStandIn {
    /** The Android key attestation extension. */
    val ATTESTATION_OID = ASN1ObjectIdentifier("1.3.6.1.4.1.11129.2.1.17")

    private class Entry(val keys: KeyPair, val chain: Array<X509Certificate>)

    private val entries = Collections.synchronizedMap(LinkedHashMap<String, Entry>())
    private val root: KeyPair = ecKeyPair()
    private val rootCert: X509Certificate = certificate("CN=Stand-in Attestation Root", root.public, root.private, "CN=Stand-in Attestation Root", null)

    /** Puts the provider after the platform's, so plain "EC" requests keep their own provider. */
    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreProvider())
    }

    private fun ecKeyPair(): KeyPair =
        KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()

    private fun certificate(subject: String, key: java.security.PublicKey, signer: PrivateKey, issuer: String, ext: ASN1Encodable?): X509Certificate {
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            X500Name(issuer), BigInteger.valueOf(now), Date(now - 60_000), Date(now + 3_650L * 86_400_000), X500Name(subject), key,
        )
        if (ext != null) builder.addExtension(ATTESTATION_OID, false, ext)
        return JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder("SHA256withECDSA").build(signer)))
    }

    /**
     * Takes only the alias, StrongBox flag and challenge from the spec: key size, purposes,
     * user-authentication rules and certificate subject, serial and validity are ignored, so
     * signing needs no biometric check, unlike a device key.
     */
    private fun generate(spec: KeyGenParameterSpec): KeyPair {
        if (spec.isStrongBoxBacked) throw StrongBoxUnavailableException("No StrongBox on this device")
        val keys = ecKeyPair()
        val challenge = spec.attestationChallenge
        val chain = if (challenge == null) {
            arrayOf(certificate("CN=Android Keystore Key", keys.public, keys.private, "CN=Android Keystore Key", null))
        } else {
            // KeyDescription: version, attestation level, keymint version, keymint level, challenge,
            // unique id, software-enforced and TEE-enforced authorisation lists.
            val description = DERSequence(arrayOf<ASN1Encodable>(
                ASN1Integer(100), ASN1Enumerated(1), ASN1Integer(100), ASN1Enumerated(1),
                DEROctetString(challenge), DEROctetString(ByteArray(0)), DERSequence(), DERSequence(),
            ))
            val leaf = certificate("CN=Android Keystore Key", keys.public, root.private, "CN=Stand-in Attestation Root", description)
            arrayOf(leaf, rootCert)
        }
        entries[spec.keystoreAlias] = Entry(keys, chain)
        return keys
    }

    private class AndroidKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "Stand-in for the device key store") {
        init {
            put("KeyStore.AndroidKeyStore", KeyStoreImpl::class.java.name)
            // Only EC pair generation is offered; the device provider also generates RSA and
            // secret keys.
            put("KeyPairGenerator.EC", KeyPairGeneratorImpl::class.java.name)
        }
    }

    class KeyPairGeneratorImpl : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) {
            throw UnsupportedOperationException("Use a KeyGenParameterSpec")
        }

        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other spec type throws ClassCastException here rather than
            // InvalidAlgorithmParameterException.
            spec = params as KeyGenParameterSpec
        }

        override fun generateKeyPair(): KeyPair = generate(spec ?: throw IllegalStateException("Not initialised"))
    }

    class KeyStoreImpl : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.keys?.private
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain?.map { it as Certificate }?.toTypedArray()
        override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.first()
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            entries[alias]?.let { KeyStore.PrivateKeyEntry(it.keys.private, it.chain.map { c -> c as Certificate }.toTypedArray()) }
        /**
         * Gives the leaf's notBefore, 60 000 ms before generation, not the entry's creation time.
         */
        override fun engineGetCreationDate(alias: String): Date? = entries[alias]?.chain?.first()?.notBefore
        /**
         * Importing a key object throws here, as does a certificate entry below; the device key
         * store accepts both.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            entries.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)
        override fun engineSize(): Int = entries.size
        override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = entries.entries.firstOrNull { it.value.chain.first() == cert }?.key
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }
}
