/*
 * Extends strings with locale-aware casing, date parsing and formatting, input validation and
 * random email generation. Locale-dependent helpers read the language from
 * localConfigurationStateStatic on each call. The date helpers rely on toDate, which falls back to
 * the current time when parsing fails.
 */
package com.lorneza.sdk.core.shared.extension

import android.telephony.PhoneNumberUtils
import androidx.core.util.PatternsCompat
import com.lorneza.sdk.core.ui.util.localConfigurationStateStatic
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

fun String.capitalize(): String {
    return if (isNotEmpty()) {
        // Only a lowercase first character is changed; the rest of the string is kept as is.
        val firstChar = get(0)
        (if (firstChar.isLowerCase()) firstChar.titlecase(localConfigurationStateStatic.language.toLocale()) else firstChar.toString()) + substring(
            1
        )
    } else {
        this
    }
}

fun String.decapitalize(): String {
    return if (isNotEmpty()) {
        get(0).lowercase(localConfigurationStateStatic.language.toLocale()) + substring(1)
    } else {
        this
    }
}

fun String?.takeIfNotNullAndNotBlank(): String? {
    return takeIf { isNotNullAndNotBlank() }
}

fun CharSequence?.isNotNullAndNotBlank(): Boolean {
    return !this.isNullOrBlank()
}

fun String.ifNotBlank(transform: (String) -> String): String {
    return if (isNotBlank()) transform(this) else this
}

/**
 * Any code other than "ESP", including lowercase "esp", maps to "us".
 */
fun String.getShortCode(): String = if (this == "ESP") "es" else "us"

fun String.toDate(
    patternStr: String = "yyyy-MM-dd'T'HH:mm:ss.00'Z'",
    timeZoneId: String = "UTC",
    locale: Locale = localConfigurationStateStatic.language.toLocale()
): Date {
    try {
        val sdf = SimpleDateFormat(patternStr, locale)
        sdf.timeZone = TimeZone.getTimeZone(timeZoneId)
        return sdf.parse(this)
    } catch (e: ParseException) {
        // Unparseable input yields the current time instead of throwing, so callers never see a
        // ParseException.
        return Date()
    }
}

fun String?.toShortDate(): String {
    // Null gives an empty string, and text that doesn't parse shows today's date, e.g. "x" becomes
    // the current dd/MM/yyyy.
    return this?.toDate()?.let { date ->
        val sdf =
            SimpleDateFormat("dd/MM/yyyy", localConfigurationStateStatic.language.toLocale())
        sdf.format(date)
    } ?: ""
}

fun String.isEmailValid(): Boolean {
    return this
        .let { it.isNotEmpty() && PatternsCompat.EMAIL_ADDRESS.matcher(it.trim()).matches() }
}

fun String.isMemberPasswordOrNumberValid(): Boolean {
    return this
        .let {
            // Accepts digits only after trimming, e.g. " 042 " passes and "4a" fails.
            val pattern = Pattern.compile("""^[0-9]\d*${'$'}""")
            it.isNotEmpty() && pattern.matcher(it.trim()).matches()
        }
}

fun String.isPasswordWithLengthValid(length: Int): Boolean {
    // Length is checked before trimming, and only ASCII letters and digits are allowed.
    return this
        .let { it.length >= length && Regex("^[a-zA-Z0-9]*$").matches(it) }
}

fun String.toPhoneNumber(): String? {
    return PhoneNumberUtils.formatNumber(
        this, localConfigurationStateStatic.language.toLocale().country
    )
}

fun String.removeSpecialCharacter(): String {
    // Keeps letters, digits, '-' and '_', e.g. "a b-c!" becomes "ab-c".
    val regex = "[^A-Za-z0-9-_]".toRegex()
    return this.replace(regex, "")
}

fun String.isPasswordStrValid(from: Int, to: Int): Boolean {
    // Builds ^[allowed chars]{from,to}$, so from=8, to=16 accepts 8 to 16 allowed characters after
    // trimming.
    val regex = Regex("""{$from,$to}$""".let { """^[a-zA-Z0-9@#$%^&*\-_!+=\[\]{}|\\:',.?/`~"();<>ñÑ]$it""" })
    return regex.matches(this.trim())
}

fun String.createRandomEmailFromEmail(): String {
    val regexEmail = this.split('@')
    // pick characters we want in email
    val charPool: List<Char> = ('a'..'z') + ('A'..'Z') + ('0'..'9')

    return regexEmail[0]
        .plus('+')
        .plus((1..10)
            .map { kotlin.random.Random.nextInt(0, charPool.size) }
            .map(charPool::get)
            .joinToString(""))
        .plus('@')
        .plus(regexEmail[1])
}
