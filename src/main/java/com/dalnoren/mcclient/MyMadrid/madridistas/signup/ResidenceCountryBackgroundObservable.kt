/*
 * Property delegate that restyles the residence-country spinner each time its assertion is
 * assigned: stroked background when valid, error background otherwise. The initial value passed to
 * the constructor is never applied, so styling first happens on the first assignment.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ResidenceCountryBackgroundObservable(
    initialValue: Assertion,
    private val formView: PersonalDataFormView
) : ObservableProperty<Assertion>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Assertion,
        newValue: Assertion
    ) = formView.run {
        spinnerResidenceCountry.setBackgroundResource(
            if (newValue.isValid) R.drawable.bg_spinner_stroked else R.drawable.bg_spinner_error
        )
    }
}
