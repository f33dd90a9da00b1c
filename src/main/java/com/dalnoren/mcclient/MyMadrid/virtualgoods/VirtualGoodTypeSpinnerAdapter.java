/*
 * Feeds a spinner with virtual good types and labels each row with the type's localized
 * description. The closed and dropdown views share createView and differ only in the layout they
 * inflate.
 */
package com.dalnoren.mcclient.MyMadrid.virtualgoods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.model.virtualgood.VirtualGoodType;

import java.util.List;

public class VirtualGoodTypeSpinnerAdapter extends ArrayAdapter<VirtualGoodType> {

    public VirtualGoodTypeSpinnerAdapter(Context context, List<VirtualGoodType> objects) {
        super(context, R.layout.simple_spinner_item, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(convertView, R.layout.simple_spinner_item, position, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createView(convertView, android.R.layout.simple_spinner_dropdown_item, position, parent);
    }

    /**
     * A recycled convertView is reused when there is one; otherwise the layout is inflated without
     * attaching it. Either way the root must be a TextView because of the cast.
     */
    private View createView(View convertView, int layout, int position, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
        } else {
            textView = (TextView) convertView;
        }

        VirtualGoodType virtualGoodType = getItem(position);
        // The label is the description localized through Utils for the adapter's context.
        textView.setText(Utils.getLocaleDescription(getContext(), virtualGoodType.getDescription()));

        return textView;
    }

}
