/*
 * Supplies, as a function object, the three document-type choices in a fixed order: NIF, NIE, then
 * passport. Each enum value is paired with its localized label, read from the Context on every
 * call.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.R

internal class DocumentTypesProvider(
    private val context: Context
) : () -> List<DocumentTypeWrapper> {

    override fun invoke(): List<DocumentTypeWrapper> = listOf(
        DocumentTypeWrapper(DocumentType.NIF, context.getString(R.string.SignInMadridistasNif)),
        DocumentTypeWrapper(DocumentType.NIE, context.getString(R.string.SignInMadridistasNie)),
        DocumentTypeWrapper(
            DocumentType.PASSPORT,
            context.getString(R.string.SignInMadridistasPassport)
        )
    )
}
