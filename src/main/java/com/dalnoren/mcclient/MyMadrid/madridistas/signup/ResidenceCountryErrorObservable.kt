/*
 * Property delegate that shows the residence-country error label when an assigned assertion is
 * invalid and hides it with GONE, freeing its layout space, when valid. The constructor's initial
 * value does not trigger this.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.view.View
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ResidenceCountryErrorObservable(
    initialValue: Assertion,
    private val formView: PersonalDataFormView
) : ObservableProperty<Assertion>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Assertion,
        newValue: Assertion
    ) = formView.run {
        tvCountryResidenceError.visibility =
            if (newValue.isValid) View.GONE else View.VISIBLE
    }
}
