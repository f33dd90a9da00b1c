/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing each clicked view straight to it.
 */
package com.dalnoren.mcclient.MyMadrid.authorization

import android.view.View

internal class ForgotPasswordDialogOnClickListener(private val function: ((v: View) -> Unit)) : View.OnClickListener {
    override fun onClick(view: View) = function.invoke(view)
}
