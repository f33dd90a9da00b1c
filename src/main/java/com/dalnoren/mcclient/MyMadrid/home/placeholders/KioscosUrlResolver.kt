/*
 * Builds the kiosk URL for a signed-in fan. resolve starts a fan fetch, and onResponse fills a
 * query-string template with the fan's id, email, name and surname. It encrypts that text with AES
 * in CBC mode using a configured secret and IV, Base64- and URL-encodes it, and substitutes it and
 * a language code into the URL template. The callback receives the finished URL, or null when the
 * fan fetch fails.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.net.Uri
import android.util.Base64

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.equalsIgnoreCase
import com.dalnoren.mcclient.MyMadrid.utils.extensions.baseLanguage
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener

import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class KioscosUrlResolver(
    private val context: Context,
    private val url: String,
    private val callback: (String?) -> Unit
): ServiceResponseListener<Fan> {

    fun resolve() {
        FanDataHandler.getFan(context, this)
    }

    override fun onResponse(fan: Fan) {
        // Missing fan fields become empty strings, so a fan without an email yields "Email=&" in
        // the plain text.
        val fanId = fan.id ?: emptyString()
        val fanEmail = fan.defaultEmail ?: emptyString()
        val fanName = fan.name ?: emptyString()
        val fanSurName = fan.surname ?: emptyString()

        val plainText = PLAINT_TEXT_DATA.replace(REPLACEMENT_ID_USER, fanId)
                .replace(REPLACEMENT_EMAIL, fanEmail)
                .replace(REPLACEMENT_NAME, fanName)
                .replace(REPLACEMENT_SURNAME, fanSurName)

        val secret = AppConfigurationHandler.getInstance().kioscosSecret
        // take cuts characters, and toByteArray later encodes them as UTF-8. The IV is therefore
        // 16 bytes only when those characters are single-byte; with any other byte length
        // cipher.init throws and encode returns null.
        val iv = AppConfigurationHandler.getInstance().kioskosIv.take(IV_MAX_LENGTH)

        val encoded = encode(secret, iv, plainText)

        // Only a Spanish base language gives "ES"; every other language falls back to "EN".
        val language = if (context.baseLanguage.equalsIgnoreCase("ES")) "ES" else "EN"

        // Uri.encode escapes the Base64 characters '+', '/' and '=' so they survive as a query
        // value. If encryption failed, {DATA} is replaced by an empty string.
        val resolvedUrl = url.replace(REPLACEMENT_LANGUAGE, language).replace(REPLACEMENT_DATA, encoded?.let { Uri.encode(it) } ?: emptyString())

        callback(resolvedUrl)
    }

    override fun onError(e: DigitalPlatformClientException) {
        callback(null)
    }

    private fun encode(key: String?, iv: String, stringToEncode: String?): String? {
        // A null secret or null text returns null without attempting encryption.
        if (key == null || stringToEncode == null) return null

        try {
            val skeySpec = getKey(key)
            val decodedValue = stringToEncode.toByteArray()

            val ivSpec = IvParameterSpec(iv.toByteArray())
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec)

            // PKCS7 pads to whole 16-byte blocks: 60 bytes of text become 64, and exactly 64 bytes
            // become 80.
            val encryptedValue64 = cipher.doFinal(decodedValue)

            // NO_WRAP keeps the output on one line, so no newline characters end up inside the
            // URL.
            return Base64.encodeToString(encryptedValue64, Base64.NO_WRAP)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return null
    }

    // 32-byte key: password bytes, truncated or zero-padded
    private fun getKey(password: String): SecretKeySpec {
        val keyBytes = ByteArray(32)
        Arrays.fill(keyBytes, 0x0.toByte())
        var passwordBytes = password.toByteArray()
        // A 40-byte password is cut to its first 32 bytes; a 10-byte one is kept whole and copied
        // into positions 0 to 9.
        passwordBytes = passwordBytes.copyOf(if (passwordBytes.size < keyBytes.size) passwordBytes.size else keyBytes.size)
        System.arraycopy(passwordBytes, 0, keyBytes, 0, passwordBytes.size)
        return SecretKeySpec(keyBytes, "AES")
    }

    companion object {
        private const val IV_MAX_LENGTH = 16
        private const val PLAINT_TEXT_DATA = "IdInterno={IDUSER}&Email={EMAIL}&Nombre={NAME}&Apellidos={SURNAME}"

        private const val REPLACEMENT_ID_USER = "{IDUSER}"
        private const val REPLACEMENT_EMAIL = "{EMAIL}"
        private const val REPLACEMENT_NAME = "{NAME}"
        private const val REPLACEMENT_SURNAME = "{SURNAME}"
        private const val REPLACEMENT_LANGUAGE = "{LANGUAGE}"
        private const val REPLACEMENT_DATA = "{DATA}"
    }
}
