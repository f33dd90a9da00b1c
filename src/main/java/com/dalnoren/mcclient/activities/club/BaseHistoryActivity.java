/*
 * Builds a club-history screen with two drop-down selectors, one for the history type and one for
 * a section within that type, above an HTML text view and an image gallery.
 * generateConcreteContent finds and sizes the views, starts on the club type and calls
 * painHistorySection. painHistorySection picks a section, then either renders cached items at once
 * or runs a background task that fetches sections and items through the shared ClubController.
 * updateHistoryView shows the first item's HTML and swaps the text as gallery images are selected.
 * The current type and section live in two fields that both selector listeners change before
 * repainting.
 */
package com.dalnoren.mcclient.activities.club;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.club.ClubController;
import com.dalnoren.mcclient.adapters.club.HistoryItemVO;
import com.dalnoren.mcclient.adapters.club.HistoryItemVO.HistoryItemType;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerI;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.GalleryAdapter;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.util.ArrayList;
import java.util.List;

public class BaseHistoryActivity extends CommonAbstractActivity {

	// PANELS
	private RelativeLayout mainPanel;

	// SELECTORS and LISTS
	protected ListSelectorView historyTypesList = null;
	/**
	 * Drop-down lists that the two selectors open; each is sized to the same selector width.
	 */
	protected ListSelectorView sectionsList = null;
	private SelectorView historyTypeSelector;
	private SelectorView currentSectionSelector;
	// CONTROLLERS
	protected ClubController clubController = ClubController.getInstance();

	// CONTENT
	private WebView historyContentView;
	private Gallery imagesGallery;

	// VARS
	private HistoryItemType currentHistorType;
	/**
	 * Section shown within currentHistorType; painHistorySection writes it, and the section
	 * listener compares against it to skip reselecting the same section.
	 */
	private String currentSectionId;

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.club_history_header_title);
	}

	@Override
	protected View generateConcreteContent() {
		mainPanel = (RelativeLayout) View.inflate(this, R.layout.history_screen_layout, null);

		int marginVert = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
		// Two selectors share the row after three paddings, for example (720 - 3 * 20) / 2 = 330
		// pixels on a 720-pixel screen with 20-pixel padding.
		int selectorWidth = (getScreenMetrics().widthPixels - marginVert * 3) / 2;

		historyTypesList = (ListSelectorView) mainPanel.findViewById(R.id.historyTypesList);
		historyTypesList.getLayoutParams().width = selectorWidth;

		sectionsList = (ListSelectorView) mainPanel.findViewById(R.id.sectionsList);
		sectionsList.getLayoutParams().width = selectorWidth;

		historyTypeSelector = (SelectorView) mainPanel.findViewById(R.id.historyTypeTitleView);
		historyTypeSelector.getLayoutParams().width = selectorWidth;

		currentSectionSelector = (SelectorView) mainPanel.findViewById(R.id.currentSectionIconView);
		currentSectionSelector.getLayoutParams().width = selectorWidth;

		// CONTENT
		historyContentView = (WebView) mainPanel.findViewById(R.id.historyContentView);
		// The layout background shows behind the HTML.
		historyContentView.setBackgroundColor(Color.TRANSPARENT);
		imagesGallery = (Gallery) mainPanel.findViewById(R.id.historyImagesGallery);

		// VARS
		currentHistorType = HistoryItemType.club;// Default initial section
		// Must run after the selector views are found, because it wires historyTypeSelector.
		initHistoryTypesSelector();

		// Only already cached sections are read here; with none, section stays null and
		// painHistorySection loads them in the background.
		List<String> sections = clubController.getHistorySections(currentHistorType);
		String section = null;
		if (sections != null && sections.size() > 0) {
			section = sections.get(0);
			initSectionsSelectionPanel();
		}

		painHistorySection(section);

		return mainPanel;
	}

	@Override
	protected String getNavigationPath() {
		// Appends the current type's string form, so the path follows the type selector.
		return "f_club/s_history/c_" + currentHistorType.toString();
	}

	/**
	 * Rebuilds the section drop-down from the cached sections of the current type. The listener
	 * captures that list, so this is called again whenever the type changes or the sections are
	 * fetched.
	 */
	private void initSectionsSelectionPanel() {
		final List<String> sections = clubController.getHistorySections(currentHistorType);

		currentSectionSelector.setDropDownListView(null, sectionsList, new SelectorListAdapter(sections, this));

		currentSectionSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			@Override
			public void onSelectedElement(int position) {
				final String selectedSection = sections.get(position);

				if (!currentSectionId.equals(selectedSection)) {
					currentSectionId = selectedSection;
					painHistorySection(selectedSection);
				}
			}
		});
		// Resets the drop-down to the first entry, matching painHistorySection's default of
		// sections.get(0).
		currentSectionSelector.setSelection(0);
	}

	/**
	 * Protected, so a subclass can override it. Each row pairs a HistoryItemType with its label's
	 * string resource, and the row index is the position the type selector reports.
	 */
	protected Object[][] getHistorySectionsConf() {
		final Object[][] historyTypeConf = { { HistoryItemType.club, R.string.history_club_section_title },
				{ HistoryItemType.legends, R.string.history_legends_section_title },
				{ HistoryItemType.presidents, R.string.history_presidents_section_title },
				{ HistoryItemType.coaches, R.string.history_coaches_section_title } };
		return historyTypeConf;
	}

	private void initHistoryTypesSelector() {
		final Object[][] historyTypeConf = getHistorySectionsConf();

		List<String> historyTypes = new ArrayList<String>();
		// Labels are added in row order so a selected position maps back to the same row.
		for (int i = 0; i < historyTypeConf.length; i++) {
			historyTypes.add(getString((Integer) historyTypeConf[i][1]));
		}

		// With one type there is nothing to choose, so the type selector is hidden and, when the
		// boolean resource is true, the section selector widens to the screen width minus two
		// paddings.
		if (historyTypes.size() == 1) {
			historyTypeSelector.setVisibility(View.GONE);

			boolean mustExpandOneSelector = getResources().getBoolean(R.id.mustExpandOneSelector);
			if (mustExpandOneSelector) {
				int marginVert = getResources().getDimensionPixelSize(R.dimen.screen_vertical_padding);
				currentSectionSelector.getLayoutParams().width = getScreenMetrics().widthPixels - marginVert * 2;
			}
		}

		historyTypeSelector.setDropDownListView(null, historyTypesList, new SelectorListAdapter(historyTypes, this));

		historyTypeSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			@Override
			public void onSelectedElement(int position) {
				final HistoryItemType sectionChosen = (HistoryItemType) historyTypeConf[position][0];

				// Only a different type repaints; passing null makes painHistorySection fall back
				// to that type's first section.
				if (!currentHistorType.equals(sectionChosen)) {
					currentHistorType = sectionChosen;

					painHistorySection(null);
					sendNavigationNotification();
				}
			}
		});
		historyTypeSelector.setSelection(0);
	}

	/**
	 * Resolves the section to show and makes sure its items are cached before rendering. A null
	 * sectionId becomes the first cached section, with the section selector rebuilt. If no section
	 * is known or its items are not cached, a BaseAsyncTask fetches them; otherwise the view
	 * updates at once.
	 */
	private void painHistorySection(String sectionId) {
		final List<String> sections = clubController.getHistorySections(currentHistorType);

		if (sectionId == null) {
			if (sections != null && sections.size() > 0) {
				sectionId = sections.get(0);
				initSectionsSelectionPanel();
			}
		}

		// Set before the task starts, because the task reads currentSectionId and may fill it.
		currentSectionId = sectionId;

		if (sectionId == null || clubController.getHistoricItemsList(currentHistorType, sectionId) == null) {
			new BaseAsyncTask<Void, Void, Boolean>(this) {
				@Override
				protected int getProgressResource() {
					return R.string.c_load_data_progress_title;
				}

				@Override
				protected Boolean doInBackground2(Void... params) throws Exception {
					// First we must request the list of sections if we don't
					// already have it
					boolean mustInitSectionSelector = false;

					// Sections are fetched only when none were cached. If no section was resolved,
					// the first fetched one becomes current, and the flag makes onPostExecute2
					// rebuild the selector.
					if (sections == null || sections.size() == 0) {
						final List<String> sections = clubController.send_GetHistorySections(currentHistorType);

						if (currentSectionId == null) {
							currentSectionId = sections.get(0);
						}

						mustInitSectionSelector = true;
					}

					// updateHistoryView then reads the fetched items back through
					// getHistoricItemsList.
					clubController.send_GetHistoryInfoList(currentHistorType, currentSectionId);

					return mustInitSectionSelector;
				}

				@Override
				protected void onPostExecute2(Boolean mustInitSectionSelector) {
					if (mustInitSectionSelector) {
						initSectionsSelectionPanel();
					}

					updateHistoryView();
				}
			}.execute();
		} else {
			updateHistoryView();
		}
	}

	/**
	 * Shows the first item's text, then swaps the text as gallery items are selected. A null or empty
	 * list shows the generic error dialog.
	 */
	private void updateHistoryView() {
		final HistoryItemType type = currentHistorType;
		final List<HistoryItemVO> list = clubController.getHistoricItemsList(type, currentSectionId);

		final List<HistoryItemVO> historyList = list;

		if (historyList != null && historyList.size() > 0) {
			// Set history content
			String htmldata = historyList.get(0).getText();
			historyContentView.loadDataWithBaseURL("pepe://dkjf/s", htmldata, "text/html", "utf-8", "about:blank");

			// Set gallery
			imagesGallery.setCallbackDuringFling(false);
			imagesGallery.setAdapter(new HistoryImageAdapter(this, historyList));
			imagesGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				public void onItemSelected(AdapterView parent, View v, int position, long id) {
					String htmldata = historyList.get(position).getText();
					// Items with void text keep the HTML already shown.
					if (!Utils.isStringVoid(htmldata)) {
						historyContentView.loadDataWithBaseURL("pepe://dkjf/s", htmldata, "text/html", "utf-8",
								"about:blank");
					}
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
			imagesGallery.setSelection(0);
		} else {
			myShowDialog(createErrorDialog(getString(R.string.c_error_unknown)));
		}
	}

	/**
	 * Gallery adapter with one ImageView per item, built from the item's image URL; the list size
	 * is passed to GalleryAdapter as the count.
	 */
	public class HistoryImageAdapter extends GalleryAdapter {

		List<HistoryItemVO> items;

		public HistoryImageAdapter(Context c, List<HistoryItemVO> items) {
			super(c, items.size());
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(mContext);

			// Width is the screen width minus four horizontal paddings, for example 720 - 4 * 20 =
			// 640; height is 200 dp in pixels, which is 400 at density 2.
			int imageWidth = getScreenMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding) * 4;
			int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getScreenMetrics());
			i.setLayoutParams(new Gallery.LayoutParams(imageWidth, imageHeight));

			ResourcesManagerI resManager = ResourcesManagerFactory.getResourcesManager();
			resManager.setImageForSource(items.get(position).getUrlImage(), i);
			return i;
		}
	}
}
