/*
 * Sends user actions to the platform, each an action id with a semicolon-separated context string,
 * and builds those context strings for shared content and shared player tweets.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ExtensionsKt;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.model.useraction.RegisterUserAction;

import java.util.Locale;

public class UserActionsHandler {

    public static class ActionId {
        public final static String SHARE_CONTENT = "SHARE_CONTENT";
        public final static String SHARE_RM_TWITTER = "SHARE_RM_TWITTER";

        public final static String SHARE_PLAYER_TWITTER = "SHARE_PLAYER_TWITTER";
        public final static String RETWEET_PLAYER_TWITTER = "RETWEET_PLAYER_TWITTER";
        public final static String FAVORITE_PLAYER_TWITTER = "FAVORITE_PLAYER_TWITTER";

        public final static String RETWEET_RM_TWITTER = "RETWEET_RM_TWITTER";
        public final static String FAVORITE_RM_TWITTER = "FAVORITE_RM_TWITTER";

        public final static String SHARE_GAMIFICATION_STATUS = "SHARE_GAMIFICATION_STATUS";

    }

    /**
     * Does nothing when context is null; otherwise it posts the action with a listener that
     * ignores the response, so failures go unseen.
     */
    public static void postUserAction(Context context, String actionId, String context_data) {
        if (context != null) {
            RegisterUserAction registerUserAction = new RegisterUserAction();
            registerUserAction.setActionId(actionId);
            registerUserAction.setContextData(context_data);

            DigitalPlatformClient.getInstance().getUserActionsHandler()
                    .postUserAction(registerUserAction, ExtensionsKt.noOpListener());
        }
    }

    /**
     * Locale.US keeps the number in ASCII digits: uid "u1" at position 3 gives "u1;3".
     */
    public static String getSharedContentContextData(String uid, int position) {
        return String.format(Locale.US, "%s;%d",
                uid, position);
    }

    /**
     * Fills the configured tweet URL template, replacing {0} with the Twitter id and {1} with the
     * name, then prefixes the uid and a semicolon.
     */
    public static String getSharedPlayerTweetContextData(String uid, String name, String twitterId) {
        return String.format("%s;%s",
                uid, AppConfigurationHandler.getInstance().getUrlTweet().replace("{0}", twitterId).replace("{1}", name));
    }

}
