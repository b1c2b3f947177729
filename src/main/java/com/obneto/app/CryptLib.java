/*
 * Wraps AES/CBC/PKCS5Padding with string keys and IVs, and adds hex-string helpers for SHA-256,
 * MD5 and random IVs. encrypt and decrypt both go through runCipher, which copies the key and IV
 * into the instance's fixed 32- and 16-byte buffers and reinitializes the shared Cipher on every
 * call. Calls on one instance therefore must not overlap. Ciphertext is passed around as Base64
 * text.
 */
package com.obneto.app;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptLib {

    public Cipher cipher;
    public byte[] key = new byte[32];
    public byte[] iv = new byte[16];

    public enum EncryptMode {ENCRYPT, DECRYPT}


    public CryptLib() throws NoSuchPaddingException, NoSuchAlgorithmException {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    }

    /**
     * Hashes the UTF-8 bytes and returns 64 lowercase hex digits, cut to length when length is at
     * most 64. For example, length 32 keeps the first 32 digits and length 100 returns all 64. A
     * negative length throws StringIndexOutOfBoundsException.
     */
    public static String SHA256(String text, int length) throws NoSuchAlgorithmException, UnsupportedEncodingException {

        String resultStr;
        MessageDigest md = MessageDigest.getInstance("SHA-256");

        md.update(text.getBytes("UTF-8"));
        byte[] digest = md.digest();

        StringBuffer result = new StringBuffer();
        for (byte b : digest) {
            result.append(String.format("%02x", b)); //convert to hex
        }

        if (length > result.toString().length()) {
            resultStr = result.toString();
        } else {
            resultStr = result.toString().substring(0, length);
        }

        return resultStr;
    }

    /**
     * Turns 16 random bytes into 32 hex digits, truncated as SHA256 does. Length 16 gives 16
     * characters, which runCipher uses as exactly 16 IV bytes because hex digits are one byte each
     * in UTF-8.
     */
    public static String generateRandomIV(int length) {
        SecureRandom ranGen = new SecureRandom();
        byte[] aesKey = new byte[16];
        ranGen.nextBytes(aesKey);
        StringBuffer result = new StringBuffer();

        for (byte b : aesKey) {
            result.append(String.format("%02x", b)); //convert to hex
        }

        if (length > result.toString().length()) {
            return result.toString();
        }

        return result.toString().substring(0, length);
    }

/**
 * Returns 32 lowercase hex digits, padding each byte to two. Unlike SHA256, the input is encoded
 * with the platform default charset. It returns "" only if MD5 is unavailable.
 */
public static final String md5(final String toEncrypt) {
    try {
        final MessageDigest digest = MessageDigest.getInstance("md5");
        digest.update(toEncrypt.getBytes());
        final byte[] bytes = digest.digest();
        final StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            String s = Integer.toHexString(aByte & 0xFF);
            while (s.length() < 2) {
                s = "0" + s;
            }
            sb.append(s);
        }
        return sb.toString();
    } catch (NoSuchAlgorithmException e) {
        e.printStackTrace();
    }
    return "";
}


    /**
     * Key bytes beyond 32 and IV bytes beyond 16 are dropped. Shorter ones are padded with zero
     * bytes. For example, a 20-byte key has bytes 20 to 31 set to zero. The key buffer is always
     * 32 bytes, so AES-256 is always used.
     */
    public final String runCipher(String inputBytes, String key, EncryptMode mode, String initVector) throws UnsupportedEncodingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        
        int len = key.getBytes("UTF-8").length; // length of the key	provided
        
        if (key.getBytes("UTF-8").length > this.key.length)
            len = this.key.length;

        int ivlen = initVector.getBytes("UTF-8").length;
        if (initVector.getBytes("UTF-8").length > this.iv.length)
            ivlen = this.iv.length;

        // Clearing both buffers first keeps bytes from an earlier, longer key or IV out of this
        // call's zero padding.
        Arrays.fill(this.key, (byte) 0);
        Arrays.fill(this.iv, (byte) 0);
        System.arraycopy(key.getBytes("UTF-8"), 0, this.key, 0, len);
        System.arraycopy(initVector.getBytes("UTF-8"), 0, this.iv, 0, ivlen);

        SecretKeySpec keySpec = new SecretKeySpec(this.key, "AES");
		// Create initialization vector
        IvParameterSpec ivSpec = new IvParameterSpec(this.iv); 
		// Initialize this cipher instance
        
        String oup = "";
        if (mode.equals(EncryptMode.ENCRYPT)) {
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            byte[] results = cipher.doFinal(inputBytes.getBytes("UTF-8"));
            // Base64.DEFAULT inserts a line break every 76 characters and ends with a newline; the
            // DEFAULT decode in the decrypt branch accepts that form.
            oup = Base64.encodeToString(results,Base64.DEFAULT);
		}
		if (mode.equals(EncryptMode.DECRYPT)) {
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] decodedValue = Base64.decode(inputBytes.getBytes(),Base64.DEFAULT);
            byte[] decryptedVal = cipher.doFinal(decodedValue);
            // The plaintext is rebuilt with the platform default charset, while the encrypt branch
            // reads its input as UTF-8.
            oup = new String(decryptedVal);
        }

        return oup;

    }

    public String decrypt(String strToDecrypt, String secKey, String IV) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        return runCipher(strToDecrypt, secKey, EncryptMode.DECRYPT, IV);
    }

    public String encrypt(String strToEncrypt, String secKey, String IV) throws InvalidKeyException, UnsupportedEncodingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        return runCipher(strToEncrypt, secKey, EncryptMode.ENCRYPT, IV);
    }


}
