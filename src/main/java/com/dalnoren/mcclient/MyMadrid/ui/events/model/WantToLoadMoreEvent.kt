/*
 * Event with a Boolean payload taken from the loadMore argument.
 */
package com.dalnoren.mcclient.MyMadrid.ui.events.model

import com.lorneza.sdk.core.ui.events.model.AppEvent

class WantToLoadMoreEvent(loadMore : Boolean) : AppEvent<Boolean>(loadMore)
