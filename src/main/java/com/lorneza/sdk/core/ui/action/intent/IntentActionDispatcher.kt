package com.lorneza.sdk.core.ui.action.intent

import com.lorneza.sdk.core.ui.action.ActionDispatcher
import com.lorneza.sdk.core.ui.action.model.IntentAction

/**
 * Base class for an object that dispatches an [IntentAction] to the appropriate handler.
 */
abstract class IntentActionDispatcher : ActionDispatcher<IntentAction>()
