/*
 * Dialog that shows a content-not-available title and a message with a given date and time written
 * into it. newInstance stores the date in the arguments as epoch milliseconds. onCreate rebuilds
 * the Date, and onDataViewCreated fills the title and text from localized resources.
 */
package com.dalnoren.mcclient.MyMadrid.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class PurchasableSubscriptionDialog extends RealMadridDialogContainerView {
    private static final String ARG_DATE = "arg_date";
    private Date date;

    public static DialogFragment newInstance(Date date) {
        DialogFragment f = new PurchasableSubscriptionDialog();
        Bundle b = new Bundle();
        // The date is stored as a long because Bundle arguments hold primitives. Fragment
        // arguments are kept across recreation, so the date survives it.
        b.putLong(ARG_DATE, date.getTime());
        f.setArguments(b);
        return f;
    }

    @Override
    protected void sendCloseEvent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // date stays null only when the fragment was created without arguments, since newInstance
        // always sets them.
        if (getArguments() != null) {
            date = new Date(getArguments().getLong(ARG_DATE));
        }
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_purchasable_subscription;
    }

    @Override
    public void onDataViewCreated(View v) {
        TextView tv = (TextView) v.findViewById(R.id.tv);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        tvTitle.setText(Utils.getResource(getActivity(), "ContentNotAvailableTitle"));
        // The %DateTime% placeholder is replaced by the date formatted with a full date style and
        // a short time style, in a locale built from the app's base language.
        tv.setText(Utils.getResource(getActivity(), "ContentNotAvailable").replace("%DateTime%",
                DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT, new Locale(LanguageUtils.getBaseLanguage(getContext()).toUpperCase())).format(date)));
    }
}
