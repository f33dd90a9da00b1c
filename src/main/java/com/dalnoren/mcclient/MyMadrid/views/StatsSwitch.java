/*
 * A two-option toggle made of a left image (TREND, 0) and a right image (RANKING, 1). Tapping
 * either option makes it fully opaque, dims the other to half, and reports its constant to the
 * listener. The left option starts selected, and no callback fires for this initial state.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;

public class StatsSwitch extends RelativeLayout implements View.OnClickListener{
	public static final int TREND=0;
	public static final int RANKING=1;
	
	ImageView trend,ranking;
	
	public interface StatSwitchListener{
		public void onStatChanged(int stat);
	}
	
	
	
	

	public StatsSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setBackgroundResource(R.drawable.switcher_sport);
		// The 2dp side padding keeps both images inside the background's border.
		int border=SizeUtils.getDpSizeInPixels(context, 2);
		this.setPadding(border, 0, border, 0);
		trend=new ImageView(context);
		trend.setOnClickListener(this);
		trend.setImageResource(R.drawable.football_switcher);
		RelativeLayout.LayoutParams lpTrend=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpTrend.addRule(RelativeLayout.CENTER_VERTICAL);
		trend.setLayoutParams(lpTrend);
		this.addView(trend);
		
		ranking=new ImageView(context);
		ranking.setOnClickListener(this);
		ranking.setImageResource(R.drawable.basket_switcher);
		RelativeLayout.LayoutParams lpRanking=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Only the ranking image is pinned to the right edge; the trend image stays at the default
		// left position.
		lpRanking.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lpRanking.addRule(RelativeLayout.CENTER_VERTICAL);
		ranking.setLayoutParams(lpRanking);
		this.addView(ranking);
		ranking.setAlpha(0.5f);
	}

	@Override
	public void onClick(View v) {
		// Tapping the option that is already selected still notifies the listener again.
		if(v==trend){
			ranking.setAlpha(0.5f);
			trend.setAlpha(1f);
			if(listener!=null)
				listener.onStatChanged(TREND);
		}else if(v==ranking){
			ranking.setAlpha(1f);
			trend.setAlpha(0.5f);		
			if(listener!=null)
				listener.onStatChanged(RANKING);		
		}
		
	}
	
	/**
	 * While this is null, taps only change the appearance.
	 */
	StatSwitchListener listener;
	
	
	public void setListener(StatSwitchListener listener) {
		this.listener = listener;
	}






}
