package app.auth.coroutines

import com.lorneza.sdk.auth.AuthSDK.RMAuthSDKHilt
import com.lorneza.sdk.auth.AuthSDK
import dagger.hilt.EntryPoints

/**
 * Lazy initializer used by [AuthSDK]; [kind] selects the value it produces:
 * 0 the Hilt entry point, 1 the initialized SDK initializers, otherwise the auth manager.
 */
class AuthSdkLazyProvider(private val sdk: AuthSDK, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> EntryPoints.get(sdk.context, RMAuthSDKHilt::class.java)
            1 -> {
                // Every kind other than 0 goes through sdk.hiltEntryPoint rather than calling
                // EntryPoints directly.
                val authSdkInitializers = sdk.hiltEntryPoint.value.getAuthSdkInitializers()
                // init runs before the object is returned, so callers never receive uninitialized
                // initializers.
                authSdkInitializers.init(sdk.context, sdk.clientConfig)
                authSdkInitializers
            }
            else -> sdk.hiltEntryPoint.value.getAuthManager()
        }
    }
}
