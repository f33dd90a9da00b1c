/*
 * Shows the fan's subscription packs in a grid, filtered by a spinner of pack types. The
 * constructor wires the views and adapters, then asks the platform client for the fan's
 * subscriptions with this view as the callback. onResponse groups the result into an "All" bucket
 * plus one bucket per type, then shows the first bucket. The spinner listener and
 * loadSubscriptions share the spinner's tag as a guard, so a selection made by code does not
 * reload or track twice. actualType holds the type now shown and is read both by the tracking call
 * and by the grid adapter's navigation listener.
 */
package com.dalnoren.mcclient.MyMadrid.mychannel;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.subscriptions.Subscription;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MyChannelSubscriptionsView extends RelativeLayout implements ServiceResponseListener<List<Subscription>>
{

    private final AutoFitRecyclerView subscriptionsGrid;
    private MyChannelSubscriptionsAdapter gridAdapter;
    private TextView labelTotal;
    /**
     * Spinner entries in display order. The spinner adapter is built over this same list, so it
     * must be changed in place and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<String> subscriptionsTypes = new ArrayList<String>();
    /**
     * Subscriptions keyed by type, plus the localized "All" key holding every subscription. The
     * keys match the entries of subscriptionsTypes.
     */
    private HashMap<String, ArrayList<Subscription>> subscriptionsByType = new HashMap<String, ArrayList<Subscription>>();
    String actualType = "";
    private View loading;
    private ErrorView error;
    private BITransactionListener mListener;

    /**
     * Column width in dp, used only on tablets and converted to pixels before it is set on the
     * grid.
     */
    private static final int TABLET_COLUMN_WIDHT = 210;

    private ArrayAdapter<String> spinnerAdapter;

    private Spinner subscriptionsSpinner;



    public MyChannelSubscriptionsView(Context context)
    {
        this(context, null);
    }

    public MyChannelSubscriptionsView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyChannelSubscriptionsView(final Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_my_channel_subscriptions, this);

        subscriptionsByType.clear();
        subscriptionsTypes.clear();

        // The adapter keeps a reference to subscriptionsTypes, which stays empty until onResponse
        // fills it.
        spinnerAdapter = new ArrayAdapter<String>(getContext(), R.layout.simple_spinner_item, subscriptionsTypes);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        actualType = Utils.getResource(getContext(), "All");

        // The override returns actualType at call time, so the grid adapter reports the type shown
        // now, not the one shown at construction.
        mListener = new BISimpleNavigationListener(){

            @Override
            public String getFromSubSection() {
               return actualType;
            }   
        };

        Button goStore = (Button) findViewById(R.id.go_to_store);
        labelTotal = (TextView) findViewById(R.id.label_total);
        subscriptionsSpinner = (Spinner) findViewById(R.id.subscriptions_spinner);
        subscriptionsGrid = (AutoFitRecyclerView) findViewById(R.id.subscriptions_grid);
        error = (ErrorView) findViewById(R.id.error);
        loading = findViewById(com.dalnoren.mcclient.MyMadrid.R.id.loading_progressbar);

        gridAdapter = new MyChannelSubscriptionsAdapter(getContext(), new ArrayList<Subscription>(), mListener);

        goStore.setText(Utils.getResource(getContext(), "GoStoreUpperCase"));

        goStore.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                BITracker.setTriggeredBy("VirtualStore");
                Bundle b = new Bundle();
                b.putInt("Tab",1);
                // The context is cast to FragmentActivity, so this view must be hosted by one or
                // the cast throws ClassCastException. Tab 1 is passed in the bundle to the store
                // view.
                NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "VIRTUAL_STORE", b);
            }
        });

        if (Utils.isTablet(context))
        {
            subscriptionsGrid.setColumnWidth(SizeUtils.getDpSizeInPixels(context, TABLET_COLUMN_WIDHT));
        }


        subscriptionsGrid.setAdapter(gridAdapter);
        subscriptionsSpinner.setAdapter(spinnerAdapter);

        // -1 marks that no data has arrived yet, so the listener below ignores any selection made
        // before onResponse runs.
        subscriptionsSpinner.setTag(-1);
        subscriptionsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                int tagged = (Integer)subscriptionsSpinner.getTag();
                // A position equal to the tag was set by loadSubscriptions itself, so only real
                // user changes get past here. Example: loadSubscriptions("All") sets tag 0 and
                // selects 0; the callback sees 0 == 0 and does nothing.
                if(tagged != -1 && tagged != position){
                    String type = subscriptionsTypes.get(position);
                    // This is tracked before actualType is updated, so the old type is sent as the
                    // origin and the new type as the destination.
                    BITracker.trackBusinessNavigationAtOnce("ViewVideoPackCategory_Selected", "MyChannel", null, null, actualType, null, "MyChannel", null, null, type);
                    actualType = type;
                    loadSubscriptions(type);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // The request is started last, after every view and adapter is in place, because the
        // response callbacks touch all of them.
        DigitalPlatformClient.getInstance().getSubscriptionsServiceHandler().getFanSubscriptions(getContext(), this);

    }

    public void setListener(ObservableScrollListener scrollListener){
        subscriptionsGrid.setListener(scrollListener);
    }

    @Override
    public void onResponse(List<Subscription> response)
    {
        // Clearing first means a repeated response rebuilds the buckets rather than appending to
        // them.
        subscriptionsTypes.clear();
        subscriptionsByType.clear();

        loading.setVisibility(GONE);

        // A null response shows the error view without setting a message, unlike the empty case.
        if(response != null){


            if(response.isEmpty()){
                error.setMessageById("ResultsNotFound");
                error.setVisibility(View.VISIBLE);
            } else {

                int mPackNumber = response.size();

                labelTotal.setText(String.format(Locale.getDefault(), "%d %s", mPackNumber, Utils.getResource(getContext(), "Packs")));

                String allString = Utils.getResource(getContext(), "All");
                subscriptionsTypes.add(allString);

                subscriptionsByType.put(allString, new ArrayList<Subscription>());

                // Each subscription goes into "All" and into its own type's bucket, and types are
                // added in order of first appearance. Example: types A, B, A give spinner entries
                // All, A, B holding 3, 2 and 1 items.
                for (Subscription subscription : response)
                {
                    subscriptionsByType.get(allString).add(subscription);

                    if (!subscriptionsTypes.contains(subscription.getType()))
                    {
                        subscriptionsTypes.add(subscription.getType());
                        ArrayList<Subscription> subscriptionArrayList = new ArrayList<Subscription>();
                        subscriptionArrayList.add(subscription);
                        subscriptionsByType.put(subscription.getType(), subscriptionArrayList);
                    } else {
                        subscriptionsByType.get(subscription.getType()).add(subscription);
                    }
                }

                spinnerAdapter.notifyDataSetChanged();
                // Index 0 is always "All" here, so the first view lists every pack.
                loadSubscriptions(subscriptionsTypes.get(0));
            }
        }  else {
            //NO HAY SERVICIO
            error.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onError(DigitalPlatformClientException error)
    {
        loading.setVisibility(GONE);
        this.error.setMessageById("ErrorGeneric");
        this.error.setVisibility(View.VISIBLE);
    }

    /**
     * type must be an entry of subscriptionsTypes, or indexOf gives -1 and the bucket lookup
     * returns null. The tag is set before setSelection so the listener's guard recognises the
     * callback that follows.
     */
    private void loadSubscriptions(String type){
        int typeIndex = subscriptionsTypes.indexOf(type);
        subscriptionsSpinner.setTag(typeIndex);
        subscriptionsSpinner.setSelection(typeIndex);
        gridAdapter.update(subscriptionsByType.get(type));
        labelTotal.setText(String.format(Locale.getDefault(), "%d %s", subscriptionsByType.get(type).size() ,Utils.getResource(getContext(), "Packs")));
    }

}
