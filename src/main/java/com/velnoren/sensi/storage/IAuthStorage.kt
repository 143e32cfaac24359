/*
 * Contract for reading and saving the stored username, implemented by AuthStorage.
 */
package com.velnoren.sensi.storage

interface IAuthStorage {
    fun getUsername(): String

    fun saveUsername(username: String?)
}
