/*
 * Hosts a WebView page inside a no-title, transparent dialog and lets that page talk back to the
 * app. onCreateView loads the URL that AppState gives for the current content id, and after each
 * page finishes loading it calls the page's setLegalStatus function with the stored legal status.
 * The page sends command strings to the inner ResponseWebview through the JavaScript name
 * sendMessage. Each command updates AppState or storage, notifies the app's event listener and
 * records an event through EventTracker, and the close and redemption commands also dismiss the
 * dialog. ActivityService.active is true from onCreateView until onDestroy, and dismissing the
 * dialog also backs out of the host activity.
 */
package com.zalvato;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.zalvato.data.DataRepository;
import com.zalvato.events.EventDetails;
import com.zalvato.events.EventTracker;
import com.zalvato.events.EventHeader;
import com.zalvato.events.EventCategory;
import com.zalvato.enums.EventType;
import com.zalvato.enums.LegalStatus;
import com.zalvato.state.AppState;
import com.zalvato.promo.RedemptionRequest;
import com.zalvato.log.Logger2;
import com.zalvato.service.ServiceController;
import com.zalvato.util.DateUtils;

import java.util.Date;

public class CustomDialogFragment extends DialogFragment implements View.OnClickListener{
    public static String TAG = CustomDialogFragment.class.getSimpleName();
    WebView webView;

    public ResponseWebview getResponseWebview() {
        return responseWebview;
    }

    public void setResponseWebview(ResponseWebview responseWebview) {
        this.responseWebview = responseWebview;
    }

    /**
     * Bridge object exposed to the page. onCreateView builds a new one each time it runs, so a
     * value passed to setResponseWebview lasts only until then.
     */
    ResponseWebview responseWebview;

    /**
     * Command strings the page passes to performClickAndroid. They are matched with case-sensitive
     * equals and are also tracked as event names, so a change here must match exactly what the
     * page sends.
     */
    private String acceptEvent = "legal.accept";
    private String declineEvent = "legal.decline";
    private String storeEvent = "legal.store";
    private String promoRedemption = "promo.redemption";
    private String appInformation = "app.information";
    private String btnClose = "btn.close";
    private String btnCloseContent = "btn.close.content";
    private String promoAccess= "promo.access";



    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay public and take no arguments.
     */
    public CustomDialogFragment(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_MyDialog);
        // Keeps this fragment object across configuration changes such as rotation, so its fields
        // survive. onCreateView still runs again and rebuilds the WebView and the bridge.
        setRetainInstance(true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features have to be requested before the dialog gets its content view, so this
        // happens here, before the layout from onCreateView is attached.
        dialog.requestWindowFeature(STYLE_NO_TITLE);
        return dialog;
    }

    private int getScale(String dimen){
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        if (dimen.equals("Width"))
            return width;
        else
            return height;
    }

    private void sendInfoWebView() {
        String javascript = String.format("javascript:setLegalStatus('%s')", AppState.getInstance().getLegalStatus());
        webView.loadUrl(javascript);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.purchase_items, container,false);
        // Shared flag raised while this dialog's view exists; onDestroy lowers it again.
        ActivityService.active = true;
        // Taps outside the dialog do not close it, so closing normally goes through the page's
        // close commands.
        getDialog().setCanceledOnTouchOutside(false);

        webView = (WebView)view.findViewById(R.id.webview);

        // The window, the root view and the WebView are all made transparent, so only what the
        // page draws itself is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.setBackgroundColor(Color.TRANSPARENT);
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings btSettings=webView.getSettings();

        // JavaScript must be on because the page calls the sendMessage bridge and receives
        // setLegalStatus calls. DOM storage lets the page use localStorage.
        btSettings.setDomStorageEnabled(true);
        btSettings.setJavaScriptEnabled(true);
        btSettings.setSupportZoom(true);

        //zoom out view
        btSettings.setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(true);

        // Together with the wide viewport and overview mode, this lays the page out at its own
        // viewport width and shows it zoomed out. The value 30 means 30 percent.
        webView.setInitialScale(30);

        RelativeLayout rlPepe = (RelativeLayout) view.findViewById(R.id.rlpepe);
        btSettings.setLoadWithOverviewMode(true);


        Logger2.debug("custom","launch dialog");
        // The bridge keeps the fragment's Dialog so the close and redemption commands can dismiss
        // it directly.
        responseWebview = new ResponseWebview(getDialog());
        responseWebview.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registered before loadUrl so the first page already has window.sendMessage. Only methods
        // marked @JavascriptInterface can be reached from the page.
        webView.addJavascriptInterface(responseWebview, "sendMessage");

        // Looked up by the current content id and kept final because the client below compares
        // link hosts against it.
        final String dialogUrl = AppState.getInstance().getDialogUrl(AppState.getInstance().getContentId());
        webView.loadUrl(dialogUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes loading, the stored status is pushed into the page. For
                // a status of LEGAL_ACCEPTED the call is
                // javascript:setLegalStatus('LEGAL_ACCEPTED'), so the page must define that global
                // function.
                String javascript = String.format("javascript:setLegalStatus('%s')",AppState.getInstance().getLegalStatus());
                webView.loadUrl(javascript);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Hosts are compared case-insensitively. A link stays in the WebView only when its
                // host equals the dialog URL's host, or when neither URL has a host.
                String host = Uri.parse(url).getHost();
                String dialogHost = Uri.parse(dialogUrl).getHost();
                if (host == null ? dialogHost == null : host.equalsIgnoreCase(dialogHost)) {
                    view.loadUrl(url);
                } else {
                    // other sites open outside the dialog, away from the sendMessage bridge
                    try {
                        // ACTION_VIEW hands the link to whatever app handles it. If no app does,
                        // the exception is logged and the link is not opened.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Logger2.logException(TAG, e);
                    }
                }
                // Returning true stops the WebView from loading the URL itself. Same-host links
                // were already loaded explicitly above.
                return true;
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityService.active = false;
    }

    /**
     * Bound to the page as sendMessage. Because it is an inner class, it can reach the fragment's
     * webView and command strings.
     */
    public class ResponseWebview {
        Dialog dialog;

        ResponseWebview(Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * The WebView calls this on a background thread, not the UI thread, which is why the reply
         * to the page below is posted to the WebView. A string that matches none of the command
         * names is only logged.
         */
        @JavascriptInterface
        public void performClickAndroid(String data) {
            Logger2.debug(getClass().getName(), data);

            if (data.equals(appInformation)) {
                // Unlike the call made on page load, this passes two arguments, the status and its
                // detail text, so the page's setLegalStatus must accept both.
                final String javascript = String.format("javascript:setLegalStatus('%s', '%s')",AppState.getInstance().getLegalStatus(),AppState.getInstance().getLegalStatusDetail());
                // WebView methods must run on the UI thread, so the load is posted there from the
                // bridge thread.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(javascript);
                    }
                });
                // Every command builds its event the same way. The header and detail timestamps
                // come from two separate new Date calls, the value is empty, and the user and
                // device ids are set only when AppState has them. The quoted 'Z' is written as a
                // literal letter; the time zone used depends on DateUtils.format.
                EventHeader eventHeader = new EventHeader();
                eventHeader.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails eventDetails = new EventDetails();
                eventDetails.setName(appInformation);
                eventDetails.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                eventDetails.setValue("");
                if (AppState.getInstance().getUserId()!= null) {
                    eventDetails.setUserId(AppState.getInstance().getUserId());
                }
                if (AppState.getInstance().getDeviceId() != null) {
                    eventDetails.setDeviceId(AppState.getInstance().getDeviceId());
                }
                eventDetails.setSynced(false);
                EventTracker.getInstance().track(EventCategory.PROMO, eventHeader, eventDetails);
            } else if (data.equals(promoAccess)) {
                // Tells the listener that dialog content was opened, with no message.
                AppState.getInstance().getEventListener().onEventInfo(EventType.OPEN_DIALOG_CONTENT, null);
                EventHeader eventHeader = new EventHeader();
                eventHeader.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails eventDetails = new EventDetails();
                eventDetails.setName(promoAccess);
                eventDetails.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                eventDetails.setValue("");
                if (AppState.getInstance().getUserId() != null) {
                    eventDetails.setUserId(AppState.getInstance().getUserId());
                }
                if (AppState.getInstance().getDeviceId() != null) {
                    eventDetails.setDeviceId(AppState.getInstance().getDeviceId());
                }
                eventDetails.setSynced(false);
                EventTracker.getInstance().track(EventCategory.PROMO, eventHeader, eventDetails);
            } else if (data.equals(acceptEvent)) {
                // The status is changed in memory first, so the listener called next already sees
                // LEGAL_ACCEPTED. It is then saved under AppState.getUuid(). The dialog stays open
                // in this branch.
                AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_ACCEPTED.name());
                AppState.getInstance().getEventListener().onEventInfo(EventType.ACCEPT_SEND_DATA_TO_THIRDS, "Accept legal");
                DataRepository.saveLegalStatus(AppState.getUuid(), LegalStatus.LEGAL_ACCEPTED.name());
                EventHeader eventHeader = new EventHeader();
                eventHeader.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails eventDetails = new EventDetails();
                eventDetails.setName(acceptEvent);
                eventDetails.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                if (AppState.getInstance().getUserId()!= null) {
                    eventDetails.setUserId(AppState.getInstance().getUserId());
                }
                if (AppState.getInstance().getDeviceId() != null) {
                    eventDetails.setDeviceId(AppState.getInstance().getDeviceId());
                }
                eventDetails.setValue("");
                eventDetails.setSynced(false);
                EventTracker.getInstance().track(EventCategory.LEGAL_CONSENT, eventHeader, eventDetails);
            } else if (data.equals(declineEvent)) {
                // Here the listener is told first, with INFO and then DISCARD_DIALOG, and only
                // after that is the status set to LEGAL_DECLINED and saved, so the listener still
                // reads the previous status. This branch does not dismiss the dialog.
                AppState.getInstance().getEventListener().onEventInfo(EventType.INFO, "Decline legal");
                AppState.getInstance().getEventListener().onEventInfo(EventType.DISCARD_DIALOG, "Decline legal");
                AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_DECLINED.name());
                DataRepository.saveLegalStatus(AppState.getUuid(), LegalStatus.LEGAL_DECLINED.name());
                EventHeader eventHeader = new EventHeader();
                eventHeader.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails eventDetails = new EventDetails();
                eventDetails.setName(declineEvent);
                eventDetails.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                eventDetails.setValue("");
                if (AppState.getInstance().getUserId()!= null) {
                    eventDetails.setUserId(AppState.getInstance().getUserId());
                }
                if (AppState.getInstance().getDeviceId() != null) {
                    eventDetails.setDeviceId(AppState.getInstance().getDeviceId());
                }
                eventDetails.setSynced(false);
                EventTracker.getInstance().track(EventCategory.LEGAL_DECLINE, eventHeader, eventDetails);
            } else if (data.equals(btnClose)) {
                // The listener is optional here; without one the close still goes ahead.
                if(AppState.getInstance().getEventListener()!= null) {
                    AppState.getInstance().getEventListener().onEventInfo(EventType.DISCARD_DIALOG, null);
                }
                EventHeader eventHeader = new EventHeader();
                eventHeader.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails eventDetails = new EventDetails();
                eventDetails.setName(btnClose);
                eventDetails.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                eventDetails.setValue("");
                if (AppState.getInstance().getUserId()!= null) {
                    eventDetails.setUserId(AppState.getInstance().getUserId());
                }
                if (AppState.getInstance().getDeviceId() != null) {
                    eventDetails.setDeviceId(AppState.getInstance().getDeviceId());
                }
                eventDetails.setSynced(false);
                EventTracker.getInstance().track(EventCategory.PROMO, eventHeader, eventDetails);

                // ServiceController is resumed only when an instance already exists. A failure
                // here or in the pending restart is only logged, so the dialog is still dismissed
                // below.
                try {
                    if (ServiceController.instance != null) {
                        ServiceController.getInstance().resume();
                    }

                    if (AppState.getInstance().isPendingRestart()) {
                        AppState.getInstance().restart();
                    }
                } catch (Exception e) {
                    Logger2.logException(TAG, e);

                }
                // Dismissing also triggers onDismiss, which sends the host activity a back press.
                dialog.dismiss();
            } else if (data.equals(btnCloseContent)) {
                if(AppState.getInstance().getEventListener()!= null) {
                    // Same close sequence as btnClose, but the listener hears
                    // CLOSE_DIALOG_CONTENT.
                    AppState.getInstance().getEventListener().onEventInfo(EventType.CLOSE_DIALOG_CONTENT, null);
                }
                EventHeader eventHeader = new EventHeader();
                eventHeader.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                EventDetails eventDetails = new EventDetails();
                eventDetails.setName(btnCloseContent);
                eventDetails.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                eventDetails.setValue("");
                if (AppState.getInstance().getUserId()!= null) {
                    eventDetails.setUserId(AppState.getInstance().getUserId());
                }
                if (AppState.getInstance().getDeviceId() != null) {
                    eventDetails.setDeviceId(AppState.getInstance().getDeviceId());
                }
                eventDetails.setSynced(false);
                EventTracker.getInstance().track(EventCategory.PROMO, eventHeader, eventDetails);

                try {
                    if (ServiceController.instance != null) {
                        ServiceController.getInstance().resume();
                    }

                    if (AppState.getInstance().isPendingRestart()) {
                        AppState.getInstance().restart();
                    }
                } catch (Exception e) {
                    Logger2.logException(TAG, e);
                }
                dialog.dismiss();
            } else if (data.equals(promoRedemption)) {

                // The request always uses the EMAIL channel. The user, device and content ids are
                // taken from AppState as they are, nulls included.
                RedemptionRequest redemption = new RedemptionRequest();
                redemption.setUserId(AppState.getInstance().getUserId());
                redemption.setChannel("EMAIL");
                redemption.setDeviceId(AppState.getInstance().getDeviceId());
                redemption.setContentId(AppState.getInstance().getContentId());
                redemption.setTimestamp(DateUtils.format(DateUtils.now(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));

                // When AppState is initialized the redemption is handed to it; otherwise it is
                // saved directly through DataRepository.
                if (AppState.isInitialized()) {
                    AppState.getInstance().addRedemption(redemption);
                } else {
                    DataRepository.saveRedemption(redemption);
                }

                EventHeader eventHeader = new EventHeader();
                eventHeader.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));

                EventDetails eventDetails = new EventDetails();
                eventDetails.setName(promoRedemption);
                eventDetails.setTimestamp(DateUtils.format(new Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
                eventDetails.setValue("");
                if (AppState.getInstance().getUserId()!= null) {
                    eventDetails.setUserId(AppState.getInstance().getUserId());
                }
                if (AppState.getInstance().getDeviceId() != null) {
                    eventDetails.setDeviceId(AppState.getInstance().getDeviceId());
                }
                eventDetails.setSynced(false);
                EventTracker.getInstance().track(EventCategory.PROMO, eventHeader, eventDetails);
                // Redemption dismisses without resuming ServiceController or checking for a
                // pending restart.
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity() returns null once the fragment is detached. The resulting
        // NullPointerException is caught and printed.
        try {
            getActivity().onBackPressed();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
