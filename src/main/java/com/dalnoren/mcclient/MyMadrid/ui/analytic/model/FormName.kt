/*
 * Form identifiers, each mapped to the snake_case string held in form.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class FormName(val form: String) {
    PERSONAL_DATA("personal_data"),
    SHIPPING_ADDRESSES("shipping_adresses")
}
