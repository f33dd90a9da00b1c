// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk;

import com.microsoft.mdp.sdk.handlers.AccountHandler;
import com.microsoft.mdp.sdk.handlers.AchievementsHandler;
import com.microsoft.mdp.sdk.handlers.AdvertisementHandler;
import com.microsoft.mdp.sdk.handlers.AnonymousHandler;
import com.microsoft.mdp.sdk.handlers.AppsHandler;
import com.microsoft.mdp.sdk.auth.AuthHandler;
import com.microsoft.mdp.sdk.handlers.B2cTokenHandler;
import com.microsoft.mdp.sdk.handlers.BasketLiveMatchHandler;
import com.microsoft.mdp.sdk.handlers.CalendarHandler;
import com.microsoft.mdp.sdk.handlers.CheckInHandler;
import com.microsoft.mdp.sdk.handlers.ConfigurationHandler;
import com.microsoft.mdp.sdk.handlers.ContentsHandler;
import com.microsoft.mdp.sdk.handlers.CountriesHandler;
import com.microsoft.mdp.sdk.handlers.ExternalChallengeHandler;
import com.microsoft.mdp.sdk.handlers.FanHandler;
import com.microsoft.mdp.sdk.handlers.FootballLiveMatchHandler;
import com.microsoft.mdp.sdk.handlers.FriendsServiceHandler;
import com.microsoft.mdp.sdk.handlers.IdentityHandler;
import com.microsoft.mdp.sdk.handlers.ImageLoader;
import com.microsoft.mdp.sdk.handlers.InvitationsHandler;
import com.microsoft.mdp.sdk.handlers.LanguagesHandler;
import com.microsoft.mdp.sdk.handlers.MatchesHandler;
import com.microsoft.mdp.sdk.handlers.MembersHandler;
import com.microsoft.mdp.sdk.handlers.MessagesServiceHandler;
import com.microsoft.mdp.sdk.handlers.NotificationsHandler;
import com.microsoft.mdp.sdk.handlers.PaidFanServiceHandler;
import com.microsoft.mdp.sdk.handlers.PenyasHandler;
import com.microsoft.mdp.sdk.handlers.PlatformNotificationsHandler;
import com.microsoft.mdp.sdk.handlers.PlayersHandler;
import com.microsoft.mdp.sdk.handlers.PurchasesServiceHandler;
import com.microsoft.mdp.sdk.handlers.RankingHandler;
import com.microsoft.mdp.sdk.handlers.SingleSignOnHandler;
import com.microsoft.mdp.sdk.handlers.StoreProductHandler;
import com.microsoft.mdp.sdk.handlers.SubscriptionsServiceHandler;
import com.microsoft.mdp.sdk.handlers.TagsHandler;
import com.microsoft.mdp.sdk.handlers.TeamsHandler;
import com.microsoft.mdp.sdk.handlers.UserActionsHandler;
import com.microsoft.mdp.sdk.handlers.VideoEventHubHandler;
import com.microsoft.mdp.sdk.handlers.VideoHandler;
import com.microsoft.mdp.sdk.handlers.VideoPlaylistServiceHandler;
import com.microsoft.mdp.sdk.handlers.VideoRatingServiceHandler;
import com.microsoft.mdp.sdk.handlers.VirtualGoodsHandler;

/** The platform client: one instance holding one handler per platform service. */
public class DigitalPlatformClient {
    public static final DigitalPlatformClient instance = new DigitalPlatformClient();
    private final AccountHandler accountHandler = new AccountHandler();
    private final AchievementsHandler achievementsHandler = new AchievementsHandler();
    private final AdvertisementHandler advertisementHandler = new AdvertisementHandler();
    private final AnonymousHandler anonymousHandler = new AnonymousHandler();
    private final AppsHandler appsHandler = new AppsHandler();
    private final AuthHandler authHandler = new AuthHandler();
    private final B2cTokenHandler b2cTokenHandler = new B2cTokenHandler();
    private final BasketLiveMatchHandler basketLiveMatchHandler = new BasketLiveMatchHandler();
    private final CalendarHandler calendarHandler = new CalendarHandler();
    private final CheckInHandler checkInHandler = new CheckInHandler();
    private final ConfigurationHandler configurationHandler = new ConfigurationHandler();
    private final ContentsHandler contentsHandler = new ContentsHandler();
    private final CountriesHandler countriesHandler = new CountriesHandler();
    private final ExternalChallengeHandler externalChallengeHandler = new ExternalChallengeHandler();
    private final FanHandler fanHandler = new FanHandler();
    private final FootballLiveMatchHandler footballLiveMatchHandler = new FootballLiveMatchHandler();
    private final FriendsServiceHandler friendsServiceHandler = new FriendsServiceHandler();
    private final IdentityHandler identityHandler = new IdentityHandler();
    private final ImageLoader imageLoader = new ImageLoader();
    private final InvitationsHandler invitationsHandler = new InvitationsHandler();
    private final LanguagesHandler languagesHandler = new LanguagesHandler();
    private final MatchesHandler matchesHandler = new MatchesHandler();
    private final MembersHandler membersHandler = new MembersHandler();
    private final MessagesServiceHandler messagesServiceHandler = new MessagesServiceHandler();
    private final NotificationsHandler notificationsHandler = new NotificationsHandler();
    private final PaidFanServiceHandler paidFanServiceHandler = new PaidFanServiceHandler();
    private final PenyasHandler penyasHandler = new PenyasHandler();
    private final PlatformNotificationsHandler platformNotificationsHandler = new PlatformNotificationsHandler();
    private final PlayersHandler playersHandler = new PlayersHandler();
    private final PurchasesServiceHandler purchasesServiceHandler = new PurchasesServiceHandler();
    private final RankingHandler rankingHandler = new RankingHandler();
    private final SingleSignOnHandler singleSignOnHandler = new SingleSignOnHandler();
    private final StoreProductHandler storeProductHandler = new StoreProductHandler();
    private final SubscriptionsServiceHandler subscriptionsServiceHandler = new SubscriptionsServiceHandler();
    private final TagsHandler tagsHandler = new TagsHandler();
    private final TeamsHandler teamsHandler = new TeamsHandler();
    private final UserActionsHandler userActionsHandler = new UserActionsHandler();
    private final VideoEventHubHandler videoEventHubHandler = new VideoEventHubHandler();
    private final VideoHandler videoHandler = new VideoHandler();
    private final VideoPlaylistServiceHandler videoPlaylistServiceHandler = new VideoPlaylistServiceHandler();
    private final VideoRatingServiceHandler videoRatingServiceHandler = new VideoRatingServiceHandler();
    private final VirtualGoodsHandler virtualGoodsHandler = new VirtualGoodsHandler();

    public static DigitalPlatformClient getInstance() {
        return instance;
    }

    /** Keeps the client id of the configuration; the platform itself cannot be reached here. */
    public static void init(android.content.Context context, com.microsoft.mdp.sdk.base.MdpClientConfiguration configuration) {
        com.microsoft.mdp.sdk.service.ApplicationContext.getInstance().setClientIds(configuration.getClientId(), null);
    }

    /** Nothing to release: no call is ever left running. */
    public void dispose() {
    }

    public AccountHandler getAccountHandler() {
        return accountHandler;
    }

    public AchievementsHandler getAchievementsHandler() {
        return achievementsHandler;
    }

    public AdvertisementHandler getAdvertisementHandler() {
        return advertisementHandler;
    }

    public AnonymousHandler getAnonymousHandler() {
        return anonymousHandler;
    }

    public AppsHandler getAppsHandler() {
        return appsHandler;
    }

    public AuthHandler getAuthHandler() {
        return authHandler;
    }

    public B2cTokenHandler getB2cTokenHandler() {
        return b2cTokenHandler;
    }

    public BasketLiveMatchHandler getBasketLiveMatchHandler() {
        return basketLiveMatchHandler;
    }

    public CalendarHandler getCalendarHandler() {
        return calendarHandler;
    }

    public CheckInHandler getCheckInHandler() {
        return checkInHandler;
    }

    public ConfigurationHandler getConfigurationHandler() {
        return configurationHandler;
    }

    public ContentsHandler getContentsHandler() {
        return contentsHandler;
    }

    public CountriesHandler getCountriesHandler() {
        return countriesHandler;
    }

    public ExternalChallengeHandler getExternalChallengeHandler() {
        return externalChallengeHandler;
    }

    public FanHandler getFanHandler() {
        return fanHandler;
    }

    public FootballLiveMatchHandler getFootballLiveMatchHandler() {
        return footballLiveMatchHandler;
    }

    public FriendsServiceHandler getFriendsServiceHandler() {
        return friendsServiceHandler;
    }

    public IdentityHandler getIdentityHandler() {
        return identityHandler;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public InvitationsHandler getInvitationsHandler() {
        return invitationsHandler;
    }

    public LanguagesHandler getLanguagesHandler() {
        return languagesHandler;
    }

    public MatchesHandler getMatchesHandler() {
        return matchesHandler;
    }

    public MembersHandler getMembersHandler() {
        return membersHandler;
    }

    public MessagesServiceHandler getMessagesServiceHandler() {
        return messagesServiceHandler;
    }

    public NotificationsHandler getNotificationsHandler() {
        return notificationsHandler;
    }

    public PaidFanServiceHandler getPaidFanServiceHandler() {
        return paidFanServiceHandler;
    }

    public PenyasHandler getPenyasHandler() {
        return penyasHandler;
    }

    public PlatformNotificationsHandler getPlatformNotificationsHandler() {
        return platformNotificationsHandler;
    }

    public PlayersHandler getPlayersHandler() {
        return playersHandler;
    }

    public PurchasesServiceHandler getPurchasesServiceHandler() {
        return purchasesServiceHandler;
    }

    public RankingHandler getRankingHandler() {
        return rankingHandler;
    }

    public SingleSignOnHandler getSingleSignOnHandler() {
        return singleSignOnHandler;
    }

    public StoreProductHandler getStoreProductHandler() {
        return storeProductHandler;
    }

    public SubscriptionsServiceHandler getSubscriptionsServiceHandler() {
        return subscriptionsServiceHandler;
    }

    public TagsHandler getTagsHandler() {
        return tagsHandler;
    }

    public TeamsHandler getTeamsHandler() {
        return teamsHandler;
    }

    public UserActionsHandler getUserActionsHandler() {
        return userActionsHandler;
    }

    public VideoEventHubHandler getVideoEventHubHandler() {
        return videoEventHubHandler;
    }

    public VideoHandler getVideoHandler() {
        return videoHandler;
    }

    public VideoPlaylistServiceHandler getVideoPlaylistServiceHandler() {
        return videoPlaylistServiceHandler;
    }

    public VideoRatingServiceHandler getVideoRatingServiceHandler() {
        return videoRatingServiceHandler;
    }

    public VirtualGoodsHandler getVirtualGoodsHandler() {
        return virtualGoodsHandler;
    }
}
