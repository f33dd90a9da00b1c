/*
 * Implementation that KeyStoreHandler uses below API 23. Every member returns null, so callers get
 * neither a cipher nor any encrypted or decrypted result.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint

import javax.crypto.Cipher

class KeyStoreManagerNoOp : KeyStoreManager {
    override val encryptionCipher: Cipher?
        get() = null

    override fun getDecryptionCipher(iv: String): Cipher? = null

    override fun encrypt(cipher: Cipher, plainMessage: String): EncryptedMessage? = null

    override fun decrypt(cipher: Cipher, encryptedText: String): String? = null
}
