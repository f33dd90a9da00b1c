/*
 * Backs a penya-name drop-down whose filtering asks the platform for matches instead of filtering
 * locally. A non-null typed constraint makes performFiltering request the first page of penyas
 * matching that text. The response replaces itemsAll and refreshes the list. The Filter returns
 * empty results and publishes nothing, so the list changes only when the remote call answers.
 * getCount, getItem and getView all read itemsAll, which starts as the constructor's list.
 */
package com.dalnoren.mcclient.MyMadrid.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.penya.PagedPenya;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;

public class PenyaAdapter extends ArrayAdapter<String> implements Filterable {

	/**
	 * Replaced as a whole by each search response; getFileteredPenyas hands out this same list.
	 */
	private ArrayList<String> itemsAll;
    private int viewResourceId;
    LayoutInflater vi;

	public PenyaAdapter(Context context, int textViewResourceId,
						ArrayList<String> items) {
		super(context, textViewResourceId, items);
		this.itemsAll = items;
        this.viewResourceId = textViewResourceId;
        vi = LayoutInflater.from(context);
	}

	public int getCount() {
		return itemsAll.size();
	}

	/**
	 * An out-of-range position gives null instead of throwing.
	 */
	public String getItem(int position) {
		String o = null;
		try{
			o = itemsAll.get(position);
		}catch(Exception e){

		}
		return o;
	}

	public long getItemId(int position) {
		return position;
	}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String penya = getItem(position);
        View row;
        if(penya != null){

            PenyaHolder h;

            // New rows get a fixed 45 dp height converted to pixels. Recycled rows reuse their
            // PenyaHolder from the tag to skip findViewById.
            if (convertView == null) {
                row = vi.inflate(android.R.layout.simple_spinner_dropdown_item, null);
                row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SizeUtils.getDpSizeInPixels(getContext(), 45)));
                h = new PenyaHolder();
                h.title = (TextView) row.findViewById(android.R.id.text1);
                row.setTag(h);
            } else {
                row = convertView;
                h = (PenyaHolder) row.getTag();
            }

            h.title.setText(penya);

        }else{
            // A null item, e.g. from an out-of-range position, is drawn as an empty view.
            row = new View(getContext());
        }

        return row;
    }

    @Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				// A null constraint starts no search, so the current list stays.
				if(constraint != null){
					String filterString = String.valueOf(constraint);
					findPossiblePenyas(filterString);
				}
                return new FilterResults();
			}

			@Override
			protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
			}

		};
		
	}
	
	private void findPossiblePenyas(String title){
		// Only page 1 of the results is used. On error the current list is kept.
		DigitalPlatformClient.getInstance().getPenyasHandler().getPenyas(getContext(), 1, title, new ServiceResponseListener<PagedPenya>() {

			@Override
			public void onResponse(PagedPenya response) {
                itemsAll = response.getResults();
                notifyDataSetChanged();
			}

			@Override
			public void onError(DigitalPlatformClientException e) {

			}
		});
	}

	public ArrayList<String> getFileteredPenyas(){
		return itemsAll;
	}

    private class PenyaHolder {
        TextView title;
    }
}
