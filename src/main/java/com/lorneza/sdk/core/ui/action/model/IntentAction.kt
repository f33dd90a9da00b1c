/*
 * Open base type that every event action data class extends.
 */
package com.lorneza.sdk.core.ui.action.model

open class IntentAction
