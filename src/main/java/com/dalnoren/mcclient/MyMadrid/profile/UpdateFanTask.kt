package com.dalnoren.mcclient.MyMadrid.profile

import android.content.Context
import com.dalnoren.mcclient.MyMadrid.utils.tasks.ParametrizedTaskWithParams
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.identities.AliasUpdate
import com.microsoft.mdp.sdk.service.ServiceHandler
import com.microsoft.mdp.sdk.service.ServiceResponseListener

/**
 * Saves a fan: first the new nickname when one is given (checked for availability unless it is
 * empty), then the fan data. The callback gets one result telling how each part went; the fan
 * data is saved whatever happened to the nickname.
 */
class UpdateFanTask(private val context: Context) : ParametrizedTaskWithParams<UpdateFanModel, UpdateFanTaskResult> {

    private val requestIds = mutableListOf<String>()

    override fun execute(input: UpdateFanModel, callback: (UpdateFanTaskResult) -> Unit) {
        cancel()
        val nickName = input.nickName
        if (nickName == null) {
            putFan(input) { fanOk -> callback(if (fanOk) UpdateFanTaskResult.FAN_OK else UpdateFanTaskResult.FAN_KO) }
        } else {
            updateNickName(nickName) { nickNameOk ->
                if (nickNameOk) input.fan.alias = nickName
                putFan(input) { fanOk ->
                    callback(
                        when {
                            nickNameOk && fanOk -> UpdateFanTaskResult.NICK_NAME_OK_FAN_OK
                            nickNameOk -> UpdateFanTaskResult.NICK_NAME_OK_FAN_KO
                            fanOk -> UpdateFanTaskResult.NICK_NAME_KO_FAN_OK
                            else -> UpdateFanTaskResult.NICK_NAME_KO_FAN_KO
                        }
                    )
                }
            }
        }
    }

    private fun updateNickName(nickName: String, onDone: (Boolean) -> Unit) {
        val aliasUpdate = AliasUpdate().apply { alias = nickName }
        val putAlias = {
            track(DigitalPlatformClient.getInstance().identityHandler.putUpdateAlias(context, aliasUpdate, object : ServiceResponseListener<String> {
                override fun onResponse(response: String?) = onDone(true)
                override fun onError(exception: DigitalPlatformClientException) = onDone(false)
            }))
        }
        // An empty nickname clears the alias, so there is nothing to check.
        if (nickName.isEmpty()) {
            putAlias()
        } else {
            track(DigitalPlatformClient.getInstance().identityHandler.getCheckAlias(context, nickName, object : ServiceResponseListener<Boolean> {
                override fun onResponse(response: Boolean?) {
                    if (response == true) putAlias() else onDone(false)
                }

                override fun onError(exception: DigitalPlatformClientException) = onDone(false)
            }))
        }
    }

    private fun putFan(input: UpdateFanModel, onDone: (Boolean) -> Unit) {
        track(DigitalPlatformClient.getInstance().fanHandler.putFan(context, input.fan, true, object : ServiceResponseListener<String> {
            override fun onResponse(response: String?) = onDone(true)
            override fun onError(exception: DigitalPlatformClientException) = onDone(false)
        }))
    }

    private fun track(requestId: String?) {
        requestId?.let { requestIds.add(it) }
    }

    override fun cancel() {
        requestIds.forEach { ServiceHandler.cancelTask(it) }
        requestIds.clear()
    }
}
