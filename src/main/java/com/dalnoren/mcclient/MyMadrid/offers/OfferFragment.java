/*
 * Detail screen for a single fan offer, built on DeepLinkingView with the inherited mEntity and
 * mEntityId. getEntityExtraKey and getEntityIdExtraKey report the keys "Offer" and "IdOffer".
 * getEntityById asks the digital platform client for the offer's details, stores the result in
 * mEntity and calls updateView, or calls showError if the request fails. updateView shows one of
 * three states: consumed, expired or valid. Only the valid state shows the body text, the QR
 * label, the offer image and the QR code.
 */
package com.dalnoren.mcclient.MyMadrid.offers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.DeepLinkingView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.FanOffer;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Date;

public class OfferFragment extends DeepLinkingView<FanOffer> {

    protected TextView mTitle;

    protected TextView mDescription;
    protected TextView mQRLabel;
    protected ImageView mImage;
    protected ImageView mQR;

    protected ProgressBar loading;
    protected ErrorView errorView;
    protected ObservableScrollView scrollView;

    @Override
    protected int getLayout() {
        return R.layout.activity_offer;
    }

    @Override
    protected int overrideBackgroundResource() {
        return R.drawable.bg_social;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        scrollView = (ObservableScrollView) view.findViewById(R.id.offer_scroll);

        mTitle = (TextView) view.findViewById(R.id.offer_title);
        mDescription = (TextView) view.findViewById(R.id.offer_description);
        mQRLabel = (TextView) view.findViewById(R.id.offer_qr_label);
        mImage = (ImageView) view.findViewById(R.id.offer_image);
        mQR = (ImageView) view.findViewById(R.id.offer_qr);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        errorView = (ErrorView) view.findViewById(R.id.error);

        // The scroll listener is attached only when the layout contains the scroll view; the
        // fragment itself is passed as the listener.
        if (scrollView != null) {
            scrollView.setOnVerticalScrollChangedListener(this);
        }
    }

    @Override
    protected void updateView() {

        // With no offer loaded, no text is changed, but the spinner is still hidden below.
        if (mEntity != null) {
            mTitle.setText(Utils.getLocaleDescription(getContext(), mEntity.getTitle()));

            Date now = new Date();

            // Consumed takes precedence over expiry: a consumed offer shows the consumed text even
            // if it has also expired. A null consumed flag counts as not consumed.
            if (mEntity.getConsumed() != null && mEntity.getConsumed()) {
                showConsumedOffer();
            } else {

                // An offer is expired only if its date is strictly before now; a null expiration
                // date never expires.
                if (mEntity.getExpirationDate() != null && mEntity.getExpirationDate().before(now)) {
                    showExpiredOffer();
                } else {
                    showValidOffer();
                }
            }
        }

        // Runs on every path, including when no offer is loaded.
        loading.setVisibility(View.GONE);
    }

    @Override
    protected void showError() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void getEntityById() {
        // The request id goes through addRequestId. A successful response replaces mEntity and
        // redraws the whole view.
        addRequestId(DigitalPlatformClient.getInstance().getFanHandler().getOfferDetails(getContext(), mEntityId, new ServiceResponseListener<FanOffer>() {
            @Override
            public void onResponse(FanOffer response) {
                mEntity = response;
                updateView();
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                showError();
            }
        }));

    }

    @Override
    protected String getEntityIdForValidEntity() {
        // Null until an offer has been loaded.
        return mEntity == null ? null : mEntity.getIdOffer();
    }

    @Override
    protected String getEntityExtraKey() {
        return "Offer";
    }

    @Override
    protected String getEntityIdExtraKey() {
        return "IdOffer";
    }

    /**
     * Differs from showExpiredOffer only in the message resource key; both hide the label, the
     * image and the QR code.
     */
    private void showConsumedOffer() {
        mDescription.setText(Utils.getResource(getContext(), "OfferConsumed"));
        mQRLabel.setVisibility(View.GONE);
        mImage.setVisibility(View.GONE);
        mQR.setVisibility(View.GONE);
    }

    private void showExpiredOffer() {
        mDescription.setText(Utils.getResource(getContext(), "OfferExpired"));
        mQRLabel.setVisibility(View.GONE);
        mImage.setVisibility(View.GONE);
        mQR.setVisibility(View.GONE);
    }

    private void showValidOffer() {
        mDescription.setText(Utils.getLocaleDescription(getContext(), mEntity.getBody()));
        mQRLabel.setVisibility(View.VISIBLE);
        mQRLabel.setText(Utils.getResource(getContext(), "QRCodeAvailable"));

        // The image URL is localized the same way as the title and body before loading.
        ImagesHandler.INSTANCE.loadImage(getContext(), Utils.getLocaleDescription(getContext(), mEntity.getImageUrl()), mImage);

        if (mEntity.getImageQrCode() != null) {
            // The QR code arrives as raw image bytes; decodeByteArray returns null for bytes it
            // cannot decode, which leaves the view empty.
            Bitmap bitmap = BitmapFactory.decodeByteArray(mEntity.getImageQrCode(), 0, mEntity.getImageQrCode().length);
            mQR.setImageBitmap(bitmap);
        }
    }

    @Override
    public String getViewTitle() {
        return Utils.getResource(getContext(), "OfferHeaderUpper");
    }

    @Override
    public String getParameters() {
        // Returns an empty string instead of null when there is no id.
        return mEntityId!=null?mEntityId:"";
    }
}
