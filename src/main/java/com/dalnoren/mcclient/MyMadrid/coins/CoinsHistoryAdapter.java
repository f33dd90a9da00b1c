/*
 * Renders a coin transaction history as rows added directly into a given LinearLayout, without a
 * list view or adapter base class. refreshViews empties the container and calls getView once per
 * transaction, in list order. Each row shows the gain or loss, the first action description, the
 * time ago and a running balance. The balance is the fixed total passed in minus the points of the
 * rows already built, which getView records in coinsMap as it goes, so rows must be built from
 * position zero upward.
 */
package com.dalnoren.mcclient.MyMadrid.coins;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.fan.PointsTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoinsHistoryAdapter{
	
	private List<PointsTransaction> data = new ArrayList<PointsTransaction>();
	private Context c;
	private int totalCoins;
	/**
	 * Points per row position, written by getView and read back to sum the rows above the one
	 * being built.
	 */
	private HashMap<Integer, Integer> coinsMap = new HashMap<Integer, Integer>();
	LinearLayout container;
	
	public CoinsHistoryAdapter(Context c, List<PointsTransaction> data, int totalCoins, LinearLayout l) {
		this.data = data;
		this.c = c;
		this.totalCoins = totalCoins;
		this.container = l;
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
    
    /**
     * Building in ascending order matters, because each getView call only counts earlier positions
     * already stored in coinsMap.
     */
    public void refreshViews(){
    	container.removeAllViews();
    	
        View v;
        
        for (int i = 0; i < getCount(); i++) {
                v = getView(i);
                container.addView(v);
        }
    }

    public View getView(int position) {
    	
    	View convertView = LayoutInflater.from(c).inflate(Utils.isCurrentLanguageRTL(c) ? R.layout.item_coins_rtl : R.layout.item_coins, null);
		// The row is inflated with no parent, so its 70 dp height is set here by hand.
		convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(c, 70)));
    	
    	PointsTransaction pt = (PointsTransaction) getItem(position);
    	
    	coinsMap.put(position, pt.getNumPoints());
    	
    	// Points of the entries listed before this one, used to get the balance at this entry
    	int total = 0;
    	
    	// With totalCoins 100 and points +20, -5, +10, row 0 sums to 0 and shows 100, row 1 sums
    	// 20 and shows 80, and row 2 sums 15 and shows 85; positions not yet built are null and
    	// skipped.
    	for (int i = 0; i < position; i++) {
    		if (coinsMap.get(i) != null) {
    			total = total + coinsMap.get(i);
    		}
    	}
    	
		ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
		
		TextView iconText = (TextView) convertView.findViewById(R.id.icon_text);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView value = (TextView) convertView.findViewById(R.id.value);
		TextView time = (TextView) convertView.findViewById(R.id.time);
		TextView subtotalValue = (TextView) convertView.findViewById(R.id.subtotal_value);
		
		// Zero counts as a gain and shows "+0"; a loss keeps its minus sign in the icon text but
		// uses the absolute value in the title.
		if (pt.getNumPoints() >= 0) {
			iconText.setText("+" + pt.getNumPoints());
			title.setText(Html.fromHtml(Utils.getResource(c, "YouWin") + " <b>" + pt.getNumPoints() + " " + Utils.getResource(c, "Coins") + "</b>"));
			icon.setImageResource(R.drawable.coinsaddicon);	
		} else {
			iconText.setText(String.valueOf(pt.getNumPoints()));
			title.setText(Html.fromHtml(Utils.getResource(c, "YouLose") + " <b>" + Math.abs(pt.getNumPoints()) + " " + Utils.getResource(c, "Coins") + "</b>"));
			icon.setImageResource(R.drawable.coinssubstracticon);	
		}
		
		// Only the first description is shown; with none, the value text keeps whatever the layout
		// sets.
		if ((pt.getActionDescription() != null) && !pt.getActionDescription().isEmpty()) {
			value.setText(pt.getActionDescription().get(0).getDescription());
		}
		
		time.setText(Utils.getTimeAgo(c, pt.getDate()));
		subtotalValue.setText(String.valueOf(totalCoins - total));
    	
    	
    	return convertView;
    }

}
