package com.dalnoren.mcclient.MyMadrid.virtualgoods;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewContainer;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewView;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.team.LocaleDescription;
import com.microsoft.mdp.sdk.model.virtualgood.FanVirtualGoodConfiguration;
import com.microsoft.mdp.sdk.model.virtualgood.VirtualGoodType;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Trackable(name = "VirtualGoods")
public class VirtualGoodsFragment extends RealMadridFragment implements ServiceResponseListener<List<VirtualGoodType>>, FanVirtualGoodsAdapter.FanVirtualGoodAdapterClickListener {

    private ProgressBar loading;
    private ErrorView error;
    private FloatingActionButton btVirtualStore;
    private ProductsPreviewContainer container;

    /**
     * Distance in dp the store button moves down while hidden; it is converted to pixels where it
     * is used.
     */
    private static final int FAB_VT_OFFSET_TRANSLATION = 80;
    /**
     * Spinner width in dp, applied only on tablets.
     */
    private static final int TABLET_SPINNER_WIDTH = 200;

    private List<VirtualGoodType> types = new ArrayList<>();
    private Spinner spinner;
    /**
     * Goods keyed by type id; a type with no key or an empty list gets no preview row.
     */
    private Map<String, List<FanVirtualGoodConfiguration>> mVGsByType = new HashMap<>();

    /**
     * True while the button is moved away, so a burst of scroll events starts the hide animation
     * only once.
     */
    private boolean mFabHidden = false;

    /**
     * Brings the button back to its resting position; the scroll listener posts it with a delay.
     */
    private Runnable mShowFabRunnable = new Runnable() {
        @Override
        public void run() {
            mFabHidden = false;
            btVirtualStore.animate().translationY(0).setInterpolator(new DecelerateInterpolator()).start();
        }
    };

    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        VirtualGoodType option = new VirtualGoodType();
        option.setIdType("TODOS");

        LocaleDescription description = new LocaleDescription();
        description.setLocale(LanguageUtils.getLanguage(getContext()));
        description.setDescription(
                getContext().getString(R.string.All).toUpperCase(
                        new Locale(LanguageUtils.getBaseLanguage(getContext()))
                ));

        option.setDescription(Collections.singletonList(description));
        types.add(option);

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {

        loading = rootView.findViewById(R.id.loading);
        error = rootView.findViewById(R.id.error);
        btVirtualStore = rootView.findViewById(R.id.bt_virtual_store);
        container = rootView.findViewById(R.id.container_vgs);
        spinner = rootView.findViewById(R.id.vgs_spinner);

        // Run through post, so the width change happens on a later turn of the main loop instead
        // of during view setup.
        if (Utils.isTablet(getContext())) {
            spinner.post(() -> {
                spinner.getLayoutParams().width = SizeUtils.getDpSizeInPixels(getContext(), TABLET_SPINNER_WIDTH);
                spinner.requestLayout();
            });
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Positions match the types list because the spinner adapter is built from that
                // same list.
                VirtualGoodType type = types.get(i);

                if (type.getIdType().equals("TODOS")) {
                    drawVirtualGoodTypes(types);
                } else {
                    drawVirtualGoodTypes(Collections.singletonList(type));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each scroll event cancels the pending show and schedules it again, so the button returns
        // 750 ms after scrolling stops.
        container.setScrollListener(scroll -> {

            handler.removeCallbacks(mShowFabRunnable);
            handler.postDelayed(mShowFabRunnable, 750);

            // Only the first event of a burst animates; the button moves 80 dp down.
            if (!mFabHidden) {

                mFabHidden = true;
                btVirtualStore.animate()
                        .translationY(SizeUtils.getDpSizeInPixels(getContext(), FAB_VT_OFFSET_TRANSLATION))
                        .setInterpolator(new AnticipateInterpolator())
                        .start();

            }

        });

    }

    @Override
    protected void loadData() {
        // First step of the load chain; the goods request starts only from onResponse, once types
        // have arrived.
        VirtualGoodsHandler.getInstance().getVirtualGoodTypes(getContext(), null, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_virtualgoods;
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.GoodiesUpperCase);
    }

    @Override
    public void onResponse(List<VirtualGoodType> virtualGoodTypes) {
        this.types.addAll(virtualGoodTypes);
        loadVirtualGoods();
    }

    /**
     * If the types fail, the goods are never requested and only the error view shows.
     */
    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
        error.setVisibility(View.VISIBLE);
    }

    private void loadVirtualGoods() {
        addCancelable(VirtualGoodsHandler.getInstance().getVirtualGoodsWithFanCount(getContext(), new ServiceResponseListener<List<FanVirtualGoodConfiguration>>() {
            @Override
            public void onResponse(List<FanVirtualGoodConfiguration> fanVirtualGoodConfigurations) {
                loading.setVisibility(View.GONE);

                // Groups configs by type id, creating a list on the first config of each id and
                // keeping response order within each list.
                for (FanVirtualGoodConfiguration config : fanVirtualGoodConfigurations) {
                    if (mVGsByType.get(config.getIdType()) == null) {
                        mVGsByType.put(config.getIdType(), new ArrayList<>());
                    }

                    mVGsByType.get(config.getIdType()).add(config);
                }

                // An empty result shows the not-found message, but the spinner adapter is still
                // set below.
                if (fanVirtualGoodConfigurations.isEmpty()) {
                    error.setVisibility(View.VISIBLE);
                    error.setMessageById(R.string.ResultsNotFound);
                }

                // Set only after mVGsByType is filled; the spinner then reports its initial
                // selection, position 0, which draws every group.
                spinner.setAdapter(new VirtualGoodTypeSpinnerAdapter(getContext(), types));

            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                loading.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);
            }
        }));
    }

    private void drawVirtualGoodTypes(List<VirtualGoodType> groups) {

        // Old rows are removed first, so each selection replaces what is shown rather than adding
        // to it.
        container.clearViews();

        for (VirtualGoodType type : groups) {

            if (mVGsByType.get(type.getIdType()) == null
                    || mVGsByType.get(type.getIdType()).isEmpty()) continue;

            ProductsPreviewView previewView = new ProductsPreviewView(getContext());

            // Rows here have no button or loading indicator; the title comes from
            // Utils.getLocaleDescription for the type's descriptions, and the adapter gets the
            // type's goods with this fragment as click listener.
            previewView.hideButton();
            previewView.hideLoading();
            previewView.setTitle(Utils.getLocaleDescription(getContext(),
                    type.getDescription()));
            previewView.setAdapter(
                    new FanVirtualGoodsAdapter(getContext(), mVGsByType.get(type.getIdType()),
                            this));
            container.addView(previewView);

        }

    }

    @Override
    public void onItemClicked(FanVirtualGoodConfiguration vg) {

        // Records the detail-view event with the good's id before navigating.
        BITracker.setTriggeredBy("ViewVGDetail", null, null, vg.getIdVirtualGood(),
                null);

        Bundle args = new Bundle();
        args.putString("IdVirtualGood", vg.getIdVirtualGood());

        // Without a navigation handler the click is tracked but no screen opens.
        if (getNavigationHandler() != null) {
            getNavigationHandler().navigate(AppDestinations.Destination.VG_DETAIL, args);
        }

    }
}
