/*
 * Holds the one error the settings screen checks; a non-null getAccount switches it to the empty
 * state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.settings

import android.os.Parcelable
import com.lorneza.sdk.core.ui.model.ErrorState
import kotlinx.parcelize.Parcelize

@Parcelize
data class SettingsViewErrors(val getAccount: ErrorState? = null) : Parcelable
