package com.lorneza.sdk.auth.ui.view.auth.component.model

// Una data class para mantener todos los datos de configuración
data class AuthConfigData(
    val enabled: Boolean? = null,
    val providers: AuthProviders? = null,
    val helpInfo: AuthHelpInfo? = null
)
