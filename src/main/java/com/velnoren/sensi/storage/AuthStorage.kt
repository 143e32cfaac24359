/*
 * Reads and writes the username through Storage, so a missing username comes back as whatever
 * getStringValue returns for an absent key.
 */
package com.velnoren.sensi.storage

import com.common.Storage

/**
 * Wrapper class for Sensi auth specific data.
 */
class AuthStorage(private val storage: Storage) : IAuthStorage {

    override fun getUsername(): String {
        return storage.getStringValue(Storage.USERNAME_KEY)
    }

    /**
     * Nullable input is passed straight through to Storage.
     */
    override fun saveUsername(username: String?) {
        storage.storeStringValue(Storage.USERNAME_KEY, username)
    }
}
