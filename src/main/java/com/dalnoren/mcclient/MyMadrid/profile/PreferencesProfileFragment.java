/*
 * Shows a profile screen with two panels, football and basketball, each listing up to five
 * preferred players as names in a ListView and as player images inside a RelativeLayout. update()
 * fills each panel from PreferredPlayersHandler's cached list when that list is non-empty, and
 * otherwise from an asynchronous getPreferredPlayers request. Both paths feed names to the
 * adapter, photo URLs to the image loaders, and player ids to a click handler that opens the
 * matching selection screen. Clicking a panel sets hasToUpdate, and onResume then clears the panel
 * listeners and runs update() again. Once images are present, the share button captures the panel
 * as a bitmap for ImageShareDialog and reports the outcome to BITracker.
 */
package com.dalnoren.mcclient.MyMadrid.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.social.ImageShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;
import com.microsoft.mdp.sdk.model.player.PreferredPlayer;
import com.microsoft.mdp.sdk.model.team.MediaContent;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PreferencesProfileFragment extends UserProfileBaseFragment {
	/**
	 * Created in onCreate, before onCreateView attaches them to the lists; their counts later
	 * decide the subtitle text and supply the names in the share tracking string.
	 */
	PreferredPlayersAdapter footballAdapter;
	PreferredPlayersAdapter basketAdapter;
	/**
	 * Set by any panel click that navigates away; onResume consumes it to reload both panels once.
	 */
	boolean hasToUpdate = false;
	/**
	 * Kept in a field so the share listener can dismiss the dialog that invoked it; each share
	 * click replaces it with a new instance.
	 */
	ImageShareDialog dialog;

	ListView footballPlayers;
	ListView basketPlayers;

	// Footbal
	TextView footballTitle;
	TextView footballSubtitle;
	RelativeLayout footballImage;
	View preferencesFootball;

	// Basket
	TextView basketTitle;
	TextView basketSubtitle;
	RelativeLayout basketImage;
	View preferencesBasket;

	ImageView btShareFootbal;
	ImageView btShareBasket;

	/**
	 * loading is shown at the start of update() and hidden as soon as either panel finishes
	 * filling; error is shown when either request fails.
	 */
	View loading;
	ErrorView error;

	public static PreferencesProfileFragment newInstance() {
		PreferencesProfileFragment fragment = new PreferencesProfileFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		footballAdapter = new PreferredPlayersAdapter(getActivity());
		basketAdapter = new PreferredPlayersAdapter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		

		// The right-to-left layout is chosen for RTL languages; both layouts need every id looked
		// up below, since the casts and later calls assume each view exists.
		View rootView = inflater.inflate(Utils.isCurrentLanguageRTL(getActivity())?  R.layout.fragment_profile_preferences_rtl:R.layout.fragment_profile_preferences, container, false);
		
		preferencesFootball = rootView.findViewById(R.id.prefs_football);
		footballTitle = (TextView) rootView.findViewById(R.id.prefs_football_title);
		footballSubtitle = (TextView) rootView.findViewById(R.id.prefs_football_subtitle);
		footballPlayers = (ListView) rootView.findViewById(R.id.prefs_football_players);
		footballImage = (RelativeLayout) rootView.findViewById(R.id.prefs_football_image);

		preferencesBasket = rootView.findViewById(R.id.prefs_basket);
		basketTitle = (TextView) rootView.findViewById(R.id.prefs_basket_title);
		basketSubtitle = (TextView) rootView.findViewById(R.id.prefs_basket_subtitle);
		basketPlayers = (ListView) rootView.findViewById(R.id.prefs_basket_players);
		basketImage = (RelativeLayout) rootView.findViewById(R.id.prefs_basket_image);

		btShareFootbal = (ImageView) rootView.findViewById(R.id.bt_share_footbal);
		btShareBasket = (ImageView) rootView.findViewById(R.id.bt_share_basket);
		loading = rootView.findViewById(R.id.loading);
		error = (ErrorView) rootView.findViewById(R.id.error);

		footballPlayers.setAdapter(footballAdapter);
		basketPlayers.setAdapter(basketAdapter);

		// Runs only after every view is bound and both adapters are attached, because it writes to
		// the subtitles and posts work on the image containers.
		update();

		return rootView;
	}

	public void update() {
		error.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);

		// Placeholders are posted before any URL loading, and both runnables go onto the same
		// container's queue, so the placeholder reset runs first and loaded photos land on top of
		// it.
		initPlayersImages();
		// The cached list is used when non-empty; only an empty cache triggers a network request.
		if (!PreferredPlayersHandler.getInstance().getFootballPlayers().isEmpty()) {
			footballSubtitle.setText(Utils.getResource(getActivity(), "YourPreferred"));

			List<String> alias = new ArrayList<String>();
			List<String> urls = new ArrayList<String>();
			// Final because the click listener captures it; it holds the ids in the same order as
			// the names and URLs.
			final ArrayList<String> ids = new ArrayList<String>();
			for (PlayerBasicInfo p : PreferredPlayersHandler.getInstance().getFootballPlayers()) {
				alias.add(p.getAlias());
				urls.add(getPlayerPhoto(p));
				ids.add(p.getIdPlayer());
			}
			footballAdapter.update(alias);
			loadFootballPlayerImages(urls);
			// Each update() installs a fresh listener, so the ids passed on navigation match the
			// list just shown.
			preferencesFootball.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BITracker.setTriggeredBy("PreferredPlayersFootball", "Preferences");
					hasToUpdate = true;
					Bundle bundle = new Bundle();
					bundle.putStringArrayList("arg_preferred_ids", ids);
					NavigationHandler.getInstance().navigateToView(getActivity(), "PREFERRED_PLAYER_FOOTBALL", bundle);
				}
			});
			loading.setVisibility(View.GONE);
		} else {
			// The football list is requested with argument 1. The callback may arrive after the
			// fragment is detached, which is why getActivity() is checked before any view is
			// touched.
			DigitalPlatformClient.getInstance().getPlayersHandler().getPreferredPlayers(getActivity(), 1, new ServiceResponseListener<List<PreferredPlayer>>() {

				@Override
				public void onResponse(List<PreferredPlayer> response) {
					if (getActivity() != null) {
						if (response.size() == 0) {
							footballSubtitle.setText(Utils.getResource(getActivity(), "ChooseYourFive"));
						} else {
							footballSubtitle.setText(Utils.getResource(getActivity(), "YourPreferred"));
						}

						List<String> alias = new ArrayList<String>();
						List<String> urls = new ArrayList<String>();
						final ArrayList<String> ids = new ArrayList<String>();
						for (PreferredPlayer p : response) {
							alias.add(p.getAlias());
							// Here the response supplies the card photo URL directly, whereas the
							// cached path derives it through getPlayerPhoto.
							urls.add(p.getCardPhotoUrl());
							ids.add(p.getPlayerId());
						}
						footballAdapter.update(alias);
						loadFootballPlayerImages(urls);
						preferencesFootball.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								BITracker.setTriggeredBy("PreferredPlayersFootball", "Preferences");
								hasToUpdate = true;
								Bundle bundle = new Bundle();
								bundle.putStringArrayList("arg_preferred_ids", ids);
								NavigationHandler.getInstance().navigateToView(getActivity(), "PREFERRED_PLAYER_FOOTBALL", bundle);
							}
						});
						loading.setVisibility(View.GONE);
					}
				}

				@Override
				public void onError(DigitalPlatformClientException exception) {
					// A failure in either request shows the shared error view, even if the other
					// panel loaded.
					error.setVisibility(View.VISIBLE);
					loading.setVisibility(View.GONE);
				}
			});
		}

		// Basketball repeats the football flow on its own views; the two requests may complete in
		// any order.
		if (!PreferredPlayersHandler.getInstance().getBasketPlayers().isEmpty()) {
			basketSubtitle.setText(Utils.getResource(getActivity(), "YourPreferred"));

			List<String> alias = new ArrayList<String>();
			List<String> urls = new ArrayList<String>();
			final ArrayList<String> ids = new ArrayList<String>();
			for (PlayerBasicInfo p : PreferredPlayersHandler.getInstance().getBasketPlayers()) {
				alias.add(p.getAlias());
				urls.add(getPlayerPhoto(p));
				ids.add(p.getIdPlayer());
			}
			basketAdapter.update(alias);
			loadBasketPlayerImages(urls);
			preferencesBasket.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					BITracker.setTriggeredBy("PreferredPlayersBasket", "Preferences");
					hasToUpdate = true;
					Bundle bundle = new Bundle();
					bundle.putStringArrayList("arg_preferred_ids", ids);
					NavigationHandler.getInstance().navigateToView(getActivity(), "PREFERRED_PLAYER_BASKET", bundle);
				}
			});
			loading.setVisibility(View.GONE);
		} else {
			// Argument 2 requests the basketball list.
			DigitalPlatformClient.getInstance().getPlayersHandler().getPreferredPlayers(getActivity(), 2, new ServiceResponseListener<List<PreferredPlayer>>() {

				@Override
				public void onResponse(List<PreferredPlayer> response) {
					if (getActivity() != null) {
						if (response.size() == 0) {
							basketSubtitle.setText(Utils.getResource(getActivity(), "ChooseYourFive"));
						} else {
							basketSubtitle.setText(Utils.getResource(getActivity(), "YourPreferred"));
						}

						List<String> alias = new ArrayList<String>();
						List<String> urls = new ArrayList<String>();
						final ArrayList<String> ids = new ArrayList<String>();
						for (PreferredPlayer p : response) {
							alias.add(p.getAlias());
							urls.add(p.getCardPhotoUrl());
							ids.add(p.getPlayerId());
						}
						basketAdapter.update(alias);
						loadBasketPlayerImages(urls);
						preferencesBasket.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								BITracker.setTriggeredBy("PreferredPlayersBasket", "Preferences");
								hasToUpdate = true;
								Bundle bundle = new Bundle();
								bundle.putStringArrayList("arg_preferred_ids", ids);
								NavigationHandler.getInstance().navigateToView(getActivity(), "PREFERRED_PLAYER_BASKET", bundle);
							}
						});
						loading.setVisibility(View.GONE);
					}
				}

				@Override
				public void onError(DigitalPlatformClientException exception) {
					error.setVisibility(View.VISIBLE);
					loading.setVisibility(View.GONE);
				}
			});
		}
	}

	/**
	 * Runs after layout via post(). With at least one URL, it enables the share button and loads
	 * each URL into its slot; otherwise it dims the button to half opacity and removes its
	 * listener. Null URLs are skipped and keep the placeholder, and URLs past the fifth have no
	 * slot because getFootballPlayerImageView returns null for them.
	 */
	private void loadFootballPlayerImages(final List<String> urls) {
		footballImage.post(new Runnable() {

			@Override
			public void run() {
				int thirdWidth = footballImage.getWidth() / 3;
				if (urls != null && urls.size() > 0) {
					btShareFootbal.setAlpha(1f);
					btShareFootbal.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog = ImageShareDialog.getInstance("SHARE_PREFERRED_PLAYERS");
							dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {

								@Override
								public void onContentShared(int identity) {
									dialog.dismiss();
									// Identities 6, 7 and 8 skip the success dialog; every other
									// identity shows it before tracking.
									if(identity!= 6 && identity!= 7 && identity!= 8){
										// This local variable shadows the field only inside this
										// block; the field still refers to the share dialog
										// dismissed above.
										SocialShareResultDialog dialog = SocialShareResultDialog.getInstance(Utils.getResource(getActivity(), "SharedSuccesfully"), identity);
										RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
									}
									// The origin defaults to ShareEmail, and identities 2, 0 and 1
									// pick other tags; for example, identity 0 is tracked as
									// ShareFacebook_PrefPlayers.
									String origin = "ShareEmail";
									if (identity == 2) {
										origin = "ShareGoodle+";
									} else if (identity == 0) {
										origin = "ShareFacebook";
									} else if (identity == 1) {
										origin = "ShareTwiter";
									}
									// The extra value is the sport label followed by the adapter's
									// items joined with commas, for example "Football, A,B" for
									// two players.
									BITracker.trackBusinessNavigationAtOnce(origin + "_PrefPlayers", "UserProfile", "Preferences", null, "Football, " + getPlayers(footballAdapter), null, null, null, null, null);
								}
							});
							// The shared image is a snapshot of the whole football container at
							// the moment of the click, with any remaining placeholders included.
							dialog.setImage(Utils.getBitmapFromView(footballImage));
							DialogFragmentStateHandler.getInstance().showDialog(getActivity(), dialog);
						}
					});
					
					
					for (int i = 0; i < urls.size(); i++) {
						ImageView imageView = getFootballPlayerImageView(i);
						if (imageView != null && urls.get(i) != null) {
							ImagesHandler.INSTANCE.loadImage(getActivity(), urls.get(i), imageView);
						}
					}
					
				} else {
					btShareFootbal.setAlpha(.5f);
					btShareFootbal.setOnClickListener(null);
				}
			}
		});
	}

	/**
	 * Joins the adapter's items by their string form, using commas and no spaces; a null or empty
	 * adapter yields an empty string. The comma is added only once the builder is non-empty, so
	 * items A, B and C give "A,B,C".
	 */
	private String getPlayers(BaseAdapter adapter){
		StringBuilder str = new StringBuilder();
		if (adapter != null) {
			for (int i=0; i < adapter.getCount(); i++) {
				if (!TextUtils.isEmpty(str)) {
					str.append(",");
				}
				str.append(adapter.getItem(i));
			}
		}
		return str.toString();
	}
	
	/**
	 * Resets all ten player slots to the missingplayercard drawable, sized to one third of the
	 * container width with the drawable's aspect ratio kept. Example: a container 900 px wide
	 * gives a width of 300; a 200 by 280 drawable then gives a height of 280 * 300 / 200 = 420,
	 * using integer division.
	 */
	private void initPlayersImages() {
		footballImage.post(new Runnable() {

			@Override
			public void run() {
				// The posted runnable may run after the fragment detaches, when getResources()
				// cannot be used, so getActivity() is checked first.
				if (getActivity() != null) {
					int thirdWidth = footballImage.getWidth() / 3;

					Bitmap bitmapOriginal = BitmapFactory.decodeResource(getResources(), R.drawable.missingplayercard);
					int originalWidth = bitmapOriginal.getWidth();
					int originalHeight = bitmapOriginal.getHeight();
					int resizedWidth = thirdWidth;
					// Multiplying before dividing means integer division drops only the final
					// fraction.
					int resizedHeight = originalHeight * resizedWidth / originalWidth;

					initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_0), bitmapOriginal, resizedWidth, resizedHeight);
					initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_1), bitmapOriginal, resizedWidth, resizedHeight);
					initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_2), bitmapOriginal, resizedWidth, resizedHeight);
					initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_3), bitmapOriginal, resizedWidth, resizedHeight);
					initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_4), bitmapOriginal, resizedWidth, resizedHeight);
				}
			}
		});
		// The same sizing applies to the basketball container, computed from that container's own
		// width.
		basketImage.post(new Runnable() {

			@Override
			public void run() {
				if (getActivity() != null) {
					int thirdWidth = basketImage.getWidth() / 3;

					Bitmap bitmapOriginal = BitmapFactory.decodeResource(getResources(), R.drawable.missingplayercard);
					int originalWidth = bitmapOriginal.getWidth();
					int originalHeight = bitmapOriginal.getHeight();
					int resizedWidth = thirdWidth;
					int resizedHeight = originalHeight * resizedWidth / originalWidth;

					initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_0), bitmapOriginal, resizedWidth, resizedHeight);
					initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_1), bitmapOriginal, resizedWidth, resizedHeight);
					initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_2), bitmapOriginal, resizedWidth, resizedHeight);
					initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_3), bitmapOriginal, resizedWidth, resizedHeight);
					initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_4), bitmapOriginal, resizedWidth, resizedHeight);
				}

			}
		});
	}

	/**
	 * The size is written into the view's existing layout params object and is applied at the
	 * view's next layout pass.
	 */
	private void initPlayerImage(ImageView playerImage, Bitmap bitmapOriginal, int resizedWidth, int resizedHeight) {
		playerImage.setImageBitmap(bitmapOriginal);
		playerImage.getLayoutParams().width = resizedWidth;
		playerImage.getLayoutParams().height = resizedHeight;
	}

	/**
	 * Maps slot indexes 0 to 4 onto the five football image views; any other index returns null,
	 * which the loader uses to ignore extra URLs.
	 */
	private ImageView getFootballPlayerImageView(int i) {
		ImageView view = null;
		switch (i) {
		case 0:
			view = (ImageView) footballImage.findViewById(R.id.pp_f_0);
			break;
		case 1:
			view = (ImageView) footballImage.findViewById(R.id.pp_f_1);
			break;
		case 2:
			view = (ImageView) footballImage.findViewById(R.id.pp_f_2);
			break;
		case 3:
			view = (ImageView) footballImage.findViewById(R.id.pp_f_3);
			break;
		case 4:
			view = (ImageView) footballImage.findViewById(R.id.pp_f_4);
			break;
		}
		return view;
	}

	/**
	 * Mirrors the football loader for the basketball container and its share button, with Basket
	 * as the tracking label.
	 */
	private void loadBasketPlayerImages(final List<String> urls) {
		basketImage.post(new Runnable() {

			@Override
			public void run() {
				int thirdWidth = basketImage.getWidth() / 3;
				if(urls != null && urls.size() > 0){
					btShareBasket.setAlpha(1f);
					btShareBasket.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog = ImageShareDialog.getInstance("SHARE_PREFERRED_PLAYERS");
							dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {

								@Override
								public void onContentShared(int identity) {
									dialog.dismiss();
									if(identity!=6 && identity!=7 && identity!=8){
										SocialShareResultDialog dialog = SocialShareResultDialog.getInstance(Utils.getResource(getActivity(), "SharedSuccesfully"), identity);
										RealMadridDialogContainerView.showDialog((FragmentActivity) getContext(), dialog);
									}

									String origin = "ShareEmail";
									if (identity == 2) {
										origin = "ShareGoodle+";
									} else if (identity == 0) {
										origin = "ShareFacebook";
									} else if (identity == 1) {
										origin = "ShareTwiter";
									}
									// This label has no space after the comma, for example
									// "Basket,A,B".
									BITracker.trackBusinessNavigationAtOnce(origin + "_PrefPlayers", "UserProfile", "Preferences", null, "Basket," + getPlayers(basketAdapter), null, null, null, null, null);
								}
							});
							dialog.setImage(Utils.getBitmapFromView(basketImage));
							DialogFragmentStateHandler.getInstance().showDialog(getActivity(), dialog);
						}
					});
					
					for (int i = 0; i < urls.size(); i++) {
						ImageView imageView = getBasketPlayerImageView(i);
						if (imageView != null) {
							ImagesHandler.INSTANCE.loadImage(getActivity(), urls.get(i), imageView);
						}
					}
				} else {
					btShareBasket.setAlpha(.5f);
					btShareBasket.setOnClickListener(null);
				}	
			}
		});
	}

	/**
	 * Maps slot indexes 0 to 4 onto the five basketball image views; any other index returns null,
	 * and that slot is skipped.
	 */
	private ImageView getBasketPlayerImageView(int i) {
		ImageView view = null;
		switch (i) {
		case 0:
			view = (ImageView) basketImage.findViewById(R.id.pp_b_0);
			break;
		case 1:
			view = (ImageView) basketImage.findViewById(R.id.pp_b_1);
			break;
		case 2:
			view = (ImageView) basketImage.findViewById(R.id.pp_b_2);
			break;
		case 3:
			view = (ImageView) basketImage.findViewById(R.id.pp_b_3);
			break;
		case 4:
			view = (ImageView) basketImage.findViewById(R.id.pp_b_4);
			break;
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only a panel click sets the flag, so returning from the selection screen reloads both
		// panels. The old listeners are cleared first so that a click during the reload cannot
		// navigate with stale ids.
		if (hasToUpdate) {
			hasToUpdate = false;
			preferencesFootball.setOnClickListener(null);
			preferencesBasket.setOnClickListener(null);
			update();
		}
		// Runs on every resume, before any new request answers, so the subtitles reflect the
		// adapters' current counts; the response callbacks set them again when they arrive.
		setTextResources(getActivity());

	}

	/**
	 * Subtitles are derived from the adapter counts rather than from the handler cache, so they
	 * show YourPreferred only after the adapter has been filled.
	 */
	public void setTextResources(Context context) {
		footballTitle.setText(Utils.getResource(context, "Football"));

		if (footballAdapter.getCount() == 0) {
			footballSubtitle.setText(Utils.getResource(context, "ChooseYourFive"));
		} else {
			footballSubtitle.setText(Utils.getResource(context, "YourPreferred"));
		}

		basketTitle.setText(Utils.getResource(context, "Basketball"));
		if (basketAdapter.getCount() == 0) {
			basketSubtitle.setText(Utils.getResource(context, "ChooseYourFive"));
		} else {
			basketSubtitle.setText(Utils.getResource(context, "YourPreferred"));
		}

	}

	/**
	 * Returns the image URL of the first content entry of type 0, or null if there is none; for
	 * football, a null result keeps the placeholder because the loader skips null URLs.
	 */
	private String getPlayerPhoto(PlayerBasicInfo p) {
		String url = null;
		for (MediaContent content : p.getContent()) {
			if (content.getType() == 0) {
				url = content.getImageUrl();
				break;
			}
		}
		return url;
	}
}
