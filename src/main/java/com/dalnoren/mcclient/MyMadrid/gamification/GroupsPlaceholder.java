/*
 * Static information section. It inflates the left-to-right or right-to-left layout and fills the
 * title, subtitle and body text with localized strings.
 */
package com.dalnoren.mcclient.MyMadrid.gamification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class GroupsPlaceholder extends GamificationPlaceholder {

    public GroupsPlaceholder(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (Utils.isCurrentLanguageRTL(getContext())){
            inflate(context, R.layout.placeholder_gamification_groups_rtl, this);
        } else {
            inflate(context, R.layout.placeholder_gamification_groups, this);
        }

        TextView title = (TextView) findViewById(R.id.section_title);
        title.setText(Utils.getResource(getContext(), "GroupsHeader"));

        TextView subtitle = (TextView) findViewById(R.id.section_subtitle);
        subtitle.setText(Utils.getResource(getContext(), "GroupsSubHeader"));

        TextView text = (TextView) findViewById(R.id.text);
        text.setText(Utils.getResource(getContext(), "InformationGroupText"));
    }

    /**
     * Nothing is loaded, so there is nothing to refresh.
     */
    @Override
    public void update() {
    }
}
