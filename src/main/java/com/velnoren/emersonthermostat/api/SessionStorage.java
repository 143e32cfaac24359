/*
 * Keeps a session id and a shared secret in a Storage under two fixed keys, so values saved by
 * earlier calls can be read back later.
 */
package com.velnoren.emersonthermostat.api;

import com.common.Storage;

public class SessionStorage {

  public final Storage storage;

  public SessionStorage(final Storage storage) {
    this.storage = storage;
  }

  public void saveSharedSecret(final String secret) {
    storage.storeStringValue("shared_secret_key", secret);
  }

  public void saveSessionId(final String sessionId) {
    storage.storeStringValue("session_id_key", sessionId);
  }

  public String getSharedSecret() {
    return storage.getStringValue("shared_secret_key");
  }

  public String getSessionId() {
    return storage.getStringValue("session_id_key");
  }

  /**
   * Stores empty strings under both keys rather than removing them.
   */
  public void clearAll() {
    saveSessionId("");
    saveSharedSecret("");
  }

  public String getPrefsKey() {
    return "sensi_session_prefs";
  }
}
