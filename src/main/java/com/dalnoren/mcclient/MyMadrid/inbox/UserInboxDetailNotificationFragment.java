/*
 * Shows one user notification with its text, body, date and image, and lets the user delete it
 * after confirming. getEntityById loads the notification by the inherited mEntityId; on success it
 * stores it in mEntity and calls updateView. updateView wires the delete button only once the
 * entity is present. Clicks then reach onClick, which asks for confirmation. On confirm, onOk
 * drops the id from InboxCacheHandler, sends the delete request without waiting for it, and closes
 * the screen.
 */
package com.dalnoren.mcclient.MyMadrid.inbox;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.DeepLinkingView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.notifications.Notification;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

@Trackable(name = "Inbox_Detail")
public class UserInboxDetailNotificationFragment extends DeepLinkingView<Notification> implements View.OnClickListener {

    ImageView deleteButton;
    ImageView image;
    TextView tvDate;
    TextView tvText;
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
        image = (ImageView) view.findViewById(R.id.image);
        tvDate = (TextView) view.findViewById(R.id.notif_date);
        tvText = (TextView) view.findViewById(R.id.text);
        tvBodyText = (TextView) view.findViewById(R.id.body_text);
        errorView = (ErrorView) view.findViewById(R.id.error);
        loading = view.findViewById(R.id.loading);
    }

    @Override
    protected void updateView() {
        // The texts come straight from the entity, with no per-language body selection.
        loading.setVisibility(View.GONE);
        tvText.setText(mEntity.getText());
        tvBodyText.setText(mEntity.getBodyText());
        tvDate.setText(Utils.getTimeAgoShorted(getContext(), mEntity.getNotificationDate()));
        // The image loads only for a non-empty URL, and the click-through link is set only inside
        // that branch.
        if (mEntity.getImageUrl() != null && !mEntity.getImageUrl().isEmpty()) {
            ImagesHandler.INSTANCE.loadImage(getContext(), mEntity.getImageUrl(), image);
            if (mEntity.getImageLinkUrl() != null && !mEntity.getImageLinkUrl().isEmpty()){
                image.setOnClickListener( v -> BrowserHandler.openBrowser(getContext(), mEntity.getImageLinkUrl()));
            }
        }

        // The listener is attached only after an entity is shown, so onClick can rely on mEntity
        // being set.
        deleteButton.setOnClickListener(this);
    }

    @Override
    protected void showError() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getEntityById() {
        // Unlike the platform request, no language is passed here.
        DigitalPlatformClient.getInstance().getNotificationsHandler().getNotification(mEntityId, new ServiceResponseListener<Notification>() {
            @Override
            public void onResponse(Notification notification) {
                mEntity = notification;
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
       // Returns null while nothing has been loaded yet.
       return mEntity != null ? mEntity.getIdNotification() : null;
    }

    @Override
    public void onClick(View view) {
        // The confirmation dialog has no title; only the message and Yes/No labels are passed.
        DecisionDialog dialog = DecisionDialog.newInstance(null, getContext().getString(R.string.DeleteUserInboxMessage), getContext().getString(R.string.Yes), getContext().getString(R.string.No));
        dialog.setListener(new DecisionDialog.DecisionCallback() {
            @Override
            public void onOk() {
                // The cache entry is removed before the server delete is sent. The delete's result
                // is ignored, and the screen finishes at once.
                InboxCacheHandler.INSTANCE.remove(mEntity.getIdNotification());
                DigitalPlatformClient.getInstance().getNotificationsHandler().deleteNotification(mEntity.getIdNotification(), ExtensionsKt.noOpListener());
                finish();
            }

            @Override
            public void onCancel() {}
        });
        DialogFragmentStateHandler.getInstance().showDialog(getActivity(), dialog);
    }

    @Override
    public String getViewTitle() {
        // Same uppercasing as the platform screen, but from the context's string rather than the
        // activity's.
        return getContext().getString(R.string.InboxMessageTypeNotification).toUpperCase();
    }

    @Override
    protected String getEntityExtraKey() {
        return "notification";
    }

    @Override
    protected String getEntityIdExtraKey() {
        // The id key differs from the platform screen's "IdPlatformNotification".
        return "IdNotification";
    }

    @Override
    public String getParameters() {
        return null;
    }
}
