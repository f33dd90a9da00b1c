/*
 * Creates a new TextViewInputFilter on each call, passing it an InvalidCharacterToast built on the
 * given Context.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.TextViewInputFilter

internal class TextViewInputFilterProvider(
    private val context: Context
) : () -> TextViewInputFilter {

    override fun invoke(): TextViewInputFilter = TextViewInputFilter(InvalidCharacterToast(context))
}
