/*
 * Holds a Country as the value of a form field in Compose state and checks it against the field's
 * validators. Reading or writing value goes through valueState, so Compose readers update when it
 * changes. Calling validate() runs every validator and shows the message of each one that fails.
 * It then stores the combined result in isValid and reports the value and that result to
 * runAfterValidation.
 */
package com.dalnoren.mcclient.MyMadrid.ui.model.form

import androidx.compose.runtime.mutableStateOf
import com.dalnoren.mcclient.MyMadrid.domain.model.Country
import com.lorneza.sdk.core.ui.model.form.FormField
import com.lorneza.sdk.core.ui.model.form.FormFieldErrorBehavior
import com.lorneza.sdk.core.ui.model.form.FormFieldTransform
import com.lorneza.sdk.core.ui.model.form.FormFieldTransformType
import com.lorneza.sdk.core.ui.model.form.FormFieldValidationTrigger
import com.lorneza.sdk.core.ui.model.form.FormFieldValidator

class CountryFormFieldState(
    name: String,
    initial: Country = Country("", "", "", "", emptyList(), ""),
    errorBehavior: FormFieldErrorBehavior = FormFieldErrorBehavior.ATTACH_TO_INPUT,
    transforms: MutableMap<FormFieldTransformType, FormFieldTransform<Country>> = mutableMapOf(),
    validators: List<FormFieldValidator> = listOf(),
    validationTrigger: FormFieldValidationTrigger = FormFieldValidationTrigger.MANUAL,
    val runAfterValidation: (value: Country, valid: Boolean) -> Unit = { _, _ -> }
) : FormField<Country>(name, initial, errorBehavior, transforms, validators, validationTrigger) {
    // Backing state for the value property, seeded with the constructor's initial Country.
    private val valueState = mutableStateOf(initial)

    override var value: Country
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    override fun clear() {
        // Resets to the same all-empty Country that the constructor uses as its default initial
        // value.
        change(Country("", "", "", "", emptyList(), ""))
    }

    override fun validate(): Boolean {
        // map runs every validator before all() combines the results, so each failing validator
        // shows its error; a short-circuiting any or all would stop at the first failure.
        val isValid = this.validators.map {
            when (it) {
                is FormFieldValidator.Required -> {
                    // Every part of the country has to be filled in
                    val isFilled = value.cca2Code.isNullOrEmpty().not()
                            && value.cca3Code.isNullOrEmpty().not()
                            && value.phonePrefix.isNullOrEmpty().not()
                            && value.flag.isNullOrEmpty().not()
                            && value.officialName.isNullOrEmpty().not()
                            && value.phoneSuffixes.isNullOrEmpty().not()
                    if (!isFilled) {
                        showError(it.message)
                    }
                    isFilled
                }

                is FormFieldValidator.Custom -> {
                    // A Custom validator decides on the whole Country and supplies its own message
                    // when the value is not valid.
                    it.function(value).also { res ->
                        if (!res.valid) {
                            showError(res.message)
                        }
                    }.valid
                }

                else -> true
            }
        }.all { it }
        this.isValid = isValid
        // Runs on every validate call, pass or fail, and only after isValid has been updated.
        runAfterValidation(value, isValid)
        return isValid
    }
}
