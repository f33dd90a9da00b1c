package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.internal.ApiModels.DynamicNotificationRaw
import com.melrarex.lavasdk.internal.ApiModels.Message
import com.melrarex.lavasdk.internal.ApiModels.UserProfileRaw
import com.melrarex.lavasdk.internal.core.ExecutionContext

/** ApiV2's answers to the SDK's managers. */
internal interface MessageResponseListener {
    fun onMessageResponse(success: Boolean, message: String, messages: List<Message>?, logCtx: ExecutionContext)
}

internal interface ProfileRawListener {
    fun onProfile(success: Boolean, message: String, profile: UserProfileRaw?, logCtx: ExecutionContext)
}

internal interface RefreshTokenListener {
    fun onFinishRefresh(success: Boolean)
}

internal interface NotificationMetadataListener {
    fun onMetadata(success: Boolean, metadata: DynamicNotificationRaw?, logCtx: ExecutionContext)
}

internal interface NotificationMetadataListListener {
    fun onMetadata(success: Boolean, metadata: List<DynamicNotificationRaw>, logCtx: ExecutionContext)
}

internal interface InAppPassListener {
    fun onInAppPassFetched(success: Boolean, message: String, passHtml: String?, logCtx: ExecutionContext)
}
