/*
 * Runs fingerprint authentication tied to a crypto object and passes the outcome to a two-method
 * callback. Before a scan starts, it checks for fingerprint hardware, at least one enrolled
 * fingerprint and a secure lock screen. startListening creates a cancellation signal that
 * stopListening later cancels. The shared selfCancelled flag lets the error callback tell its own
 * cancellation apart from real errors, so a scan should be stopped through stopListening.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint

import android.app.KeyguardManager
import android.content.Context
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.dalnoren.mcclient.MyMadrid.logger.Logger
import javax.crypto.Cipher

class FingerPrintManager(context: Context) {

    companion object {
        private const val TAG = "FingerPrintManager"
    }

    private val fingerprintManager: FingerprintManagerCompat = FingerprintManagerCompat.from(context)
    private val keyguardManager: KeyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    /**
     * Holds the signal of the running scan; it is null when none is running, and then
     * stopListening does nothing.
     */
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Set just before cancelling so that the error callback caused by that cancel is not
     * forwarded; cleared at each new start.
     */
    private var selfCancelled = false

    private fun isFingerprintAuthAvailable(): Boolean {
        return fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
    }

    private fun isKeyguardEnabled(): Boolean {
        return keyguardManager.isKeyguardSecure
    }

    /**
     * All three conditions must hold: hardware present, a fingerprint enrolled and a secure
     * keyguard.
     */
    fun isAvailable(): Boolean {
        return isFingerprintAuthAvailable() && isKeyguardEnabled()
    }

    fun startListening(cryptoObject: FingerprintManagerCompat.CryptoObject, callback: FingerPrintAuthenticationCallback?) {
        // Returns silently without calling the callback, so callers that need feedback should
        // check isAvailable first.
        if (!isAvailable()) {
            return
        }

        cancellationSignal = CancellationSignal()
        selfCancelled = false
        fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                Logger.getInstance().d(TAG, "onAuthenticationError $errString")
                // Errors caused by our own cancellation are not reported
                if (!selfCancelled) callback?.onError(errString.toString())
            }

            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                Logger.getInstance().d(TAG, "onAuthenticationSucceeded")
                // On success the callback gets the cipher from the crypto object passed to
                // startListening; if it is missing, onError is called instead.
                val cipher = result.cryptoObject.cipher
                if (cipher != null) {
                    callback?.onSuccess(cipher)
                } else {
                    callback?.onError("Cipher no found")
                }
            }

            override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
                Logger.getInstance().d(TAG, "onAuthenticationHelp $helpString")
                // Help messages are reported through onError too, so callers see them the same way
                // as errors.
                callback?.onError(helpString.toString())
            }

            override fun onAuthenticationFailed() {
                Logger.getInstance().d(TAG, "onAuthenticationFailed")
                // A fingerprint that was read but not matched lands here with no message, so
                // onError gets null and the caller picks its own text.
                callback?.onError(null)
            }
        }, null)

        Logger.getInstance().d(TAG, "FingerPrint auth listening")
    }

    fun stopListening() {
        // The flag is set before cancel() so the error callback that the cancel triggers is
        // swallowed.
        cancellationSignal?.let {
            selfCancelled = true
            it.cancel()
            cancellationSignal = null
            Logger.getInstance().d(TAG, "FingerPrint operation canceled")
        }

    }

    /**
     * onError may receive null when there is no message, as after a failed match.
     */
    interface FingerPrintAuthenticationCallback {
        fun onSuccess(cipher: Cipher)
        fun onError(error: String?)
    }
}
