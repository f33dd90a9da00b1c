/*
 * Header bar that shows the fan's total coins next to a localized buy-coins button. Inflation
 * picks a right-to-left or left-to-right layout and then loads the coin total at once. Callers can
 * reload the total at any time through fetchCoins, optionally with a callback that receives the
 * value or the error.
 */
package com.dalnoren.mcclient.MyMadrid.coins;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.DebouncingOnClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class CoinsHeaderView extends RelativeLayout {

    private TextView tvTotalCoins;
    private Integer totalCoins;

	public CoinsHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context);
	}

	public CoinsHeaderView(Context context) {
		super(context);
		inflate(context);
	}
	

	private void inflate(final Context context) {
        // The layout is chosen from the current language direction; both variants must contain the
        // ids looked up below.
        LayoutInflater.from(context).inflate(Utils.isCurrentLanguageRTL(context)?R.layout.view_header_buy_coins_rtl:R.layout.view_header_buy_coins, this);

        //init buy button
        Button btBuy = (Button) findViewById(R.id.bt_virtual_store);
        btBuy.setText(Utils.getResource(context,"BuyCoins"));

        btBuy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view's context must be a FragmentActivity, or this cast fails when the
                // button is tapped.
                NavigationHandler.getInstance().navigateToView((FragmentActivity)context, "BUY_COINS");
            }
        });

        tvTotalCoins = (TextView) findViewById(R.id.coins_actual);

        TextView actualCoinsLbl = (TextView) findViewById(R.id.coins_actual_lbl);
        actualCoinsLbl.setText(Utils.getResource(context,"TotalCoins").concat(":"));

        // The first load runs at construction with no callback, so errors from it are dropped
        // silently.
        fetchCoins();
	}

    public void fetchCoins() {
        fetchCoins(null);
    }


    /**
     * On success it stores the points, shows them and passes them on. On error the displayed text
     * stays unchanged and only the callback, if any, is told.
     */
    public void fetchCoins(final CoinsHeaderBuyCoinsListener listener) {

        GamificationStatusHandler.getInstance().fetchData(getContext(), new ServiceResponseListener<GamificationStatus>() {
            @Override
            public void onResponse(GamificationStatus response) {
                totalCoins = response.getPoints();
                tvTotalCoins.setText(String.valueOf(totalCoins));
                if (listener != null) {
                    listener.onCoins(totalCoins);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException e) {
                if (listener != null) {
                    listener.onError();
                }
            }
        });

    }

    /**
     * Callback for fetchCoins: onCoins gets the loaded total, and onError carries no detail.
     */
    public interface CoinsHeaderBuyCoinsListener {
        void onCoins(int totalCoins);
        void onError();
    }

}
