/*
 * Declares one shared key that names the matches data state.
 */
package com.dalnoren.mcclient.MyMadrid.ui.view.splash

import com.lorneza.sdk.core.ui.model.ViewModelDataStateKey

internal val matchesDataStateKey = ViewModelDataStateKey.Simple("getMatches")
