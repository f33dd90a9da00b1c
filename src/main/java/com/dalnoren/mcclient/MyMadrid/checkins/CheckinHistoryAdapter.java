/*
 * Builds one row per user check-in straight into a LinearLayout, without an adapter view. The
 * constructor starts requestTypes, which asks for check-in type pages one at a time in the current
 * language and appends each page to values. Paging stops on the last page or on an error, and then
 * refreshViews rebuilds the container. Each row looks up its type in values by id to get a
 * description and image, so rows whose type never loaded show blank text and no image.
 */
package com.dalnoren.mcclient.MyMadrid.checkins;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.checkin.CheckIn;
import com.microsoft.mdp.sdk.model.checkin.CheckInType;
import com.microsoft.mdp.sdk.model.checkin.PagedCheckInType;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds check-in history rows directly into a LinearLayout. Rows appear once every page of
 * check-in types has loaded, or when a page fails to load.
 */
public class CheckinHistoryAdapter {

	/**
	 * Next page to request; it only grows after a successful response that reports more results.
	 */
	int currentPage = 1;

	private Context context;

	private List<CheckIn> data = new ArrayList<CheckIn>();
	/**
	 * Collects types across all pages loaded so far; getCheckInType searches it.
	 */
	private List<CheckInType> values = new ArrayList<CheckInType>();

	private LinearLayout container;

	public CheckinHistoryAdapter(Context context, List<CheckIn> data, LinearLayout container) {
		this.data = data;
		this.context = context;
		this.container = container;
		// Starts paged loading of types; the rows are built when the last page arrives or a page fails.
		requestTypes();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public void refreshViews() {
		// Removing the old children first means repeated calls replace the rows instead of adding
		// duplicates.
		container.removeAllViews();
        for (int position = 0; position < getCount(); position++) {
            View view = getView(position);
            container.addView(view);
        }
	}

	public View getView(int position) {
		// Inflated without a parent, so the layout params below are set by hand: full width and 70
		// dp high.
		View row = LayoutInflater.from(context).inflate(R.layout.item_checkin, null);

		AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				SizeUtils.getDpSizeInPixels(context, 70));
		row.setLayoutParams(params);

		CheckIn checkin = (CheckIn) getItem(position);
		CheckInType checkinType= getCheckInType(checkin.getIdChekInType());

		TextView title = (TextView) row.findViewById(R.id.title);
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		TextView value = (TextView) row.findViewById(R.id.value);
		TextView time = (TextView) row.findViewById(R.id.time);

		title.setText(context.getString(R.string.YouVeMadeCheckin));

		time.setText(Utils.getTimeAgo(context, checkin.getCheckInDate()));

		// Cleared before the image loads, so a row with an unknown type keeps an empty icon.
		icon.setImageBitmap(null);
		if (checkinType!=null){
			value.setText(checkinType.getDescription().get(0).getDescription());
			ImagesHandler.INSTANCE.loadImage(context, checkinType.getImageUrl(), icon);
		} else {
			value.setText("");
		}
		return row;

	}

	public CheckInType getCheckInType(String id) {
		CheckInType fetchedContent = null;
		// Linear search that stops at the first match (ignoring case); returns null when no page
		// with that id has arrived.
		for (int i = 0; i < values.size() && fetchedContent == null; i++) {
			if (id.equalsIgnoreCase(values.get(i).getIdCheckInType())) {
				fetchedContent = values.get(i);
			}
		}
		return fetchedContent;
	}

	private void requestTypes() {

		DigitalPlatformClient.getInstance().getCheckInHandler().getPlaces(currentPage,
				LanguageUtils.getLanguage(context),
                new ServiceResponseListener<PagedCheckInType>() {

			@Override
			public void onResponse(PagedCheckInType response) {
				values.addAll(response.getResults());
				// A null flag is taken as the last page.
				if (response.getHasMoreResults() != null && response.getHasMoreResults()) {
					currentPage++;
					// The next page is only requested from inside this response, so pages load one
					// after another, never in parallel.
					requestTypes();

				} else {
					refreshViews();
				}
			}

			@Override
			public void onError(DigitalPlatformClientException exception) {
				// An error ends paging, and rows are built from the types gathered up to that
				// point.
				refreshViews();
			}

		});

	}

}
