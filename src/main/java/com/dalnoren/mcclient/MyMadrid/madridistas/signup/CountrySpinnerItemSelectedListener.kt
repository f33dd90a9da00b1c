/*
 * Reacts to a pick in the residence-country spinner by passing the chosen country code to the
 * form's sign-up data and to the form itself. It then shows the country's text and rebuilds the
 * residence-country assertion.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

internal class CountrySpinnerItemSelectedListener(
    private val spinner: Spinner,
    private val formView: PersonalDataFormView
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        (spinner.getItemAtPosition(position) as? CountryWrapper)?.let { countryWrapper ->
            formView.dataOwner?.signUpData?.setResidenceCountry(
                formView,
                countryWrapper.country.countryCode
            )
            // This still runs when dataOwner or signUpData is null, so the form learns the new
            // code even when no sign-up data is stored.
            formView.onCountryOfResidenceChangedInternal(countryWrapper.country.countryCode)
            formView.tvResidenceCountry.text = countryWrapper.toString()
            formView.residenceCountryAssertion = formView.createResidenceCountryAssertion()
        }
    }

    /**
     * An empty selection keeps the previous country, label and assertion.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
