/*
 * Holds a guest's language, which is a var and can change in place.
 */
package com.dalnoren.mcclient.MyMadrid.domain.model

import com.lorneza.sdk.core.shared.model.Language

data class GuestAccountData(
    var language: Language
)
