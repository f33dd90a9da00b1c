/*
 * The form fields that validation errors and error views are keyed by.
 */
package com.dalnoren.mcclient.MyMadrid.profile.validator

enum class ErrorEntry {
    POSTAL_CODE, AGE, ADDRESS, CITY, STATE_LIST, STATE, MOBILE_PHONE, HOME_PHONE
}
