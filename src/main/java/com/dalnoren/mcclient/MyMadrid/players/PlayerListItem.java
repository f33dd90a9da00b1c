/*
 * Builds one tile of a horizontal player strip: it inflates the item layout, sizes itself to a
 * fifth of the screen width, picks a background by sport type and shows the player's alias and
 * card photo.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.SportType;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;
import com.microsoft.mdp.sdk.model.team.MediaContent;
import com.microsoft.mdp.sdk.model.team.MediaContentType;

import java.util.List;

public class PlayerListItem extends LinearLayout {
	private TextView name;
	private ImageView img;

	public PlayerListItem(Context context, PlayerBasicInfo player) {
		super(context);

		inflate(context, R.layout.item_player_listitem, this);
		int screenWidth = SizeUtils.getScreenWidth(context);
		// Five tiles fill the screen width; on a 1080-pixel-wide screen each tile is 216 pixels
		// wide, and any remainder of the integer division is dropped.
		int playerWidth = screenWidth / 5;
		setLayoutParams(new LayoutParams(playerWidth, LayoutParams.MATCH_PARENT));

		name = (TextView) findViewById(R.id.player_name);
		img = (ImageView) findViewById(R.id.img);
		// Football gets the curved thumbnail background; every other sport type gets the
		// basketball card background.
		if(SettingsHandler.getSportType(context) == SportType.FOOTBALL.intValue()){
			((ImageView) findViewById(R.id.player_background)).setImageDrawable(getResources().getDrawable(R.drawable.thumnail_curve_0));
		}else {
			((ImageView) findViewById(R.id.player_background)).setImageDrawable(getResources().getDrawable(R.drawable.thumnail_card_basket));
		}
		name.setText(player.getAlias());
		String urlImg = getPlayerPhoto(player);
		
		// Without a card photo no load is started, so the image view keeps whatever the layout
		// gives it.
		if (urlImg != null) {
			ImagesHandler.INSTANCE.loadImage(getContext(), urlImg, img, R.drawable.missingplayercard);
		}
	}

	/**
	 * Returns the thumbnail URL of the first CardPhoto entry in the player's content list, or null
	 * when there is none.
	 */
	private String getPlayerPhoto(PlayerBasicInfo player) {
		List<MediaContent> photosList = player.getContent();
		for (MediaContent mediaContent : photosList) {
			if (mediaContent.getType() == MediaContentType.CardPhoto) {
				String url = mediaContent.getThumbnailUrl();
				return url;
			}
		}

		return null;
	}

}
