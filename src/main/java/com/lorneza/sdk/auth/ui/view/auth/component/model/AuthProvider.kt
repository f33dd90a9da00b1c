package com.lorneza.sdk.auth.ui.view.auth.component.model

// Esta clase almacena si un proveedor está habilitado
data class AuthProvider(
    val enabled: Boolean? = null
)
