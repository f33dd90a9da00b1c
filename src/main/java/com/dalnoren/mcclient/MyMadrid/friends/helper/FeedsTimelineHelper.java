/*
 * Sorts a user action into one of the int view-type codes below by looking at its tokens, maps
 * each code to a timeline layout, and supplies the text and data those layouts show.
 * getItemViewType turns every token into a code through getItemViewTypeIfSingleToken and keeps the
 * lowest, or returns a combined code for two known pairs. getLayoutResource then picks the layout
 * for that code, and getTokenByType finds the token that layout should read. Match lookups go
 * through a static map shared by all callers, which lasts until cleanCache empties it.
 */
package com.dalnoren.mcclient.MyMadrid.friends.helper;

import android.content.Context;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompactCompetitionMatch;
import com.microsoft.mdp.sdk.model.useraction.ActionToken;
import com.microsoft.mdp.sdk.model.useraction.TokenType;
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FeedsTimelineHelper  {

    /**
     * Codes for a single token kind; getItemViewType sorts codes in ascending order and keeps the
     * first, so among an action's tokens the lowest code here decides the view type.
     */
    public static final int ACHIEVEMENT = 0;
    public static final int CHECK_IN = 1;
    public static final int FAVORITE_CONTENT = 3;
    public static final int FAVORITE_MATCH = 4;
    public static final int FAVORITE_SUBSCRIPTION = 5;
    public static final int CONTENT = 6;
    public static final int VIRTUAL_GOOD = 7;
    public static final int SUBSCRIPTION = 8;
    public static final int USER_ACTION = 9;
    public static final int STORE_PRODUCT = 10;
    public static final int PLAYER = 11;
    public static final int EXTERNAL_APP = 12;
    public static final int OFFER = 13;
    public static final int LINK = 14;
    public static final int ACTION = 15;
    public static final int COUNTRY = 16;
    public static final int FIXED = 17;
    public static final int EXTERNAL_IDENTITY = 18;

    /**
     * Codes for token pairs and for unknown or absent tokens; all three sit above every
     * single-kind code, so a token of unknown kind decides the type only when every token is
     * unknown.
     */
    public static final int USER_AND_VG = 20;
    public static final int ACTION_AND_FIXED = 21;
    public static final int GENERIC = 22;

    /**
     * Match cache keyed by collection, document type and document id joined with no separator,
     * where a null value counts as absent.
     */
    private static HashMap<String, CompactCompetitionMatch> matchHashMap = new HashMap<>();

    public static int getItemViewType(UserActionHistory action){
        int viewType = -1;

        if (action.getTokens() != null) {
            // Raw list of boxed ints, one per token, so duplicates stay and sorting uses natural
            // Integer order.
            List viewTypes = new ArrayList();
            for (ActionToken token : action.getTokens()) {
                int aux = getItemViewTypeIfSingleToken(token);
                viewTypes.add(aux);
            }

            Collections.sort(viewTypes);

            // An empty token list falls to GENERIC, the same as a null one.
            if (viewTypes.size() >= 1){
                viewType = (int) viewTypes.get(0);
                // Only the two lowest codes are compared: user (9) and virtual good (7) sort to
                // [7, 9] and give USER_AND_VG, action (15) and fixed (17) give ACTION_AND_FIXED,
                // but [0, 7, 9] keeps ACHIEVEMENT.
                if (viewTypes.size() > 1){
                    if (((int) viewTypes.get(0) == VIRTUAL_GOOD) && ((int) viewTypes.get(1) == USER_ACTION) ||
                            ((int) viewTypes.get(1) == VIRTUAL_GOOD) && ((int) viewTypes.get(0) == USER_ACTION)){
                        return USER_AND_VG;
                    } else {
                        if (((int) viewTypes.get(0) == ACTION) && ((int) viewTypes.get(1) == FIXED) ||
                                ((int) viewTypes.get(1) == ACTION) && ((int) viewTypes.get(0) == FIXED)){
                            return ACTION_AND_FIXED;
                        }
                    }
                }
            } else {
                viewType = GENERIC;
            }
        } else {
            viewType = GENERIC;
        }

        return viewType;
    }

    private static int getItemViewTypeIfSingleToken(ActionToken token) {
        int viewType = -1;

        // A null type, or any type not listed, yields GENERIC, so this method never returns -1.
        // Types are compared through intValue so the check is by number rather than by Integer
        // identity.
        if (token.getType() != null){
            if (token.getType().intValue() == TokenType.achievement.intValue()) {
                viewType = ACHIEVEMENT;
            } else if (token.getType().intValue() == TokenType.checkIn.intValue()) {
                viewType = CHECK_IN;
            } else if (token.getType().intValue() == TokenType.favorite.intValue()) {
                // The number of ';'-separated id parts tells which kind of favorite it is
                int length = token.getId().split(";").length;
                // For example, the id "a;b;c" has three parts and gives FAVORITE_CONTENT. Because
                // split drops trailing empty strings, "a;b;" counts as two parts, and the id must
                // be non-null.
                switch (length) {
                    case 2:
                        viewType = FAVORITE_SUBSCRIPTION;
                        break;
                    case 3:
                        viewType = FAVORITE_CONTENT;
                        break;
                    case 7:
                        viewType = FAVORITE_MATCH;
                        break;
                    default:
                        viewType = GENERIC;
                        break;
                }
            } else if (token.getType().intValue() == TokenType.virtualGood.intValue()) {
                viewType = VIRTUAL_GOOD;
            } else if (token.getType().intValue() == TokenType.subscription.intValue()) {
                viewType = SUBSCRIPTION;
            } else if (token.getType().intValue() == TokenType.user.intValue()) {
                viewType = USER_ACTION;
            } else if (token.getType().intValue() == TokenType.storeProduct.intValue()) {
                viewType = STORE_PRODUCT;
            } else if (token.getType().intValue() == TokenType.externalIdentity.intValue()) {
                viewType = EXTERNAL_IDENTITY;
            } else if (token.getType().intValue() == TokenType.player.intValue()) {
                viewType = PLAYER;
            } else if (token.getType().intValue() == TokenType.offer.intValue()) {
                viewType = OFFER;
            } else if (token.getType().intValue() == TokenType.country.intValue()){
                viewType = COUNTRY;
            } else if (token.getType().intValue() == TokenType.action.intValue()){
                viewType = ACTION;
            } else if (token.getType().intValue() == TokenType.link.intValue()){
                viewType = LINK;
            } else if (token.getType().intValue() == TokenType.fixed.intValue()){
                viewType = FIXED;
            } else if (token.getType().intValue() == TokenType.externalApp.intValue()){
                viewType = EXTERNAL_APP;
            } else if (token.getType().intValue() == TokenType.content.intValue()){
                viewType = CONTENT;
            } else {
                viewType = GENERIC;
            }
        } else {
            viewType = GENERIC;
        }

        return viewType;
    }

    /**
     * Replaces each "{token}" placeholder in the template with that token's text, or with nothing
     * for link tokens; with null tokens the template comes back unchanged, even if it is null.
     */
    public static String resolveTokens(String titleTemplate, List<ActionToken> tokens) {
        if (tokens != null) {
            for (ActionToken token : tokens) {
                // A null token key becomes the placeholder "{}", and every token's type must be
                // non-null because its intValue is read below.
                String key = (token.getToken() != null ? token.getToken() : "");

                if (token.getType().intValue() == TokenType.link.intValue()) {
                    String mergedKey = "{" + key + "}";

                    titleTemplate = titleTemplate.replace(mergedKey, "");
                } else {
                    String mergedKey = "{" + key + "}";
                    String value = token.getText() != null ? token.getText() : "";

                    // replace swaps every literal occurrence: template "{u} won {a}" with u set to
                    // "abc" and a set to "Gold" gives "abc won Gold", and a null text leaves the
                    // slot empty.
                    titleTemplate = titleTemplate.replace(mergedKey, value);
                }
            }

            // The regex matches a backslash followed by n, so a two-character escaped "\n" left in
            // the template becomes the system line separator; this step runs only when tokens is
            // non-null.
            titleTemplate = titleTemplate.replaceAll("\\\\n", System.getProperty("line.separator"));
        }

        return titleTemplate;
    }

    /**
     * Returns the first token whose type matches the token type for this view code, or null when
     * tokens are null or none match. Combined codes and GENERIC map to -1 in getTokenType, and all
     * three favorite codes match the first favorite token.
     */
    public static ActionToken getTokenByType(int type, UserActionHistory action) {
        if (action.getTokens() != null) {
            int tokenType = getTokenType(type);

            for (ActionToken token : action.getTokens()) {
                if (token.getType().intValue() == tokenType) {
                    return token;
                }
            }
        }

        return null;
    }

    private static int getTokenType(int type) {
        // Codes absent from the switch, such as USER_AND_VG, ACTION_AND_FIXED and GENERIC, keep
        // -1.
        int tokenType = -1;
        switch (type) {
            case ACHIEVEMENT:
                tokenType = TokenType.achievement;
                break;
            case CHECK_IN:
                tokenType = TokenType.checkIn;
                break;
            case FAVORITE_CONTENT:
            case FAVORITE_MATCH:
            case FAVORITE_SUBSCRIPTION:
                tokenType = TokenType.favorite;
                break;
            case VIRTUAL_GOOD:
                tokenType = TokenType.virtualGood;
                break;
            case SUBSCRIPTION:
                tokenType = TokenType.subscription;
                break;
            case USER_ACTION:
                tokenType = TokenType.user;
                break;
            case STORE_PRODUCT:
                tokenType = TokenType.storeProduct;
                break;
            case PLAYER:
                tokenType = TokenType.player;
                break;
            case OFFER:
                tokenType = TokenType.offer;
                break;
            case LINK:
                tokenType = TokenType.link;
                break;
            case ACTION:
                tokenType = TokenType.action;
                break;
            case COUNTRY:
                tokenType = TokenType.country;
                break;
            case FIXED:
                tokenType = TokenType.fixed;
                break;
            case EXTERNAL_IDENTITY:
                tokenType = TokenType.externalIdentity;
                break;
            case EXTERNAL_APP:
                tokenType = TokenType.externalApp;
                break;
            case CONTENT:
                tokenType = TokenType.content;
                break;
        }

        return tokenType;
    }

    /**
     * Empties the shared match cache, so the next getMatch for any key goes to the platform
     * client.
     */
    public static void cleanCache(){
        matchHashMap.clear();
    }

    public static void getMatch(Context context, String collection, String documentType, String documentId, ServiceResponseListener<CompactCompetitionMatch> serviceResponseListener) {

        // With collection "c", type "t" and id "42" the key is "ct42".
        final String key = new StringBuilder(collection).append(documentType).append(documentId).toString();

        // A missing key or a stored null both start a fetch; otherwise the cached match goes back
        // at once, on the calling thread, with no client call.
        if (!matchHashMap.containsKey(key) || matchHashMap.get(key) == null) {
            DigitalPlatformClient
                    .getInstance()
                    .getCalendarHandler()
                    .getMatch(collection, documentType, documentId, LanguageUtils.getLanguage(context), new ServiceResponseListener<CompactCompetitionMatch>() {
                        @Override
                        public void onResponse(CompactCompetitionMatch response) {
                            // The response is stored before the listener runs, even when it is
                            // null, and in that case the next call fetches again.
                            matchHashMap.put(key, response);
                            if (serviceResponseListener != null) {
                                serviceResponseListener.onResponse(response);
                            }
                        }

                        @Override
                        public void onError(DigitalPlatformClientException error) {
                            // Errors are passed on but nothing is cached, so a later call tries
                            // again.
                            if (serviceResponseListener != null) {
                                serviceResponseListener.onError(error);
                            }
                        }
                    });
        } else {
            if (serviceResponseListener != null){
                serviceResponseListener.onResponse(matchHashMap.get(key));
            }
        }
    }

    /**
     * Two_view serves achievement, check-in, USER_AND_VG, virtual good, subscription, store
     * product, player, external app and offer; one_view serves favorite content, favorite
     * subscription and content; five, four, six and seven serve favorite match, external identity,
     * ACTION_AND_FIXED and user; every other code, including GENERIC, LINK, ACTION, COUNTRY, FIXED
     * and -1, gets three_view.
     */
    public static int getLayoutResource(int viewType) {
        int resource;
        switch (viewType){
            case ACHIEVEMENT:
            case CHECK_IN:
                resource = R.layout.item_timeline_content_two_view;
                break;
            case USER_AND_VG:
                resource = R.layout.item_timeline_content_two_view;
                break;
            case USER_ACTION:
                resource = R.layout.item_timeline_content_seven_view;
                break;
            case ACTION_AND_FIXED:
                resource = R.layout.item_timeline_content_six_view;
                break;
            case EXTERNAL_IDENTITY:
                resource = R.layout.item_timeline_content_four_view;
                break;
            case FAVORITE_CONTENT:
            case FAVORITE_SUBSCRIPTION:
            case CONTENT:
                resource = R.layout.item_timeline_content_one_view;
                break;
            case FAVORITE_MATCH:
                resource = R.layout.item_timeline_content_five_view;
                break;
            case VIRTUAL_GOOD:
            case SUBSCRIPTION:
            case STORE_PRODUCT:
            case PLAYER:
            case EXTERNAL_APP:
            case OFFER:
                resource = R.layout.item_timeline_content_two_view;
                break;
            default:
                resource = R.layout.item_timeline_content_three_view;
        }

        return resource;
    }
}
