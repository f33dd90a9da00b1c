/*
 * Renders a single feed entry, one user action history event, as a custom layout and decides what
 * a tap on it does. Each call to init stores the event and asks FeedsTimelineHelper for a view
 * type. On the first call it inflates that type's layout and caches the child views. It then sets
 * the body text and the optional link, and hands off to one fill method per view type. Those
 * methods load images and may store a Runnable that viewClicked later runs. Match entries fetch
 * match data asynchronously and fill the score area only if the view still shows the same event
 * when the response arrives.
 */
package com.dalnoren.mcclient.MyMadrid.friends.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity;
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.coins.CoinsStoreNavigator;
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking;
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory;
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.calendar.CompactCompetitionMatch;
import com.microsoft.mdp.sdk.model.calendar.CompetitionMatch;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.useraction.ActionToken;
import com.microsoft.mdp.sdk.model.useraction.UserActionHistory;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View for one feed event that is reused through repeated init calls. The clickAction field
 * carries the tap behaviour from the fill methods to viewClicked, so init must run before
 * viewClicked has anything to do.
 */
public class FeedContentView extends RelativeLayout {

    /**
     * JSON key read from the external-app token id to get the URL that a tap opens.
     */
    private static final String KEY_DEEPLINK_URL = "deeplinkingUrl";

    /**
     * Compared with the match period id in isMatchFinished and isMatchPostponed, together with the
     * basketball constants below.
     */
    public static final String FINISHED_PERIOD_ID_FOOTBALL = "124";
    public static final String POSTPONED_PERIOD_ID_FOOTBALL = "125";

    public static final String FINISHED_PERIOD_ID_BASKET = "207";
    public static final String POSTPONED_PERIOD_ID_BASKET = "209";

    /**
     * Makes inflation and view lookup run only once per instance. The layout chosen by the first
     * event's view type stays in place for later init calls.
     */
    private boolean mInitialized = false;

    /**
     * Event currently bound to the view. The async match callback compares it by reference with
     * the event it was started for.
     */
    UserActionHistory event;

    /**
     * Result of FeedsTimelineHelper.getItemViewType. It selects both the layout resource and the
     * fill method in init.
     */
    int viewType;

    /**
     * Child views found by id in the inflated layout. findViewById returns null for any id the
     * chosen layout does not contain.
     */
    FeedUserInfo user;
    TextView bodyTemplate;
    ImageView actionImage;
    ImageView actionImageBg;
    TextView actionLink;
    TextView date;
    Button matchArea;
    TextView homeTeam;
    TextView homeScore;
    TextView homePenalties;
    ImageView homeIcon;
    TextView awayTeam;
    TextView awayScore;
    TextView awayPenalties;
    ImageView awayIcon;
    TextView actionImageText;

    private ImageView playIcon;

    /**
     * Set to null at the start of each init and possibly assigned by a fill method. viewClicked
     * runs it only when it is non-null.
     */
    private Runnable clickAction;

    /**
     * All constructors chain to the three-argument one. Nothing is inflated until init is called.
     */
    public FeedContentView(Context context) {
        this(context, null);
    }

    public FeedContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes -1 as the background, which skips the background override in the three-argument init.
     */
    public void init(UserActionHistory event, FeedUserInfo user) {
        init(event,user, -1);
    }

    /**
     * Binds an event, inflating on the first call, then fills the text, the link and the
     * view-type-specific content. When background is greater than -1, it is applied as a resource
     * to R.id.container, but only during the first, inflating call.
     */
    public void init(UserActionHistory event, FeedUserInfo user, int background) {
        this.event = event;
        this.user = user;
        this.viewType = FeedsTimelineHelper.getItemViewType(event);

        if (!mInitialized) {
            mInitialized = true;
            // Inflating with this as the root attaches the layout's views directly under this
            // RelativeLayout.
            inflate(getContext(), FeedsTimelineHelper.getLayoutResource(viewType), this);

            if (background > -1) {
                findViewById(R.id.container).setBackgroundResource(background);
            }

            bodyTemplate = findViewById(R.id.action_desc);
            actionImage = findViewById(R.id.action_image);

            playIcon = findViewById(R.id.play);

            actionImageBg = findViewById(R.id.action_image_bg);
            actionLink = findViewById(R.id.action_link);
            actionImageText = findViewById(R.id.action_image_text);

            date = findViewById(R.id.match_date);
            matchArea = findViewById(R.id.game_tickets_button);

            homeTeam = findViewById(R.id.game_home_name);
            homeScore = findViewById(R.id.game_home_score);
            homePenalties = findViewById(R.id.tv_penalty_home);
            homeIcon = findViewById(R.id.game_home_icon);
            awayTeam = findViewById(R.id.game_away_name);
            awayScore = findViewById(R.id.game_away_score);
            awayPenalties = findViewById(R.id.tv_penalty_away);
            awayIcon = findViewById(R.id.game_away_icon);
        }

        // Token placeholders in the body template are replaced by FeedsTimelineHelper using the
        // event's tokens. The result is computed even when the layout has no body view.
        final String body = FeedsTimelineHelper.resolveTokens(event.getBodyTemplate(), event.getTokens());

        if (bodyTemplate != null) {
            bodyTemplate.setText(body);
        }
        // token type 14: link
        ActionToken link = FeedsTimelineHelper.getTokenByType(14, event);
        if(link != null && actionLink !=null) {
            actionLink.setVisibility(VISIBLE);
            actionLink.setText(getContext().getString(R.string.Link));
            // The URL is stored as a tag keyed by the view's id, so the listener reads it at click
            // time instead of capturing it.
            actionLink.setTag(R.id.action_link,link.getText());
            actionLink.setOnClickListener(v -> {
                String url = (String) v.getTag(R.id.action_link);
                BrowserHandler.openBrowser(getContext(), url);});
        }
        else if(actionLink != null){
            // Hiding the view when there is no link token stops a reused view from showing the
            // previous event's link.
            actionLink.setVisibility(GONE);
        }

        // Cleared so that a view types whose fill method sets no action, or a token that is
        // missing, leaves no stale action from the previous event.
        clickAction = null;
        // Maps each view type to its fill method. Types 17 and 22 share the generic method, and
        // unlisted types only get the body and link set above.
        switch (viewType) {
            case 0:
                fillAchievementView(event);
                break;
            case 1:
                fillCheckinView(event);
                break;
            case 3:
                fillFavoriteContentView(event);
                break;
            case 4:
                fillFavoriteMatchView(event);
                break;
            case 5:
                fillFavoriteSubscriptionView(event);
                break;
            case 6:
                fillContentView(event);
                break;
            case 13:
                fillOfferView(event);
                break;
            case 11:
                fillPlayerView(event);
                break;
            case 10:
                fillStoreProductView(event);
                break;
            case 8:
                fillSubscriptionView(event);
                break;
            case 9:
                fillUserActionView(event);
                break;
            case 7:
                fillVirtualGoodView(event);
                break;
            case 20:
                fillUserVGView(event);
                break;
            case 12:
                fillExternalAppView(event);
                break;
            case 21:
                fillCoinsView(event);
                break;
            case 17:
            case 22:
                fillGenericFixedView(event);
                break;
            case 18:
                fillExternalIdentityView(event);
                break;
            default:
                break;
        }
    }


    /**
     * Achievement: loads the image and thumbnail from the type-0 token. When the id has at least
     * two ';' parts, it stores a click action. That action runs only for the signed-in user's own
     * event and builds a bundle with the badge id and, when the level text is digits only, the
     * level as an int.
     */
    private void fillAchievementView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(0,
                event);
        if (token != null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);

            ImagesHandler.INSTANCE.loadImage(getContext(), token.getThumbnailUrl(), actionImageBg);

            // Example: an id "12;3" gives badgeId "12" and badgeLevel "3". An id "12" has one
            // part, so no click action is set.
            final String[] tokens = token.getId().split(";");
            if (tokens.length >= 2) {
                final String badgeId = tokens[0];
                final String badgeLevel = tokens[1];

                clickAction = () -> {
                    final boolean mySelf = event.getIdUser() != null
                            && event.getIdUser().equals(AuthDataStore.INSTANCE.getUserId(getContext()));
                    if (mySelf) {
                        Bundle extras = new Bundle();
                        extras.putString("badge_id", badgeId);
                        if (TextUtils.isDigitsOnly(badgeLevel)) {
                            extras.putInt("badge_level", Integer.parseInt(badgeLevel));
                        }
                    }
                };
            }
        }
    }

    /**
     * Virtual good: shows the type-7 token image and clears the background image. A tap navigates
     * to VG_DETAIL with the token id under "IdVirtualGood", but only when the context is a
     * FragmentNavigationHandlerOwner.
     */
    private void fillVirtualGoodView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(7, event);
        if (token != null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);
            actionImageBg.setImageDrawable(null);
            clickAction = () -> {
                final String tokenStr = token.getId();
                Bundle vgExtras = new Bundle();
                vgExtras.putString("IdVirtualGood", tokenStr);
                if (getContext() instanceof FragmentNavigationHandlerOwner) {
                    ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler()
                            .navigate(AppDestinations.Destination.VG_DETAIL, vgExtras);
                }
            };
        }
    }

    /**
     * Subscription: only the image is loaded. clickAction keeps the null value that init set.
     */
    private void fillSubscriptionView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(8,
                event);
        if (token != null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);
            actionImageBg.setImageDrawable(null);
        }
    }

    /**
     * User action: loads the avatar from the type-9 token, with a profile icon as the fallback
     * drawable. The click action reads the token id as a user id and does nothing when it is null.
     */
    private void fillUserActionView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(9,
                event);
        if (token != null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage, R.drawable.my_profile_menu_icon);
            clickAction = () -> {
                final String userId = token.getId();
                if (userId != null) {
                    boolean isMyId = userId.equals(AuthDataStore.INSTANCE.getUserId(getContext()));
                    if (isMyId) {
                        if (getContext() instanceof FragmentNavigationHandlerOwner) {
                            // The signed-in user's own profile is reached by building a PROFILE
                            // deep link, turning it into a Uri and dispatching it through the
                            // default deep-linking dispatcher with the owner's navigation handler.
                            DeepLinking deeplinkingTarget = new DeepLinking(AppDestinations.Destination.PROFILE.getDestinationId(),
                                    null, false);
                            Uri uri = DeepLinkingFactory.toUri(deeplinkingTarget);
                            DefaultDeepLinkingDispatcher dispatcher = new DefaultDeepLinkingDispatcher(getContext(), ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler(), null);
                            dispatcher.handle(DeepLinkingFactory.create(uri, true, false));
                        }
                    } else {
                        // For a different user id, a bundle with the id under "IdUser" is built.
                        Bundle extras = new Bundle();
                        extras.putSerializable("IdUser", userId);
                    }
                }
            };
        }
    }

    /**
     * Store product: shows the type-10 token image. A tap opens the coins store through
     * CoinsStoreNavigator when the context owns a navigation handler.
     */
    private void fillStoreProductView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(10,
                event);
        if (token != null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);
            actionImageBg.setImageDrawable(null);
            clickAction = () -> {
                if (getContext() instanceof FragmentNavigationHandlerOwner) {
                    CoinsStoreNavigator.INSTANCE.navigate(((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler());
                }
            };
        }
    }

    /**
     * External identity: loads the type-18 token image and explicitly sets no click action.
     */
    private void fillExternalIdentityView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(18,
                event);
        if (token != null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);
            actionImageBg.setImageDrawable(null);
            clickAction = null;
        }
    }

    /**
     * Player: the image is loaded only when the token id has at least two ';' parts. In either
     * case, a present token leaves the view with no click action.
     */
    private void fillPlayerView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(11,
                event);
        if (token != null) {
            final String[] ids = token.getId().split(";");
            if (ids.length >= 2) {
                ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);
                actionImageBg.setImageDrawable(null);
            }
            clickAction = null;
        }
    }

    /**
     * Offer: only the type-13 token image is set. There is no click action.
     */
    private void fillOfferView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(13,
                event);
        if (token != null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);
            actionImageBg.setImageDrawable(null);
        }
    }

    /**
     * Combines two tokens. The type-7 token drives the image and an image-only click listener that
     * opens VG_DETAIL. The type-9 token drives clickAction for taps on the whole entry, which
     * builds an "IdUser" bundle. Either token can be missing on its own.
     */
    private void fillUserVGView(UserActionHistory event) {
        final ActionToken tokenUser = FeedsTimelineHelper.getTokenByType(
                9, event);
        final ActionToken tokenVG = FeedsTimelineHelper.getTokenByType(
                7, event);
        if (tokenVG != null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), tokenVG.getImageUrl(), actionImage);
            actionImageBg.setImageDrawable(null);
            actionImage.setOnClickListener(v -> {
                final String vgId = tokenVG.getId();
                Bundle vgExtras = new Bundle();
                vgExtras.putString("IdVirtualGood", vgId);
                if (getContext() instanceof FragmentNavigationHandlerOwner) {
                    ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler()
                            .navigate(AppDestinations.Destination.VG_DETAIL, vgExtras);
                }
            });
        }
        if (tokenUser != null) {
            clickAction = () -> {
                final String userId = tokenUser.getId();
                Bundle extras = new Bundle();
                extras.putSerializable("IdUser", userId);
            };
        }
    }

    /**
     * Favorite content: the type-3 token id is read as ';' parts, with the content id at index 1
     * and the content type at index 2. The type is checked against the configured favorite news
     * and video type lists, both for the play icon and for the tap.
     */
    private void fillFavoriteContentView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(3,
                event);
        if (token != null) {
            final String[] ids = token.getId().split(";");
            // Assumes at least three ';' parts. For example, "a;b;c" gives idContent "b" and type
            // "c".
            final String idContent = ids[1];
            final String type = ids[2];

            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);

            if (playIcon != null) {
                playIcon.setVisibility(
                        AppConfigurationHandler.getInstance().getFavoritesVideosContents().contains(type) ? VISIBLE : GONE);
            }

            // The news list is checked first, so a type listed as both news and video opens news
            // detail. A type in neither list does nothing on tap.
            clickAction = () -> {
                if (AppConfigurationHandler.getInstance().getFavoritesNewsContents().contains(type)) {
                    // navigate to news detail
                    Bundle extras = new Bundle();
                    extras.putString("IdContent", idContent);
                    if (getContext() instanceof FragmentNavigationHandlerOwner) {
                        ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler()
                                .navigate(AppDestinations.Destination.NEWS_DETAIL, extras);
                    }
                } else if (AppConfigurationHandler.getInstance().getFavoritesVideosContents().contains(type)) {
                    // play a video
                    CompactContent contentVideo = new CompactContent();
                    contentVideo.setIdContent(idContent);
                    Bundle extrasVideo = new Bundle();
                    // The video is passed to VideoPlayerActivity as a CompactContent that holds
                    // only the content id, under the "VideoUrl" key.
                    extrasVideo.putSerializable("VideoUrl", contentVideo);
                    VideoPlayerActivity.start(getContext(), extrasVideo);
                }
            };
        }
    }

    /**
     * Same flow as fillFavoriteContentView, but the type-6 token id is offset by one. Index 0 is
     * the content id and index 1 is the type, so "b;c" gives idContent "b" and type "c".
     */
    private void fillContentView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(6,
                event);
        if (token != null) {
            final String[] ids = token.getId().split(";");
            final String idContent = ids[0];
            final String type = ids[1];

            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);

            if (playIcon != null) {
                playIcon.setVisibility(
                        AppConfigurationHandler.getInstance().getFavoritesVideosContents().contains(type) ? VISIBLE : GONE);
            }

            clickAction = () -> {
                if (AppConfigurationHandler.getInstance().getFavoritesNewsContents().contains(type)) {
                    // navigate to news detail
                    Bundle extras = new Bundle();
                    extras.putString("IdContent", idContent);
                    if (getContext() instanceof FragmentNavigationHandlerOwner) {
                        ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler()
                                .navigate(AppDestinations.Destination.NEWS_DETAIL, extras);
                    }
                } else if (AppConfigurationHandler.getInstance().getFavoritesVideosContents().contains(type)) {
                    // play a video
                    CompactContent contentVideo = new CompactContent();
                    contentVideo.setIdContent(idContent);
                    Bundle extrasVideo = new Bundle();
                    extrasVideo.putSerializable("VideoUrl", contentVideo);
                    VideoPlayerActivity.start(getContext(), extrasVideo);
                }
            };
        }
    }

    /**
     * Favorite subscription: loads the image from the type-5 token. The second ';' part of the id
     * is read, so the id needs at least two parts.
     */
    private void fillFavoriteSubscriptionView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(5,
                event);
        if (token != null) {
            final String idProduct = token.getId().split(";")[1];
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);
        }
    }

    /**
     * Favorite match: the type-4 token id must have at least seven ';' parts. Of these, only
     * season, competition and match ids at indices 1 to 3 are used to fetch the match. The button
     * text is set before the request, so it shows while the data loads.
     */
    private void fillFavoriteMatchView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(4,
                event);
        if (token != null) {
            final String[] ids = token.getId().split(";");
            if (ids.length >= 7) {
                String competitionName = ids[0];
                String idSeason = ids[1];
                String idCompetition = ids[2];
                String idMatch = ids[3];
                String homeTeam = ids[4];
                String awayTeam = ids[5];
                String stadium = ids[6];

                matchArea.setText(getContext().getString(R.string.VirtualTicketUpperCase));
                FeedsTimelineHelper.getMatch(getContext(), idSeason, idCompetition, idMatch, new ServiceResponseListener<CompactCompetitionMatch>() {

                    @Override
                    public void onResponse(CompactCompetitionMatch response) {
                        // The view may have been re-bound to another event while the request was
                        // in flight. The reference check drops responses for events the view no
                        // longer shows.
                        if (response != null && FeedContentView.this.event == event) {
                            setMatchAreaInfo(response);
                        }
                    }

                    // On error nothing is updated, so the area keeps whatever was set before the
                    // request.
                    @Override
                    public void onError(DigitalPlatformClientException e) {

                    }
                });
            }
        }
    }

    /**
     * Fills the match area from fetched data, choosing between two branches by kickoff time.
     * Kickoff before now plus two hours means a finished, live or imminent match, with scores and
     * a MATCH_AREA tap. A later kickoff means an upcoming match, with "-" scores and a ticket
     * button when tickets can be bought.
     */
    private void setMatchAreaInfo(CompactCompetitionMatch response) {
        ImagesHandler.INSTANCE.loadImage(getContext(), response.getHomeTeamBadgeUrl(), homeIcon);
        ImagesHandler.INSTANCE.loadImage(getContext(), response.getAwayTeamBadgeUrl(), awayIcon);
        Date now = new Date();
        Date twoHoursLater = new Date();
        // 120 * 60 * 1000 = 7,200,000 ms, which is two hours and fits in int arithmetic.
        twoHoursLater.setTime(twoHoursLater.getTime() + (120 * 60 * 1000));

        homeTeam.setText(response.getHomeTeamName());
        awayTeam.setText(response.getAwayTeamName());
        String pattern = "dd MMM yyyy";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        final String matchDate = format.format(response.getDate());
        String competitionName = response.getCompetitionName();
        // Uses the stage description when a stage exists. Otherwise it uses the "Week" string
        // followed by the match day, so match day 7 gives "<Week> 7".
        String stageName = response.getStage() != null ?
                response.getStage().getDescription() :
                String.format("%s %s", getContext().getString(R.string.Week), response.getMatchDay());

        // A null competition or stage becomes an empty string. For example, a null competition
        // gives " - <stage> - <date>".
        String dateTitle = String.format(Locale.US, "%s - %s - %s",
                competitionName == null ? "" : competitionName,
                stageName == null ? "" : stageName,
                matchDate);

        if (response.getDate().before(twoHoursLater)) {
            matchArea.setVisibility(VISIBLE);
            // match started, finished or starting within two hours
            if (isMatchFinished(response)) {
                // display score
                date.setText(String.format(Locale.US, "%s - %s", dateTitle, getContext().getString(R.string.Finished)));
                homeScore.setText(String.valueOf(response.getHomeTeamGoals()));
                awayScore.setText(String.valueOf(response.getAwayTeamGoals()));
            } else if (response.getDate().before(now)) {
                // display score
                homeScore.setText(String.valueOf(response.getHomeTeamGoals()));
                awayScore.setText(String.valueOf(response.getAwayTeamGoals()));
                // Live case: the kickoff is past but the period is not a finished one, so the
                // period description is appended. This relies on getPeriod being non-null here,
                // which holds because isMatchFinished returns true for a null period.
                date.setText(String.format(Locale.US, "%s - %s", dateTitle, response.getPeriod().getDescription()));
            } else {
                // display 0-0 instead of hour (partido pendiente)
                homeScore.setText("0");
                awayScore.setText("0");
                date.setText(dateTitle);
            }
            matchArea.setText(getContext().getString(R.string.VirtualTicketUpperCase));
            matchArea.setBackgroundResource(R.drawable.buy_virtual_ticket_button);
            clickAction = () -> {
                BITracker.setTriggeredBy("FeedAction_MatchArea", null, null, createBIMatchString(response), null);
                if (getContext() instanceof FragmentNavigationHandlerOwner) {
                    Bundle extras = new Bundle();
                    extras.putSerializable("match", getCompetitionMatch(response));
                    ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler()
                            .navigate(AppDestinations.Destination.MATCH_AREA, extras);
                }
            };
        } else {
            // partido pendiente
            date.setText(dateTitle);
            if (Utils.canBuyTickets(response)) {
                matchArea.setVisibility(VISIBLE);
                matchArea.setText(getContext().getString(R.string.BuyTicketUpperCase));
                // Falls back to the sport stored in settings when the match has none. A value of 1
                // selects buy_tickets_button, and any other value selects the basket variant.
                int sport = response.getSport() != null ? response.getSport() : SettingsHandler.getSportType(getContext());
                if (sport == 1) {
                    matchArea.setBackgroundResource(R.drawable.buy_tickets_button);
                } else {
                    matchArea.setBackgroundResource(R.drawable.buy_tickets_button_basket);
                }
                clickAction = () -> {
                    BITracker.setTriggeredBy("FeedAction_BuyTicket", null, null, createBIMatchString(response), null);
                    BrowserHandler.openBrowser(getContext(), AppConfigurationHandler.getInstance().getBuyTicketUrl(getContext()));
                };
            } else {
                // INVISIBLE rather than GONE, so the button keeps its space in the layout.
                matchArea.setVisibility(INVISIBLE);
            }
            homeScore.setText("-");
            awayScore.setText("-");
        }
    }

    /**
     * True when the period is null or its id equals either finished constant. The check is by
     * string equality on the id.
     */
    private boolean isMatchFinished(CompactCompetitionMatch match) {
        return match.getPeriod() == null
                || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_BASKET)
                || match.getPeriod().getId().equals(FINISHED_PERIOD_ID_FOOTBALL);
    }

    /**
     * Same pattern as isMatchFinished, using the postponed ids, and a null period also counts as
     * true.
     */
    private boolean isMatchPostponed(CompactCompetitionMatch match) {
        return match.getPeriod() == null
                || match.getPeriod().getId().equals(POSTPONED_PERIOD_ID_BASKET)
                || match.getPeriod().getId().equals(POSTPONED_PERIOD_ID_FOOTBALL);
    }


    /**
     * Builds "season,competition,match" for BI tracking, for example "S,C,M". A null match gives
     * null.
     */
    private String createBIMatchString(CompactCompetitionMatch match) {
        if (match != null) {
            return match.getIdSeason() + "," + match.getIdCompetition() + "," + match.getIdMatch();
        }
        return null;
    }

    /**
     * Check-in: clears the background, loads the type-1 token image and navigates to CHECKIN with
     * no extras on tap.
     */
    private void fillCheckinView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(1,
                event);
        if (token != null) {
            actionImageBg.setImageDrawable(null);
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);
            clickAction = () -> {
                if (getContext() instanceof FragmentNavigationHandlerOwner) {
                    ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler()
                            .navigate(AppDestinations.Destination.CHECKIN, null);
                }
            };
        }
    }

    /**
     * Coins: reads the type-17 token text as an integer, so it must be numeric. Zero or more shows
     * a "+" prefix and the add icon, for example "50" becomes "+50" and "0" becomes "+0". A
     * negative value such as "-20" keeps its own sign and shows the subtract icon. A null or empty
     * text leaves the views as they were.
     */
    private void fillCoinsView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(17, event);
        if (token != null && token.getText() != null && !token.getText().isEmpty()) {
            if (Integer.valueOf(token.getText()) >= 0) {
                actionImageText.setText("+" + token.getText());
                actionImage.setImageResource(R.drawable.coinsaddicon);
            }else{
                actionImageText.setText(token.getText());
                actionImage.setImageResource(R.drawable.coinssubstracticon);
            }
        }
    }

    /**
     * External app: the type-12 token id is parsed as a JSON object. Its deeplinkingUrl string
     * becomes a tap action that opens that URL in the browser.
     */
    private void fillExternalAppView(UserActionHistory event) {
        final ActionToken token = FeedsTimelineHelper.getTokenByType(12, event);
        if (token != null) {
            actionImageBg.setImageDrawable(null);
            ImagesHandler.INSTANCE.loadImage(getContext(), token.getImageUrl(), actionImage);

            // analyze deeplinkingUrl
            String textToken = token.getId();
            if (textToken != null && !textToken.isEmpty()) {
                try {
                    JSONObject json = new JSONObject(textToken);
                    // getString throws JSONException when the key is absent. The catch below then
                    // leaves clickAction null, as it does for an id that is not valid JSON.
                    final String deeplinkUrl = json.getString(KEY_DEEPLINK_URL);
                    if (deeplinkUrl != null && !deeplinkUrl.isEmpty()) {
                        clickAction = () -> {
                            BrowserHandler.openBrowser(getContext(), deeplinkUrl);
                        };

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Entry point for taps handled outside this view. The BI trigger is recorded before the action
     * check, so it is logged even when the event has no action.
     */
    public void viewClicked() {
        BITracker.setTriggeredBy("FeedAction");
        if (clickAction != null) {
            clickAction.run();
        }
    }

    /**
     * Copies the listed fields of the compact match into a CompetitionMatch, the type passed under
     * "match" to MATCH_AREA. Fields not listed here stay at their defaults.
     */
    private CompetitionMatch getCompetitionMatch(CompactCompetitionMatch response) {
        CompetitionMatch match = new CompetitionMatch();
        match.setIdSeason(response.getIdSeason());
        match.setIdAwayTeam(response.getIdAwayTeam());
        match.setIdCompetition(response.getIdCompetition());
        match.setIdMatch(response.getIdMatch());
        match.setIdHomeTeam(response.getIdHomeTeam());
        match.setAwayTeamBadgeThumbnailUrl(response.getAwayTeamBadgeThumbnailUrl());
        match.setHomeTeamBadgeThumbnailUrl(response.getHomeTeamBadgeThumbnailUrl());
        match.setAwayTeamBadgeUrl(response.getAwayTeamBadgeUrl());
        match.setHomeTeamBadgeUrl(response.getHomeTeamBadgeUrl());
        match.setAwayTeamGoals(response.getAwayTeamGoals());
        match.setHomeTeamGoals(response.getHomeTeamGoals());
        match.setAwayTeamName(response.getAwayTeamName());
        match.setHomeTeamName(response.getHomeTeamName());
        match.setCompetitionName(response.getCompetitionName());
        match.setDate(response.getDate());
        match.setMatchDay(response.getMatchDay());
        match.setSport(response.getSport());
        match.setSeasonName(response.getSeasonName());
        return match;
    }

    /**
     * Types 17 and 22 add nothing beyond the body text and link that init already set.
     */
    private void fillGenericFixedView(UserActionHistory event) {
    }

}
