/*
 * Turns Base64 text holding an X.509-encoded RSA public key into a PublicKey, and caches two such
 * keys in static fields that their getters fill on first request.
 */
package com.norlano.adn.crypto;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class PublicKeys {
    public static PublicKey primaryKey;
    public static PublicKey secondaryKey;

    /**
     * Throws InvalidKeySpecException when the decoded bytes are not a valid X.509 RSA key.
     */
    public static PublicKey parsePublicKey(String base64) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes = Base64.decode(base64, Base64.DEFAULT);
        X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        return factory.generatePublic(spec);
    }

    public static PublicKey getPrimaryKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The key is parsed once and then reused; if parsing throws, the field stays null and the
        // next call tries again.
        if (primaryKey == null) {
            primaryKey = parsePublicKey("");
        }
        return primaryKey;
    }

    public static PublicKey getSecondaryKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        if (secondaryKey == null) {
            secondaryKey = parsePublicKey("");
        }
        return secondaryKey;
    }
}
