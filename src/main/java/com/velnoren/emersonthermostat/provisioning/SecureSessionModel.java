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
  
  public SecureSessionModel (Storage paramStorage)
  {
    this.storage = paramStorage;
  }
  
  public boolean createSecureSession (SecureSessionResponse paramSecureSessionResponse, String paramString)
  {
    this.response = paramSecureSessionResponse;
    try
    {
      if (!verifyChecksum(paramSecureSessionResponse.getChecksum())) {
        return false;
      }
      this.sharedSecret = createSharedKey(paramString, paramSecureSessionResponse.getDevicePubKey(), getPrivateKey());
      if (verifyData())
      {
        getSessionStorage().saveSessionId(paramSecureSessionResponse.getSessionId());
        getSessionStorage().saveSharedSecret(Utility.bytesToHex(this.sharedSecret));
        return true;
      }
      return false;
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      localNoSuchAlgorithmException.printStackTrace();
      return false;
    }
  }
  
  // 16-byte session key: hash of the key-agreement secret XORed with the hash of the lowercase SHA-1 hex of the given string
  public byte[] createSharedKey (String paramString1, String paramString2, String paramString3)
    throws NoSuchAlgorithmException
  {
    byte[] arrayOfByte = new byte[16];
    byte[] arrayOfByte1 = Utility.hashSHA512(Utility.sharedSecret(Utility.hexToBytes(paramString2), Utility.hexToBytes(paramString3)));
    byte[] arrayOfByte2 = Utility.hashSHA512(Utility.bytesToHex(Utility.hashSHA1(paramString1.getBytes())).toLowerCase().getBytes());
    int i = 0;
    while (i < 16)
    {
      arrayOfByte[i] = ((byte)(arrayOfByte1[i] ^ arrayOfByte2[i]));
      i += 1;
    }
    return arrayOfByte;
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
    HashMap localHashMap = new HashMap();
    localHashMap.put(CLIENT_PUBLIC_KEY, getPublicKey());
    localHashMap.put(RANDOM_SIGNATURE_KEY, getRandomSignature());
    return localHashMap;
  }
  
  public boolean verifyChecksum (String paramString)
    throws NoSuchAlgorithmException
  {
    return Arrays.equals(Utility.hexToBytes(paramString), Utility.hashSHA512(this.randomSig));
  }
  
  public boolean verifyData ()
    throws NoSuchAlgorithmException
  {
    byte[] arrayOfByte1 = Utility.hexToBytes(this.response.getIv());
    byte[] arrayOfByte2 = Utility.hexToBytes(this.response.getData());
    byte[] arrayOfByte3 = Utility.encryptAES(this.sharedSecret, arrayOfByte1, arrayOfByte2);
    byte[] arrayOfByte4 = Utility.hashSHA512(arrayOfByte3);
    return (Arrays.equals(Utility.hexToBytes(this.response.getChecksum()), arrayOfByte4)) && (Arrays.equals(arrayOfByte3, this.randomSig));
  }
}
