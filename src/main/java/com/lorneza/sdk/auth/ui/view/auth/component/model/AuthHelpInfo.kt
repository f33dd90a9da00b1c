package com.lorneza.sdk.auth.ui.view.auth.component.model

// Esta clase almacena los correos y teléfonos de ayuda
data class AuthHelpInfo(
    val membersEmail: String? = null,
    val membersPhone: String? = null,
    val paidfansEmail: String? = null,
    val paidfansPhone: String? = null,
    val customersServiceEmail: String? = null
)
