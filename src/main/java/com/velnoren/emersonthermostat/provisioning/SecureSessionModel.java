/*
 * Sets up a secure session with a device. requestDictionary sends the client public key and a
 * fresh 64-byte random signature; createSecureSession later checks the device's reply against that
 * signature, derives a 16-byte shared secret from the key exchange and a PIN, and stores the
 * session id and secret. randomSig ties the two calls together, so requestDictionary must come
 * first.
 */
package com.velnoren.emersonthermostat.provisioning;

import com.common.Storage;
import com.velnoren.emersonthermostat.api.SecureSessionResponse;
import com.velnoren.emersonthermostat.api.SessionStorage;
import com.velnoren.emersonthermostat.utils.Utility;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SecureSessionModel
{
  protected static final String CLIENT_PUBLIC_KEY = "client_pub_key";
  protected static final String RANDOM_SIGNATURE_KEY = "random_sig";
  public byte[] randomSig;
  protected SecureSessionResponse response;
  public SessionStorage sessionStorage;
  public byte[] sharedSecret;
  public final Storage storage;
  
  public SecureSessionModel (Storage storage)
  {
    this.storage = storage;
  }
  
  public boolean createSecureSession (SecureSessionResponse response, String pin)
  {
    // Stored first because verifyData reads the response fields.
    this.response = response;
    try
    {
      // Rejects the reply unless its checksum equals the SHA-512 hash of the random signature sent
      // earlier.
      if (!verifyChecksum(response.getChecksum())) {
        return false;
      }
      this.sharedSecret = createSharedKey(pin, response.getDevicePubKey(), getPrivateKey());
      // On failure sharedSecret stays set in the field, but nothing is saved to session storage.
      if (verifyData())
      {
        getSessionStorage().saveSessionId(response.getSessionId());
        getSessionStorage().saveSharedSecret(Utility.bytesToHex(this.sharedSecret));
        return true;
      }
      return false;
    }
    catch (NoSuchAlgorithmException e)
    {
      e.printStackTrace();
      return false;
    }
  }
  
  // 16-byte session key: hash of the key-agreement secret XORed with the hash of the lowercase SHA-1 hex of the given string
  public byte[] createSharedKey (String pin, String devicePublicKey, String privateKey)
    throws NoSuchAlgorithmException
  {
    byte[] sharedKey = new byte[16];
    byte[] secretHash = Utility.hashSHA512(Utility.sharedSecret(Utility.hexToBytes(devicePublicKey), Utility.hexToBytes(privateKey)));
    // Only the first 16 of the 64 SHA-512 bytes are used; pin.getBytes uses the platform default
    // charset.
    byte[] pinHash = Utility.hashSHA512(Utility.bytesToHex(Utility.hashSHA1(pin.getBytes())).toLowerCase().getBytes());
    int i = 0;
    while (i < 16)
    {
      // For example, secret byte 0x3c and PIN byte 0x0f give 0x33.
      sharedKey[i] = ((byte)(secretHash[i] ^ pinHash[i]));
      i += 1;
    }
    return sharedKey;
  }
  
  public String getPrivateKey ()
  {
    return Utility.bytesToHex(Utility.getPrivateKey());
  }
  
  public String getPublicKey ()
  {
    return Utility.bytesToHex(Utility.getPublicKey());
  }
  
  public String getRandomSignature ()
  {
    // Each call replaces randomSig, so a second requestDictionary makes checks against a reply to
    // the first one fail.
    this.randomSig = Utility.generateRandom(64);
    return Utility.bytesToHex(this.randomSig);
  }
  
  public String getSessionId ()
  {
    return getSessionStorage().getSessionId();
  }
  
  public SessionStorage getSessionStorage ()
  {
    if (this.sessionStorage == null) {
      this.sessionStorage = new SessionStorage(this.storage);
    }
    return this.sessionStorage;
  }
  
  public Map<String, String> requestDictionary ()
  {
    HashMap body = new HashMap();
    body.put(CLIENT_PUBLIC_KEY, getPublicKey());
    body.put(RANDOM_SIGNATURE_KEY, getRandomSignature());
    return body;
  }
  
  public boolean verifyChecksum (String checksum)
    throws NoSuchAlgorithmException
  {
    return Arrays.equals(Utility.hexToBytes(checksum), Utility.hashSHA512(this.randomSig));
  }
  
  public boolean verifyData ()
    throws NoSuchAlgorithmException
  {
    byte[] iv = Utility.hexToBytes(this.response.getIv());
    byte[] encryptedData = Utility.hexToBytes(this.response.getData());
    // The result must equal randomSig, and the response checksum must also match its SHA-512 hash.
    byte[] data = Utility.encryptAES(this.sharedSecret, iv, encryptedData);
    byte[] dataHash = Utility.hashSHA512(data);
    return (Arrays.equals(Utility.hexToBytes(this.response.getChecksum()), dataHash)) && (Arrays.equals(data, this.randomSig));
  }
}
