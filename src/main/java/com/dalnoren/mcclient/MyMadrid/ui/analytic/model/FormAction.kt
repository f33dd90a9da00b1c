/*
 * Form outcome kinds, submit or error, each with a lowercase type string.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class FormAction(val type: String) {
    SUBMIT("submit"),
    ERROR("error")
}
