/*
 * A bottom navigation bar item that shows a menu's image and sends its clicks to the hosting
 * context, but only when that context implements MenuClickListener. The owner fixes its width in
 * the constructor, capped at 120dp, and onMeasure fixes its height to the nav_bar_height
 * dimension. setMenu must be called to load the image and attach the click handler. The owner then
 * calls highLight or lowPoint to switch between a tinted, enlarged selected look and a gray,
 * normal-size look.
 */
package com.dalnoren.mcclient.MyMadrid.views.navbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickEvent;
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickOriginConstants;
import com.dalnoren.mcclient.MyMadrid.menu.MenuClickListener;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.microsoft.mdp.sdk.model.apps.Menu;

public class NavBarItemView extends FrameLayout {

    private static final int ANIMATION_DURATION = 300;
    private static final float SCALE_GROW_FACTOR = 1.2f;
    private static final int MAX_WIDTH = 120;

    private int itemWidth = 0;
    private ImageView mImageView;
    private MenuClickListener menuClickListener;

    public NavBarItemView(Context context, int itemWidth) {
        super(context);

        // If the context does not implement the listener the field stays null, so clicks on this
        // item do nothing.
        if (context instanceof MenuClickListener) {
            menuClickListener = (MenuClickListener) context;
        }

        inflate(context, R.layout.item_navbar, this);
        mImageView = (ImageView) findViewById(R.id.img);

        // add ripple effect
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            //noinspection ResourceType
            setBackgroundResource(outValue.resourceId);
        }

        int contentPadding = SizeUtils.getDpSizeInPixels(getContext(), 5);
        int bottomPadding = SizeUtils.getDpSizeInPixels(getContext(), 3);
        setPadding(contentPadding, contentPadding, contentPadding, bottomPadding);

        // Caps the width, e.g. a requested 500px on a screen where 120dp is 360px gives 360px.
        this.itemWidth = Math.min(itemWidth, SizeUtils.getDpSizeInPixels(getContext(), MAX_WIDTH));
    }

    public void setMenu(final Menu menu) {
        ImagesHandler.INSTANCE.loadImage(getContext(), menu.getPictureUrl(), mImageView);
        // The listener is checked when the click happens, not when the menu is set.
        setOnClickListener(v -> {
            if (menuClickListener != null) {
                menuClickListener.onMenuClicked(new MenuClickEvent(menu, MenuClickOriginConstants.BOTTOM_BAR));
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored, so the item always gets exactly itemWidth by the nav bar
        // height.
        int measuredWidth = MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY);

        super.onMeasure(measuredWidth, MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.nav_bar_height), MeasureSpec.EXACTLY));
    }

    @SuppressWarnings("deprecation")
    public void highLight() {
        // Sport type 1 selects clickable_blue; any other value selects rm_basket.
        int resource = SettingsHandler.getSportType(getContext()) == 1 ? R.color.clickable_blue : R.color.rm_basket;
        mImageView.setColorFilter(ContextCompat.getColor(getContext(), resource), PorterDuff.Mode.SRC_IN);
        // Grows to 1.2 times size over 300 ms; lowPoint animates back to 1 over the same time.
        animate().scaleX(SCALE_GROW_FACTOR).scaleY(SCALE_GROW_FACTOR).setDuration(ANIMATION_DURATION).start();
    }

    @SuppressWarnings("deprecation")
    public void lowPoint() {
        mImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.rm_light_gray), PorterDuff.Mode.SRC_IN);
        animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).start();
    }
}
