package com.lorneza.sdk.auth.ui.view.auth.component.model

// Una data class para mantener todos los datos de configuración
internal data class AuthConfigData(
    val enabled: Boolean? = null,
    val providers: AuthProviders? = null,
    val helpInfo: AuthHelpInfo? = null
)
