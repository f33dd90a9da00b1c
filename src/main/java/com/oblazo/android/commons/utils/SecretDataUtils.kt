package com.oblazo.android.commons.utils

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Secured push data: the push carries an AES key encrypted with this device's RSA public key
 * (securedKey) and the data encrypted with that AES key (securedData), both Base64. The device
 * key pair lives in the Android key store.
 */
class SecretDataUtils {

    fun getPrivateKey(context: Context): PrivateKey {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        if (!keyStore.containsAlias(ALIAS)) {
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE).apply {
                initialize(
                    KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_DECRYPT)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .build()
                )
            }.generateKeyPair()
        }
        return keyStore.getKey(ALIAS, null) as PrivateKey
    }

    fun decryptPush(privateKey: PrivateKey, securedKey: String, securedData: String): String {
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, privateKey) }
        val aesKey = rsa.doFinal(Base64.decode(securedKey, Base64.DEFAULT))
        val aes = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(aesKey, "AES")) }
        return String(aes.doFinal(Base64.decode(securedData, Base64.DEFAULT)), Charsets.UTF_8)
    }

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val ALIAS = "com.oblazo.android.push"
    }
}
