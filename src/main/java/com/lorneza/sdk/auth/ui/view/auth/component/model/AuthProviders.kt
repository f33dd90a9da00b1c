/*
 * Groups one optional AuthProvider per sign-in method, each null unless supplied.
 */
package com.lorneza.sdk.auth.ui.view.auth.component.model

data class AuthProviders (
    val emailPassword : AuthProvider? = null,
    val google : AuthProvider? = null,
    val apple : AuthProvider? = null,
        )
