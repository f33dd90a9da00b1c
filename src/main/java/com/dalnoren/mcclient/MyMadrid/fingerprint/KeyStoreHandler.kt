/*
 * Picks a key store implementation by API level and forwards each call to it. API 23 and up use
 * KeyStoreManagerApi23 with the alias, and older versions get the no-op version, which returns
 * null.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint

import android.os.Build
import javax.crypto.Cipher

class KeyStoreHandler(private val keyAlias: String) : KeyStoreManager {

    /**
     * Lazy, so the implementation is chosen and built on first use rather than at construction.
     */
    private val delegate: KeyStoreManager by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyStoreManagerApi23(keyAlias)
        } else {
            KeyStoreManagerNoOp()
        }
    }

    override val encryptionCipher: Cipher?
        get() = delegate.encryptionCipher

    override fun getDecryptionCipher(iv: String): Cipher? {
        return delegate.getDecryptionCipher(iv)
    }

    override fun encrypt(cipher: Cipher, plainMessage: String): EncryptedMessage? {
        return delegate.encrypt(cipher, plainMessage)
    }

    override fun decrypt(cipher: Cipher, encryptedText: String): String? {
        return delegate.decrypt(cipher, encryptedText)
    }
}
