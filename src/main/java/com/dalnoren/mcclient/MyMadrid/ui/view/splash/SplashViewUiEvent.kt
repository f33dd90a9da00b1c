/*
 * A marker type for splash UI events that declares no members of its own.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash

import com.lorneza.sdk.core.ui.base.BaseViewUiEvent

interface SplashViewUiEvent : BaseViewUiEvent
