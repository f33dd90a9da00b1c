/*
 * Checks Spanish identity document numbers. A NIF passes when its first eight characters parse as
 * a non-negative number whose value modulo 23 picks the trailing letter from the fixed letter
 * table. A NIE passes when its leading letter is swapped for a digit and the result passes the NIF
 * check. Both entry points reject blank input or input that is not nine characters long, then
 * uppercase it.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import java.util.Locale

object SpanishDocumentNumberValidator {

    private const val NIF_LETTERS = "TRWAGMYFPDXBNJZSQVHLCKE"
    private const val NIE_LETTERS = "XYZ"

    fun validateNif(documentNumber: String): Boolean {
        return (!documentNumber.isBlank() && documentNumber.length == 9)
                .takeIf { it }
                ?.run { validateNifInternal(documentNumber.uppercase(Locale.US)) } ?: false
    }

    fun validateNie(documentNumber: String) = (!documentNumber.isBlank() && documentNumber.length == 9)
        .takeIf { it }
        ?.run { validateNieInternal(documentNumber.uppercase(Locale.US)) } ?: false

    // Only the leading letter is mapped to a digit; the trailing control letter may be the same letter
    private fun validateNieInternal(nie: String) = when {
        // Example: "X1234567L" becomes "01234567L", which goes back through validateNif and so
        // repeats the length and uppercase steps.
        nie.startsWith(NIE_LETTERS[0].toString()) -> nie.replaceFirst(NIE_LETTERS[0], '0')
        nie.startsWith(NIE_LETTERS[1].toString()) -> nie.replaceFirst(NIE_LETTERS[1], '1')
        nie.startsWith(NIE_LETTERS[2].toString()) -> nie.replaceFirst(NIE_LETTERS[2], '2')
        else -> null
    }?.let { validateNif(it) } ?: false


    /**
     * Example: "12345678Z" passes: 12345678 % 23 = 14, and index 14 of the table is 'Z'. The
     * takeIf rejects parses such as "-1234567".
     */
    private fun validateNifInternal(nif: String) = nif
        .take(8)
        .toIntOrNull()
        ?.takeIf { it >= 0 }
        ?.let { number ->
            number to nif.last()
        }
        ?.let { (number, letter) ->
            letter == digitControlForNumber(number)
        } ?: false

    /**
     * The remainder is always 0 to 22, which covers exactly the 23 letters in the table.
     */
    private fun digitControlForNumber(documentNumber: Int) = NIF_LETTERS[documentNumber % 23]
}
