/*
 * Routes events from the Zoovel SDK toward BI tracking and exposes one shared handler. A static
 * switch maps SDK EventType values to private int business codes, and the anonymous business-event
 * listener turns each code into a single BITracker call. That call is either a navigation event or
 * an error event whose text is the code's name plus the event's info. The handler is created by
 * init and reached through getInstance; ZoovelLocationHandler, for example, calls
 * onLocationTriggered on that instance when its geofence fires. The other public methods take
 * wifi, location, visibility, language and user updates from callers.
 */
package com.dalnoren.mcclient.MyMadrid.zoovel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.WorkerThread;

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.zalvato.ZoovelService;
import com.zalvato.enums.EventType;
import com.zalvato.interfaces.ZoovelListener;

public class ZoovelHandler implements ZoovelListener {


    private static final String TAG = ZoovelHandler.class.getSimpleName();

    private static final String ZOOVEL_API_KEY = "YOUR_ZOOVEL_API_KEY";

    private ZoovelService mZoovelService;
    private boolean mZoovelRunning = false;

    private boolean mValidLocation;
    private boolean mValidWifi;

    /**
     * Business event codes 0 to 13. The IntDef below limits annotated int parameters to exactly
     * these values, and getErrorName and the error cases of the listener use codes 9 to 13.
     */
    private final static int BI_EVENT_INITIALIZATION = 0;
    private final static int BI_EVENT_SEND_EMAIL = 1;
    private final static int BI_EVENT_SEND_LANGUAGE = 2;
    private final static int BI_EVENT_OPEN_DIALOG = 3;
    private final static int BI_EVENT_OPEN_NOTIFICATION = 4;
    private final static int BI_EVENT_OPEN_OFFER = 5;
    private final static int BI_EVENT_CLOSE_DIALOG = 6;
    private final static int BI_EVENT_SEND_DATA_TO_THIRDS = 7;
    private final static int BI_EVENT_INFO = 8;
    private final static int BI_EVENT_ERROR_REGISTER = 9;
    private final static int BI_EVENT_ERROR_START_SERVICE = 10;
    private final static int BI_EVENT_ERROR_STOP_SERVICE = 11;
    private final static int BI_EVENT_ERROR_UNREGISTER = 12;
    private final static int BI_EVENT_ERROR_INTERNAL = 13;

    private ZoovelUserProvider mUserProvider;


    /**
     * Turns one business code into at most one tracking call; a code with no case, such as the -1
     * the mapping can return, falls through and tracks nothing.
     */
    private ZoovelBusinessEventListener mBusinessEventListener = new ZoovelBusinessEventListener() {

        @Override
        public void onZoovelBusinessEvent(@ZoovelBusinessEventType int eventType, String info) {
            // Null info becomes an empty string so the concat calls in the error cases cannot
            // throw; an error with no info is tracked as its name plus a trailing space, e.g.
            // "ERROR_INTERNAL ".
            if (info == null) {
                info = "";
            }
            switch (eventType) {
                // Events raised outside the dialog pass BITracker.getFromView() as the second and
                // seventh arguments, while the dialog events further down pass the fixed text
                // "ZoovelDialog" in those places.
                case BI_EVENT_INITIALIZATION:
                    BITracker.trackBusinessNavigationAtOnce("ZoovelInitialization", BITracker.getFromView(), null, null, null, null, BITracker.getFromView(), null, null, null);
                    break;
                case BI_EVENT_SEND_EMAIL:
                    BITracker.trackBusinessNavigationAtOnce("ZoovelSendEmail", BITracker.getFromView(), null, null, null, null, BITracker.getFromView(), null, null, null);
                    break;

                case BI_EVENT_SEND_LANGUAGE:
                    BITracker.trackBusinessNavigationAtOnce("ZoovelSendLanguage", BITracker.getFromView(), null, null, null, null, BITracker.getFromView(), null, null, null);
                    break;
                case BI_EVENT_OPEN_DIALOG:
                    BITracker.trackBusinessNavigationAtOnce("ZoovelOpenDialog", BITracker.getFromView(), null, null, null, null, BITracker.getFromView(), null, null, null);
                    break;
                // Opening a notification is a valid code but produces no tracking call.
                case BI_EVENT_OPEN_NOTIFICATION:
                    break;
                case BI_EVENT_OPEN_OFFER:
                    BITracker.trackBusinessNavigationAtOnce("ZoovelOpenOffer", "ZoovelDialog", null, null, null, null, "ZoovelDialog", null, null, null);
                    break;
                case BI_EVENT_CLOSE_DIALOG:
                    BITracker.trackBusinessNavigationAtOnce("ZoovelCloseDialog", "ZoovelDialog", null, null, null, null, "ZoovelDialog", null, null, null);
                    break;
                // The consent update runs before this event is tracked.
                case BI_EVENT_SEND_DATA_TO_THIRDS:
                    updateAcceptSendDataToThirds();
                    BITracker.trackBusinessNavigationAtOnce("ZoovelAcceptSendDataToThirds", "ZoovelDialog", null, null, null, null, "ZoovelDialog", null, null, null);
                    break;
                case BI_EVENT_INFO:
                    BITracker.trackBusinessNavigationAtOnce("ZoovelInfo", "ZoovelDialog", null, null, null, null, "ZoovelDialog", null, null, null);
                    break;
                // Each error case joins getErrorName's text and the info with a space; code 10
                // with info "timeout" is tracked as "ERROR_START_SERVICE timeout".
                case BI_EVENT_ERROR_REGISTER:
                    BITracker.trackZoovelErrorEvent(getErrorName(BI_EVENT_ERROR_REGISTER).concat(" ").concat(info));
                    break;
                case BI_EVENT_ERROR_START_SERVICE:
                    BITracker.trackZoovelErrorEvent(getErrorName(BI_EVENT_ERROR_START_SERVICE).concat(" ").concat(info));
                    break;
                case BI_EVENT_ERROR_STOP_SERVICE:
                    BITracker.trackZoovelErrorEvent(getErrorName(BI_EVENT_ERROR_STOP_SERVICE).concat(" ").concat(info));
                    break;
                case BI_EVENT_ERROR_UNREGISTER:
                    BITracker.trackZoovelErrorEvent(getErrorName(BI_EVENT_ERROR_UNREGISTER).concat(" ").concat(info));
                    break;
                case BI_EVENT_ERROR_INTERNAL:
                    BITracker.trackZoovelErrorEvent(getErrorName(BI_EVENT_ERROR_INTERNAL).concat(" ").concat(info));
                    break;

            }

        }
    };

    /**
     * Callback for business events: eventType should be one of the BI_EVENT_ codes, and the
     * implementation above accepts a null info.
     */
    interface ZoovelBusinessEventListener {
        public void onZoovelBusinessEvent(@ZoovelBusinessEventType int eventType, String info);
    }

    /**
     * Android lint annotation: ints marked with ZoovelBusinessEventType are checked against this
     * list at build time only; nothing is enforced at run time.
     */
    @IntDef({BI_EVENT_INITIALIZATION, BI_EVENT_SEND_EMAIL, BI_EVENT_SEND_LANGUAGE, BI_EVENT_OPEN_DIALOG, BI_EVENT_OPEN_NOTIFICATION,
            BI_EVENT_OPEN_OFFER, BI_EVENT_CLOSE_DIALOG, BI_EVENT_SEND_DATA_TO_THIRDS, BI_EVENT_INFO, BI_EVENT_ERROR_REGISTER,
            BI_EVENT_ERROR_START_SERVICE, BI_EVENT_ERROR_STOP_SERVICE, BI_EVENT_ERROR_UNREGISTER, BI_EVENT_ERROR_INTERNAL})
    @interface ZoovelBusinessEventType {
    }

    /**
     * Shared handler instance, held statically for the whole process.
     */
    @SuppressLint("StaticFieldLeak")
    private static ZoovelHandler instance;

    /**
     * Each call builds a new handler and replaces any earlier instance.
     */
    public static void init(Application application) {
        instance = new ZoovelHandler(application);
    }

    /**
     * Returns null until init has been called.
     */
    public static ZoovelHandler getInstance() {
        return instance;
    }

    private ZoovelHandler(Application context) {
    }

    public void setUserProvider(final ZoovelUserProvider userProvider) {

    }

    @WorkerThread
    public void onWifiChanged(String wifiName) {

    }

    public void onLocationTriggered(final boolean locationValid) {

    }

    @WorkerThread
    public void onApplicationVisibilityChanged(boolean visible) {

    }

    private void updateZoovelStatus() {

    }

    private void turnOnZoovel() {

    }

    public void stopZoovel() {

    }

    public void setLanguage(Context context, String languageCode) {

    }

    public void updateZoovelUser(ZoovelUser updatedUser) {

    }

    private void updateAcceptSendDataToThirds() {

    }


    @Override
    public void onEventInfo(EventType eventType, String description) {
    }


    /**
     * Translates an SDK EventType into a business code. For example, OPEN_DIALOG_CONTENT becomes
     * the offer code 5 and DISCARD_DIALOG becomes the close code 6.
     */
    private static int zoovelEventToZoovelBusinessEvent(EventType eventType) {
        // Stays -1 for any EventType without a case below; -1 is not a business code, so the
        // listener would track nothing for it.
        int zoovelBIEvent = -1;
        // Switching on a null enum throws NullPointerException, so eventType must be non-null.
        switch (eventType) {
            case OPEN_DIALOG:
                zoovelBIEvent = BI_EVENT_OPEN_DIALOG;
                break;
            case DISCARD_DIALOG:
                zoovelBIEvent = BI_EVENT_CLOSE_DIALOG;
                break;
            case OPEN_DIALOG_CONTENT:
                zoovelBIEvent = BI_EVENT_OPEN_OFFER;
                break;
            case ACCEPT_SEND_DATA_TO_THIRDS:
                zoovelBIEvent = BI_EVENT_SEND_DATA_TO_THIRDS;
                break;
            case INFO:
                zoovelBIEvent = BI_EVENT_INFO;
                break;
            case ERROR_REGISTER:
                zoovelBIEvent = BI_EVENT_ERROR_REGISTER;
                break;
            case ERROR_START_SERVICE:
                zoovelBIEvent = BI_EVENT_ERROR_START_SERVICE;
                break;
            case ERROR_STOP_SERVICE:
                zoovelBIEvent = BI_EVENT_ERROR_STOP_SERVICE;
                break;
            case ERROR_UNREGISTER:
                zoovelBIEvent = BI_EVENT_ERROR_UNREGISTER;
                break;
            case ERROR_INTERNAL:
                zoovelBIEvent = BI_EVENT_ERROR_INTERNAL;
                break;
        }
        return zoovelBIEvent;
    }

    /**
     * Gives the text prefix for the five error codes. Any other code, including every non-error
     * code, yields "UnknownError".
     */
    private String getErrorName(int errorCode) {
        switch (errorCode) {
            case BI_EVENT_ERROR_REGISTER:
                return "ERROR_REGISTER";
            case BI_EVENT_ERROR_START_SERVICE:
                return "ERROR_START_SERVICE";
            case BI_EVENT_ERROR_STOP_SERVICE:
                return "ERROR_STOP_SERVICE";
            case BI_EVENT_ERROR_UNREGISTER:
                return "ERROR_UNREGISTER";
            case BI_EVENT_ERROR_INTERNAL:
                return "ERROR_INTERNAL";
            default:
                return "UnknownError";
        }
    }

}
