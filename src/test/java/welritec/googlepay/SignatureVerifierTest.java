/*
 * Checks that SignatureVerifier.INSTANCE.verify accepts a purchase JSON only with a signature from
 * the matching RSA key. It makes a fresh key pair, signs the JSON with SHA1withRSA, and passes
 * both the signature and the key's X.509 encoding as Base64 text.
 */
package welritec.googlepay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    @Test
    public void acceptsOnlyDataSignedWithTheKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String data = "{\"productId\":\"subscription_1m_1\",\"purchaseToken\":\"token-1\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        // The signature covers the default-charset bytes of data, so verify must hash the same
        // bytes.
        signer.update(data.getBytes());
        String signature = Base64.getEncoder().encodeToString(signer.sign());
        String publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());

        assertTrue(SignatureVerifier.INSTANCE.verify(publicKey, data, signature));
        // Swapping "1m" for "1y" changes the signed bytes, so the unchanged signature must be
        // rejected.
        assertFalse(SignatureVerifier.INSTANCE.verify(publicKey, data.replace("1m", "1y"), signature));
        // Text that does not decode as a key must give false rather than throw.
        assertFalse(SignatureVerifier.INSTANCE.verify("YOUR_BASE64_ENCODED_PUBLIC_KEY", data, signature));
    }
}
