/*
 * Keeps short strings encrypted under a keystore key and unlocks them only after a successful
 * fingerprint scan, storing each one in a preferences file for the key alias. save and load each
 * build a cipher, wrap it in a CryptoObject and start listening. The result arrives later, through
 * an inner callback that encrypts and writes, or reads and decrypts, and then reports to the
 * optional outer callback. currentCryptoObject is shared state: it is set when an attempt starts
 * and cleared on success or error. Because of that, start() can resume only an attempt that has
 * not finished, and callers pair start() and stop() with their own lifecycle.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint

import android.content.Context
import android.content.SharedPreferences
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import javax.crypto.Cipher

/**
 * The outer callback may be null, as canShow uses it; then save and load results are dropped.
 */
class FingerPrintAuthHandler(context: Context, keyAlias: String, private val fingerPrintAuthHandlerCallback: FingerPrintAuthHandlerCallback? = null) {

    companion object {
        internal val PREFS_PREFIX = "preferences:fingerprint:auth:"
        const val ERROR_KEY_NOT_FOUND = "Requested key not found"
        const val ERROR_NOT_AVAILABLE = "FingerPrintAuthHandler not available"
        private val TAG = "FingerPrintAuthHandler"
    }

    private val fingerPrintManager: FingerPrintManager by lazy {
        FingerPrintManager(context)
    }

    /**
     * There is one preferences file per alias, so the same message key under two aliases gives two
     * separate entries.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        context.applicationContext.getSharedPreferences(PREFS_PREFIX + keyAlias, Context.MODE_PRIVATE)
    }

    private val keyStoreHandler: KeyStoreHandler by lazy {
        KeyStoreHandler(keyAlias)
    }

    /**
     * This is non-null only while an authentication is pending; start() uses it to tell whether
     * there is anything to resume.
     */
    private var currentCryptoObject: FingerprintManagerCompat.CryptoObject? = null
    private var currentFingerPrintCallback: FingerPrintManager.FingerPrintAuthenticationCallback? = null
    private var saveFingerPrintAuthenticationCallback: SaveFingerPrintAuthenticationCallback? = null
    private var loadFingerPrintAuthenticationCallback: LoadFingerPrintAuthenticationCallback? = null

    val isAvailable: Boolean
        get() = fingerPrintManager.isAvailable()

    /**
     * This only checks that an entry exists; it does not check that the entry parses or decrypts.
     */
    fun canLoad(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun save(fingerPrintSaveMessage: FingerPrintSaveMessage) {
        if (!isAvailable) {
            fingerPrintAuthHandlerCallback?.onError(ERROR_NOT_AVAILABLE)
            return
        }

        // If no encryption cipher can be obtained, no prompt is shown and the save is reported as
        // failed.
        val cipher = keyStoreHandler.encryptionCipher
        if (cipher != null) {
            val cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
            currentCryptoObject = cryptoObject
            saveFingerPrintAuthenticationCallback = SaveFingerPrintAuthenticationCallback(fingerPrintSaveMessage)
            currentFingerPrintCallback = saveFingerPrintAuthenticationCallback
            // This returns at once; the outcome comes later through the callback's onSuccess or
            // onError.
            fingerPrintManager.startListening(cryptoObject, currentFingerPrintCallback)
        } else {
            fingerPrintAuthHandlerCallback?.onMessageSaved(false)
        }
    }

    fun load(key:String) {
        if (!isAvailable) {
            fingerPrintAuthHandlerCallback?.onError(ERROR_NOT_AVAILABLE)
            return
        }

        if (!canLoad(key)) {
            fingerPrintAuthHandlerCallback?.onError(ERROR_KEY_NOT_FOUND)
            return
        }

        val messageString = sharedPreferences.getString(key, "") ?: ""
        // The stored string carries the initialization vector, which is needed to build a
        // decryption cipher that matches the one used to encrypt.
        val message = EncryptedMessage.fromString(messageString)
        // A malformed entry or a missing cipher is reported as a null message, not through
        // onError.
        if (message.isValid) {
            val encryptionInitializationVector = message.initializationVector
            val cipher = keyStoreHandler.getDecryptionCipher(encryptionInitializationVector)
            if (cipher != null) {
                val cryptoObject = FingerprintManagerCompat.CryptoObject(cipher)
                currentCryptoObject = cryptoObject
                loadFingerPrintAuthenticationCallback = LoadFingerPrintAuthenticationCallback(key)
                currentFingerPrintCallback = loadFingerPrintAuthenticationCallback
                fingerPrintManager.startListening(cryptoObject, currentFingerPrintCallback)
            } else {
                fingerPrintAuthHandlerCallback?.onMessageLoaded(null)
            }
        } else {
            fingerPrintAuthHandlerCallback?.onMessageLoaded(null)
        }
    }

    /**
     * After a finished attempt this does nothing, because both callback paths have already cleared
     * currentCryptoObject.
     */
    fun start() {
        // Resume listening for a pending authentication, if any
        currentCryptoObject?.run {
            fingerPrintManager.startListening(this, currentFingerPrintCallback)
        }
    }

    fun stop() {
        fingerPrintManager.stopListening()
    }

    abstract inner class BaseFingerPrintAuthenticationCallback : FingerPrintManager.FingerPrintAuthenticationCallback {

        /**
         * Clearing the state here keeps a later start() from restarting an attempt that has
         * already finished.
         */
        override fun onSuccess(cipher: Cipher) {
            currentCryptoObject = null
        }

        /**
         * This is final so that no subclass can skip clearing the pending state before the error
         * is forwarded.
         */
        final override fun onError(errorMessage: String?) {
            currentCryptoObject = null
            fingerPrintAuthHandlerCallback?.onError(errorMessage)
        }
    }

    inner class SaveFingerPrintAuthenticationCallback(private val fingerPrintSaveMessage: FingerPrintSaveMessage) :
        BaseFingerPrintAuthenticationCallback() {
        override fun onSuccess(cipher: Cipher) {
            super.onSuccess(cipher)

            // The entry is written only when encryption succeeds; apply() persists it
            // asynchronously, and success is reported either way.
            val encryptedMessage = keyStoreHandler.encrypt(cipher, fingerPrintSaveMessage.message)
            if (encryptedMessage != null) {
                sharedPreferences
                    .edit()
                    .putString(fingerPrintSaveMessage.key, encryptedMessage.toString())
                    .apply()
            }

            fingerPrintAuthHandlerCallback?.onMessageSaved(encryptedMessage != null)
        }
    }

    inner class LoadFingerPrintAuthenticationCallback(private val key: String) :
        BaseFingerPrintAuthenticationCallback() {
        override fun onSuccess(cipher: Cipher) {
            super.onSuccess(cipher)

            // The entry is read again here rather than passed in from load; the authenticated
            // cipher was built with this entry's IV.
            val messageString = sharedPreferences.getString(key, "") ?: ""
            val message = EncryptedMessage.fromString(messageString)
            val decryptedMessage = keyStoreHandler.decrypt(cipher, message.encryptedText)

            fingerPrintAuthHandlerCallback?.onMessageLoaded(decryptedMessage)
        }

    }

    interface FingerPrintAuthHandlerCallback {
        fun onMessageSaved(success: Boolean)
        fun onMessageLoaded(message: String?)
        fun onError(errorMessage: String?)
    }
}
