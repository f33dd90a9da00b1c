/*
 * Filter interaction kinds: open, submit and error, each with a lowercase type string.
 */
package com.dalnoren.mcclient.MyMadrid.ui.analytic.model

enum class FilterAction(val type: String) {
    OPEN("open"),
    SUBMIT("submit"),
    ERROR("error")
}
