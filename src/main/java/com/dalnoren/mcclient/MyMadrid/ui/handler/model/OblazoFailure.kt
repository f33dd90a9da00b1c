/*
 * Carries a failure's message, which may be null.
 */
package com.dalnoren.mcclient.MyMadrid.ui.handler.model

data class OblazoFailure(val message: String?) {}
