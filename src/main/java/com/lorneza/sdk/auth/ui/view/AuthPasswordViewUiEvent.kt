/*
 * Event type for the password screen; it declares no event types.
 */
package com.lorneza.sdk.auth.ui.view

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

sealed interface AuthPasswordViewUiEvent: BaseViewUiEvent {

}
