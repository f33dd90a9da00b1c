package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import java.util.Random

/**
 * Generates and stores a transaction value that is reused until it is blank or a refresh is requested.
 */
internal object MadridistasServiceTransactionFactory {

    private val SOURCE = 'A'..'Z'
    private const val TRANSACTION_LENGTH = 20
    private var transaction: String = emptyString()

    fun generateTransaction(refresh: Boolean = false): String {
        if (transaction.isBlank() || refresh) {
            transaction = randomString(SOURCE, TRANSACTION_LENGTH)
        }
        return transaction
    }

    private fun randomString(range: CharRange, length: Int): String = (1..length)
            .map { range.start + Random().nextInt(range.endInclusive - range.start + 1) }
            .joinToString(separator = emptyString())
}
