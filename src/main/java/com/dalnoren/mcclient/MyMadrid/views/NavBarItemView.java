/*
 * One navigation bar button: an icon loaded from a menu entry that, when clicked, hands the entry
 * to the shared menu handler. highLight tints the icon with the sport's accent colour and enlarges
 * it, and lowPoint greys it and returns it to normal size, both animated over the same duration.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.MenuUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.Menu;
import com.microsoft.mdp.sdk.model.apps.SportType;

public class NavBarItemView extends LinearLayout {

    private final static int ANIMATION_DURATION = 300;
    private final static float ALPHA_LOW_LIGHT_FACTOR = 0.2f;
    private final static float SCALE_GROW_FACTOR = 1.2f;
    public static int MAX_WIDTH = 120;

    private LinearLayout.LayoutParams mParams;
    private Menu mMenu;
    private ImageView mImageView;

    /**
     * Menu and params are stored before init runs, because init loads the icon and wires the click
     * only when both are present.
     */
    public NavBarItemView(Context context, Menu menu, LinearLayout.LayoutParams params) {
        super(context);
        this.mMenu = menu;
        this.mParams = params;
        init();
    }

    /**
     * Items inflated from XML have no menu or params, so they get the layout and styling but no
     * icon or click action.
     */
    public NavBarItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavBarItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.item_navbar, this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 5 dp of padding on the left, top and right, and 3 dp at the bottom.
        setPadding(SizeUtils.getDpSizeInPixels(getContext(),5), SizeUtils.getDpSizeInPixels(getContext(),5), SizeUtils.getDpSizeInPixels(getContext(),5), SizeUtils.getDpSizeInPixels(getContext(),3));
        mImageView = (ImageView) findViewById(R.id.img);

        // The borderless ripple background is applied only from Lollipop on; older versions keep
        // the default background.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            setBackgroundResource(outValue.resourceId);
        }

        if(mParams != null && mMenu != null) {
            setLayoutParams(mParams);

            ImagesHandler.INSTANCE.loadImage(getContext(), mMenu.getPictureUrl(), mImageView);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MenuUtils.processMenuClick(getContext(), mMenu, "NavBar");
                }
            });
        }
    }

    public void highLight() {
        // Football uses the blue accent and any other sport the basket colour.
        int color = SettingsHandler.getSportType(getContext()) == SportType.FOOTBALL.intValue() ? ContextCompat.getColor(getContext(), R.color.clickable_blue) : ContextCompat.getColor(getContext(), R.color.rm_basket);

         // SRC_IN recolours every opaque pixel of the icon with the single colour.
         mImageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);

         // Scales to 1.2 times the size over 300 ms; lowPoint animates back to 1.
         mImageView.animate().scaleX(SCALE_GROW_FACTOR).scaleY(SCALE_GROW_FACTOR).setDuration(ANIMATION_DURATION).start();
    }

    public void lowPoint() {
        mImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.rm_light_gray), PorterDuff.Mode.SRC_IN);

        mImageView.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
    }
}
