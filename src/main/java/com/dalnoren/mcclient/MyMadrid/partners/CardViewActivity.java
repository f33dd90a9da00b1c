/*
 * Full-screen viewer for a member or paid-fan card that can be flipped between front and back.
 * onCreate picks a CardViewI implementation from whichever extra the start helpers put in the
 * intent and attaches its two faces to a DraggableFlipView. loadCard then asks FanCardsHandler for
 * the front image first, and for the back only once the front callback has run. The front bitmap's
 * proportions drive resize, which fits the flip view inside the screen less a margin and no wider
 * than 500 dp; a rotation reruns that fit.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity;
import com.dalnoren.mcclient.MyMadrid.madridistas.MadridistasCardView;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanCardsHandler;
import com.dalnoren.mcclient.MyMadrid.views.flipview.DraggableFlipView;
import com.microsoft.mdp.sdk.model.members.MemberCardInfo;
import com.microsoft.mdp.sdk.model.paidfan.PaidFanCardInfo;

public class CardViewActivity extends BaseActivity {

    private CardViewI mCardView;
    private DraggableFlipView mFlipView;
    private ProgressBar loading;
    /**
     * Upper bound on card width in dp; onCreate converts it to pixels and stores it in maxWidth.
     */
    private static final int MAX_WIDTH_SIZE = 500;
    private int maxWidth;
    /**
     * Card width divided by height; 1.5 is used only until the front bitmap arrives.
     */
    private float aspectRatio = 1.5f;
    public static final String EXTRA_MEMBER_CARD_INFO = "memberCardInfo";
    public static final String EXTRA_PAID_FAN_CARD_INFO = "paidFanCardInfo";
    private int width = 0;
    private int height = 0;
    /**
     * Available screen size minus a 40 dp margin, stored in portrait terms so resize can swap them
     * by orientation.
     */
    private int sWidth = 0;
    private int sHeight = 0;

    private boolean isLandscape = false;

    private FanCardsHandler fanCardsHandler;
    private View help;
    private String bussinessName;

    /**
     * Opens the viewer for a member card. A null info is not put in the intent, which sends
     * onCreate down the paid-fan branch.
     */
    public static void start(Context context, MemberCardInfo memberCardInfo) {
        Intent intent = new Intent(context, CardViewActivity.class);
        if (memberCardInfo != null) {
            intent.putExtra(EXTRA_MEMBER_CARD_INFO, memberCardInfo);
        }
        intent.putExtra("ignore_orientation", true);
        context.startActivity(intent);
    }

    public static void start(Context context, PaidFanCardInfo paidFanCardInfo) {
        Intent intent = new Intent(context, CardViewActivity.class);
        if (paidFanCardInfo != null) {
            intent.putExtra(EXTRA_PAID_FAN_CARD_INFO, paidFanCardInfo);
        }
        intent.putExtra("ignore_orientation", true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_view);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        mFlipView = findViewById(R.id.flipview);
        loading = (ProgressBar) findViewById(R.id.loading);

        View close = findViewById(R.id.close);
        help = findViewById(R.id.help);

        maxWidth = SizeUtils.getDpSizeInPixels(this, MAX_WIDTH_SIZE);
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // If the screen size helpers report the current orientation, swapping them in landscape
        // leaves sHeight as the long side and sWidth as the short side in both orientations.
        sHeight = isLandscape ? SizeUtils.getScreenWidth(this) : SizeUtils.getScreenHeigth(this);
        sWidth = isLandscape ? SizeUtils.getScreenHeigth(this) : SizeUtils.getScreenWidth(this);
        // Takes 40 dp off each side length; at a density of 3 that is 120 pixels.
        sHeight -= SizeUtils.getDpSizeInPixels(this, 40);
        sWidth -= SizeUtils.getDpSizeInPixels(this, 40);
        close.setOnClickListener(v -> {
            onBackPressed();
        });
        help.setOnClickListener(v -> {
            Utils.showInfoDialog(this, null, getString(R.string.HelpReverseCard));
        });
        // The member extra wins when both extras are present; otherwise the Madridistas view is
        // built from the paid-fan extra.
        if (getIntent().getSerializableExtra(EXTRA_MEMBER_CARD_INFO) != null) {
            mCardView = new PartnerCardView(this, (MemberCardInfo) getIntent().getSerializableExtra(EXTRA_MEMBER_CARD_INFO));

            bussinessName = "MemberHome";
        } else {
            mCardView = new MadridistasCardView(this, (PaidFanCardInfo) getIntent().getSerializableExtra(EXTRA_PAID_FAN_CARD_INFO));

            bussinessName = "PersonalArea";
        }
        mFlipView.setFrontLayout(mCardView.getFrontView());
        mFlipView.setBackLayout(mCardView.getBackView());

        fanCardsHandler = new FanCardsHandler();

        if (mCardView != null) {
            loadCard();
        } else {
            onBackPressed();
        }
    }

    /**
     * Requests the front image (flag true) and, inside its callback, the back image (flag false).
     * The spinner is hidden only for a non-null front. The flip view and help button are enabled
     * only for a non-null back, and only when the card view allows swiping.
     */
    private void loadCard() {
        int type = mCardView.getCardInfo().getType();
        fanCardsHandler.getFanCard(CardViewActivity.this, mCardView.getProvider(), type, mCardView.getCardInfo().isRepresentative(), true, bitmapFront -> {
            if (bitmapFront != null) {
                mCardView.onFrontCard(bitmapFront);
                // Aspect ratio comes from the bitmap; for example, 900 x 600 pixels gives 1.5.
                resize(((float) bitmapFront.getWidth() / (float) bitmapFront.getHeight()));
                loading.setVisibility(View.GONE);
            }

            if (mCardView.canSwipe()) {
                fanCardsHandler.getFanCard(CardViewActivity.this, mCardView.getProvider(), type, mCardView.getCardInfo().isRepresentative(), false, bitmapBack -> {
                    if (bitmapBack != null) {
                        help.setVisibility(View.VISIBLE);
                        mFlipView.setEnabled(true);
                        mCardView.onBackCard(bitmapBack);
                    }
                });
            }
        });
    }

    private void resize(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        resize();
    }

    /**
     * Fits to width first, then to height. In portrait with sWidth 1000, sHeight 1600, maxWidth
     * 1500 and ratio 1.5, width is 1000 and height is 666. If sHeight were 600, height is clamped
     * to 600 and width becomes 900, which keeps the ratio.
     */
    private void resize() {
        // Posted to the flip view's queue so the layout params change on the UI thread after the
        // current work, whichever thread the image callback runs on.
        mFlipView.post(() -> {
            int maxWidth = isLandscape ? sHeight : sWidth;
            int maxHeight = isLandscape ? sWidth : sHeight;
            width = Math.min(maxWidth, this.maxWidth);
            height = (int) (width / aspectRatio);
            if (height > maxHeight) {
                height = maxHeight;
                width = (int) (height * aspectRatio);
            }
            mFlipView.getLayoutParams().height = height;
            mFlipView.getLayoutParams().width = width;
            mFlipView.requestLayout();
        });
    }

    /**
     * Refits with the stored aspect ratio. sWidth and sHeight are not remeasured because they are
     * already kept in portrait terms.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        mCardView.onOrientationChanged(isLandscape);
        resize();
    }

    /**
     * Returns the name chosen in onCreate: MemberHome for member cards, PersonalArea for paid-fan
     * cards.
     */
    @Override
    public String getName() {
        return bussinessName;
    }
}
