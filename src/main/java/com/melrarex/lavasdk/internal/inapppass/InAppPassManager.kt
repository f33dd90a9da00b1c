package com.melrarex.lavasdk.internal.inapppass

import android.content.Context
import android.content.Intent
import com.melrarex.lavasdk.LavaPIConsentFlag
import com.melrarex.lavasdk.internal.ApiV2
import com.melrarex.lavasdk.internal.AuthManager
import com.melrarex.lavasdk.internal.InAppPassListener
import com.melrarex.lavasdk.internal.Wrapper
import com.melrarex.lavasdk.internal.core.ExecutionMode

/**
 * Opens the in-app pass screen and fetches the signed-in user's pass for it.
 */
internal class InAppPassManager {

    /** Starts InAppPassActivity; passData is the deep link that opened it, if any. */
    fun showInAppPass(ctx: Context, passData: String?) {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional), false, {
            it.addValue("passData", passData)
            ctx.startActivity(
                Intent(ctx, InAppPassActivity::class.java)
                    .putExtra("DATA_KEY", passData)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        })
    }

    /** The pass of the current user; without a user the listener gets a failure. */
    fun loadPass(listener: InAppPassListener) {
        Wrapper.execWithCatch(setOf(LavaPIConsentFlag.StrictlyNecessary, LavaPIConsentFlag.Functional), true, { ctx ->
            val userId = AuthManager.user?.userId
            if (!ctx.hasRequiredConsentFlags()) {
                listener.onInAppPassFetched(false, ctx.consentErrorMessage(), null, ctx)
                ctx.complete()
            } else if (userId.isNullOrEmpty()) {
                ctx.setError("No user")
                ctx.complete()
                listener.onInAppPassFetched(false, "No user", null, ctx)
            } else {
                ApiV2.getInAppPass(userId, listener, ctx)
            }
        }, executionMode = ExecutionMode.ASYNC)
    }

    /** A pass deep link opens the pass screen; false without a context. */
    fun handlePassLink(context: Context?, data: String): Boolean {
        context ?: return false
        showInAppPass(context, data)
        return true
    }

    companion object {
        val instance: InAppPassManager = InAppPassManager()
    }
}
