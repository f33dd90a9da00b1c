/*
 * Shows one platform notification in the inbox detail layout and marks it as read each time the
 * view is filled. initViews must run first: it binds the widgets and hides the delete button, and
 * updateView and showError use those widgets. getEntityById fetches the notification by the
 * inherited mEntityId and the current app language. On success it stores the result in the
 * inherited mEntity and calls updateView. updateView picks the body whose locale matches the app
 * language and fills the text, date and image from it.
 */
package com.dalnoren.mcclient.MyMadrid.inbox;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.DeepLinkingView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.notifications.NotificationReadOrigin;
import com.microsoft.mdp.sdk.model.notifications.NotificationReadTracking;
import com.microsoft.mdp.sdk.model.platformnotifications.BodyPlatformNotification;
import com.microsoft.mdp.sdk.model.platformnotifications.PlatformNotification;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Both inbox detail screens carry this same tracking name.
 */
@Trackable(name = "Inbox_Detail")
public class AppInboxDetailNotificationFragment extends DeepLinkingView<PlatformNotification> {

    ImageView deleteButton;
    TextView tvDate;
    TextView tvText;
    ImageView image ;
    TextView tvBodyText;

    private View loading;
    private ErrorView errorView;

    @Override
    protected int getLayout() {
        return R.layout.activity_detail_notification;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        deleteButton = (ImageView) view.findViewById(R.id.delete);
        tvDate = (TextView) view.findViewById(R.id.notif_date);
        tvText = (TextView) view.findViewById(R.id.text);
        image =  (ImageView) view.findViewById(R.id.image) ;
        tvBodyText = (TextView) view.findViewById(R.id.body_text);
        loading = view.findViewById(R.id.loading);
        errorView = (ErrorView) view.findViewById(R.id.error);

        // Platform notifications offer no delete action, so the button is removed. The separator
        // is made INVISIBLE rather than GONE, so it keeps its space in the layout.
        deleteButton.setVisibility(View.GONE);
        view.findViewById(R.id.notification_separator).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void updateView() {
        // Posts a read event on every call, before anything is shown; mEntity must already be set.
        markNotificationAsRead();
        loading.setVisibility(View.GONE);
        BodyPlatformNotification bodyPlatformNotificationSelected = null;
        // Each candidate body is dereferenced through getText(). Bodies whose locale is null are
        // skipped, and the first match wins.
        if (mEntity.getBody() != null) {
            // Pick the body matching the current app language
            for (BodyPlatformNotification bodyPlatformNotification : mEntity.getBody()) {
                // The match ignores case, so a body locale of "EN" is selected when the app
                // language is "en".
                if (bodyPlatformNotification.getText().getLocale() != null && bodyPlatformNotification.getText().getLocale().equalsIgnoreCase(LanguageUtils.getLanguage(getContext()))){
                    bodyPlatformNotificationSelected = bodyPlatformNotification;
                    break;
                }
            }
        }

        // With no matching body, only the loading view is hidden; text, date and image stay as the
        // layout defines them.
        if (bodyPlatformNotificationSelected != null){

            String bodyText  = bodyPlatformNotificationSelected.getText().getDescription();
            String imageUrl = bodyPlatformNotificationSelected.getImageUrl();
            String imageLinkUrl = bodyPlatformNotificationSelected.getUrl();

            tvText.setText(bodyText);
            tvDate.setText(Utils.getTimeAgoShorted(getContext(), mEntity.getNotificationDate()));

            // The image loads only for a non-empty URL. A link is attached only when an image was
            // loaded as well, so a link without an image is never used.
            if (imageUrl!=null && !imageUrl.isEmpty()){
                ImagesHandler.INSTANCE.loadImage(getContext(), imageUrl, image);
                if (imageLinkUrl != null && !imageLinkUrl.isEmpty()){
                    image.setOnClickListener( v -> BrowserHandler.openBrowser(getContext(), imageLinkUrl));
                }
            }
        }
    }

    @Override
    protected void showError() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getEntityById() {
        // The language is sent with the id, and success goes straight into updateView.
        DigitalPlatformClient.getInstance().getPlatformNotificationsHandler().getPlatformNotificationByClient(mEntityId, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<PlatformNotification>() {
            @Override
            public void onResponse(PlatformNotification entity) {
                mEntity = entity;
                updateView();
            }

            @Override
            public void onError(DigitalPlatformClientException error) {
                showError();
            }
        });
    }

    @Override
    protected String getEntityIdForValidEntity() {
        // Dereferences mEntity directly, so it must be called only once an entity is present.
        return mEntity.getIdNotification();
    }

    @Override
    public String getViewTitle() {
        // toUpperCase() with no argument uses the device's default locale.
        return getActivity().getString(R.string.InboxMessageTypeComunication).toUpperCase();
    }

    private void markNotificationAsRead(){
        String readDate;
        // A new formatter is built per call, in UTC, with millisecond precision. The "Z" pattern
        // writes the offset as "+0000".
        SimpleDateFormat datePatern = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        datePatern.setTimeZone(TimeZone.getTimeZone("UTC"));
        readDate = datePatern.format(new Date());
        // The tracking call records the Inbox origin, and its response is ignored through the
        // no-op listener.
        DigitalPlatformClient.getInstance().getNotificationsHandler().postTrackNotification(new NotificationReadTracking(mEntity.getIdNotification(), readDate, NotificationReadOrigin.Inbox.getValue()), ExtensionsKt.noOpListener());
    }

    @Override
    protected String getEntityExtraKey() {
        // The entity key matches the user fragment's; only the id key below differs.
        return "notification";
    }

    @Override
    protected String getEntityIdExtraKey() {
        return "IdPlatformNotification";
    }

    @Override
    public String getParameters() {
        // This screen supplies no parameters and returns null.
        return null;
    }

}
