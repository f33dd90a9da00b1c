/*
 * Lists the games offered in the match area as cards, fetched page by page from the contents
 * service starting in the constructor. The view itself is the service listener. Each page is
 * appended to mGames and the next page requested while more results are reported. The adapter is
 * notified only after the last page, so nothing is drawn until paging ends. GamesAdapter reads
 * mGames directly, and a tap records where the navigation came from before opening the game.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.games.GameHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BINavigationTransaction;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableItemClickAdapter;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.contents.CompactContent;
import com.microsoft.mdp.sdk.model.contents.PagedCompactContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class VTPlayView extends RelativeLayout implements ServiceResponseListener<PagedCompactContent> {
	
	private AutoFitRecyclerView mRecyclerView;
	/**
	 * Shared by the adapter and the click handler, and an adapter position indexes straight into
	 * it.
	 */
	private List<CompactContent> mGames = new ArrayList<CompactContent>();
	private final GamesAdapter adapter;
	
	private ErrorView error;
	private View loading;
	private LayoutInflater inflater;

	public VTPlayView(Context context, AttributeSet atts) {
		super(context, atts);
		// The RTL or normal layout is chosen once, when the view is created.
		inflate(getContext(), Utils.isCurrentLanguageRTL(getContext())?R.layout.view_virtual_ticket_play_rtl:R.layout.view_virtual_ticket_play, this);
		
		inflater = LayoutInflater.from(context);
		
		mRecyclerView = (AutoFitRecyclerView) findViewById(R.id.recycler_view);
		error = (ErrorView) findViewById(R.id.error);
		loading = findViewById(R.id.loading);
		
		// Only tablets get the extra spacing, 10dp converted to pixels.
		if (Utils.isTablet(context)) {
			mRecyclerView.setSpacing(SizeUtils.getDpSizeInPixels(getContext(), 10));
		}
		
		adapter = new GamesAdapter();
		adapter.setOnItemClickListener(new ObservableItemClickAdapter.RecyclerViewItemClickListener() {
			
			@Override
			public void onItemClicked(View v, int position) {
				// The transaction is built only to pass its from-fields to
				// BITracker.setTriggeredBy before the game opens.
				BINavigationTransaction navigationTransaction = new BINavigationTransaction("VirtualTicket_Play", "VirtualTicket", "Play", null, mGames.get(position).getIdContent(), null);
				BITracker.setTriggeredBy(navigationTransaction.getTriggeredBy(), navigationTransaction.getFromView(), navigationTransaction.getFromSection(),
						navigationTransaction.getFromSubsection(), navigationTransaction.getFromParams(), navigationTransaction.getFromPosition());
				GameHandler.openGame(mGames.get(position), getContext());
			}
		});
		mRecyclerView.setAdapter(adapter);
		
		// Fetching starts at page 1, with this view as the listener for every page.
		DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType(context, "GamesMatchAreaAndroid", LanguageUtils.getLanguage(context), 1, this, false);
	}

	class GamesAdapter extends ObservableItemClickAdapter<GamesAdapter.GameViewHolder> {
		
		@Override
		public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new GameViewHolder(inflater.inflate(R.layout.item_vt_game, parent, false));
		}

		@Override
		public void onBindViewHolder(GameViewHolder holder, int position) {
			super.onBindViewHolder(holder, position);
			
			CompactContent game = mGames.get(position);
			
			holder.tvTitle.setText(game.getTitle());
			holder.tvSubtitle.setText(game.getDescription());
			// The image is loaded only when the game has an asset; otherwise the icon keeps
			// whatever it showed before.
			if (game.getAsset() != null) {
				ImagesHandler.INSTANCE.loadImage(getContext(), game.getAsset().getAssetUrl(), holder.imgIcon);
			}
		}

		@Override
		public int getItemCount() {
			return mGames.size();
		}
		
		public class GameViewHolder extends RecyclerView.ViewHolder {

			TextView tvTitle, tvSubtitle;
			ImageView imgIcon;
			
			public GameViewHolder(View itemView) {
				super(itemView);
				tvTitle = (TextView) itemView.findViewById(R.id.title);
				tvSubtitle = (TextView) itemView.findViewById(R.id.subtitle);
				imgIcon = (ImageView) itemView.findViewById(R.id.icon);
			}
			
		}
		
	}

	@Override
	public void onResponse(PagedCompactContent pagedCompactContent) {
		if (pagedCompactContent != null && pagedCompactContent.getResults() != null) {
			mGames.addAll(pagedCompactContent.getResults());
			
			// All three checks must hold to keep paging; e.g. a response for page 2 that reports
			// more results requests page 3, whose items are appended in the next onResponse before
			// anything is drawn.
			if (pagedCompactContent.getHasMoreResults() != null && pagedCompactContent.getHasMoreResults() && pagedCompactContent.getCurrentPage() != null) {
				DigitalPlatformClient.getInstance().getContentsHandler().getContentItemsByType(getContext(), "GamesMatchAreaAndroid", LanguageUtils.getLanguage(getContext()), pagedCompactContent.getCurrentPage()+1, this, false);
			} else {
				// Reached after the final page: an empty collection shows ResultsNotFound,
				// otherwise the whole list is drawn at once.
				if (mGames.isEmpty()) {
					error.setVisibility(View.VISIBLE);
					error.setMessageById("ResultsNotFound");
					loading.setVisibility(View.GONE);
				} else {
					loading.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			// A null response or null results stops paging and shows the error view without
			// setting a message, and items from earlier pages are not drawn.
			error.setVisibility(View.VISIBLE);
			loading.setVisibility(View.GONE);
		}
	}

	@Override
	public void onError(DigitalPlatformClientException arg0) {
		// Whatever was fetched before the failure is shown; with nothing fetched the error view is shown.
		loading.setVisibility(View.GONE);
		if (mGames.isEmpty()) {
			error.setVisibility(View.VISIBLE);
		} else {
			adapter.notifyDataSetChanged();
		}
		
	}
	
}
