/*
 * Pairs the form field that failed validation with an optional displayable reason.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import com.dalnoren.mcclient.MyMadrid.profile.validator.ErrorEntry

data class ValidationError(val entry: ErrorEntry, val reason: String?)
