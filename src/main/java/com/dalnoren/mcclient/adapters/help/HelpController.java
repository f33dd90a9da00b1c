/*
 * Holds help texts, configuration properties, section texts, highlighted services, followed-team
 * data and other server-supplied settings. It fetches them through the shared AppController's
 * sendCommand or getCommandResponseData and keeps them in fields of one eagerly built instance.
 * Building that instance schedules a repeating timer task that waits for login, then pulls section
 * texts and help messages depending on two boolean resources, so setApplicationContext must supply
 * a Context before the user logs in. Most send_cmd_ methods issue one protocol command, unpack the
 * Object[][] reply row by row and overwrite a cached field. The plain getters return that cache,
 * which stays null or empty until its fetch has run.
 */
package com.dalnoren.mcclient.adapters.help;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.dalnoren.mcclient.CommonAppMessagesI;
import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.CommonAbstractDataController;
import com.dalnoren.mcclient.adapters.home.WelcomeCards;
import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimerTask;

/**
 * HelpController to get and set the configuration information and messages
 * 
 * 
 */
public class HelpController extends CommonAbstractDataController implements CommonAppMessagesI {
    protected AppController appController = AppController.getInstance();

    public static final String PROP_GCM_REGISTER_ID = "NotificationPushDeviceToken";

    /**
     * Configuration key whose value is parsed as JSON into WelcomeCards by getWelcomeCards.
     */
    public static final String WELCOME_CARDS = "welcomeCards.configuration";

    /*
     * Help message keys
     */
    public static final String ANSWERING_MACHINE_IMAGE = "VoiceMail.imageUrl";
    public static final String ANSWERING_MACHINE_PHONE = "VoiceMail.phone";
    public static final String ANSWERING_MACHINE_TEXT = "VoiceMail.text";
    public static final String MANAGER_IMAGE = "MailForManager.imageUrl";
    public static final String MANAGER_MAIL = "mailForManager.mailAddress";
    public static final String MANAGER_TEXT = "MailForManager.text";
    public static final String HIGHLIGHTS_TEXT = "rmmtv.highlights.text";
    public static final String HIGHLIGHTS_TITLE = "rmmtv.highlights.title";
    public static final String CHAT_SECTION_HELP_ID = "chat";
    public static final String IM_FAN_SECTION_HELP_ID = "im.fans";

    public static final String AUDIO_STADIUM_CONTENTOWNER = "cisco.stadium.ContentOwner";
    public static final String AUDIO_STADIUM_EVS_DATA_CHANNEL = "EVS.data";
    public static final String AUDIO_STADIUM_EVS_FILE_CHANNEL = "EVS.file";
    public static final String AUDIO_STADIUM_EVS_STATUS = "EVS.status";
    public static final String AUDIO_STADIUM_SSID = "cisco.stadium.SSID";
    public static final String AUDIO_STADIUM_SSID_APPDEVELOPER = "cisco.stadium.AppDeveloper";
    public static final String AUDIO_STADIUM_VENUENAME = "cisco.stadium.VenueName";
    public static final String MATCH_FINDER_TEAMS = "matchFinder.teams";
    public static final String REGISTER_HTML = "registration.html";

    /**
     * Built when the class loads, so the constructor's timer task is scheduled at that moment,
     * while ctx is still null.
     */
    private static HelpController instance = new HelpController();

    /**
     * Cached replies of the VoiceMail help keys and the MailForManager help keys; each is null
     * until its FromServer method succeeds.
     */
    private Object[][] answeringMachineInformation;
    private Object[][] directorInformation;

    /** The ctx. */
    protected Context ctx;

    /*
     * "helpParams" -> to retrieve a text message template from the server / message catalog
     */
    private Object[][] helpParams = { { "rmmtv.highlights.title" }, { "rmmtv.highlights.text" }, { "chat" },
            { "im.fans" } };

    /**
     * Filled by send_cmd_GetHelp(Object[][]) and keyed by the requested help key, for example
     * "chat" for the third row of helpParams.
     */
    private Map<String, String> helpMessages = new HashMap<String, String>();

    /*
     * To get the configuration properties
     */
    private Map<String, String> configPropertiesMap = new HashMap<String, String>();

    /** The sendNewsConfiguredText. */
    private String sendNewsConfiguredText = null;

    /** The facebookTexts. */
    private Map<String, String> facebookSectionTexts = new HashMap<String, String>();
    /** The facebookLinks. */
    private Map<String, String> facebookSectionLinks = new HashMap<String, String>();

    /** The highlighted services. */
    private List<HighlightedService> highlightedServices;

    /**
     * Null until send_cmd_SettingsGetTeamsToFollow runs; the lookup and update methods below
     * iterate it without a null check.
     */
    private List<TeamFollowed> teamsFollowing;

    /*
     * Configuration property keys
     */
    public static final String TWITTER_UGC_BASE_URL_PROP = "tweets.baseUrl";
    public static final String TWEETS_BASE_URL_PROP = "twitterSP.baseUrl";
    public static final String NEWS_BASE_URL_PROP = "newsSP.baseUrl";
    public static final String NEWS_BASE_UGC_URL_PROP = "news.baseUrl";
    public static final String CHAT_UGC_BASE_URL_PROP = "chat.baseUrl";
    public static final String SHOUT_BASE_URL_PROP = "shout.baseUrl";
    public static final String PHOTOMATCH_BASE_URL_PROP = "fotomatch.baseUrl";
    public static final String MATCH_TARGET_ENABLED_PROP = "matchTarget.enabled";
    public static final String MATCH_TARGET_TIMELIMIT_PROP = "matchTarget.timeLimit";
    public static final String MATCH_TARGET_URL_PROP = "matchTarget.url";
    public static final String BRAND_TEAM_IDENTIFIER_PROP = "brandTeamId";
    public static final String PROXY_API_PROP = "proxyAPI.baseUrl";
    public static final String MADRIDISTA_API_URL_PROP = "madridista.api.url";

    /**
     * The task runs first after 1000 ms and then every 1000 ms until a run finds the user logged
     * in, does its work once and cancels itself.
     */
    private HelpController() {

        // we retrieve the help data asynchronously, once the user has logged in
        TimerTask timeoutTimerTask = new TimerTask() {
            public void run() {

                if (appController.isLogged()) {

                    // Reads ctx, so setApplicationContext must have been called by the time login
                    // is detected.
                    boolean hasFacebookConnect = ctx.getResources().getBoolean(R.id.hasFacebookConnect);
                    if (hasFacebookConnect) {
                        getSectionTextsFromServer();
                    }
                    boolean getHelpData = ctx.getResources().getBoolean(R.id.getHelpDataAfterLogin);
                    if (getHelpData) {
                        try {

                            // A failure here is logged and does not stop the send-news text from
                            // being fetched next.
                            send_cmd_GetHelp(helpParams);

                        } catch (Exception e1) {
                            Log.e("HelpController", "Error getting the help messages", e1);
                        }
                        getSendNewsConfiguredTextFromServer();
                    }

                    // Cancels only after a logged-in pass, so while the user is logged out the
                    // task keeps polling each second.
                    cancel();
                }

            }
        };
        appController.getTaskTimer().schedule(timeoutTimerTask, 1000, 1000);

    }

    public static HelpController getInstance() {
        return instance;
    }

    public void setApplicationContext(Context contextApp) {
        ctx = contextApp;

    }

    public Map<String, String> getHelpMessages() {
        return helpMessages;
    }

    /**
     * Pairs the reply rows with the request rows by position: reply row i is stored under
     * params[i][0]. With helpParams, the third reply row goes under "chat". A reply with more rows
     * than params throws ArrayIndexOutOfBoundsException partway through, after the earlier rows
     * were already stored.
     */
    public void send_cmd_GetHelp(Object[][] params) throws GProtocolException {

        Command response = appController.sendCommand(ProtocolInterface.C_CMD_MENU_GET_HELP, params);
        Object[][] data = response.getData();
        int i = 0;
        for (Object[] objects : data) {

            String result = (String) objects[0];

            helpMessages.put((String) params[i][0], result);
            i++;
        }

    }

    /**
     * Sends a message and retrieve a help message template from the server
     * 
     * @param let
     *            the param to get the help message catalog
     * @return the value of the message
     * @throws GProtocolException
     */
    public String send_cmd_GetHelp(String let) throws GProtocolException {

        Object[][] params = { { let } };
        Command response = appController.sendCommand(ProtocolInterface.C_CMD_MENU_GET_HELP, params);
        Object[][] data = response.getData();
        String value = (String) data[0][0];
        return value;

    }

    /**
     * Retrieve the configuration information for a key
     * 
     * @param key
     * @return the value of the configuration property
     */
    public String getConfigurationProperty(String key) {
        return configPropertiesMap.get(key);
    }

    public void send_cmd_SettingsGetConf() throws GProtocolException {

        Command response = appController.sendCommand(ProtocolInterface.C_CMD_SETTINGS_GET_CONFIG, null);
        Object[][] data = response.getData();
        setConfiguration(data);

    }

    /**
     * Saves the received configuration key/value pairs, also in the preferences
     * 
     * @param params
     *            the values
     */
    public void setConfiguration(Object[][] params) {

        for (Object[] param : params) {

            String key = (String) param[0];
            String value = (String) param[1];
            configPropertiesMap.put(key, value);
            PreferencesUtils.setPreferenceValue(ctx, key, value);

        }

    }

    /**
     * Flattens the map into an n×2 array, so a map with 3 entries gives 3 rows of key and value;
     * the row order is the map's key iteration order.
     */
    public void send_cmd_SetDeviceData(Map<String, String> mapProperties) throws GProtocolException {

        // One row per key/value pair
        int initSize[] = new int[] { mapProperties.size(), 2 };
        Object[][] data = (Object[][]) Array.newInstance(Object.class, initSize);
        int nParam = 0;

        Set<String> keys = mapProperties.keySet();
        for (String key : keys) {
            String value = mapProperties.get(key);
            data[nParam][0] = key;
            data[nParam][1] = value;
            nParam++;
        }

        appController.sendCommand(ProtocolInterface.C_CMD_SETTINGS_SET_DEVICE_DATA, data);

    }

    /**
     * Gets the send news configured text.
     * 
     * @return the send news configured text
     */
    public String getSendNewsConfiguredText() {
        return sendNewsConfiguredText;
    }

    /**
     * Gets the send news configured text from server.
     */
    public void getSendNewsConfiguredTextFromServer() {
        try {
            // get sendNews
            Object[][] sendNewsSettingsName = { { "SendNews" } };
            // Takes column 1 of the first reply row. On any exception the error is logged and the
            // previous text, null at first, is kept.
            sendNewsConfiguredText = (String) appController.getCommandResponseData(
                    ProtocolInterface.C_CMD_NAVIGATION_GET_SECTIONS_TEXTS, sendNewsSettingsName)[0][1];
        } catch (Exception e) {
            Log.e("Navigation", "Error reading facebook texts", e);
        }
    }

    /**
     * Gets the facebook texts.
     * 
     * @return the facebook texts
     */
    public Map<String, String> getFacebookTexts() {
        return facebookSectionTexts;
    }

    /**
     * Gets the facebook links.
     * 
     * @return the facebook links
     */
    public Map<String, String> getFacebookLinks() {
        return facebookSectionLinks;
    }

    /**
     * Gets the section texts and links from server.
     */
    public void getSectionTextsFromServer() {
        try {
            // get Facebook
            Object[][] settingName = { { "Facebook" } };
            Object[][] twitterSettings = appController.getCommandResponseData(
                    ProtocolInterface.C_CMD_NAVIGATION_GET_SECTIONS_TEXTS, settingName);
            for (Object[] facebookData : twitterSettings) {
                facebookSectionTexts.put((String) facebookData[0], (String) facebookData[1]);

                facebookSectionLinks.put((String) facebookData[0], (String) facebookData[2]);
            }
        } catch (Exception e) {
            Log.e("Navigation", "Error reading facebook texts", e);
        }
    }

    public List<HighlightedService> getHighlightedServices() {
        return highlightedServices;
    }

    public void send_cmd_GetHighlightedServices() throws GProtocolException {

        // The list is replaced before the request is sent, so if sendCommand throws,
        // getHighlightedServices returns an empty list rather than the old one.
        highlightedServices = new ArrayList<HighlightedService>();
        Command response = appController.sendCommand(ProtocolInterface.C_CMD_SETTINGS_GET_HIGHLIGHTED_SERVICES_CONFIG, null);
        Object[][] infoHighlightedServices = response.getData();
        for (Object[] servicesInfo : infoHighlightedServices) {

            HighlightedService service = new HighlightedService();
            service.setServiceName((String) servicesInfo[0]);
            service.setServiceLabel((String) servicesInfo[1]);
            service.setImplementationMethod((String) servicesInfo[2]);
            service.setImplementationParameters((String) servicesInfo[3]);
            highlightedServices.add(service);

        }
    }

    public Object[][] getDirectorInformation() {
        return directorInformation;
    }

    /**
     * On success the reply is cached and returned; on a protocol error the previously cached value
     * is returned instead, which is null if no fetch has succeeded yet.
     */
    public Object[][] getDirectionInformationFromServer() {
        Object[][] input = { { "MailForManager.text" }, { "mailForManager.mailAddress" },
                { "MailForManager.imageUrl" } };
        Object[][] response = null;
        try {
            response = send_cmd_SettingsGetHelp(input);
        } catch (GProtocolException e) {
            Log.e("HelpController", "Error getting the director information", e);
            return directorInformation;
        }
        directorInformation = response;
        return directorInformation;
    }

    public Object[][] getAnsweringMachineInformation() {
        return answeringMachineInformation;
    }

    /**
     * Same pattern as getDirectionInformationFromServer, for the VoiceMail text, phone and image
     * keys.
     */
    public Object[][] getAnsweringMachineInformationFromServer() {
        Object[][] input = { { "VoiceMail.text" }, { "VoiceMail.phone" }, { "VoiceMail.imageUrl" } };
        Object[][] response = null;
        try {
            response = send_cmd_SettingsGetHelp(input);
        } catch (GProtocolException e) {
            Log.e("HelpController", "Error getting the answering machine information", e);
            return answeringMachineInformation;
        }
        answeringMachineInformation = response;
        return answeringMachineInformation;
    }

    public Object[][] send_cmd_SettingsGetHelp(Object[][] params) throws GProtocolException {

        Command response = appController.sendCommand(ProtocolInterface.C_CMD_SETTINGS_GET_HELP, params);
        return response.getData();

    }

    public List<TeamFollowed> getTeamFollowed() {
        return teamsFollowing;
    }

    /**
     * Scans the whole list without stopping early, so the last team with an equal name wins;
     * returns null if none matches.
     */
    public TeamFollowed getTeamFollowedByName(String name) {
        TeamFollowed result = null;
        for (int i = 0; i < teamsFollowing.size(); i++) {
            TeamFollowed currentTeam = teamsFollowing.get(i);
            if (currentTeam.getName().equals(name)) {
                result = currentTeam;
            }
        }
        return result;
    }

    /**
     * The local variable shadows the field but refers to the same list. Every team with a matching
     * id is updated, and an unknown id changes nothing.
     */
    public void refreshInformation(int id, boolean following, boolean favourite) {
        List<TeamFollowed> teamsFollowing = getTeamFollowed();
        for (int i = 0; i < teamsFollowing.size(); i++) {
            TeamFollowed team = teamsFollowing.get(i);
            if (id == team.getId()) {
                team.setFavourite(favourite);
                team.setFollowing(following);
            }
        }
    }

    /**
     * Clears the favourite flag on every team; following flags are left as they are.
     */
    public void resetFavourites() {
        for (int i = 0; i < teamsFollowing.size(); i++) {
            teamsFollowing.get(i).setFavourite(false);

        }
    }

    /**
     * Builds new TeamFollowed objects, so following and favourite flags set earlier on the
     * previous list are not carried over. Column 0 arrives as a String and is parsed, so a
     * non-numeric id throws NumberFormatException and leaves the list filled only up to that row.
     * If sendCommand throws, the old list is kept.
     */
    public List<TeamFollowed> send_cmd_SettingsGetTeamsToFollow() throws GProtocolException {
        Command response = appController.sendCommand(ProtocolInterface.C_CMD_SETTINGS_GET_TEAMS_TO_FOLLOW, null);
        teamsFollowing = new ArrayList<TeamFollowed>();
        Object[][] responseData = response.getData();
        for (int i = 0; i < responseData.length; i++) {

            Object[] raw = responseData[i];
            TeamFollowed team = new TeamFollowed();
            int id = Integer.parseInt((String) raw[0]);
            String name = (String) raw[1];
            String url = (String) raw[2];
            team.setId(id);
            team.setName(name);
            team.setUrl(url);
            teamsFollowing.add(team);

        }
        return teamsFollowing;

    }

    public Object[][] send_cmd_SettingsGetDeviceData(String key) throws GProtocolException {

        Object[][] params = { { key } };
        Command response = appController.sendCommand(ProtocolInterface.C_CMD_SETTINGS_GET_DEVICE_DATA, params);
        return response.getData();

    }

    WelcomeCards welcomeCards;

    /**
     * Parses lazily and caches the result. While the parsed value is null, for example when the
     * property is missing and so not yet received, each call reads and parses the property again.
     */
    public WelcomeCards getWelcomeCards() {

        if (welcomeCards == null) {
            String serviceId = HelpController.getInstance().getConfigurationProperty(WELCOME_CARDS);
            Gson gson = new Gson();
            WelcomeCards responseWelcomeCards = gson.fromJson(serviceId, WelcomeCards.class);
            welcomeCards = responseWelcomeCards;
        }
        return welcomeCards;

    }

    /**
     * Returns a permission marked granted and also passes it to notifyHandlers, wrapped by
     * composeMessage with code 604, before returning the same object.
     */
    public ServicePermission send_cmd_getServicePermission(String serviceId, String optionalJson)
            throws GProtocolException {

        Object input[][] = { { serviceId, optionalJson } };

        ServicePermission result = new ServicePermission();
        result.setIsGranted(true);
        this.notifyHandlers(composeMessage(604, result));
        return result;
    }

    //Ixvebex stuff

    private int ixvebexElementsCounter = 0;
    
    /**
     * Sets the elements counter
     */
    public void setIxvebexElementsCounter(int ixvebexElementsNumber) {
       // Plain stored value; nothing in this class reads or changes it apart from this setter and
       // the getter below.
       ixvebexElementsCounter = ixvebexElementsNumber;
       
    }

    public int getIxvebexElementsCounter() {
       return ixvebexElementsCounter;
    }

}
