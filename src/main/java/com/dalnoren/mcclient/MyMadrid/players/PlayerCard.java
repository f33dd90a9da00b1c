/*
 * Builds a clickable card view for one player from a PlayerBasicInfo. The constructor inflates the
 * card layout, shows the alias on a strip coloured for the current sport, and draws the jersey
 * number as one or two digit images. It then loads the photo asynchronously while a progress bar
 * spins. Tapping the card records the trigger for tracking and asks the hosting context to
 * navigate to the player destination, passing the player id, the sport and a tab value in a
 * bundle.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner;
import com.dalnoren.mcclient.MyMadrid.utils.PlayersDorsalsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.extensions.ContextExtensionsKt;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;
import com.microsoft.mdp.sdk.model.team.MediaContent;

import kotlin.Unit;

public class PlayerCard extends RelativeLayout {

    private ImageView img;
    private ProgressBar progressBar;

    public PlayerCard(Context context, PlayerBasicInfo player, int sport) {
        super(context);
        // Forced left-to-right regardless of the device locale.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        inflate(context, R.layout.item_player_card, this);
        img = (ImageView) findViewById(R.id.img_player);
        ImageView firstDorsalsImg = findViewById(R.id.first_number);
        ImageView secondDorsalsImg = findViewById(R.id.second_number);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        TextView name = (TextView) findViewById(R.id.player_name);
        name.setBackgroundColor(ContextExtensionsKt.getSportColor(context));



        // Decides whether any digit is drawn at all; when it stays false both digit images are
        // left untouched.
        boolean hasDorsal = false;

        // Sport type 2 also shows a dorsal of 0
        if(SettingsHandler.getSportType(getContext()) == 2 &&
                player.getJerseyNum() >= 0) {

            hasDorsal = true;

        } else if(player.getJerseyNum() > 0) {

            hasDorsal = true;
        }


        if(hasDorsal) {

            // Two-digit numbers are split into characters. For 23 the first image gets "2" and the
            // second gets "3". A single digit such as 7, or 0 under sport type 2, goes to the
            // first image only.
            if(player.getJerseyNum() >= 10) {

                char[] dorsal = String.valueOf(player.getJerseyNum()).toCharArray();
                PlayersDorsalsHandler.getInstance().setImageDorsal(getContext(), String.valueOf(dorsal[1]), secondDorsalsImg);
                PlayersDorsalsHandler.getInstance().setImageDorsal(getContext(), String.valueOf(dorsal[0]), firstDorsalsImg);

            } else {

                PlayersDorsalsHandler.getInstance().setImageDorsal(getContext(), player.getJerseyNum().toString(), firstDorsalsImg);
            }
        }

        name.setText(player.getAlias());
        String photo = getPlayerPhoto(player);


        // The callback hides the spinner whether or not a bitmap arrived, and uses the
        // missing-player drawable when the bitmap is null.
        ImagesHandler.INSTANCE.loadImage(getContext(), photo, bitmap -> {

            progressBar.setVisibility(View.GONE);

            if (bitmap != null)
                img.setImageBitmap(bitmap);
            else
                img.setImageResource(R.drawable.missingplayercard);

            // The callback is a Kotlin function type, so it must return Unit.
            return Unit.INSTANCE;
        });

        // The bundle keys "Sport", "IdPlayer" and "Tab" are the ones PlayerProfileFragment reads
        // in onCreate. A tab of -1 leaves that fragment on its first page.
        setOnClickListener(v -> {
            BITracker.setTriggeredBy("PlayerCard");
            Bundle bundle = new Bundle();
            bundle.putInt("Sport", sport);
            bundle.putString("IdPlayer", player.getIdPlayer());
            bundle.putInt("Tab", -1);

            // Navigation happens only when the context owns a navigation handler; in any other
            // host a tap only sets the tracking trigger.
            if (getContext() instanceof FragmentNavigationHandlerOwner) {
                ((FragmentNavigationHandlerOwner) getContext()).getNavigationHandler().navigate(AppDestinations.Destination.PLAYER_CARD, bundle);
            }
        });
    }

    /**
     * Returns the image URL of the first media content whose type is 0, or null if the player has
     * no content of that type.
     */
    private String getPlayerPhoto(PlayerBasicInfo player) {
        String photoUrl = null;
        for (MediaContent content : player.getContent()){
            if (content.getType().intValue() == 0){
                photoUrl = content.getImageUrl();
                break;
            }
        }
        return photoUrl;
    }

}
