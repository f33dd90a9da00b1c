/*
 * Binds a list of Content items to RecyclerView rows, where each row shows the HTML-parsed title,
 * a short relative time, a favorite heart with its count, a thumbnail picked from the content's
 * assets and an optional share button. Favorite state and counts are read from the
 * FavoritesHandler singleton on every bind. Tapping the heart asks that singleton to update the
 * favorite, and its callback rewrites the row's count. Share taps are passed to the listener given
 * to the constructor, and only for contents whose link id is non-empty.
 */
package com.dalnoren.mcclient.MyMadrid.news;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareI;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FavoritesHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.HeartView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.Asset;
import com.microsoft.mdp.sdk.model.contents.AssetType;
import com.microsoft.mdp.sdk.model.contents.Content;

import java.util.Collections;
import java.util.List;

public class NewsRelatedListAdapter extends ObservableItemClickAdapter<NewsRelatedListAdapter.NewsHolder> {

	LayoutInflater inflater;
	/**
	 * The caller's list is stored as given, not copied, so getItemCount and onBindViewHolder see
	 * later changes to it; the adapter still has to be notified of those changes.
	 */
	List<Content> lst_nws;
	private Context context;

	/**
	 * Receives the content of a row whose share button was tapped; it is only reached from rows
	 * whose link id is non-null and non-empty.
	 */
	SocialShareI.ContentShareRequestListener mListener;

	public NewsRelatedListAdapter(Context context, List<Content> lst_nws, SocialShareI.ContentShareRequestListener listener) {

		inflater = LayoutInflater.from(context);
		this.context = context;
		this.lst_nws = lst_nws;
		this.mListener = listener;

	}

	@Override
	public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = inflater.inflate(R.layout.item_activity_multiple_news, parent, false);
		NewsHolder holder = new NewsHolder(view);

		return holder;
	}

	@Override
	public void onBindViewHolder(final NewsHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		final Content content = lst_nws.get(position);

		// The heart state is looked up by content id, while the count is computed from the whole
		// Content object.
		holder.fav.setStatus(FavoritesHandler.getInstance().isFavorite(content.getIdContent()));
		holder.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));

		holder.title.setText(Html.fromHtml(content.getTitle()));
		holder.time.setText(Utils.getTimeAgoShorted(context,content.getLastUpdateDate()));

		// isType records whether a CONTENT_TITLE_IMAGE asset was found; assetURL stays null when
		// the content has no assets at all.
		boolean isType = false;
        String assetURL = null;

		// A content without assets is bound like one without a title image: it loads no image.
		List<Asset> assets = content.getAssets() != null ? content.getAssets() : Collections.<Asset>emptyList();

		for (Asset asset : assets) {
			if (asset.getType() == AssetType.CONTENT_TITLE_IMAGE) {
				assetURL = asset.getAssetUrl();
				isType = true;
				break;
			}
		}

		// Without a title image the first asset, if any, is used.
		if (!isType && !assets.isEmpty()) {
			assetURL = assets.get(0).getAssetUrl();
		}

		// Holders are recycled, so the play icon is hidden and the previous row's bitmap is
		// cleared before the new load starts; otherwise an old image could show while the new one
		// loads.
		holder.play.setVisibility(View.GONE);
		holder.thumb.setImageBitmap(null);
		holder.thumb.setVisibility(View.VISIBLE);
		ImagesHandler.INSTANCE.loadImage(context,
				assetURL, holder.thumb);

		// A new listener is set on every bind so it captures this position's content and holder;
		// the callback refreshes the count whatever the status or exception is.
		holder.fav.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FavoritesHandler.getInstance().updateFavoriteContent(context, content,
						new FavoritesHandler.FavoriteListener() {
							@Override
							public void onFav(boolean status, DigitalPlatformClientException exception) {
								holder.tvFav.setText(String.valueOf(FavoritesHandler.getInstance().getNumFavs(content)));
							}
						});
			}
		});


		if (content.getLinkId()!= null && !content.getLinkId().isEmpty()) {

			holder.ivShare.setVisibility(View.VISIBLE);
			holder.ivShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mListener.onContentRequested(content);
				}
			});

		}else{

			// This branch matters for recycled holders, which may still carry a visible share
			// button from an earlier content.
			holder.ivShare.setVisibility(View.GONE);

		}
	}

	@Override
	public int getItemCount() {
		return lst_nws.size();
	}

	/**
	 * Looks up each child view once per inflated row so binding does no view searches.
	 */
	class NewsHolder extends RecyclerView.ViewHolder {

		ImageView thumb, play;
		TextView title, time, tvFav;
		HeartView fav;

		ImageView ivShare;

		public NewsHolder(View itemView) {
			super(itemView);
			thumb = (ImageView) itemView.findViewById(R.id.thumb);
			play = (ImageView) itemView.findViewById(R.id.play);
			title = (TextView) itemView.findViewById(R.id.title);
			time = (TextView) itemView.findViewById(R.id.time);
			fav = (HeartView) itemView.findViewById(R.id.iv_fav);
			tvFav = (TextView) itemView.findViewById(R.id.tv_fav);

			ivShare = (ImageView) itemView.findViewById(R.id.bt_share);

		}
	}

}
