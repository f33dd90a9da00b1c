package com.melrarex.lavasdk.internal

import com.melrarex.lavasdk.internal.ApiModels.DeviceInfo
import com.melrarex.lavasdk.internal.ApiModels.DynamicNotificationListRaw
import com.melrarex.lavasdk.internal.ApiModels.DynamicNotificationRaw
import com.melrarex.lavasdk.internal.ApiModels.LogLevelRaw
import com.melrarex.lavasdk.internal.ApiModels.MessageIds
import com.melrarex.lavasdk.internal.ApiModels.MessageListResponse
import com.melrarex.lavasdk.internal.ApiModels.MessageReadUpdate
import com.melrarex.lavasdk.internal.ApiModels.TrackEvents
import com.melrarex.lavasdk.internal.ApiModels.UserProfileRaw
import com.melrarex.lavasdk.internal.ApiModels.UserTokenRequest
import com.melrarex.lavasdk.internal.ApiModels.UserTokenResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Calls made with the user token (Middleware.TokenHeader). */
internal interface ApiV2Interface {
    @POST("v2/devices")
    fun postDevice(@Body req: DeviceInfo): Call<Void>

    @POST("v2/profile")
    fun postUserProfile(@Body req: UserProfileRaw): Call<Void>

    @GET("v2/profile")
    fun getUserProfile(): Call<UserProfileRaw>

    @POST("v2/events")
    fun postTrackEvents(@Body req: TrackEvents): Call<Void>

    @POST("v2/messages/read")
    fun postMessagesRead(@Body req: MessageReadUpdate): Call<Void>

    @POST("v2/messages/delete")
    fun batchDeleteMessages(@Body req: MessageIds): Call<Void>

    @GET("v2/messages")
    fun getMessages(): Call<MessageListResponse>

    @GET("v2/devices/{deviceId}/log_level")
    fun getServerLogLevel(@Path("deviceId") deviceId: String): Call<LogLevelRaw>
}

/** The same user calls with the secure member token headers. */
internal interface ApiV2SecureToken {
    @POST("v2/profile")
    fun postUserProfile(@Body req: UserProfileRaw): Call<Void>

    @GET("v2/profile")
    fun getUserProfile(): Call<UserProfileRaw>

    @POST("v2/messages/read")
    fun postMessagesRead(@Body req: MessageReadUpdate): Call<Void>

    @POST("v2/messages/delete")
    fun batchDeleteMessages(@Body req: MessageIds): Call<Void>

    @GET("v2/messages")
    fun getMessages(): Call<MessageListResponse>

    @GET("v2/users/{userId}/pass")
    fun getInAppPass(@Path("userId") userId: String): Call<String>
}

/** Calls made with the application key (Middleware.ApiHeaders). */
internal interface ApiV2AppKeyAuth {
    @POST("v2/token")
    fun getToken(@Body req: UserTokenRequest): Call<UserTokenResponse>

    @GET("v2/notifications")
    fun getNotificationMetadata(): Call<DynamicNotificationListRaw>

    @GET("v2/notifications/{id}")
    fun getNotificationMetadata(@Path("id") id: String): Call<DynamicNotificationRaw>

    @GET("v2/users/{userId}/pass")
    fun getInAppPass(@Path("userId") userId: String): Call<String>
}
