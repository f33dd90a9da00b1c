/*
 * Immutable value holding an account holder's document number and names, plus the bank, office, cd
 * and account fields.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

data class BankAccountData(
        val holderDocumentNumber: String,
        val holderName: String,
        val holderSurname: String,
        val holderSecondName: String,
        val bank: String,
        val office: String,
        val cd: String,
        val account: String
)
