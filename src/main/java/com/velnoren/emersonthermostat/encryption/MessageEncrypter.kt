/*
 * Encrypts a string for a receiver's public key with libsodium's crypto_box, using a fresh client
 * key pair on each call. The client public key is then packed ahead of the ciphertext so that the
 * receiver can open the message.
 */
package com.velnoren.emersonthermostat.encryption

import com.goterl.lazysodium.LazySodium
import com.goterl.lazysodium.LazySodiumAndroid
import com.goterl.lazysodium.SodiumAndroid
import com.goterl.lazysodium.utils.Key
import com.goterl.lazysodium.utils.KeyPair
import java.util.Objects

class MessageEncrypter {
    private val lazySodium = LazySodiumAndroid(SodiumAndroid())

    fun encrypt(message: String, nonce: ByteArray, publicKey: Key): MessageEncryptedResult {
        // A new key pair is made per call, so its public half must travel with the ciphertext;
        // toByteArray prepends it, and LazySodium.toBin turns the hex string from cryptoBoxEasy
        // back into bytes.
        val clientKeys = lazySodium.cryptoBoxKeypair()
        val encrypted = lazySodium.cryptoBoxEasy(
            message,
            nonce,
            KeyPair(publicKey, clientKeys.secretKey)
        )
        return MessageEncryptedResult(Objects.requireNonNull(encrypted), clientKeys)
    }

    data class MessageEncryptedResult(
        val encryptedMessage: String,
        val clientKeyPair: KeyPair
    ) {
        /** What the receiver needs to open the message: the client's public key, then the sealed bytes. */
        fun toByteArray(): ByteArray = clientKeyPair.publicKey.asBytes + LazySodium.toBin(encryptedMessage)
    }
}
