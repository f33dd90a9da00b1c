/*
 * Builds the portrait header bar: it inflates a right-to-left or left-to-right layout based on the
 * current language, adds 16dp of side padding and a header background, and shows a back arrow. A
 * tap on the arrow goes to the listener's onBack. Callers set the listener and the title text
 * after construction.
 */
package com.dalnoren.mcclient.MyMadrid.virtualticket;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.NavigationCoordinatorToggle;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class VTHeaderBarPortrait extends RelativeLayout implements View.OnClickListener {
    private NavigationCoordinatorToggle mNavigationCoordinatorToggle;

    private ImageButton mNavigationIcon;
    private TextView title;

    private VTPortraitHeaderBarListener listener;


    public VTHeaderBarPortrait(Context context) {
        this(context, null);
    }

    public VTHeaderBarPortrait(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, Utils.isCurrentLanguageRTL(context) ? R.layout.view_vt_portrait_header_bar_rtl : R.layout.view_vt_portrait_header_bar, this);

        int p = SizeUtils.getDpSizeInPixels(context, 16);

        setPadding(p, 0, p, 0);
        setBackgroundColor(ContextCompat.getColor(context, R.color.header_background));

        mNavigationCoordinatorToggle = new NavigationCoordinatorToggle(context);

        mNavigationIcon = (ImageButton) findViewById(R.id.navigation_icon);
        title = (TextView) findViewById(R.id.header_title);

        // The icon shows the toggle's drawer-arrow drawable, and showBackIcon is called after it
        // is attached so the arrow appears in its back state.
        mNavigationIcon.setImageDrawable(mNavigationCoordinatorToggle.getDrawerArrowDrawable());
        mNavigationCoordinatorToggle.showBackIcon();

        mNavigationIcon.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The view is only registered as click listener on the navigation icon, and a tap with no
        // listener set is ignored.
        if (v == mNavigationIcon) {
            if (listener != null) {
                listener.onBack();
            }
        }
    }

    public void setListener(VTPortraitHeaderBarListener listener) {
        this.listener = listener;
    }

    public void setHeaderBarTitle(String titleText) {
        title.setText(titleText);
    }

    public interface VTPortraitHeaderBarListener {
        void onBack();
    }
}
