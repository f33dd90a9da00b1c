/*
 * Contract for getting ciphers and encrypting or decrypting text; every result may be null.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint

import javax.crypto.Cipher

interface KeyStoreManager {

    val encryptionCipher: Cipher?

    fun getDecryptionCipher(iv: String): Cipher?

    fun encrypt(cipher: Cipher, plainMessage: String): EncryptedMessage?

    fun decrypt(cipher: Cipher, encryptedText: String): String?
}
