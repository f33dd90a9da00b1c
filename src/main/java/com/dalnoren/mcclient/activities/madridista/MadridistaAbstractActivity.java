/*
 * Shared base for the card screens. It supplies the header title and a helper that fills an
 * EditText from a session value or a stored preference. It also places the owner name, card date
 * and card number as text over a card image. Subclasses call positionateCarnetViewsAfterLayout,
 * which waits for the card container's first non-zero layout and then calls
 * positionateCarnetViews. That method picks a percentage table by card type and turns each {left,
 * top} pair into pixel margins inside the container. All subclasses reach card and advantage data
 * through the controller obtained from MadridistaController.getInstance().
 */
package com.dalnoren.mcclient.activities.madridista;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.madridista.MadridistaController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class MadridistaAbstractActivity extends AbstractActivity {

	public static final String MADRIDISTA_JUNIOR_CARD_TYPE = "MJ";
	public static final String MADRIDISTA_PLUS10_CARD_TYPE = "MD";
	public static final String MADRIDISTA_SENIOR_CARD_TYPE = "MS";
	public static final String MADRIDISTA_INTERNATIONAL_CARD_TYPE = "MI";
	
	public static final String IS_ADVANTAGE_INTENT_PARAM = "IS_ADVANTAGE_INTENT_PARAM";
	public static final String NATIONAL_INTENT_PARAM = "NATIONAL_INTENT_PARAM";
	public static final String ADVANTAGE_INDEX_INTENT_PARAM = "ADVANTAGE_INDEX_INTENT_PARAM";
	
	protected MadridistaController controller = MadridistaController.getInstance();
	
	/**
	 * Row indices into the position tables below; each row holds {left %, top %} of the
	 * container's width and height.
	 */
	private static final int NAME_INDEX = 0;
	private static final int DATE_INDEX = 1;
	private static final int NUMBER_INDEX = 2;
	
	/**
	 * The three Spanish card codes share this table. For example, the date row {78.68, 65.21} on a
	 * 400x250 container gives margins of 314 and 163 pixels after truncation.
	 */
	private static final double[][] SPANISH_CARNET_RELATIVE_POSITIONS = new double [][] {{4.90, 65.21}, {78.68, 65.21}, {78.68, 74.24}};
	private static final double[][] INTERNATIONAL_CARNET_RELATIVE_POSITIONS = new double [][] {{17.7, 65.21}, {17.7, 74.24}, {66.8, 74.24}};
	/**
	 * Fallback used for any card type that matches none of the four codes.
	 */
	private static final double[][] OTHER_CARNETS_RELATIVE_POSITIONS = new double [][] {{60, 45}, {60, 90}, {60, 30}};
	
	/**
	 * The card date is parsed with the first pattern and re-printed with the second, which swaps
	 * the numeric month for the default locale's short month name. positionateCarnetViews then
	 * upper-cases the result.
	 */
	private static DateFormat dateFormatterOrigDate = new SimpleDateFormat("MM/yy");
	private static DateFormat dateFormatterDestDate = new SimpleDateFormat("MMM/yy");
	
	@Override
	protected String getSectionNameForHeader() {
		return this.getString(R.string.madridista_main_title_text);
	}

	@Override
	protected String getSectionName() {
		return "";
	}
	
	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}
	
	/**
	 * The session value wins, and the stored preference is read only when the session value is
	 * void. If both are void, the text is left untouched and only the hint resource is set.
	 */
	protected void setDefaultValueForField(EditText view, String fieldKey, int hint) {
		String defaultValue = (String) this.getSessionVariables().get(fieldKey);
		if (Utils.isStringVoid(defaultValue)) {
			defaultValue = PreferencesUtils.getStringPreference(this, fieldKey);
		}
		if (!Utils.isStringVoid(defaultValue)) {
			view.setText(defaultValue);
		}
		else {
			view.setHint(hint);
		}
	}
	
	/**
	 * Matching is exact and case-sensitive, and carnetType must be non-null because equals is
	 * called on it.
	 */
	private double[][] getCarnetRelativePositions(String carnetType) {
		double[][] carnetRelativePositions;
		if(carnetType.equals(MADRIDISTA_JUNIOR_CARD_TYPE) || carnetType.equals(MADRIDISTA_PLUS10_CARD_TYPE) || carnetType.equals(MADRIDISTA_SENIOR_CARD_TYPE)) {
			carnetRelativePositions = SPANISH_CARNET_RELATIVE_POSITIONS;
		}
		else {
			if(carnetType.equals(MADRIDISTA_INTERNATIONAL_CARD_TYPE)) {
				carnetRelativePositions = INTERNATIONAL_CARNET_RELATIVE_POSITIONS;
			}
			else {
				carnetRelativePositions = OTHER_CARNETS_RELATIVE_POSITIONS;
			}
		}
		
		return carnetRelativePositions;
	}
	
	/**
	 * Runs positionateCarnetViews once, after the first layout that gives the card container a
	 * non-zero size.
	 */
	protected void positionateCarnetViewsAfterLayout(final View carnetView, final MadridistaController.MadridistaUserBean userInfo) {
		carnetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				View container = carnetView.findViewById(R.id.carnetContainer);
				// Before the first layout the container reports zero size. The listener stays
				// registered and tries again on the next layout pass.
				if (container.getWidth() == 0 || container.getHeight() == 0) {
					return;
				}
				// The listener is removed before positioning, because the new layout params
				// trigger another layout pass that would otherwise run the positioning again.
				carnetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				positionateCarnetViews(carnetView, userInfo);
			}
		});
	}
	
	/**
	 * Precondition: the container has already been measured. With a zero width or height every
	 * margin computes to 0 and all three texts pile up at the top-left corner.
	 */
	protected void positionateCarnetViews(View carnetView, MadridistaController.MadridistaUserBean userInfo) {
		RelativeLayout container = (RelativeLayout) carnetView.findViewById(R.id.carnetContainer);
		double finalImageWidth = container.getWidth();
		double finalImageHeight = container.getHeight();
		
		double[][] relativePositions = getCarnetRelativePositions(userInfo.getCardType());
		
		TextView nameView = (TextView) container.findViewById(R.id.carnetName);
		// toUpperCase uses the default locale.
		nameView.setText(userInfo.getCardOwner().toUpperCase());

		double relativeNameMarginLeft = relativePositions[NAME_INDEX][0];
		double relativeNameMarginTop = relativePositions[NAME_INDEX][1];
		
		// Margin = percentage / 100 * container size, truncated by the int cast. For example,
		// 4.90% of a 400-pixel width is 19.6, which becomes 19.
		int nameMarginLeft = (int)((relativeNameMarginLeft/100) * finalImageWidth);
		int nameMarginTop = (int)((relativeNameMarginTop/100) * finalImageHeight);
		
		// Each view gets fresh WRAP_CONTENT params with only left and top margins, replacing any
		// params from the layout. In a RelativeLayout, with no rules set, it is offset from the
		// container's top-left corner.
		RelativeLayout.LayoutParams nameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		nameLayoutParams.leftMargin = nameMarginLeft;
		nameLayoutParams.topMargin = nameMarginTop;
		
		nameView.setLayoutParams(nameLayoutParams);
		
		TextView dateView = (TextView) container.findViewById(R.id.carnetDate);
		String date = userInfo.getCardDate();
		
		try {
			Date dateObj = dateFormatterOrigDate.parse(date);
			dateView.setText(dateFormatterDestDate.format(dateObj).toUpperCase());
		} catch (ParseException e) {
			Log.e("Madridista", "Error parsing the date of the carnet", e);
			dateView.setText(date);
		}
		
		double relativeDateMarginLeft = relativePositions[DATE_INDEX][0];
		double relativeDateMarginTop = relativePositions[DATE_INDEX][1];
		
		int dateMarginLeft = (int)((relativeDateMarginLeft/100) * finalImageWidth);
		int dateMarginTop = (int)((relativeDateMarginTop/100) * finalImageHeight);
		
		RelativeLayout.LayoutParams dateLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		dateLayoutParams.leftMargin = dateMarginLeft;
		dateLayoutParams.topMargin = dateMarginTop;
		
		dateView.setLayoutParams(dateLayoutParams);
		
		TextView numberView = (TextView) container.findViewById(R.id.carnetNumber);
		numberView.setText(userInfo.getCardNumber());
		
		double relativeNumberMarginLeft = relativePositions[NUMBER_INDEX][0];
		double relativeNumberMarginTop = relativePositions[NUMBER_INDEX][1];
		
		int numberMarginLeft = (int)((relativeNumberMarginLeft/100) * finalImageWidth);
		int numberMarginTop = (int)((relativeNumberMarginTop/100) * finalImageHeight);
		
		RelativeLayout.LayoutParams numberLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		numberLayoutParams.leftMargin = numberMarginLeft;
		numberLayoutParams.topMargin = numberMarginTop;
		
		numberView.setLayoutParams(numberLayoutParams);
	}
	
}
