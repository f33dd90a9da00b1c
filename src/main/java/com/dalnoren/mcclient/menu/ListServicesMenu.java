package com.dalnoren.mcclient.menu;

import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.adapters.dwres.ResourcesManagerFactory;
import com.dalnoren.mcclient.adapters.mp.MessagingProtocolController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lateral services menu: one row per service of the "services" box, with the number of
 * pending elements of each service. A service counts its unread messages unless an
 * ElementsCounter is registered for its box id. The row of the current service is selected.
 */
public class ListServicesMenu extends ListView implements ServicesMenuViewI {

	private static final String LOG_TAG = "ListServicesMenu";

	/**
	 * Counts the pending elements of a service; when mustProcessInBackground is true the count is
	 * taken off the UI thread.
	 */
	public interface ElementsCounter {
		public int getElementsCounter();

		public boolean mustProcessInBackground();
	}

	private CommonAbstractActivity activity;

	private ServicesMenuDelegate menuDelegate;

	private ServicesMenuDataSourceI menuDataSource;

	private final List<ServiceMenuItem> items = new ArrayList<ServiceMenuItem>();

	private final Map<String, ElementsCounter> counters = new HashMap<String, ElementsCounter>();

	private final Map<String, Integer> counts = new HashMap<String, Integer>();

	private String currentService;

	private final BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View res = convertView;
			if (res == null) {
				res = LayoutInflater.from(getContext()).inflate(R.layout.menu_services_entry_layout, null);
			}
			ServiceMenuItem item = items.get(position);
			res.setTag(R.id.menu_item, item);
			ImageView icon = (ImageView) res.findViewById(R.id.home_services_entry_icon);
			TextView title = (TextView) res.findViewById(R.id.home_services_entry_title);
			TextView desc = (TextView) res.findViewById(R.id.home_services_entry_description);
			title.setText(item.getTitle());
			Integer count = counts.get(item.getBox());
			if (count != null && count > 0) {
				desc.setVisibility(View.VISIBLE);
				desc.setText(String.valueOf(count));
			} else {
				desc.setVisibility(View.GONE);
			}
			String iconUrl = item.getTitleIconUrl() != null ? item.getTitleIconUrl() : item.getSubTitleIconUrl();
			if (iconUrl != null) {
				ResourcesManagerFactory.getResourcesManager().setImageForSource(iconUrl, icon);
			}
			res.setSelected(item.getBox() != null && item.getBox().equals(currentService));
			return res;
		}
	};

	public ListServicesMenu(CommonAbstractActivity activity) {
		super(activity);
		this.activity = activity;
		setAdapter(adapter);
		setChoiceMode(CHOICE_MODE_SINGLE);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (menuDelegate != null) {
					menuDelegate.onSelectMenu(parent, view, items.get(position));
				}
			}
		});
	}

	@Override
	public boolean addNewService(ServiceMenuItem serviceItem) {
		if (serviceItem == null || serviceItem.getBox() == null) {
			return false;
		}
		int position = serviceItem.getPosition();
		if (position == Integer.MAX_VALUE || position > items.size()) {
			items.add(serviceItem);
		} else {
			items.add(Math.max(position, 0), serviceItem);
		}
		adapter.notifyDataSetChanged();
		refreshService(serviceItem.getBox());
		return true;
	}

	@Override
	public void registerMenuDelegate(ServicesMenuDelegate delegate) {
		this.menuDelegate = delegate;
	}

	@Override
	public void registerMenuDataSource(ServicesMenuDataSourceI dataSource) {
		this.menuDataSource = dataSource;
	}

	public void addElementsCounter(String boxId, ElementsCounter counter) {
		counters.put(boxId, counter);
		refreshService(boxId);
	}

	public void setCurrentService(String boxId) {
		currentService = boxId;
		for (int i = 0; i < items.size(); i++) {
			if (boxId != null && boxId.equals(items.get(i).getBox())) {
				setItemChecked(i, true);
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Counts again the pending elements of one service and redraws its row.
	 */
	@Override
	public void refreshService(final String productId) {
		final ElementsCounter counter = counters.get(productId);
		if (counter != null && !counter.mustProcessInBackground()) {
			counts.put(productId, counter.getElementsCounter());
			adapter.notifyDataSetChanged();
			return;
		}
		new AsyncTask<Void, Void, Integer>() {
			@Override
			protected Integer doInBackground(Void... params) {
				return countElements(productId);
			}

			@Override
			protected void onPostExecute(Integer count) {
				counts.put(productId, count);
				adapter.notifyDataSetChanged();
			}
		}.execute();
	}

	@Override
	public void refreshServices() {
		items.clear();
		counts.clear();
		adapter.notifyDataSetChanged();
		try {
			for (ServiceMenuItem item : menuDataSource.getMenuItems("services")) {
				addNewService(item);
			}
		} catch (Exception ex) {
			Log.e(LOG_TAG, "Error loading services", ex);
		}
	}

	/**
	 * The pending elements of every service in the menu, plus the inbox's. Reads the database:
	 * call it off the UI thread.
	 */
	public int getTotalElementsInAllServices() {
		int total = 0;
		boolean inboxCounted = false;
		for (ServiceMenuItem item : new ArrayList<ServiceMenuItem>(items)) {
			total += countElements(item.getBox());
			inboxCounted |= "inbox".equals(item.getBox());
		}
		if (!inboxCounted) {
			total += countElements("inbox");
		}
		return total;
	}

	private int countElements(String boxId) {
		ElementsCounter counter = counters.get(boxId);
		if (counter != null) {
			return counter.getElementsCounter();
		}
		Integer unread = MessagingProtocolController.getInstance().getUnreadedForBox(boxId);
		return unread == null ? 0 : unread;
	}
}
