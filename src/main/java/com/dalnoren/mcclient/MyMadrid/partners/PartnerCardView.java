/*
 * Supplies the front and back views of a member card to a CardViewI host. The constructor inflates
 * both layouts once and caches their child views. onFrontCard and onBackCard set the given bitmap
 * as the background and then fill the content: the front from an asynchronous fan lookup plus the
 * card picture, and the back with the promotion QR. canSwipe follows a configuration flag,
 * getCardInfo wraps the card type and delegate flag, and onOrientationChanged rescales the
 * front-side text.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.members.MemberCardInfo;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class PartnerCardView implements CardViewI {

    private View frontView;
    private View backView;
    private Context context;
    /**
     * Final and set once in the constructor; getCardInfo dereferences it without a null check,
     * while the bitmap code checks it first.
     */
    private final MemberCardInfo memberCardInfo;

    private TextView tvNameDesc, tvName, tvSocio, tvSocioVal;
    private ImageView ivBackImage, ivPicture;

    @Override
    public int getProvider() {
        return 0;
    }

    public PartnerCardView(Context context, MemberCardInfo memberCardInfo) {
        this.context = context;
        this.memberCardInfo = memberCardInfo;

        // Inflated with no parent, so the host attaches these views itself and the root layout
        // parameters are not resolved against a container here.
        frontView = LayoutInflater.from(context).inflate(R.layout.view_member_card_front, null);
        backView = LayoutInflater.from(context).inflate(R.layout.view_member_card_back, null);
        ivBackImage = backView.findViewById(R.id.back_image);
        tvSocio = frontView.findViewById(R.id.tv_n_socio);
        tvSocioVal = frontView.findViewById(R.id.tv_socio_val);
        tvNameDesc = frontView.findViewById(R.id.tv_name_surname);
        tvName = frontView.findViewById(R.id.tv_name);
        ivPicture = frontView.findViewById(R.id.iv_picture);
    }

    @Override
    public View getFrontView() {
        return frontView;
    }

    @Override
    public View getBackView() {
        return backView;
    }

    @Override
    public boolean canSwipe() {
        // Swiping to the back side is decided by the app configuration, not by this card.
        return AppConfigurationHandler.getInstance().isReverseCardEnabled();
    }

    @Override
    public CardInfo getCardInfo() {
        return new CardInfo(memberCardInfo.getCardType(), memberCardInfo.getIsDelegate());
    }

    @Override
    public void onFrontCard(Bitmap background) {
        // Each call replaces the front background with a new drawable made from the bitmap passed
        // in.
        Drawable drawable = new BitmapDrawable(context.getResources(), background);
        ViewCompat.setBackground(frontView, drawable);

        // Labels and values are filled in the fan callback, so they keep their layout text until
        // the fan arrives and stay that way if the lookup fails.
        FanDataHandler.getFan(context, new ServiceResponseListener<Fan>() {
            @Override
            public void onResponse(Fan fan) {
                tvSocio.setText(context.getString(R.string.NMemberUpper));
                tvNameDesc.setText(context.getString(R.string.NameAndSurname));
                tvSocioVal.setText(fan.getNumber() != null ? fan.getNumber().toString() : "");

                // Missing name parts become empty strings but the spaces stay; for example "A",
                // "B" and "C" give "A B C".
                String apellidos = (fan.getSurname() != null ? fan.getSurname() : "") + " " + (fan.getLastSurname() != null ? fan.getLastSurname() : "");
                tvName.setText((fan.getName() != null ? fan.getName() : "") + " " + apellidos);

                // The picture is decoded from raw image bytes only when the card carries them;
                // otherwise the layout's image is kept.
                if (memberCardInfo != null && memberCardInfo.getPicture() != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(memberCardInfo.getPicture(), 0, memberCardInfo.getPicture().length);
                    ivPicture.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException error) {
            }
        });
    }

    @Override
    public void onBackCard(Bitmap background) {
        Drawable drawable = new BitmapDrawable(context.getResources(), background);
        ViewCompat.setBackground(backView, drawable);

        // The QR is decoded only for a non-empty byte array, so an empty or missing promotion QR
        // leaves the back image unchanged.
        if (memberCardInfo != null && memberCardInfo.getPromotionQR() != null && memberCardInfo.getPromotionQR().length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(memberCardInfo.getPromotionQR(), 0, memberCardInfo.getPromotionQR().length);
            ivBackImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onOrientationChanged(boolean isLandscape) {
        // Landscape uses 14 sp for names and value and 12 sp for the member-number label; portrait
        // uses 10 sp and 8 sp.
        tvNameDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLandscape ? 14 : 10);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLandscape ? 14 : 10);
        tvSocio.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLandscape ? 12 : 8);
        tvSocioVal.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLandscape ? 14 : 10);
    }
}
