/*
 * Inflates a badge tile layout and binds one achievement configuration to it. setBadge takes the
 * title from the first description entry and loads the badge image. setBadgeBackground loads a
 * separate backdrop image. setPoints shows a coin count. Both image setters clear the target view
 * before starting the asynchronous load, so the tile shows no picture from an earlier binding
 * while the new image arrives.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.achievements.AchievementConfiguration;

public class BadgeItem extends RelativeLayout {

    ImageView icon;
    TextView coins;
    TextView title;
    ImageView iconBackground;

    AchievementConfiguration badge = null;

    public BadgeItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.placeholder_gamification_badge_item, this);

        icon = (ImageView) findViewById(R.id.icon);
        iconBackground = (ImageView) findViewById(R.id.icon_bg_badge);
        coins = (TextView) findViewById(R.id.coins);
        title = (TextView) findViewById(R.id.title);
    }

    public void setBadge(AchievementConfiguration badge) {
        this.badge = badge;

        // Precondition: the badge must have at least one description entry, otherwise get(0)
        // throws.
        title.setText(badge.getDescription().get(0).getDescription());
        icon.setImageBitmap(null);
        ImagesHandler.INSTANCE.loadImage(getContext(), badge.getImageUrl(), icon);
    }

    public void setPoints(int points) {
        coins.setText(String.valueOf(points));
    }

    public AchievementConfiguration getBadge() {
        return badge;
    }

    public void setBadgeBackground(String url) {
        iconBackground.setImageBitmap(null);
        ImagesHandler.INSTANCE.loadImage(getContext(), url, iconBackground);
    }
}
