package com.oblazo.android.commons.models

/**
 * The fields every push of the SDK carries, as read from its payload.
 */
open class CorePush {
    var appKey: String? = null
    var id: Int? = null
    var pushId: Int? = null
    var title: String? = null
    var body: String? = null
    var icon: String? = null
    var image: String? = null
    var isDisposable: Boolean = false
    var gif: ArrayList<String>? = null
    var layout: Layout = Layout.layout_native
    var data: String? = null
    var silent: Boolean = false
    var securedData: String? = null
    var sendingId: String? = null
    var campaignId: String? = null
    var journeyStateId: Int? = null
    var cjCurrentStateId: Int? = null
    var journeyExecution: Int? = null
}
