/*
 * Builds a scrolling list of ticket shops. generateConcreteContent inflates the layout and
 * attaches MessagesAdapter and this activity as the click listener, then fills elements from the
 * controller's cached shops or, when none are cached yet, through GetShopsTask. Each row view
 * carries a three-slot tag (icon view, label view, bound shop) that getView fills and onItemClick
 * reads back. addShopItems is where shops enter elements and reach the adapter, so the adapter
 * must already exist when it runs.
 */
package com.dalnoren.mcclient.activities.shop;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FixedNavigationSection;
import com.dalnoren.mcclient.adapters.tickets.TicketsController;
import com.dalnoren.mcclient.adapters.tickets.TicketsShopConfVO;
import com.dalnoren.mcclient.util.BaseAsyncTask;
import com.dalnoren.mcclient.view.AbstractListAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Lists the ticket shops held by TicketsController. Tapping a row opens WebViewActivity with that
 * shop's name.
 */
public class TicketsHomeActivity extends AbstractActivity implements AdapterView.OnItemClickListener {

	/**
	 * Shared controller instance; its getShops() result acts as a cache that lets the screen skip
	 * the network fetch.
	 */
	protected TicketsController shopController = TicketsController.getInstance();

	protected MessagesAdapter adapter;

	/**
	 * Backs the adapter: getView indexes it by position, so it must hold exactly the items passed
	 * to setElements.
	 */
	protected List<TicketsShopConfVO> elements = new LinkedList<TicketsShopConfVO>();

	public static final String WEBVIEW_URL_PARAM = "WEBURL";

	@Override
	protected String getSectionName() {
		return "|" + FixedNavigationSection.shop;
	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	protected boolean sendNavigationChange() {
		return true;
	}

	protected void handleDataMessage(Message msg) {
		// Do nothing
	}

	@Override
	protected View generateConcreteContent() {
		View boxMainPanel = getLayoutInflater().inflate(R.layout.shop_home_layout, null);
		ListView list = (ListView) boxMainPanel.findViewById(R.id.shopsPanelContent);
		// The adapter is created before either branch below, because addShopItems needs it to push
		// the list.
		adapter = new MessagesAdapter();
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		// A null list means the shops were never fetched; the task fetches them and then calls
		// addShopItems.
		if (shopController.getShops() == null) {
			new GetShopsTask(this).execute();
		} else {
			addShopItems(shopController.getShops());
		}

		return boxMainPanel;
	}

	protected class MessagesAdapter extends AbstractListAdapter {

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView shopImgView;
			TextView shopTextView;

			View retval = convertView;
			Object[] tagObjects;

			// Fresh rows inflate once and store their child views in the tag; recycled rows read
			// them back instead of searching the layout again.
			if (convertView == null) {
				retval = getLayoutInflater().inflate(R.layout.shop_item_layout, null);
				retval.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
						AbsListView.LayoutParams.WRAP_CONTENT));

				shopImgView = (ImageView) retval.findViewById(R.id.shopIcon);
				shopTextView = (TextView) retval.findViewById(R.id.shopText);
				tagObjects = new Object[3];
				tagObjects[0] = shopImgView;
				tagObjects[1] = shopTextView;
				tagObjects[2] = null;
				retval.setTag(tagObjects);

			} else {
				tagObjects = (Object[]) retval.getTag();
				shopImgView = (ImageView) tagObjects[0];
				shopTextView = (TextView) tagObjects[1];
			}
			
			TicketsShopConfVO shop = (TicketsShopConfVO) elements.get(position);
			shopTextView.setText(shop.getLabel());

			if (shop.getIconUrl() != null) {
				resManager.setImageForSource(shop.getIconUrl(), shopImgView);
			} else {
				// Resource 0 clears the image, so a recycled row does not keep the previous shop's
				// icon.
				shopImgView.setImageResource(0);
			}			
			// Records the shop bound to this row so onItemClick can recover it from the clicked
			// view alone.
			tagObjects[2] = shop;			
			return retval;
		}
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Section name";
	}

	public class GetShopsTask extends BaseAsyncTask<Void, Void, List<TicketsShopConfVO>> {

		public GetShopsTask(AbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.c_load_data_progress_title;
		}

		@Override
		protected List<TicketsShopConfVO> doInBackground2(Void... params) {
			// Fetches the shop list from the controller; the result goes to addShopItems.
			return shopController.send_GetShops();
		}

		@Override
		protected void onPostExecute2(List<TicketsShopConfVO> result) {
			addShopItems(result);
		}

	}

	@Override
	protected String getNavigationPath() {
		return "f_tickets/s_main";
	}

	public void onItemClick(AdapterView<?> root, View v, int position, long id) {
		// The tag is the array built in getView, and slot 2 holds the shop bound during the last
		// getView call.
		Object[] objs = (Object[]) v.getTag();
		TicketsShopConfVO shop = (TicketsShopConfVO) objs[2];
		Intent windView = new Intent(this, WebViewActivity.class);
		windView.putExtra(WebViewActivity.TICKETS_SHOP_INTENT_PARAM, shop.getName());
		startActivity(windView);
	}

	/**
	 * Appends to the existing entries rather than replacing them, then hands the whole list to the
	 * adapter.
	 */
	synchronized protected void addShopItems(List<TicketsShopConfVO> shops) {
		elements.addAll(shops);
		adapter.setElements(elements);
	}

}
