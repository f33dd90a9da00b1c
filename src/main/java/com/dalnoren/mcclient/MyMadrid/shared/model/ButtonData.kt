/*
 * Describes a button label as a string resource, optionally paired with an icon, so callers can
 * read labelId without knowing which case they have.
 */
package com.dalnoren.mcclient.MyMadrid.shared.model

import androidx.annotation.StringRes
import com.lorneza.sdk.core.shared.model.Icon

sealed interface ButtonData {

    @get:StringRes
    val labelId: Int

    data class Basic(
        @StringRes override val labelId: Int,
    ) : ButtonData

    data class WithIcon(
        val icon: Icon,
        @StringRes override val labelId: Int,
    ) : ButtonData
}
