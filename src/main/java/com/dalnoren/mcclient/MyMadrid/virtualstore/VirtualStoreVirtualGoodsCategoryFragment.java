/*
 * Hosts a category page whose whole content is a VirtualStoreVirtualGoodDetailCategoryView. The
 * arguments read in onCreate supply the category, an optional subcategory and the title.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.os.Bundle;
import android.view.View;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class VirtualStoreVirtualGoodsCategoryFragment extends RealMadridFragment{
	
	public static final String ARG_TITLE = "Title";
	
	private String mCategoryName;
	private String mCategory;
	private String mSubcategory;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// With no arguments, the category, subcategory and title all stay null.
		if (getArguments() != null){
			mCategory = getArguments().getString("IdCategory");
			mSubcategory = getArguments().getString("IdSubCategory", null);
			mCategoryName = getArguments().getString(VirtualStoreVirtualGoodsCategoryFragment.ARG_TITLE);
		}
	}

	@Override
	protected int overrideBackgroundResource() {
		return R.color.virtual_store_bg;
	}

	@Override
	protected int getLayout() {
		// No layout resource is used; the content comes from getInflatedView instead, which is why
		// initViews and loadData are empty.
		return 0;
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {

	}

	@Override
	protected void loadData() {

	}
	
	@Override
	public String getViewTitle() {
		return Utils.getResource(getContext(), "VirtualStoreUpper");
	}
	
	@Override
	public String getSection() {
		return null;
	}

	@Override
	protected View getInflatedView() {

		BITransactionListener tListener = new BISimpleNavigationListener(){
			@Override
			public String getFromSection() {
				return "VirtualGoods";
			}
		};

		// A subcategory, when given, takes the place of the category. The logo stays visible, and
		// with no spinner listener the view uses its own spinner.
		return new VirtualStoreVirtualGoodDetailCategoryView(getContext(), mSubcategory == null? mCategory : mSubcategory, mCategoryName, false, tListener, this, null);
	}
	
}
