package com.dalnoren.mcclient.adapters.fotomatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.competitions.MatchEvent;

import java.util.ArrayList;

public class FotoMatchCommentsAdapter extends ArrayAdapter<Object>{

	private int layoutResourceId;
	private Context context;
	private ArrayList<Object> data = null;

	public FotoMatchCommentsAdapter(Context context, int layoutResourceId, ArrayList<Object> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {

		// Child views are cached in the row tag, indexed as 0 minute, 1 player and 2 image.
		View[] holder;

		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(layoutResourceId, null);
			holder = new View[3];
			holder[0] = row.findViewById(R.id.eventMinute);
			holder[1] = row.findViewById(R.id.eventPlayer);
			holder[2] = row.findViewById(R.id.eventImage);
			row.setTag(holder);
		} else {
			// A recycled row must have been inflated here, so that its tag is this array.
			holder = (View[]) row.getTag();
		}
		TextView minute = (TextView) holder[0];
		TextView eventPlayer = (TextView) holder[1];
		ImageView eventImage = (ImageView) holder[2];
		//Se obtiene el elemento de la lista
		Object objectEvent = data.get(position);
		
		// Only MatchEvent items set the minute. Other items keep whatever a recycled row showed
		// last, and player and image are never set here.
		if (objectEvent instanceof MatchEvent) {
			MatchEvent event = (MatchEvent) objectEvent;
			// -1 is shown as a dash; otherwise, for example, 45 shows as 45'.
			if (event.getMinute() == -1){
				minute.setText("-");
			}else{
				minute.setText( event.getMinute()+"'");
			}
		}	
		return row;
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every item has id 0, so ids cannot tell rows apart.
		return 0;
	}
	
	//Añadir un elemento a una lista.
	public void add(Object item, int pos) {
		// Negative positions are ignored. Positions beyond the size throw.
		if (pos > -1) {
			data.add(pos, item);
			notifyDataSetChanged();
		}
	}

	@Override
	public void add(Object object){
		// New items go to the top, not the end.
		data.add(0, object);
		notifyDataSetChanged();
	}
	
	//Eliminar un elemento de la lista en una posición dada.
	public void remove(int position) {
		// Only an empty list is guarded; an out-of-range position still throws.
		if(data.isEmpty() == false){
			data.remove(position);
			notifyDataSetChanged();
		}
	}
	//Cambiar toda la lista entera.
	public void load(ArrayList<Object> listdata) {
		if(listdata != null){
			ArrayList<Object> copy = (ArrayList<Object>) listdata.clone();
			if (this.data != null) {
				this.data.clear();
			}
			// A shallow copy of listdata is taken, then the previous list is emptied in place, so
			// later changes to listdata are not seen.
			this.data = copy;
			notifyDataSetChanged();
		}
	}
	
	//Limpiar una lista completa.
	@Override
	public void clear() {
		if (this.data != null) {
			this.data.clear();
			notifyDataSetChanged();
		}
	}
	//Comprobar si un objeto está almacenado en la lista.
	public boolean contains(Object object) {
		return this.data.contains(object);
	}
	
}
