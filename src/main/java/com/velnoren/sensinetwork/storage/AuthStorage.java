package com.velnoren.sensinetwork.storage;

import com.common.Storage;
import com.velnoren.sensinetwork.security.Cryptor;

/**
 * Handles the retrieval and storage of authentication credentials
 */
public class AuthStorage
{
    /**
     * These names are the persisted storage keys. Renaming one leaves previously saved values
     * unreachable.
     */
    private static final String AUTH_TOKEN_KEY = "auth_token_key";
    private static final String USERNAME_KEY = "username_key";
    private static final String ENCRYPTED_PASSWORD_KEY = "encrypted_password_key";
    private static final String SENSI_AUTH_PREFS_KEY = "sensi_auth_prefs";

    private Storage storage;

    public AuthStorage(Storage storage)
    {
        this.storage = storage;
    }

    /**
     * Saves to storage under key "auth_token_key"
     * @param token auth token to save
     */
    public void saveAuthToken(String token)
    {
        storage.storeStringValue(AUTH_TOKEN_KEY, token);
    }

    /**
     * @return auth token stored under key "auth_token_key"
     */
    public String getAuthToken()
    {
        return storage.getStringValue(AUTH_TOKEN_KEY);
    }

    /**
     * Saves to storage under key "username_key"
     * @param username username to save
     */
    public void saveUsername(String username)
    {
        storage.storeStringValue(USERNAME_KEY, username);
    }

    /**
     * @return username stored under key "username_key"
     */
    public String getUsername()
    {
        return storage.getStringValue(USERNAME_KEY);
    }

    /**
     * @return the encrypted String representation of the password from
     * storage under key ENCRYPTED_PASSWORD_KEY
     */
    public String getEncryptedPassword()
    {
        return storage.getStringValue(ENCRYPTED_PASSWORD_KEY);
    }

    /**
     * Saves the given (already encrypted) String to storage under
     * ENCRYPTED_PASSWORD_KEY
     * @param encryptedPassword the encrypted password to save
     */
    public void saveEncryptedPassword(String encryptedPassword)
    {
        // The value must already be in Cryptor's encrypted form, or getPassword cannot decrypt it.
        storage.storeStringValue(ENCRYPTED_PASSWORD_KEY, encryptedPassword);
    }

    /**
     * Encrypts the given password and saves it to storage
     * @param password the String password to save
     */
    public void savePassword(String password)
    {
        // The stored value is always Cryptor's output, so getPassword depends on
        // Cryptor.decryptString reversing Cryptor.encryptString.
        String encryptedPassword = Cryptor.encryptString(password);
        saveEncryptedPassword(encryptedPassword);
    }

    /**
     * @return the decrypted String obtained via getEncryptedPassword()
     */
    public String getPassword()
    {
        String encryptedPassword = getEncryptedPassword();
        return Cryptor.decryptString(encryptedPassword);
    }

    /**
     * Overwrites the auth token, username and password with empty strings
     */
    public void clearAll()
    {
        saveAuthToken("");
        saveUsername("");
        // This goes through savePassword, so what is stored is Cryptor's encrypted form of an
        // empty string, not a plain empty value. Check getPassword, not getEncryptedPassword, to
        // test for a cleared password.
        savePassword("");
    }

    /**
     * This key is only returned to callers. None of the reads or writes in this class pass it to
     * storage.
     */
    public String getPrefsKey()
    {
        return SENSI_AUTH_PREFS_KEY;
    }
}
