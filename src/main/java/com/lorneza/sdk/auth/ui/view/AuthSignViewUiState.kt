/*
 * Sign-in screen state: a loading flag, the optional user name, and the parsed HTML elements of
 * the terms and conditions.
 */
package com.lorneza.sdk.auth.ui.view

import androidx.compose.runtime.Stable
import com.lorneza.sdk.core.ui.base.BaseViewUiState
import kotlinx.collections.immutable.ImmutableList
import org.jsoup.nodes.Element

@Stable
data class AuthSignViewUiState(val loading: Boolean, val userName: String?, val termsAndConditionsElements: ImmutableList<Element>) : BaseViewUiState
