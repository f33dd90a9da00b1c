package com.oblazo.android.models

import com.oblazo.android.commons.models.CoreAction

/** What opening a push does (its "action" payload). */
class PushAction(payload: Any?) : CoreAction(payload)
