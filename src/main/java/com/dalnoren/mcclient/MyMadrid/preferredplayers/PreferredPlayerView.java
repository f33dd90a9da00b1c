/*
 * Builds a clickable card for one player. It inflates item_preferred_player, styles it for the
 * given sport type and fills in the name, jersey number and image. It forces its measured width to
 * the given value and reports taps to an OnPlayerClickedListener, which decides on the selection
 * and calls setPreferred back.
 */
package com.dalnoren.mcclient.MyMadrid.preferredplayers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;

public class PreferredPlayerView extends FrameLayout implements View.OnClickListener {

    private ImageView playerBackground;
    private PlayerBasicInfo mPlayerInfo;
    private int playerWidth = 0;
    private int sportType;
    private OnPlayerClickedListener listener;

    /**
     * Receives the tapped view along with its player, so the caller can update that same view's
     * state.
     */
    interface OnPlayerClickedListener {
        void onPlayerClicked(PreferredPlayerView v, PlayerBasicInfo playerBasicInfo);
    }

    public PreferredPlayerView(
            @NonNull Context context,
            PlayerBasicInfo playerBasicInfo,
            int playerWidth,
            int sportType,
            OnPlayerClickedListener listener) {
        super(context);

        inflate(context, R.layout.item_preferred_player, this);
        this.listener = listener;
        this.mPlayerInfo = playerBasicInfo;
        this.playerWidth = playerWidth;
        this.sportType = sportType;

        // sportType 1 is football, anything else is basketball
        playerBackground = (ImageView) findViewById(R.id.thumbnail_curve);
        playerBackground.setImageResource(
                sportType == 1
                        ? R.drawable.thumnail_curve_0
                        : R.drawable.thumnail_card_basket);

        TextView tvPlayerName = (TextView) findViewById(R.id.player_name);
        tvPlayerName.setTextColor(
                ContextCompat.getColor(
                        context,
                        sportType == 1 ? R.color.rm_blue : R.color.black));
        tvPlayerName.setText(playerBasicInfo.getAlias());

        TextView tvPlayerJersey = (TextView) findViewById(R.id.player_number);
        tvPlayerJersey.setTextColor(
                ContextCompat.getColor(
                        context,
                        sportType == 1 ? R.color.rm_blue : R.color.rm_basket));
        tvPlayerJersey.setText(String.valueOf(playerBasicInfo.getJerseyNum()));

        ImageView imageView = (ImageView) findViewById(R.id.player_image);
        // The image loads through ImagesHandler, with a missing-player placeholder.
        ImagesHandler.INSTANCE.loadImage(
                getContext(), playerBasicInfo.getThumbnailUrl(), imageView, R.drawable.missingplayercard);

        // The view listens to its own clicks and forwards them in onClick.
        setOnClickListener(this);
    }

    /**
     * Applies grayscale when the player is not preferred, so unselected players stand apart from
     * chosen ones.
     */
    public void setPreferred(boolean isPreferred) {
        Utils.applyGrayscale(this, !isPreferred);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A positive playerWidth replaces the parent's width with an exact size, while zero or a
        // negative value keeps the parent's spec; the height always comes from the parent.
        super.onMeasure(
                playerWidth > 0 ? MeasureSpec.makeMeasureSpec(playerWidth, MeasureSpec.EXACTLY) : widthMeasureSpec,
                heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on this view itself are forwarded, and only when a listener was given.
        if (v == this && listener != null) {
            listener.onPlayerClicked(this, mPlayerInfo);
        }
    }
}
