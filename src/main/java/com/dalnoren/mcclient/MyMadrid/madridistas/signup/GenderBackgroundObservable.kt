/*
 * Property delegate that restyles the gender spinner whenever its assertion is assigned: stroked
 * background when valid, error background when invalid. It fires on every assignment, even an
 * equal value, but not for the constructor's initial value.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class GenderBackgroundObservable(
    initialValue: Assertion,
    private val formView: PersonalDataFormView
) : ObservableProperty<Assertion>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Assertion,
        newValue: Assertion
    ) = formView.run {
        spinnerGender.setBackgroundResource(
            if (newValue.isValid) R.drawable.bg_spinner_stroked else R.drawable.bg_spinner_error
        )
    }
}
