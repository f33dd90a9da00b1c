package com.dalnoren.mcclient.MyMadrid.profile;

import android.widget.AdapterView;

/**
 * An item selected listener for callers that only handle onItemSelected.
 */
public abstract class SimpleOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
