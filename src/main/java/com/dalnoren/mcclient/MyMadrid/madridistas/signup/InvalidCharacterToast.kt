/*
 * Shows a short toast with a fixed Spanish message asking for Western characters.
 * TextViewInputFilterProvider uses it as the filter's callback.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import android.widget.Toast

internal class InvalidCharacterToast(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        Toast.makeText(context, "Caracter inválido, utilice caracteres occidentales",
            Toast.LENGTH_SHORT).show()
    }
}
