/*
 * Decides whether a user taken from one of several platform models counts as a paid fan. Every
 * overload first requires the Madridistas flag from AppConfigurationHandler. After that, a Fan
 * needs isActivePaidFan to be true, and each other model needs fanType equal to 1.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import com.dalnoren.mcclient.MyMadrid.friends.model.UserContact
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.fan.FanContact
import com.microsoft.mdp.sdk.model.friends.Friend
import com.microsoft.mdp.sdk.model.friends.FriendTimeline
import com.microsoft.mdp.sdk.model.friends.Invitation
import com.microsoft.mdp.sdk.model.messages.OpenThread
import com.microsoft.mdp.sdk.model.rankings.ExperienceRanking
import com.microsoft.mdp.sdk.model.scores.ScoreRanking
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory

object PaidFanUtils {

    /**
     * A getter, so the flag is read again on every call and configuration changes apply
     * immediately.
     */
    private val paidFanEnabled
        get() = AppConfigurationHandler.getInstance().isMadridistasEnabled

    fun isPaidFan(fan: Fan): Boolean {
        // isActivePaidFan is compared with true, so a null value yields false.
        return paidFanEnabled && fan.isActivePaidFan == true
    }

    fun isPaidFan(friend: Friend): Boolean {
        // Any fanType other than 1, including null, yields false; the remaining overloads apply
        // the same rule to their own model.
        return paidFanEnabled && friend.fanType == 1
    }

    fun isPaidFan(userContact: UserContact): Boolean {
        return paidFanEnabled && userContact.fanType == 1
    }

    fun isPaidFan(fanContact: FanContact): Boolean {
        return paidFanEnabled && fanContact.fanType == 1
    }

    fun isPaidFan(openThread: OpenThread): Boolean {
        return paidFanEnabled && openThread.fanType == 1
    }

    fun isPaidFan(friendTimeline: FriendTimeline): Boolean {
        return paidFanEnabled && friendTimeline.fanType == 1
    }

    fun isPaidFan(invitation: Invitation) = paidFanEnabled && invitation.fanType == 1

    fun isPaidFan(experienceRanking: ExperienceRanking) = paidFanEnabled && experienceRanking.fanType == 1

    fun isPaidFan(scoreRanking: ScoreRanking) =  paidFanEnabled && scoreRanking.fanType == 1

    fun isPaidFan(userActionHistory: UserActionHistory) =  paidFanEnabled && userActionHistory.fanType == 1
}
