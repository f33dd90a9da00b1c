/*
 * Shows the virtual goods of one store category. The constructor asks for the category's subtypes,
 * and the answer picks the layout. With no subtypes, a grid is filled with the category's priced
 * goods. With subtypes, a type list is built that starts with a synthetic "All" entry whose id is
 * the category itself. Choosing "All" stacks one preview per type, and choosing a subtype shows a
 * single preview. Each preview lists the type's highlighted goods, or up to five random priced
 * goods when none are highlighted. Tapping any good is tracked and opens its detail view.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BISimpleNavigationListener;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITransactionListener;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.AutoFitRecyclerView;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.ObservableScrollListener;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewContainer;
import com.dalnoren.mcclient.MyMadrid.views.ProductsPreviewView;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodDetailFragment;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodTypeSpinnerAdapter;
import com.dalnoren.mcclient.MyMadrid.virtualgoods.VirtualGoodsHandler;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.VirtualGood;
import com.microsoft.mdp.sdk.model.team.LocaleDescription;
import com.microsoft.mdp.sdk.model.virtualgood.VirtualGoodType;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressLint("ViewConstructor")
public class VirtualStoreVirtualGoodDetailCategoryView extends VirtualStoreSpinnerObservableView implements ServiceResponseListener<List<VirtualGood>> {

	private ProductsPreviewContainer mContainer;
	private AutoFitRecyclerView mRecyclerView;
	private Spinner mSpinner;

	/**
	 * Backing list shared with the grid adapter: the adapter is built on it while it is still
	 * empty, and onResponse appends to it later and notifies the adapter.
	 */
	private List<VirtualGood> mVirtualGoods = new ArrayList<>();
	/**
	 * Positions match the spinner adapter and mLastSelection; position 0 is the synthetic "All"
	 * type once fillWithPreviews has run.
	 */
	private List<VirtualGoodType> mVirtualGoodTypes = new ArrayList<>();

	/**
	 * Spacing and padding constants are in dp and are converted to pixels through SizeUtils at
	 * each use.
	 */
	private static final int RECYCLER_VIEW_ITEM_SPACING_TABLET = 13;
	private static final int RECYCLER_VIEW_ITEM_SPACING_PHONE = 5;
	private static final int RECYCLER_VIEW_PADDING = 50;
	private String mCategory;

	private View loading;
	private ErrorView errorView;
	/**
	 * Read when a preview's goods arrive, not when they were requested. While true, a failed or
	 * empty preview is removed; while false, it shows an error instead.
	 */
	private boolean mIsLoadingAll = true;
	private BITransactionListener tListener;
	/**
	 * Supplies the selected subtype for tap tracking. It is assigned at the end of the
	 * constructor, so it exists before any good can be tapped.
	 */
	private BITransactionListener mListener;

	/** Opens the tapped virtual good's detail, tracked as VirtualStoreFragment tracks the same tap. */
	private final Function1<VirtualGood, Unit> mOnVirtualGoodClicked = new Function1<VirtualGood, Unit>() {
		@Override
		public Unit invoke(VirtualGood virtualGood) {
			BITracker.setTriggeredBy("ViewVGDetail", "VirtualGoods", mListener.getFromSubSection(), virtualGood.getIdVirtualGood(), null);
			Bundle b = new Bundle();
			b.putSerializable(VirtualGoodDetailFragment.EXTRA_VIRTUAL_GOOD, virtualGood);
			// The cast requires this view to be hosted with a FragmentActivity as its context.
			NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), NavigationHandler.VS_VG_DETAIL, b);
			return Unit.INSTANCE;
		}
	};

	/**
	 * A non-null listener means an external spinner shows the types. In that case this view's own
	 * spinner stays hidden and the adapter is handed over in fillWithPreviews.
	 */
	public VirtualStoreVirtualGoodDetailCategoryView(Context context, String category, String categoryName, boolean hideLogo, BITransactionListener tl,
			ObservableScrollListener scrollListener, VirtualStoreSpinnerDataListener listener) {
		super(context);
		// Inflating into this view first lets the findViewById calls below resolve.
		inflate(context, R.layout.activity_virtual_store_detail, this);

		mCategory = category;

		virtualStoreSpinnerDataListener = listener;
		tListener = tl;

		mContainer = (ProductsPreviewContainer) findViewById(R.id.product_preview_container);
		mContainer.setOnVerticalScrollChangedListener(scrollListener);

		mRecyclerView = (AutoFitRecyclerView) findViewById(R.id.recycler_view);

		mRecyclerView.setListener(scrollListener);

		mSpinner = (Spinner) findViewById(R.id.section_spinner);

		loading = findViewById(R.id.loading);
		errorView = (ErrorView) findViewById(R.id.error);

		TextView tvTitle = (TextView) findViewById(R.id.tv_title);

		if (hideLogo) {
			findViewById(R.id.rm_logo).setVisibility(View.GONE);
		}

		if (categoryName != null) {
			tvTitle.setText(categoryName);
		} else {
			tvTitle.setVisibility(View.GONE);
		}

		if (virtualStoreSpinnerDataListener != null) {
			mSpinner.setVisibility(View.GONE);
		}

		// The request runs asynchronously, so the loading view stays up until one of the fill
		// paths or an error hides it.
		VirtualGoodsHandler.getInstance().getVirtualGoodTypes(getContext(), mCategory, new ServiceResponseListener<List<VirtualGoodType>>() {

			@Override
			public void onResponse(List<VirtualGoodType> response) {

				// Without subtypes the goods are shown in a grid, otherwise as previews per subtype
				if (response.isEmpty()) {
					fillWithRecyclerView();
				} else {
					fillWithPreviews(response);
				}

			}

			@Override
			public void onError(DigitalPlatformClientException e) {
				loading.setVisibility(View.GONE);
				errorView.setVisibility(View.VISIBLE);
			}
		});

		mListener = new BISimpleNavigationListener(){
			@Override
			public String getFromSubSection() {
				// Returns null if the list is empty or the selection lies past its end. Returns
				// "All" for a negative selection or an empty id, and the selected id otherwise.
				// For example, with [All(category), A] and a selection of 1, it returns A's id,
				// while a selection of 0 returns the category id.
				return (mVirtualGoodTypes != null && mVirtualGoodTypes.size() > mLastSelection) ? (mLastSelection < 0? "All" : mVirtualGoodTypes.get(mLastSelection).getIdType().isEmpty()? "All" : mVirtualGoodTypes.get(mLastSelection).getIdType()) : null;
			}
		};
	}

	private void fillWithRecyclerView() {
		mContainer.setVisibility(View.GONE);

		if (Utils.isTablet(getContext())) {
			// Posting delays the width change until the view has been laid out. The width is the
			// screen width minus 50dp on each side.
			mRecyclerView.post(new Runnable() {
				@Override
				public void run() {
					mRecyclerView.getLayoutParams().width = SizeUtils.getScreenWidth(getContext()) - 2
							* SizeUtils.getDpSizeInPixels(getContext(), RECYCLER_VIEW_PADDING);
				}
			});
		}

		if (Utils.isTablet(getContext())) {
			// Only tablets get a fixed 150dp column, so phones keep the view's default column
			// sizing.
			mRecyclerView.setColumnWidth(SizeUtils.getDpSizeInPixels(getContext(), 150));
		}

		mRecyclerView
				.setSpacing(Utils.isTablet(getContext()) ? SizeUtils.getDpSizeInPixels(getContext(), RECYCLER_VIEW_ITEM_SPACING_TABLET)
						: SizeUtils.getDpSizeInPixels(getContext(), RECYCLER_VIEW_ITEM_SPACING_PHONE));

		mRecyclerView.setAdapter(new VirtualStoreVirtualGoodsAdapter(false, mVirtualGoods, mOnVirtualGoodClicked));

		// The same spacing goes on all four sides of every item, so neighbours end up twice as far
		// apart. On a phone that is 5dp + 5dp = 10dp.
		mRecyclerView.addItemDecoration(new DividerItemDecoration(SizeUtils.getDpSizeInPixels(getContext(),
				Utils.isTablet(getContext()) ? RECYCLER_VIEW_ITEM_SPACING_TABLET : RECYCLER_VIEW_ITEM_SPACING_PHONE)));

		// Looks up the category's own type first to learn whether it has a parent. If it does,
		// goods are fetched by (parent, category); otherwise by (category, null). The result
		// arrives in this view's onResponse or onError.
		DigitalPlatformClient.getInstance().getVirtualGoodsHandler()
				.getVirtualGoodsTypeById(getContext(), mCategory, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<VirtualGoodType>() {
					@Override
					public void onResponse(VirtualGoodType response) {
						VirtualGoodsHandler.getInstance().getVirtualGoodsByType(getContext(),
								response.getParentIdType() != null ? response.getParentIdType() : mCategory,
								response.getParentIdType() != null ? mCategory : null, VirtualStoreVirtualGoodDetailCategoryView.this);
					}

					@Override
					public void onError(DigitalPlatformClientException e) {
						loading.setVisibility(View.GONE);
						errorView.setVisibility(View.VISIBLE);
					}
				});
	}

	private void fillWithPreviews(List<VirtualGoodType> response) {
		mRecyclerView.setVisibility(View.GONE);

		// The "All" entry reuses the category id, which is how onItemSelected and showSubCategory
		// recognise it.
		VirtualGoodType allType = new VirtualGoodType();

		LocaleDescription all = new LocaleDescription();
		all.setDescription(Utils.getResource(getContext(), "All"));
		all.setLocale(LanguageUtils.getLanguage(getContext()));

		allType.setDescription(Collections.singletonList(all));
		allType.setIdType(mCategory);

		// The list is empty until this point, so "All" always takes position 0, ahead of the real
		// subtypes.
		mVirtualGoodTypes.add(allType);
		mVirtualGoodTypes.addAll(response);

		mAdapter = new VirtualGoodTypeSpinnerAdapter(getContext(), mVirtualGoodTypes);

		mOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				// Reselecting the current position does nothing, so repeated selection callbacks
				// do not rebuild the previews.
				if (position != mLastSelection) {

					final String idType = mVirtualGoodTypes.get(position).getIdType();

					// Tracking is skipped while mLastSelection is -1. Otherwise it logs the old
					// and new type ids, writing "All" for an empty id.
					if (mLastSelection != -1) {
						BITracker.trackBusinessNavigationAtOnce(
								"ViewVGCategory_Selected",
								"VirtualStore",
								(tListener != null) ? tListener.getFromSection() : "",
								null,
								mVirtualGoodTypes.get(mLastSelection).getIdType().isEmpty()? "All" : mVirtualGoodTypes.get(mLastSelection).getIdType(),
								null,
								null,
								null,
								null,
								mVirtualGoodTypes.get(position).getIdType().isEmpty()? "All" : mVirtualGoodTypes.get(position).getIdType());
					}

					// Removing the old previews first means tags from the previous selection
					// cannot collide with the new ones.
					mContainer.clearViews();

					mLastSelection = position;

					// Matching the category id selects "All", which loads every type; any other id
					// loads only that subtype.
					if (idType.equals(mCategory)) {
						mIsLoadingAll = true;
						showAll();
					} else {
						mIsLoadingAll = false;
						showSubCategory(mVirtualGoodTypes.get(position));
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		};

		if (virtualStoreSpinnerDataListener == null) {
			mSpinner.setVisibility(View.VISIBLE);
			mSpinner.setAdapter(mAdapter);
			mSpinner.setOnItemSelectedListener(mOnItemSelectedListener);
		} else {
			// The external spinner starts on mLastSelection when the adapter has more items than
			// that index, and on position 0 otherwise.
			virtualStoreSpinnerDataListener.onNewAdapter(mAdapter, mAdapter.getCount() > mLastSelection ? mLastSelection : 0);
			virtualStoreSpinnerDataListener.onNewItemSelectedListener(mOnItemSelectedListener);
		}
	}

	/**
	 * Adds a preview tagged with the type id and then fills it asynchronously. That tag is how the
	 * callbacks below later find the preview to fill or remove.
	 */
	private void showSubCategory(final VirtualGoodType virtualGoodType) {

		final String idType = virtualGoodType.getIdType();

		final String name = Utils.getLocaleDescription(getContext(), virtualGoodType.getDescription());

		final ProductsPreviewView v = new ProductsPreviewView(getContext());

		// The "All" entry shows up as a new-releases section with no "View all" button; a real
		// subtype is titled with its localized description.
		v.setTitle(idType.equals(mCategory) ? Utils.getResource(getContext(), "NewReleasesUpper") : name);

		if (!idType.equals(mCategory)){
			v.setButtonText(Utils.getResource(getContext(), "ViewAll"));

			v.setButtonClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					BITracker.setTriggeredBy("ViewVGCategory", (tListener != null) ? tListener.getFromSection() : "", null, virtualGoodType.getIdType(), null);

					Bundle b = new Bundle();
					// The category fragment reads "IdCategory" and the title argument under these
					// exact keys.
					b.putString("IdCategory", idType);
					b.putString(VirtualStoreVirtualGoodsCategoryFragment.ARG_TITLE, name);

					NavigationHandler.getInstance().navigateToView((FragmentActivity) getContext(), "VS_VG_CATEGORY", b);
				}
			});
		} else {
			v.hideButton();
		}

		mContainer.addViewWithTag(v, idType);

		// Uses the same parent/child request key as the grid. A type with a parent is asked for as
		// (parent, type); otherwise as (type, null).
		VirtualGoodsHandler
				.getInstance()
				.getHighLightedVirtualGoods(getContext(),
						virtualGoodType.getParentIdType() != null ? virtualGoodType.getParentIdType() : virtualGoodType.getIdType(), virtualGoodType.getParentIdType() != null ? virtualGoodType.getIdType() : null,
						new ServiceResponseListener<List<VirtualGood>>() {
							@Override
							public void onResponse(List<VirtualGood> response) {

								// No highlighted goods: fall back to a random selection of the type's goods
								if (response.isEmpty()) {
									VirtualGoodsHandler
											.getInstance()
											.getVirtualGoodsByType(getContext(),
													virtualGoodType.getParentIdType() != null ? virtualGoodType.getParentIdType() : virtualGoodType.getIdType(),
													virtualGoodType.getParentIdType() != null ? virtualGoodType.getIdType() : null,
													new ServiceResponseListener<List<VirtualGood>>() {
														@Override
														public void onResponse(List<VirtualGood> response) {

															ArrayList<VirtualGood> filteredVirtualGoods = new ArrayList<>();

															// Goods with a null or empty price are dropped from
															// the fallback list.
															for (VirtualGood virtualGood : response)
																if (virtualGood.getPrice() != null && !virtualGood.getPrice().isEmpty())
																	filteredVirtualGoods.add(virtualGood);

															ArrayList<VirtualGood> virtualGoods = new ArrayList<>();

															// Caps the preview at five goods. For example, 8
															// priced goods are shuffled and the first 5 are
															// kept, while 3 priced goods are all kept in their
															// original order.
															if (filteredVirtualGoods.size() > 5) {
																Collections.shuffle(filteredVirtualGoods);
																virtualGoods.addAll(filteredVirtualGoods.subList(0, 5));
															} else {
																virtualGoods.addAll(filteredVirtualGoods);
															}

															// If the container reports that it could not attach
															// the adapter, the "All" view drops the section and
															// a single subtype shows a generic error.
															if (!mContainer.setAdapterForViewWithTag(
																	new VirtualStoreVirtualGoodsAdapter(idType.equals(mCategory), virtualGoods,
																			mOnVirtualGoodClicked), idType)) {

																if (mIsLoadingAll) {
																	mContainer.removeViewWithTag(idType);
																} else {
																	v.showErrorView();
																}
															}

															// An empty result is handled the same way, except
															// that a single subtype shows the "no items in this
															// category" message.
															if (virtualGoods.isEmpty()) {
																if (mIsLoadingAll) {
																	mContainer.removeViewWithTag(idType);
																} else {
																	v.showErrorView(R.string.NoItemsCategory);
																}
															}

															v.hideLoading();
														}

														@Override
														public void onError(DigitalPlatformClientException e) {

															// In "All" mode a failed section simply disappears;
															// only a single-subtype preview reports the error
															// and stops its loader.
															if (mIsLoadingAll) {
																mContainer.removeViewWithTag(idType);
															} else {
																v.showErrorView();
																v.hideLoading();
															}
														}
													});
								} else {

									if (!mContainer.setAdapterForViewWithTag(
											new VirtualStoreVirtualGoodsAdapter(idType.equals(mCategory), response,
													mOnVirtualGoodClicked), idType)) {

										if (mIsLoadingAll) {
											mContainer.removeViewWithTag(idType);
										} else {
											v.showErrorView();
										}
									}

									v.hideLoading();
								}
							}

							@Override
							public void onError(DigitalPlatformClientException e) {

								if (mIsLoadingAll) {
									mContainer.removeViewWithTag(idType);
								} else {
									v.showErrorView();
									v.hideLoading();
								}
							}
						});
	}

	/**
	 * Issues one preview request per type, including the "All" entry. The shared loading view is
	 * hidden straight away, because each preview has its own loader.
	 */
	private void showAll() {

		for (VirtualGoodType type : mVirtualGoodTypes) {
			showSubCategory(type);
		}

		loading.setVisibility(View.GONE);
	}

	/**
	 * Gives every grid item the same margin on all four sides.
	 */
	class DividerItemDecoration extends RecyclerView.ItemDecoration {

		private final int mSpacing;

		public DividerItemDecoration(int spacing) {
			this.mSpacing = spacing;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.right = mSpacing;
			outRect.left = mSpacing;
			outRect.bottom = mSpacing;
			outRect.top = mSpacing;
		}
	}

	/**
	 * Receives the grid's goods. Only priced goods are kept and appended to the list the grid
	 * adapter already holds, and the "no items" message is shown when none remain.
	 */
	@Override
	public void onResponse(List<VirtualGood> response) {
		ArrayList<VirtualGood> filteredVirtualGoods = new ArrayList<>();

		for (VirtualGood virtualGood : response)
			if (virtualGood.getPrice() != null && !virtualGood.getPrice().isEmpty())
				filteredVirtualGoods.add(virtualGood);

		mVirtualGoods.addAll(filteredVirtualGoods);
		loading.setVisibility(View.GONE);

		if (filteredVirtualGoods.isEmpty()) {
			errorView.setMessageById("NoItemsCategory");
			errorView.setVisibility(View.VISIBLE);
		}

		// The adapter is never null here, because fillWithRecyclerView sets it before requesting
		// the goods.
		mRecyclerView.getAdapter().notifyDataSetChanged();
	}

	@Override
	public void onError(DigitalPlatformClientException e) {
		loading.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}
}
