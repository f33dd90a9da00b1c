/*
 * Dialog that lets the user rate the video whose id is passed to newInstance. When its view is
 * built, it fetches the user's existing rating to fill the bar. Save posts the chosen value and
 * closes the dialog on success. The save button stays disabled until a rating above zero is
 * chosen, and the id of the fill request is kept so onDestroy can cancel it.
 */
package com.dalnoren.mcclient.MyMadrid.finder;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.dalnoren.mcclient.MyMadrid.views.SimpleRatingBar;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.VideoRating.UserVideoRating;
import com.microsoft.mdp.sdk.model.VideoRating.VideoRatingCreationData;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class RatingDialog extends RealMadridDialogContainerView implements ServiceResponseListener<UserVideoRating> {

	public static final String ARG_VIDEO_ID = "arg_video_id";

	private String mId;
	private TextView tvTitle;
	private SimpleRatingBar ratingBar;
	private View loading;
	private String requestId = null;

	/**
	 * Arguments are set only for a non-null id; without them mId stays null in onCreate.
	 */
	public static DialogFragment newInstance(String id) {
		DialogFragment fragment = new RatingDialog();
		if (id != null) {
			Bundle args = new Bundle();
			args.putString(ARG_VIDEO_ID, id);
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) mId = getArguments().getString(ARG_VIDEO_ID);
	}

	@Override
	public int getDataContainer() {
		return R.layout.dialog_rating;
	}

	@Override
	public void onDataViewCreated(View v) {
		tvTitle = v.findViewById(R.id.tv_title);
		ratingBar = (SimpleRatingBar) v.findViewById(R.id.video_rating);
		loading = v.findViewById(R.id.loading_spinner);

		tvTitle.setText(Utils.getResource(getActivity(), "RatingTitle"));

		setGenericButtons(Utils.getResource(getActivity(), "Save"), Utils.getResource(getActivity(), "Cancel"), new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Disabling the button and making the bar read-only blocks a second post while the
				// first one runs; onError restores both so the user can retry.
				enablePositiveButton(false);
				ratingBar.setIndicator(true);
				float rating = ratingBar.getRating();
				final VideoRatingCreationData data = new VideoRatingCreationData();
				data.setVideoId(mId);
				data.setRating((double) rating);
				DigitalPlatformClient.getInstance().getVideoRatingServiceHandler().postVideoRating(getActivity(), data, new ServiceResponseListener<String>() {
					@Override
					public void onResponse(String response) {
						// Logs the save with the video id and the rating joined by a comma; a
						// rating of 4 appears as "4.0" because the rating is a Double.
						BITracker.trackBusinessNavigationAtOnce("SaveVideoRating",
								NavigationHandler.getCurrentTag(),
								null, null, mId + "," + data.getRating().toString(), null, null, null, null, null);
						dismiss();
					}

					@Override
					public void onError(DigitalPlatformClientException ex) {
						enablePositiveButton(true);
						ratingBar.setIndicator(false);
					}
				});
			}
		}, null);

		// Save starts disabled; the listener below can only enable it, once the rating rises above
		// zero.
		enablePositiveButton(false);

		ratingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean b) {
				if (v > 0) {
					enablePositiveButton(true);
				}
			}
		});


		// Fetches the stored rating to fill the bar, keeping the request id for cancellation in
		// onDestroy.
		requestId = DigitalPlatformClient.getInstance().getVideoRatingServiceHandler().getVideoRatingForSingleVideo(getActivity(), mId, this);
	}

	/**
	 * Does nothing, so closing the dialog sends no event.
	 */
	@Override
	protected void sendCloseEvent() {

	}

	@Override
	public void onResponse(UserVideoRating response) {
		loading.setVisibility(View.GONE);
		// Without an earlier rating the bar keeps its default value.
		if (response != null && response.getRating() != null) {
			ratingBar.setRating(response.getRating().floatValue());
		}
	}

	@Override
	public void onError(DigitalPlatformClientException ex) {
		loading.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		// Cancels the fill request by its id before the fragment is destroyed.
		if (requestId != null) {
			ServiceHandler.cancelTask(requestId);
		}
		super.onDestroy();
	}
}
