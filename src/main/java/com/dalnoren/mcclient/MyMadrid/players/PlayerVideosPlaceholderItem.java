/*
 * Fills the player videos slot with a fixed error state: after inflating the item layout it hides
 * the progress bar and shows the error view, and it keeps the player passed to the constructor in
 * a field.
 */
package com.dalnoren.mcclient.MyMadrid.players;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.model.player.Player;

public class PlayerVideosPlaceholderItem extends RelativeLayout {
	
	private Player player;
	private ProgressBar loading;
	private ErrorView errorView;

	public PlayerVideosPlaceholderItem(Context context, Player player) {
		super(context);
		this.player = player;

		View root = inflate(context, R.layout.item_player_videos, this);
		
		loading = (ProgressBar) root.findViewById(R.id.loading);
		errorView = (ErrorView) root.findViewById(R.id.error);
		
		loading.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

}
