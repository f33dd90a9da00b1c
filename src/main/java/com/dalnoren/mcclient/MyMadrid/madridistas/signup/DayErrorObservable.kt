/*
 * Property delegate that copies a birth-date assertion onto the day, month and year input layouts
 * after every assignment. A valid assertion clears all three errors, and an invalid one shows its
 * reason on each.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class DayErrorObservable(
    initialValue: Assertion,
    private val formView: PersonalDataFormView
) : ObservableProperty<Assertion>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Assertion,
        newValue: Assertion
    ) = formView.run {
        val errorText = if (newValue.isValid) null else newValue.reason
        tilDay.error = errorText
        tilMonth.error = errorText
        tilYear.error = errorText
    }
}
