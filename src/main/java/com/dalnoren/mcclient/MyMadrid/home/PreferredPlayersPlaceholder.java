/*
 * Builds a home-screen card with two blocks of preferred players, one for football and one for
 * basketball, each showing a name list and up to five player card images. update() fills each
 * block from the lists cached in PreferredPlayersHandler or, when a list is empty, from an
 * asynchronous request whose id is kept so the next update() can cancel it. Each filled block gets
 * a navigation click carrying the player ids and, when it has players, a share click that
 * snapshots the card area into an ImageShareDialog. Placeholder cards are posted before the photo
 * loads. setTextResources runs last to set titles and subtitles from the adapter counts.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.profile.PreferredPlayersAdapter;
import com.dalnoren.mcclient.MyMadrid.profile.PreferredPlayersHandler;
import com.dalnoren.mcclient.MyMadrid.social.ImageShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareDialog;
import com.dalnoren.mcclient.MyMadrid.social.SocialShareResultDialog;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.player.PlayerBasicInfo;
import com.microsoft.mdp.sdk.model.player.PreferredPlayer;
import com.microsoft.mdp.sdk.model.team.MediaContent;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PreferredPlayersPlaceholder extends RelativeLayout {

    /**
     * Optional source of the "from position" sent with BI click events; while it is null, that
     * argument is passed as null.
     */
    private BITransactionListener transactionListener;
    /**
     * The construction context cast to FragmentActivity, used to show the share and confirmation
     * dialogs; any other context type makes the constructor throw ClassCastException.
     */
    FragmentActivity ctx;
    /**
     * Ids returned by getPreferredPlayers for the pending football or basketball request; update()
     * hands a non-null id to ServiceHandler.cancelTask before filling that block again.
     */
    String footballRequestId = null;
    String basketBallRequestId = null;

    /**
     * Adapters hold the alias list of each block; their getCount() decides how many rows
     * setPlayerList adds and which subtitle setTextResources picks.
     */
    PreferredPlayersAdapter footballAdapter, basketAdapter;
    View preferencesFootball;
    TextView footballTitle, footballSubtitle;
    LinearLayout footballPlayers;
    /**
     * Container of the five football card slots pp_f_0 to pp_f_4; its width sizes the slots, and
     * it is the view turned into a bitmap when the football block is shared.
     */
    RelativeLayout footballImage;

    View preferencesBasket;
    TextView basketTitle, basketSubtitle;
    LinearLayout basketPlayers;
    /**
     * Container of the five basketball card slots pp_b_0 to pp_b_4, sized and shared the same way
     * as footballImage.
     */
    RelativeLayout basketImage;

    /**
     * Share icons have no listener until update() attaches one for a block that has at least one
     * player.
     */
    ImageView shareBasket;
    ImageView shareFootball;

    /**
     * Shown when either asynchronous request fails and hidden again at the start of each update().
     */
    ErrorView error;

	public PreferredPlayersPlaceholder(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both layout variants must define every id looked up below, because findViewById is
		// called the same way whichever variant is inflated.
		inflate(context, Utils.isCurrentLanguageRTL(getContext()) ? R.layout.placeholder_home_preferred_players_rtl : R.layout.placeholder_home_preferred_players, this);

        this.ctx = (FragmentActivity) context;
		footballAdapter = new PreferredPlayersAdapter(getContext());
		basketAdapter = new PreferredPlayersAdapter(getContext());

		preferencesFootball = findViewById(R.id.prefs_football);
		footballTitle = (TextView) findViewById(R.id.prefs_football_title);
		footballSubtitle = (TextView) findViewById(R.id.prefs_football_subtitle);
		footballPlayers = (LinearLayout) findViewById(R.id.prefs_football_players);
		footballImage = (RelativeLayout) findViewById(R.id.prefs_football_image);

		preferencesBasket = findViewById(R.id.prefs_basket);
		basketTitle = (TextView) findViewById(R.id.prefs_basket_title);
		basketSubtitle = (TextView) findViewById(R.id.prefs_basket_subtitle);
		basketPlayers = (LinearLayout) findViewById(R.id.prefs_basket_players);
		basketImage = (RelativeLayout) findViewById(R.id.prefs_basket_image);

        shareBasket = (ImageView) findViewById(R.id.share_basket);
        shareFootball = (ImageView) findViewById(R.id.share_football);

        error = (ErrorView) findViewById(R.id.error);
		
		// These default listeners navigate without arguments; update() replaces them with
		// listeners that also pass the player ids.
		preferencesFootball.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(@NonNull View v) {
				sendEventToPreferredFootball();
				NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "PREFERRED_PLAYER_FOOTBALL");
			}
		});

		preferencesBasket.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(@NonNull View v) {
                sendEventToPreferredBasket();
                NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "PREFERRED_PLAYER_BASKET");
            }
        });
		
		// Stops the parent from intercepting the gesture so the player list receives the whole
		// touch sequence; returning false lets normal touch handling go on.
		basketPlayers.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		
		// Same parent-interception block as for the basketball list.
		footballPlayers.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});

        // Share stays inert until player data has been loaded by update().
        shareBasket.setOnClickListener(null);
        shareFootball.setOnClickListener(null);
	}

	/**
	 * Keeps the listener used by sendEventToPreferredFootball and sendEventToPreferredBasket; it
	 * can be set or replaced at any time.
	 */
	public void setHomeTransactionListener(BITransactionListener transactionListener) {
		this.transactionListener = transactionListener;
	}
	
	/**
	 * The football block is handled completely before the basketball block, and setTextResources
	 * runs last. For the cached branch, adapters are already updated when setTextResources runs;
	 * for the asynchronous branch, it sees the earlier adapter contents, and the response callback
	 * later sets the subtitle itself.
	 */
	public void update() {

		// Clears a previous failure so that only an error from this round of requests stays
		// visible.
		error.setVisibility(View.GONE);

		// Cancels an earlier football request that may still be pending, so its response cannot
		// overwrite the data about to be shown.
		if (footballRequestId != null) {
			ServiceHandler.cancelTask(footballRequestId);
		}

		// Posts the placeholder reset before loadFootballPlayerImages and loadBasketPlayerImages
		// post their loads; the runnables run in the order they were posted, so photos land on
		// slots that are already sized.
		initPlayersImages();
		
		// Cached branch: no request is made and all views are filled synchronously from the
		// handler's list.
		if (!PreferredPlayersHandler.getInstance().getFootballPlayers().isEmpty()) {
			footballSubtitle.setText(Utils.getResource(getContext(), "YourPreferred"));

			// The three lists are filled in the same order, so index i in alias, urls and ids
			// refers to the same player, and index i of urls selects card slot i.
			List<String> alias = new ArrayList<String>();
			List<String> urls = new ArrayList<String>();
            final ArrayList<String> ids = new ArrayList<String>();

            for (PlayerBasicInfo playerBasicInfo : PreferredPlayersHandler.getInstance().getFootballPlayers()) {
                alias.add(playerBasicInfo.getAlias());
                // getPlayerPhoto may return null; loadFootballPlayerImages skips null entries,
                // leaving that slot's placeholder.
                urls.add(getPlayerPhoto(playerBasicInfo));
                ids.add(playerBasicInfo.getIdPlayer());
            }

            footballAdapter.update(alias);
            setPlayerList(footballPlayers, footballAdapter);
            loadFootballPlayerImages(urls);

            if (!PreferredPlayersHandler.getInstance().getFootballPlayers().isEmpty())
            {
                // Each tap builds a new dialog and stores it in the dialog field so the result
                // listener can dismiss it.
                shareFootball.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = ImageShareDialog.getInstance("SHARE_PREFERRED_PLAYERS");
                        dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {
                            @Override
                            public void onContentShared(int identity) {

                                // The share dialog is dismissed before any confirmation is shown.
                                dialog.dismiss();

                                // A confirmation dialog is shown for every identity except 6, 7
                                // and 8.
                                if (identity != 6 && identity != 7 && identity != 8){
                                    SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance( Utils.getResource(ctx, "SharedSuccesfully"), identity);
                                    DialogFragmentStateHandler.getInstance().showDialog(ctx, confirmation);
                                }

                                // Identity 2 gives "ShareGoodle+", 0 gives "ShareFacebook", 1
                                // gives "ShareTwiter", and any other value keeps "ShareEmail";
                                // identity 0 therefore tracks the event
                                // "ShareFacebook_PrefPlayers".
                                String triggeredBy = "ShareEmail";
                                if(identity == 2)
                                    triggeredBy = "ShareGoodle+";
                                else if(identity == 0)
                                    triggeredBy = "ShareFacebook";
                                else if (identity == 1)
                                    triggeredBy = "ShareTwiter";

                                // The player part is read from the handler when the share
                                // completes, not when update() ran; with aliases A and B it is
                                // "Football, A,B".
                                BITracker.trackBusinessNavigationAtOnce(triggeredBy +"_PrefPlayers", "Home", null, null, "Football, " + getPreferredPlayers(PreferredPlayersHandler.getInstance().getFootballPlayers()), null, null, null, null, null);
                            }
                        });
                        // The card area is captured at tap time, so the shared image shows
                        // whichever photos have loaded by then.
                        dialog.setImage(Utils.getBitmapFromView(footballImage));
                        DialogFragmentStateHandler.getInstance().showDialog(ctx, dialog);
                    }
                });
            }

            // Replaces the constructor's listener; the final ids list captured here is put under
            // "arg_preferred_ids" for the destination view.
            preferencesFootball.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    sendEventToPreferredFootball();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("arg_preferred_ids", ids);
                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "PREFERRED_PLAYER_FOOTBALL", bundle);
                }
            });
		} else {
            // The football request passes 1 as its second argument; the returned id is stored so a
            // later update() can cancel it.
            footballRequestId = DigitalPlatformClient.getInstance().getPlayersHandler().getPreferredPlayers(getContext(), 1, new ServiceResponseListener<List<PreferredPlayer>>() {
				
				@Override
				public void onResponse(final List<PreferredPlayer> response) {
					
					// An empty response shows the prompt to choose players, and the share button
					// loses its listener.
					if (response.size() == 0) {
						footballSubtitle.setText(Utils.getResource(getContext(), "ChooseYourFive"));
					} else {
						footballSubtitle.setText(Utils.getResource(getContext(), "YourPreferred"));
					}

					// Unlike the cached branch, photos come from getCardPhotoUrl and ids from
					// getPlayerId of each PreferredPlayer.
					List<String> alias = new ArrayList<String>();
					List<String> urls = new ArrayList<String>();
					final ArrayList<String> ids = new ArrayList<String>();
					
					for (PreferredPlayer df_player : response) {
                        alias.add(df_player.getAlias());
                        urls.add(df_player.getCardPhotoUrl());
                        ids.add(df_player.getPlayerId());
					}
					
					footballAdapter.update(alias);
					setPlayerList(footballPlayers, footballAdapter);
					loadFootballPlayerImages(urls);
					
					// Navigation listener built the same way as in the cached branch, capturing
					// this response's ids.
					preferencesFootball.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							sendEventToPreferredFootball();
							Bundle bundle = new Bundle();
							bundle.putStringArrayList("arg_preferred_ids", ids);
							NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "PREFERRED_PLAYER_FOOTBALL", bundle);
						}
					});

                    // Clearing first ensures that a listener attached after an earlier non-empty
                    // response does not survive a later response.
                    shareFootball.setOnClickListener(null);
                    if (!response.isEmpty())
                    {
                        shareFootball.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog = ImageShareDialog.getInstance("SHARE_PREFERRED_PLAYERS");
                                dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {
                                    @Override
                                    public void onContentShared(int identity) {

                                        dialog.dismiss();

                                        if (identity != 6 && identity != 7 && identity != 8)
                                        {
                                            SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance( Utils.getResource(ctx, "SharedSuccesfully"), identity);
                                            DialogFragmentStateHandler.getInstance().showDialog(ctx, confirmation);
                                        }

                                        String triggeredBy = "ShareEmail";
                                        if(identity == 2)
                                            triggeredBy = "ShareGoodle+";
                                        else if(identity == 0)
                                            triggeredBy = "ShareFacebook";
                                        else if (identity == 1)
                                            triggeredBy = "ShareTwiter";

                                        // Uses getPlayers on the captured response, so the tracked
                                        // text lists player names rather than aliases, e.g.
                                        // "Football, Name1,Name2".
                                        BITracker.trackBusinessNavigationAtOnce(triggeredBy + "_PrefPlayers", "Home", null, null, "Football, " + getPlayers(response), null, null, null, null, null);
                                    }
                                });
                                dialog.setImage(Utils.getBitmapFromView(footballImage));
                                DialogFragmentStateHandler.getInstance().showDialog(ctx, dialog);
                            }
                        });
                    }
				}
				
				@Override
				public void onError(DigitalPlatformClientException exception) {
				    // Only the error view changes; subtitle, lists, images and listeners keep
				    // whatever state they had before.
				    error.setVisibility(View.VISIBLE);
				}
			});
		}
		
		// Basketball mirrors the football flow with its own request id, adapter, list, card slots
		// and share icon.
		if (basketBallRequestId != null) {
			ServiceHandler.cancelTask(basketBallRequestId);
		}
		
		// Cached basketball branch, filled synchronously like the football one.
		if (!PreferredPlayersHandler.getInstance().getBasketPlayers().isEmpty()) {
			basketSubtitle.setText(Utils.getResource(getContext(), "YourPreferred"));

			// Parallel lists again: index i of alias, urls and ids describes the same player, and
			// index i of urls maps to slot pp_b_i.
			List<String> alias = new ArrayList<String>();
			List<String> urls = new ArrayList<String>();
            final ArrayList<String> ids = new ArrayList<String>();
            for (PlayerBasicInfo playerBasicInfo : PreferredPlayersHandler.getInstance().getBasketPlayers()) {
                alias.add(playerBasicInfo.getAlias());
                urls.add(getPlayerPhoto(playerBasicInfo));
                ids.add(playerBasicInfo.getIdPlayer());
            }
            basketAdapter.update(alias);
            setPlayerList(basketPlayers, basketAdapter);
            loadBasketPlayerImages(urls);

            if (!PreferredPlayersHandler.getInstance().getBasketPlayers().isEmpty())
            {
                shareBasket.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new dialog is stored in the shared dialog field on every tap, as in
                        // the football share.
                        dialog = ImageShareDialog.getInstance("SHARE_PREFERRED_PLAYERS");
                        dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {
                            @Override
                            public void onContentShared(int identity) {

                                dialog.dismiss();

                                // Same confirmation rule as for football: every identity except 6,
                                // 7 and 8 gets a confirmation.
                                if (identity != 6 && identity != 7 && identity != 8)
                                {
                                    SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance( Utils.getResource(ctx, "SharedSuccesfully"), identity);
                                    DialogFragmentStateHandler.getInstance().showDialog(ctx, confirmation);
                                }

                                // Same identity-to-name mapping as in the football share
                                // listeners.
                                String triggeredBy = "ShareEmail";
                                if(identity == 2)
                                    triggeredBy = "ShareGoodle+";
                                else if(identity == 0)
                                    triggeredBy = "ShareFacebook";
                                else if (identity == 1)
                                    triggeredBy = "ShareTwiter";

                                // Here the prefix "Basket," has no space before the names, so
                                // aliases A and B give "Basket,A,B".
                                BITracker.trackBusinessNavigationAtOnce(triggeredBy +"_PrefPlayers", "Home", null, null, "Basket," + getPreferredPlayers(PreferredPlayersHandler.getInstance().getBasketPlayers()), null, null, null, null, null);
                            }
                        });
                        dialog.setImage(Utils.getBitmapFromView(basketImage));
                        DialogFragmentStateHandler.getInstance().showDialog(ctx, dialog);
                    }
                });
            }

            // Navigation to the basketball preferred-player view, carrying ids under the same
            // "arg_preferred_ids" key as football.
            preferencesBasket.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    sendEventToPreferredBasket();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("arg_preferred_ids", ids);
                    NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "PREFERRED_PLAYER_BASKET", bundle);
                }
            });
		} else {
            // The basketball request passes 2 as its second argument; its id is kept for
            // cancellation on the next update().
            basketBallRequestId = DigitalPlatformClient.getInstance().getPlayersHandler().getPreferredPlayers(getContext(), 2, new ServiceResponseListener<List<PreferredPlayer>>() {
				
				@Override
				public void onResponse(final List<PreferredPlayer> response) {
					
					// An empty response gets the choose prompt; any other size gets the
					// "YourPreferred" text.
					if (response.size() == 0) {
						basketSubtitle.setText(Utils.getResource(getContext(), "ChooseYourFive"));
					} else {
						basketSubtitle.setText(Utils.getResource(getContext(), "YourPreferred"));
					}

					// Parallel lists from the response, in response order.
					List<String> alias = new ArrayList<String>();
					List<String> urls = new ArrayList<String>();
					final ArrayList<String> ids = new ArrayList<String>();
					
					for (PreferredPlayer df_player : response) {
						alias.add(df_player.getAlias());
                        urls.add(df_player.getCardPhotoUrl());
						ids.add(df_player.getPlayerId());
					}
					
					basketAdapter.update(alias);
					setPlayerList(basketPlayers, basketAdapter);
					loadBasketPlayerImages(urls);
					
					preferencesBasket.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							sendEventToPreferredBasket();
							Bundle bundle = new Bundle();
							bundle.putStringArrayList("arg_preferred_ids", ids);
							NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "PREFERRED_PLAYER_BASKET", bundle);
						}
					});
					
					// Cleared before the conditional attach, for the same reason as in the
					// football callback.
					shareBasket.setOnClickListener(null);
					if (!response.isEmpty())
                    {
                        shareBasket.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog = ImageShareDialog.getInstance("SHARE_PREFERRED_PLAYERS");
                                dialog.setListener(new SocialShareDialog.SocialShareDialogListener() {
                                    @Override
                                    public void onContentShared(int identity) {

                                        dialog.dismiss();

                                        if (identity != 6 && identity != 7 && identity != 8)
                                        {
                                            SocialShareResultDialog confirmation = SocialShareResultDialog.getInstance( Utils.getResource(ctx, "SharedSuccesfully"), identity);
                                            DialogFragmentStateHandler.getInstance().showDialog(ctx, confirmation);
                                        }

                                        String triggeredBy = "ShareEmail";
                                        if(identity == 2)
                                            triggeredBy = "ShareGoodle+";
                                        else if(identity == 0)
                                            triggeredBy = "ShareFacebook";
                                        else if (identity == 1)
                                            triggeredBy = "ShareTwiter";

                                        // Tracks player names from the captured response, with the
                                        // same "Basket," prefix as the cached branch.
                                        BITracker.trackBusinessNavigationAtOnce(triggeredBy +"_PrefPlayers", "Home", null, null, "Basket," + getPlayers(response), null, null, null, null, null);
                                    }
                                });
                                dialog.setImage(Utils.getBitmapFromView(basketImage));
                                DialogFragmentStateHandler.getInstance().showDialog(ctx, dialog);
                            }
                        });
                    }
				}
				
				@Override
				public void onError(DigitalPlatformClientException exception) {
					// As for football, a failure only reveals the error view.
					error.setVisibility(View.VISIBLE);
				}
			});
		}
		// Runs right after the requests start, so for blocks that went to the network it relies on
		// adapter counts from the previous update.
		setTextResources(getContext());
	}

	/**
	 * Sends the football click source to BITracker; the position comes from transactionListener
	 * when one is set.
	 */
	private void sendEventToPreferredFootball() {
		BITracker.setTriggeredBy("CUSTOM_BUTTONS_PreferredPlayersFootball", null, null, null, (transactionListener != null) ? transactionListener.getFromPosition() : null);
	}
	
	/**
	 * Basketball counterpart of sendEventToPreferredFootball, differing only in the event name.
	 */
	private void sendEventToPreferredBasket() {
		BITracker.setTriggeredBy("CUSTOM_BUTTONS_PreferredPlayersBasketball", null, null, null, (transactionListener != null) ? transactionListener.getFromPosition() : null);
	}

	/**
	 * Both resets are posted so they run after layout, when getWidth() returns the measured width.
	 * Each slot gets a third of the container width and a height that keeps the placeholder
	 * bitmap's aspect ratio; one decoded bitmap is shared by all five slots of a block.
	 */
	private void initPlayersImages() {
		footballImage.post(new Runnable() {
			@Override
			public void run() {
				int basketPlayerWidth = footballImage.getWidth() / 3;
				int basketPlayerHeight = 0;
				
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.missingplayercard);
				int originalWidth = bitmap.getWidth();
				int originalHeight = bitmap.getHeight();
				
				// Multiplying before dividing keeps integer precision: a 900px container gives
				// width 300, and a 200x280 bitmap gives height 280*300/200 = 420.
				basketPlayerHeight = originalHeight * basketPlayerWidth / originalWidth;

				initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_0), bitmap, basketPlayerWidth, basketPlayerHeight);
				initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_1), bitmap, basketPlayerWidth, basketPlayerHeight);
				initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_2), bitmap, basketPlayerWidth, basketPlayerHeight);
				initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_3), bitmap, basketPlayerWidth, basketPlayerHeight);
				initPlayerImage((ImageView) footballImage.findViewById(R.id.pp_f_4), bitmap, basketPlayerWidth, basketPlayerHeight);
			}
		});
		
		basketImage.post(new Runnable() {
			@Override
			public void run() {
				// Same sizing rule applied to the basketball container.
				int basketPlayerWidth = basketImage.getWidth() / 3;
				int basketPlayerHeight = 0;
				
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.missingplayercard);
				int originalWidth = bitmap.getWidth();
				int originalHeight = bitmap.getHeight();
				
				basketPlayerHeight = originalHeight * basketPlayerWidth / originalWidth;

				initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_0), bitmap, basketPlayerWidth, basketPlayerHeight);
				initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_1), bitmap, basketPlayerWidth, basketPlayerHeight);
				initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_2), bitmap, basketPlayerWidth, basketPlayerHeight);
				initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_3), bitmap, basketPlayerWidth, basketPlayerHeight);
				initPlayerImage((ImageView) basketImage.findViewById(R.id.pp_b_4), bitmap, basketPlayerWidth, basketPlayerHeight);
			}
		});
	}

	/**
	 * Sets the bitmap and changes the existing layout params in place; the new size takes effect
	 * when the view is next laid out.
	 */
	private void initPlayerImage(ImageView imageView, Bitmap bitmap, int w, int h) {
		imageView.setImageBitmap(bitmap);
		imageView.getLayoutParams().width = w;
		imageView.getLayoutParams().height = h;
	}
	
	/**
	 * Posted after initPlayersImages, so placeholders are set first and photos replace them. Index
	 * i loads into slot i: with three URLs, slots 0 to 2 get photos and slots 3 and 4 keep the
	 * placeholder. A URL past index 4 has no slot and is ignored, and a null URL is skipped.
	 */
	private void loadFootballPlayerImages(final List<String> urls) {
		footballImage.post(new Runnable() {

			@Override
			public void run() {
				int footballPlayerWidth = footballImage.getWidth() / 3;
				// Add player images
				if (urls != null && urls.size() > 0) {
				    for (int i = 0; i < urls.size(); i++) {
				        ImageView imageView = getFootballPlayerImageView(i);
				        if (imageView != null) {
				            if (urls.get(i) != null) {
				                ImagesHandler.INSTANCE.loadImage(getContext(), urls.get(i), imageView);
                            }
                        }
                    }
				}
			}
		});
	}

    /**
     * Maps indices 0 to 4 to pp_f_0 to pp_f_4; any other index returns null, which the loader
     * treats as "no slot".
     */
    private ImageView getFootballPlayerImageView(int i) {
        ImageView imageView = null;
        switch (i) {
        case 0:
            imageView = (ImageView) footballImage.findViewById(R.id.pp_f_0);
            break;

        case 1:
            imageView = (ImageView) footballImage.findViewById(R.id.pp_f_1);
            break;

        case 2:
            imageView = (ImageView) footballImage.findViewById(R.id.pp_f_2);
            break;

        case 3:
            imageView = (ImageView) footballImage.findViewById(R.id.pp_f_3);
            break;

        case 4:
            imageView = (ImageView) footballImage.findViewById(R.id.pp_f_4);
            break;
        }
        return imageView;
    }
	
	/**
	 * Basketball counterpart of loadFootballPlayerImages, with the same index-to-slot rule and the
	 * same skipping of null URLs and missing slots.
	 */
	private void loadBasketPlayerImages(final List<String> urls) {
		basketImage.post(new Runnable() {
			@Override
			public void run() {
				int basketPlayerWidth = basketImage.getWidth() / 3;
				// Add player images
				if (urls != null && urls.size() > 0) {
				    for (int i = 0; i < urls.size(); i++) {
				        ImageView imageView = getBasketPlayerImageView(i);
				        if (imageView != null) {
				            if (urls.get(i) != null) {
				                ImagesHandler.INSTANCE.loadImage(getContext(), urls.get(i), imageView);
                            }
                        }
                    }
				}
			}
		});
	}

    /**
     * Maps indices 0 to 4 to pp_b_0 to pp_b_4; any other index returns null.
     */
    private ImageView getBasketPlayerImageView(int i) {
        ImageView imageView = null;
        switch (i) {
        case 0:
            imageView = (ImageView) basketImage.findViewById(R.id.pp_b_0);
            break;

        case 1:
            imageView = (ImageView) basketImage.findViewById(R.id.pp_b_1);
            break;

        case 2:
            imageView = (ImageView) basketImage.findViewById(R.id.pp_b_2);
            break;

        case 3:
            imageView = (ImageView) basketImage.findViewById(R.id.pp_b_3);
            break;

        case 4:
            imageView = (ImageView) basketImage.findViewById(R.id.pp_b_4);
            break;
        }
        return imageView;
    }
	
	/**
	 * Titles are always set; each subtitle depends only on its adapter's count, with zero giving
	 * "ChooseYourFive" and anything else giving "YourPreferred".
	 */
	public void setTextResources(Context context) {
		footballTitle.setText(Utils.getResource(context, "Football"));
		if (footballAdapter.getCount() == 0)
			footballSubtitle.setText(Utils.getResource(context, "ChooseYourFive"));
		else
			footballSubtitle.setText(Utils.getResource(context, "YourPreferred"));
		basketTitle.setText(Utils.getResource(context, "Basketball"));
		if (basketAdapter.getCount() == 0)
			basketSubtitle.setText(Utils.getResource(context, "ChooseYourFive"));
		else
			basketSubtitle.setText(Utils.getResource(context, "YourPreferred"));
	}
	
	/**
	 * Replaces the layout's views with one new view per adapter item. Passing null as the
	 * convertView means no view is reused.
	 */
	private void setPlayerList(LinearLayout layout, BaseAdapter adapter) {
		layout.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			layout.addView(adapter.getView(i, null, layout));
		}
	}

    /**
     * Returns the image URL of the first content item whose type is 0, scanning in list order;
     * with no such item it returns null.
     */
    private String getPlayerPhoto(PlayerBasicInfo playerBasicInfo)
    {
        String image = null;
        List<MediaContent> mediaContents = playerBasicInfo.getContent();
        for(MediaContent mediaContent : mediaContents)
        {
            if(mediaContent.getType() == 0)
            {
                image = mediaContent.getImageUrl();
                break;
            }
        }
        return image;
    }

    /**
     * Joins player names with commas and no spaces, e.g. names A, B and C give "A,B,C"; a null or
     * empty list gives "". A comma is added only once the builder holds text, so an empty leading
     * name adds no separator.
     */
    private String getPlayers(List<PreferredPlayer> adapter)
    {
        StringBuilder players = new StringBuilder();

        if(adapter != null)
            for(int i=0; i < adapter.size(); i++)
            {
                if(!TextUtils.isEmpty(players))
                    players.append(",");
                players.append(adapter.get(i).getPlayerName());
            }

        return players.toString();
    }

    /**
     * Same joining rule as getPlayers, but over the aliases of the PlayerBasicInfo list.
     */
    private String getPreferredPlayers(List<PlayerBasicInfo> adapter)
    {
        StringBuilder players = new StringBuilder();

        if(adapter != null)
            for(int i=0; i < adapter.size(); i++)
            {
                if(!TextUtils.isEmpty(players))
                    players.append(",");
                players.append(adapter.get(i).getAlias());
            }

        return players.toString();
    }

    /**
     * Shared by all four share listeners and reassigned on each tap; onContentShared dismisses
     * whichever dialog this field holds when the callback runs.
     */
    ImageShareDialog dialog;
}
