/*
 * Singleton Unit event; data object gives it a readable toString and equality.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent

data object LoginEvent : AppEvent<Unit>(Unit)
