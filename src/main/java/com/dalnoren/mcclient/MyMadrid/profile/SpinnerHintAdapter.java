package com.dalnoren.mcclient.MyMadrid.profile;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dalnoren.mcclient.MyMadrid.R;

import java.util.List;

/**
 * Spinner adapter whose last item is the hint. getCount leaves the hint out, so it is never listed
 * in the drop-down, and setSelection(getCount()) shows it.
 */
public class SpinnerHintAdapter extends ArrayAdapter<String> {

    public SpinnerHintAdapter(Context context, List<String> items) {
        super(context, R.layout.view_spinner_hint_adapter_item, items);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
