/*
 * Groups static crypto and encoding helpers: random bytes, SHA-1 and SHA-512 digests, AES in CTR
 * mode without padding, a libsodium box key pair cached in static fields, libsodium scalar
 * multiplication for a 32-byte shared secret, and hex conversion. The two instance methods build
 * on these: encryptSecureData encrypts a string under a fresh 16-byte IV and stores IV, ciphertext
 * and a SHA-512 of the plaintext as hex fields of a JSON object. decryptSecureData reverses that
 * and returns the text only when the digest matches.
 */
package com.velnoren.emersonthermostat.utils;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.goterl.lazysodium.SodiumAndroid;
import com.goterl.lazysodium.exceptions.SodiumException;
import com.goterl.lazysodium.utils.KeyPair;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class Utility {

    /**
     * Both halves are set together by generateKeyPair and stay null until the first call.
     */
    static public byte[] publicKey = null;
    static public byte[] privateKey = null;

    public Utility(){
    }

    static public byte[] generateRandom(int numBytes) {
        byte[] bytes = new byte[numBytes];
        SecureRandom rnd = new SecureRandom();
        rnd.nextBytes(bytes);
        return bytes;
    }

    static public byte[] hashSHA1(byte[] bytes) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        digest.update(bytes);
        return digest.digest();
    }

    /**
     * Returns a 64-byte digest, the length decryptSecureData compares against.
     */
    static public byte[] hashSHA512(byte[] bytes) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        digest.update(bytes);
        return digest.digest();
    }

    /**
     * CTR mode XORs a keystream, so calling this again with the same key and IV decrypts, which
     * decryptSecureData relies on. Returns null after printing the stack trace on any failure,
     * such as a key length AES rejects or an IV that is not 16 bytes.
     */
    static public byte[] encryptAES(byte[] key, byte[] iv, byte[] data) {
        try {
            IvParameterSpec ivSec = new IvParameterSpec(iv);
            SecretKeySpec keySec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/CTR/NOPADDING");
            cipher.init(Cipher.ENCRYPT_MODE, keySec, ivSec);
            return cipher.doFinal(data);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Each call makes a new pair and overwrites both cached fields; a SodiumException is rethrown
     * as an unchecked IllegalStateException.
     */
    static public KeyPair generateKeyPair() {
        LazySodiumAndroid lazySodium = new LazySodiumAndroid(new SodiumAndroid());
        KeyPair keyPair;
        try {
            keyPair = lazySodium.cryptoBoxKeypair();
        } catch (SodiumException e) {
            throw new IllegalStateException(e);
        }
        publicKey = keyPair.getPublicKey().getAsBytes();
        privateKey = keyPair.getSecretKey().getAsBytes();

        return keyPair;
    }

    /**
     * Generates the pair on first use, which also fills privateKey.
     */
    static public byte[] getPublicKey() {
        if (publicKey == null)
            generateKeyPair();
        return publicKey;
    }

    static public byte[] getPrivateKey() {
        if (privateKey == null)
            generateKeyPair();
        return privateKey;
    }

    /**
     * Argument order differs from cryptoScalarMult, which takes the private key before the public
     * one; returns null when libsodium reports failure.
     */
    static public byte[] sharedSecret(byte[] publicKey, byte[] privateKey) {
        LazySodiumAndroid lazySodium = new LazySodiumAndroid(new SodiumAndroid());
        byte[] sharedSecret = new byte[32];
        boolean success = lazySodium.cryptoScalarMult(sharedSecret, privateKey, publicKey);
        if (success) {
            return sharedSecret;
        }
        return null;
    }

    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; masking with 0xFF stops
     * negative bytes from sign-extending, so byte -1 gives v = 255 and the digits "FF".
     */
    static public String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Reads two characters per byte, high nibble first: "1A" gives (1 << 4) + 10 = 26. With an odd
     * length, such as 3, the pair at i = 2 reads charAt(3) and throws; a non-hex character makes
     * Character.digit return -1, which is added in as is.
     */
    static public byte[] hexToBytes(final String s)
    {
        final int len = s.length();
        final byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2)
        {

            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }

        return data;
    }

    /**
     * Returns null for a null or empty string, a null key, or any exception. The checksum covers
     * the plaintext bytes, not the ciphertext, and both getBytes here and new String in
     * decryptSecureData use the platform default charset.
     */
    public String encryptSecureData(final String data, byte[] key) {
        try {
            if ((data == null) || (data.length() <= 0) || (key == null))
                return null;


            // A fresh IV per call keeps two encryptions of the same text under one key from
            // sharing a keystream.
            byte[] iv = Utility.generateRandom(16);
            byte[] buffer = data.getBytes();
            buffer = Utility.encryptAES(key, iv, buffer);
            byte[] checksum = Utility.hashSHA512(data.getBytes());

            JSONObject encData = new JSONObject();
            encData.put("iv", Utility.bytesToHex(iv));
            encData.put("data", Utility.bytesToHex(buffer));
            encData.put("checksum", Utility.bytesToHex(checksum));

            return encData.toString();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects the JSON built by encryptSecureData; a missing field makes getString throw, and the
     * catch returns null.
     */
    public String decryptSecureData(final String secureData, byte[] key) {
        try {
            if ((secureData == null) || (secureData.length() <= 0) || (key == null))
                return null;

            JSONObject jSecData;
            jSecData = new JSONObject(secureData);
            byte[] iv = Utility.hexToBytes(jSecData.getString("iv"));
            byte[] data = Utility.hexToBytes(jSecData.getString("data"));
            byte[] checksum = Utility.hexToBytes(jSecData.getString("checksum"));

            if ((data == null)||(iv == null)||(checksum == null))
                return null;

            // Encrypting again with the same key and IV undoes CTR encryption and yields the
            // plaintext bytes.
            data = encryptAES(key, iv, data);

            byte[] chksum = Utility.hashSHA512(data);

            // A wrong key or IV produces different bytes whose SHA-512 differs from the stored
            // checksum, so the result is null instead of garbled text.
            return Arrays.equals(checksum, chksum) ? new String(data) : null;
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
