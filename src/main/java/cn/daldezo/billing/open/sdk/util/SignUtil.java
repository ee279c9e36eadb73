/*
 * Signs request text with an RSA private key through the JDK security API and returns the
 * signature as Base64. The class is abstract and keeps no state, so its single static method is
 * called without an instance.
 */
package cn.daldezo.billing.open.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * 签名工具类
 *
 */
public abstract class SignUtil {

    /**
     * Base64 of SHA256withRSA over text, with privateKey as a Base64 PKCS#8 RSA key.
     */
    public static String sign(String text, String privateKey) {
        try {
            // SHA-256 digest with PKCS#1 v1.5 RSA padding, the JCA standard name for this scheme.
            Signature signature = Signature.getInstance("SHA256withRSA");
            // The key string is Base64-decoded to PKCS#8 bytes; text that is not valid Base64
            // makes the decoder throw IllegalArgumentException before any security call runs.
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            // UTF-8 bytes are signed, so the verifying side must rebuild exactly the same text and
            // encoding.
            signature.update(text.getBytes(StandardCharsets.UTF_8));
            // Standard Base64 alphabet with padding.
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            // A bad key spec or missing algorithm is rethrown unchecked, so callers need no throws
            // clause and every signing failure surfaces as IllegalArgumentException.
            throw new IllegalArgumentException("cannot sign with the private key", e);
        }
    }
}
