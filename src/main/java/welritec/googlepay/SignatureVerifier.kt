package welritec.googlepay

import android.util.Base64
import app.core.AppLogger
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a purchase: signature (Base64) must be signedData signed with SHA1withRSA by the private
 * half of publicKey (a Base64 X.509 RSA key). A key or signature that cannot be read fails.
 */
object SignatureVerifier {
    fun verify(publicKey: String, signedData: String, signature: String): Boolean {
        return try {
            // A key that is not an X.509 RSA key throws here and the check returns false.
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(key)
            // toByteArray uses UTF-8, so signedData must give exactly the bytes that were signed.
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: GeneralSecurityException) {
            AppLogger.INSTANCE.error("SignatureVerifier", "Signature verification failed: $e")
            false
        } catch (e: IllegalArgumentException) {
            AppLogger.INSTANCE.error("SignatureVerifier", "Base64 decoding failed: $e")
            false
        }
    }
}
