/*
 * When a PhonePrefixWrapper is selected, this rebuilds the full phone text from the form and
 * passes it to onPhoneTextChanged, so changing only the prefix is handled like editing the number.
 * Non-wrapper items and empty selections are ignored.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

internal class PhonePrefixSpinnerItemSelectedListener(
    private val spinner: Spinner,
    private val formView: PersonalDataFormView
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        (spinner.getItemAtPosition(position) as? PhonePrefixWrapper)?.let {
            formView.onPhoneTextChanged(formView.buildPhoneText())
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
