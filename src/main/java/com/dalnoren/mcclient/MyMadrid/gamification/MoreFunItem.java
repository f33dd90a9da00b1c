/*
 * Builds one row of up to three game entries from CompactContent items. Each occupied slot gets a
 * square icon one third of the container width, the title, the description, an optional thumbnail,
 * and a click handler. The click handler records BI navigation info and then opens the game
 * through GameHandler. Slots without content are set INVISIBLE so the row keeps its three-column
 * spacing. In right-to-left languages, the contents fill the slots from the right.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.games.GameHandler;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BINavigationTransaction;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.contents.CompactContent;

import java.util.ArrayList;

/**
 * Class representing an item with three games
 */

public class MoreFunItem extends LinearLayout {
    /**
     * Row position, sent as a string in the BI navigation record when a game in this row is
     * tapped.
     */
    int positionBI=0;
    View game1;
    ImageView icon1;
    TextView title1;
    TextView subtitle1;

    View game2;
    ImageView icon2;
    TextView title2;
    TextView subtitle2;

    View game3;
    ImageView icon3;
    TextView title3;
    TextView subtitle3;
    /**
     * Pixel width of the row, used to size each icon as a third of it.
     */
    int containerWidth;

    public MoreFunItem(Context context, int width, ArrayList<CompactContent> contents, int position) {
        super(context);

        containerWidth = width;
        positionBI=position;

        inflate(context, R.layout.placeholder_gamification_more_fun_item, this);

        game1 = findViewById(R.id.game1);
        icon1 = (ImageView) findViewById(R.id.icon1);
        title1 =(TextView) findViewById(R.id.title1);
        subtitle1 =(TextView) findViewById(R.id.subtitle1);

        game2 = findViewById(R.id.game2);
        icon2 = (ImageView) findViewById(R.id.icon2);
        title2 =(TextView) findViewById(R.id.title2);
        subtitle2 =(TextView) findViewById(R.id.subtitle2);

        game3 = findViewById(R.id.game3);
        icon3 = (ImageView) findViewById(R.id.icon3);
        title3 =(TextView) findViewById(R.id.title3);
        subtitle3 =(TextView) findViewById(R.id.subtitle3);


        // Left-to-right: content 0, 1 and 2 go to slots 1, 2 and 3. Example: with two contents,
        // slots 1 and 2 are filled and slot 3 is invisible.
        if(!Utils.isCurrentLanguageRTL(getContext())) {

            if (contents.size() > 0) {
                processView(contents.get(0), game1, icon1, title1, subtitle1);
            } else {
                game1.setVisibility(INVISIBLE);
            }

            if (contents.size() > 1) {
                processView(contents.get(1), game2, icon2, title2, subtitle2);
            } else {
                game2.setVisibility(INVISIBLE);
            }

            if (contents.size() > 2) {
                processView(contents.get(2), game3, icon3, title3, subtitle3);
            } else {
                game3.setVisibility(INVISIBLE);
            }

        }else{
            // Right-to-left mirrors the mapping, so content 0 lands in slot 3. With two contents,
            // slots 3 and 2 are filled and slot 1 is invisible, which puts the first game on the
            // right.
            if (contents.size() > 0) {
                processView(contents.get(0), game3, icon3, title3, subtitle3);
            } else {
                game3.setVisibility(INVISIBLE);
            }

            if (contents.size() > 1) {
                processView(contents.get(1), game2, icon2, title2, subtitle2);
            } else {
                game2.setVisibility(INVISIBLE);
            }

            if (contents.size() > 2) {
                processView(contents.get(2), game1, icon1, title1, subtitle1);
            } else {
                game1.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Binds one content item to one slot's views. The constructor calls it only for slots that
     * have content.
     */
    public void processView(final CompactContent content , View game , ImageView icon , TextView title , TextView subtitle){
        // Replaces the icon's layout params with a square side of containerWidth / 3 using integer
        // division. For example, 1000 px gives 333 px.
        icon.setLayoutParams(new LinearLayout.LayoutParams(containerWidth / 3, containerWidth / 3));
        game.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation record is built at click time from the captured content, with the
                // prefixed content ID as the trigger and the row position as a string.
                BINavigationTransaction navigationInfo=new BINavigationTransaction("MoreFun_"+content.getIdContent(),"PersonalArea",positionBI+"",null,content.getIdContent(),null);
                BITracker.setTriggeredBy(navigationInfo.getTriggeredBy(), navigationInfo.getFromView(), navigationInfo.getFromSection(),
                        navigationInfo.getFromSubsection(), navigationInfo.getFromParams(), navigationInfo.getFromPosition());
                GameHandler.openGame(content, getContext());
            }
        });
        title.setText(content.getTitle());
        subtitle.setText(content.getDescription());


        // The thumbnail is loaded only when both the asset and its URL are present. Otherwise the
        // icon keeps the drawable from the layout.
        if(content.getAsset()!=null && content.getAsset().getThumbnailUrl()!=null) {
            ImagesHandler.INSTANCE.loadImage(getContext(), content.getAsset().getThumbnailUrl(), icon);
        }
    }
}
