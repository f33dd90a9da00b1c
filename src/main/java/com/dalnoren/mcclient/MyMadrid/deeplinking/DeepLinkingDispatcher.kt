package com.dalnoren.mcclient.MyMadrid.deeplinking

import com.dalnoren.mcclient.MyMadrid.base.ActionDispatcher

/**
 * Action dispatcher that handles [DeepLinking] actions
 */
open class DeepLinkingDispatcher : ActionDispatcher<DeepLinking>()
