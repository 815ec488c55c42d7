/*
 * Encrypts a payload with a fresh AES key and IV in CBC mode, authenticates IV and ciphertext with
 * HMAC-SHA256 under a second fresh key, then wraps both keys with RSA-OAEP under the caller's
 * public key. The result is three URL-safe, unwrapped Base64 fields joined by "|": the wrapped AES
 * key, the wrapped MAC key, then MAC, IV and ciphertext. encryptString converts text to UTF-8 and
 * calls encrypt, which calls randomBytes three times and wrapWithRsa twice.
 */
package com.norlano.adn.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class HybridEncryptor {
    /**
     * Each call returns 16 new random bytes, used here as the AES-128 key, the CBC IV and the HMAC
     * key alike.
     */
    public static byte[] randomBytes() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] bytes = new byte[16];
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    public static String wrapWithRsa(byte[] payload, PublicKey publicKey) throws InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP leaves out line breaks, so
        // each field is one unbroken token.
        return Base64.encodeToString(cipher.doFinal(payload), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    public static String encrypt(byte[] data, PublicKey publicKey)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        byte[] iv = randomBytes();
        byte[] encKey = randomBytes();
        byte[] macKey = randomBytes();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encKey, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(data);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
        // The MAC covers the IV first and the ciphertext second, so a receiver must feed them in
        // the same order to check it.
        mac.update(iv);
        mac.update(encrypted);
        byte[] macResult = mac.doFinal();
        // Layout is a 32-byte MAC, a 16-byte IV, then the ciphertext; for example 20 bytes of data
        // pad to 32 bytes of ciphertext, giving 80 bytes in all.
        byte[] combined = new byte[macResult.length + iv.length + encrypted.length];
        System.arraycopy(macResult, 0, combined, 0, macResult.length);
        System.arraycopy(iv, 0, combined, macResult.length, iv.length);
        System.arraycopy(encrypted, 0, combined, macResult.length + iv.length, encrypted.length);
        String encBase64 = Base64.encodeToString(combined, Base64.URL_SAFE | Base64.NO_WRAP);
        String macKeyWrapped = wrapWithRsa(macKey, publicKey);
        String encKeyWrapped = wrapWithRsa(encKey, publicKey);
        // The receiver depends on this order: encryption key, then MAC key, then body; URL-safe
        // Base64 never produces "|", so splitting on it is unambiguous.
        return encKeyWrapped + "|" + macKeyWrapped + "|" + encBase64;
    }

    public static String encryptString(String plaintext, PublicKey publicKey)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return encrypt(plaintext.getBytes(StandardCharsets.UTF_8), publicKey);
    }
}
