/*
 * When the document-type spinner selects a DocumentTypeWrapper, this rebuilds the form's
 * document-number assertion through createAssertDocNumber. The wrapper itself is not passed on,
 * because its type check only decides whether the rebuild runs. Other items and empty selections
 * change nothing.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

internal class DocumentTypeSpinnerItemSelectedListener(
    private val spinner: Spinner,
    private val formView: PersonalDataFormView
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        (spinner.getItemAtPosition(position) as? DocumentTypeWrapper)?.let {
            formView.docNumberAssertion = formView.createAssertDocNumber()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
