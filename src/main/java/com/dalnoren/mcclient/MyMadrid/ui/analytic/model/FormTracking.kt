/*
 * Form event data as six required strings, with no defaults and no nulls allowed.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

data class FormTracking(
    val formSubmitAction: String,
    val formSubmitError: String,
    val formErrorFieldsDetail: String,
    val formName: String, // "personal_data", "shipping_adresses"
    val formID: String,
    val formLocation: String
)
