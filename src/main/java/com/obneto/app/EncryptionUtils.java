/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived by PBKDF2 from fixed
 * constants and a fixed IV, so text from encrypt round-trips through decrypt. Each call derives
 * the key again, and ciphertext travels as Base64 text.
 */
package com.obneto.app;

import android.util.Base64;

import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtils {

    /**
     * Runs 65536 HMAC-SHA1 iterations over the constant password and salt for a 256-bit result, 32
     * bytes, which makes the returned spec an AES-256 key; the inputs never change, so every call
     * yields the same key.
     */
    public static SecretKeySpec deriveKey() throws Exception {
        String password = "EDS/5S5+-54*Dgty2135w4";
        String salt = "H444#%+851dg";

        // PBKDF2 means password-based key derivation function.
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(), 65536, 256);
        SecretKey tmp = factory.generateSecret(spec);

        return new SecretKeySpec(tmp.getEncoded(), "AES");
    }

    public static String decrypt(String encrypted) throws Exception {

        SecretKeySpec key = deriveKey();

        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The 16-character IV string gives 16 bytes, the AES block size that CBC requires; any
        // other length makes init throw.
        aes.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec("554Ekf265sd323*a".getBytes()));

        // Flag 0 is Base64.DEFAULT; malformed Base64 throws before decryption, and a wrong key, IV
        // or padding makes doFinal throw.
        byte[] cipherText = Base64.decode(encrypted, 0);
        byte[] decrypted = aes.doFinal(cipherText);

        return new String(decrypted);
    }

    public static String encrypt(String plain_text) throws Exception  {
        SecretKeySpec key = deriveKey();

        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec("554Ekf265sd323*a".getBytes()));

        // PKCS5 padding always adds 1 to 16 bytes, so a 5-byte input gives 16 bytes of ciphertext
        // and a 16-byte input gives 32.
        byte[] encryptedData = aes.doFinal(plain_text.getBytes());

        // Convertir los bytes cifrados a Base64
        return Base64.encodeToString(encryptedData, 0);
    }
}
