package com.lorneza.sdk.core.shared.util.flow
