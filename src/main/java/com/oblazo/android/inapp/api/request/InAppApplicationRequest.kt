/*
 * Builds a base application request limited to the single "inapp" entry.
 */
package com.oblazo.android.inapp.api.request

import android.content.Context

import com.oblazo.android.commons.api.requests.BaseApplicationRequest

class InAppApplicationRequest(context: Context) : BaseApplicationRequest(context,
    listOf("inapp")
)
