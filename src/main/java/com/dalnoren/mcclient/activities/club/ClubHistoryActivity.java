/*
 * Builds a club-history screen with a selector for three history types (club, stadium and historic
 * images) and a second selector for the sections of the chosen type, filling a content container
 * below them. painHistorySection resolves the section, fetches missing sections or items in a
 * BaseAsyncTask through the shared ClubController, then shows either one HTML item with its image
 * or, for the gallery type, an image gallery with a caption. Both selector listeners update
 * currentHistorType or currentAgesShown and repaint, and each repaint replaces the container's
 * child view.
 */
package com.dalnoren.mcclient.activities.club;

import android.content.Context;
import android.graphics.Color;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.adapters.club.ClubController;
import com.dalnoren.mcclient.adapters.club.HistoryItemVO;
import com.dalnoren.mcclient.adapters.club.HistoryItemVO.HistoryItemType;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.GalleryAdapter;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.util.ArrayList;
import java.util.List;

public class ClubHistoryActivity extends AbstractActivity {

	protected ListSelectorView sectionsList = null;
	protected ListSelectorView agesList = null;

	// VARIABLES
	private SelectorView currentSectionSelector;
	/**
	 * Entry of getHistorySections for the current type whose content is displayed; also written
	 * into the section selector's text.
	 */
	private String currentAgesShown;
	private HistoryItemVO.HistoryItemType currentHistorType;
	private SelectorView currentAgesSelector;
	/**
	 * Half of the width left after three paddings, shared by all four selector views.
	 */
	private int selectorWidth;

	/**
	 * Row index equals the type selector's position; each row pairs a type with its label's string
	 * resource.
	 */
	private Object[][] historyTypeConf = { { HistoryItemType.club, R.string.clubHistory },
			{ HistoryItemType.stadium, R.string.stadiumTitle },
			{ HistoryItemType.gallery, R.string.historicImages } };

	private RelativeLayout mainPanel;
	protected ClubController clubController = ClubController.getInstance();
	/**
	 * Reassigned each time updateGalleryView inflates a new gallery panel.
	 */
	protected Gallery historyGallery = null;

	/**
	 * Container whose children are replaced on every successful repaint.
	 */
	private LinearLayout section_content;

	@Override
	protected View generateConcreteContent() {
		mainPanel = (RelativeLayout) View.inflate(this, R.layout.clubsport_screen_layout, null);

		int marginVert = getResources().getDimensionPixelSize(R.dimen.screen_horizontal_padding);
		selectorWidth = (getScreenMetrics().widthPixels - marginVert * 3) / 2;

		sectionsList = (ListSelectorView) mainPanel.findViewById(R.id.sectionsList);
		sectionsList.getLayoutParams().width = selectorWidth;

		currentSectionSelector = (SelectorView) mainPanel.findViewById(R.id.sectionSelector);
		currentSectionSelector.getLayoutParams().width = selectorWidth;

		agesList = (ListSelectorView) mainPanel.findViewById(R.id.infoList);
		agesList.getLayoutParams().width = selectorWidth;

		currentAgesSelector = (SelectorView) mainPanel.findViewById(R.id.infoSelector);
		currentAgesSelector.getLayoutParams().width = selectorWidth;

		section_content = (LinearLayout) mainPanel.findViewById(R.id.section_content);

		currentHistorType = HistoryItemType.club;// Default initial section
		initHistoryTypesSelector();

		List<String> sections = clubController.getHistorySections(currentHistorType);
		String section = null;
		if (sections != null && sections.size() > 0) {
			section = sections.get(0);
			// Set before initAgesSelectionPanel, which puts currentAgesShown into the selector's
			// text.
			currentAgesShown = section;
			initAgesSelectionPanel();
		}

		painHistorySection(section);

		return mainPanel;
	}

	private void initHistoryTypesSelector() {
		List<String> historyTypes = new ArrayList<String>();
		for (int i = 0; i < historyTypeConf.length; i++) {
			historyTypes.add(getString((Integer) historyTypeConf[i][1]));
		}

		currentSectionSelector.setDropDownListView(null, sectionsList, new SelectorListAdapter(historyTypes, this));

		currentSectionSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			@Override
			public void onSelectedElement(int position) {
				final HistoryItemType sectionChosen = (HistoryItemType) historyTypeConf[position][0];

				// Only a different type repaints; null makes painHistorySection take that type's
				// first section.
				if (!currentHistorType.equals(sectionChosen)) {
					currentHistorType = sectionChosen;

					painHistorySection(null);
					sendNavigationNotification();
				}
			}
		});
		currentSectionSelector.setSelection(0);
	}

	/**
	 * Rebuilds the section drop-down from the cached sections of the current type; the listener
	 * captures that list, so this runs again after a type change or a section fetch.
	 */
	private void initAgesSelectionPanel() {
		final List<String> sections = clubController.getHistorySections(currentHistorType);

		currentAgesSelector.setDropDownListView(null, agesList, new SelectorListAdapter(sections, this));

		currentAgesSelector.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
			@Override
			public void onSelectedElement(int position) {
				final String selectedSection = sections.get(position);

				// Reselecting the section already shown does nothing.
				if (!currentAgesShown.equals(selectedSection)) {
					currentAgesShown = selectedSection;
					painHistorySection(selectedSection);
				}
			}
		});

		currentAgesSelector.setSelection(0);
		// Shows the current section's name on the selector, so currentAgesShown must be set before
		// this call.
		currentAgesSelector.setText(currentAgesShown);
	}

	/**
	 * Picks the section to show, defaulting to the first cached one when agesId is null. If no
	 * section is known or no item list is cached for it, a background task fetches what is
	 * missing; otherwise it renders at once, as a gallery for the gallery type and as an HTML item
	 * for the others.
	 */
	private void painHistorySection(String agesId) {
		final List<String> ages = clubController.getHistorySections(currentHistorType);

		if (agesId == null) {
			if (ages != null && ages.size() > 0) {
				agesId = ages.get(0);
				currentAgesShown = agesId;
				initAgesSelectionPanel();
			}
		}

		currentAgesShown = agesId;

		if (agesId == null || clubController.getHistoricItemsList(currentHistorType, agesId) == null) {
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

					// Sections are fetched only when none were cached; the first one becomes
					// current if none was chosen, and the flag makes onPostExecute2 rebuild the
					// selector.
					if (ages == null || ages.size() == 0) {
						final List<String> sections = clubController
								.send_GetHistorySections(currentHistorType);
						if (currentAgesShown == null) {
							currentAgesShown = sections.get(0);
						}
						mustInitSectionSelector = true;
					}

					// The gallery type loads images through send_GetHistoryGallery, and other
					// types load an item list.
					if (!currentHistorType.equals(HistoryItemType.gallery)) {
						clubController.send_GetHistoryInfoList(currentHistorType, currentAgesShown);
					} else {
						clubController.send_GetHistoryGallery(currentAgesShown);
					}

					return mustInitSectionSelector;
				}

				@Override
				protected void onPostExecute2(Boolean mustInitSectionSelector) {
					if (mustInitSectionSelector) {
						initAgesSelectionPanel();
					}

					if (!currentHistorType.equals(HistoryItemType.gallery)) {
						updateHistoryView();
					} else {
						updateGalleryView(clubController.getGalleryImages(currentAgesShown));
					}
				};
			}.execute();
		} else {
			if (!currentHistorType.equals(HistoryItemType.gallery)) {
				updateHistoryView();
			} else {
				updateGalleryView(clubController.getGalleryImages(currentAgesShown));
			}
		}
	}

	/**
	 * Inflates a fresh panel and renders the cached item for the current type and section: its
	 * image, then its HTML with color:white inserted into each style='font-size attribute, so
	 * style='font-size:12px' becomes style='color:white;font-size:12px'. A null item shows the
	 * generic error dialog and keeps the old content. For the gallery type nothing happens.
	 */
	private void updateHistoryView() {
		LinearLayout contentPanel = (LinearLayout) View.inflate(this, R.layout.club_history_several_sections,
				null);
		final HistoryItemType type = currentHistorType;

		if (!currentHistorType.equals(HistoryItemType.gallery)) {

			final HistoryItemVO historicItem = clubController.getHistoricItem(type, currentAgesShown);

			if (historicItem != null) {

				ImageView image = (ImageView) contentPanel.findViewById(R.id.sectionImage);
				resManager.setImageForSource(historicItem.getUrlImage(), image);

				String htmldata = historicItem.getText();
				htmldata = htmldata.replace("style='font-size", "style='color:white;font-size");

				WebView content = (WebView) contentPanel.findViewById(R.id.sectionContent);
				content.setBackgroundColor(Color.TRANSPARENT);

				content.loadDataWithBaseURL("pepe://dkjf/s", htmldata, "text/html", "utf-8", "about:blank");
				ScrollView contentScroll = (ScrollView) contentPanel.findViewById(R.id.sectionScroll);
				// Scrolls back to the top so a new section starts at its beginning.
				contentScroll.fullScroll(ScrollView.FOCUS_UP);

				section_content.removeAllViewsInLayout();
				section_content.addView(contentPanel);
			} else {
				myShowDialog(createErrorDialog(getString(R.string.c_error_unknown)));
			}
		}
	}

	/**
	 * With a list, builds a gallery whose selection fills the caption with the item's title in
	 * large bold dark blue, followed by its text, and swaps it into the container. With null, it
	 * starts GetHistoryGalleryTask, which calls this method again with the fetched list.
	 */
	private void updateGalleryView(List<HistoryItemVO> list) {
		LinearLayout contentPanel = (LinearLayout) View.inflate(this, R.layout.club_history_gallery, null);
		final List<HistoryItemVO> items = list;
		final List<HistoryItemVO> historyList = list;
		historyGallery = (Gallery) contentPanel.findViewById(R.id.historyGallery);
		// No selection callbacks fire during a fling, so the caption changes only once the gallery
		// settles.
		historyGallery.setCallbackDuringFling(false);
		if (items != null) {
			historyGallery.setAdapter(new HistoryImageAdapter(this, items));
			historyGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				public void onItemSelected(AdapterView parent, View v, int position, long id) {
					// A null selected view only logs an error and leaves the caption as it is.
					if (v != null) {
						HistoryItemVO itemToShow = historyList.get(position);

						TextView textView = (TextView) contentPanel.findViewById(R.id.historyImagetext);

						Spanned text = Html.fromHtml("<big><b><font color='"
								+ getResources().getColor(R.color.dark_blue) + "'>" + itemToShow.getTitle()
								+ "</font></b></big><br><br>" + itemToShow.getText());

						textView.setText(text);
					} else {
						Log.e("History", "Error selecting image");
					}
				}

				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
			historyGallery.setSelection(0);
			section_content.removeAllViewsInLayout();
			section_content.addView(contentPanel);
		} else {
			new GetHistoryGalleryTask(this, currentAgesShown).execute();
		}
	}

	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.club;
	}

	@Override
	protected void handleDataMessage(Message msg) {

	}

	@Override
	protected String getNavigationPath() {
		return "f_club/s_history/c_" + currentHistorType;
	}

	/**
	 * we need to register the page change info
	 */
	@Override
	protected boolean sendNavigationChange() {
		return true;
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.clubHistoryTitle);
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		// Pairs clubController with allHandlerFilter for the base class.
		return new CommonAbstractActivity.ControllerTuple[] { new CommonAbstractActivity.ControllerTuple(clubController, allHandlerFilter) };
	}

	public class HistoryImageAdapter extends GalleryAdapter {

		List<HistoryItemVO> items;

		public HistoryImageAdapter(Context c, List<HistoryItemVO> items) {
			super(c, items.size());
			this.items = items;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView i = new ImageView(mContext);
			HistoryItemVO itemToShow = items.get(position);
			String imgUrl = itemToShow.getUrlImage();
			// Any '#' suffix is cut off and the width (70 percent of the screen) and a height of
			// 2000 are appended, so a.jpg#x on a 720-pixel screen becomes a.jpg#w=504#h=2000.
			if (imgUrl.indexOf("#") != -1) {
				imgUrl = imgUrl.substring(0, imgUrl.indexOf("#"));
			}
			int imgWith = getScreenMetrics().widthPixels * 70 / 100;
			String dimensions = "#w=" + imgWith + "#h=2000";
			resManager.setImageForSource(imgUrl + dimensions, i);
			return i;
		}
	}

	/**
	 * Fetches one section's gallery images in doInBackground2 and renders them through
	 * updateGalleryView in onPostExecute2.
	 */
	public class GetHistoryGalleryTask extends BaseAsyncTask<Void, Void, Void> {
		private String section;

		public GetHistoryGalleryTask(AbstractActivity activity, String section) {
			super(activity);
			this.section = section;
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) {
			clubController.send_GetHistoryGallery(section);
			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {
			List<HistoryItemVO> items = clubController.getGalleryImages(section);
			updateGalleryView(items);
		}
	}
}
