/*
 * Displays a picture cropped to a circle and centred in a relative layout, optionally on top of a
 * centred round shadow. Whether the shadow is drawn is read once at construction from the
 * toktvButtonShadow attribute of the TokTv_Button style. After that, setPicture can replace the
 * image at any time.
 */
package tv.tok.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import tv.tok.R;
import tv.tok.utils.BitmapUtils;

public class Notifcation_UserView extends RelativeLayout
{

    private ImageView mPictureView;

    public Notifcation_UserView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    public Notifcation_UserView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public Notifcation_UserView(Context context)
    {
        super(context);
        init(context);
    }

    private void init(Context context)
    {
        mPictureView = new ImageView(context);
        
        // Looks the flag up in the style resource itself, not in the attrs passed to the
        // constructor; if the style does not define it, the default of true applies.
        int[] attrs = new int[] { R.attr.toktvButtonShadow };
        TypedArray typedArray = context.obtainStyledAttributes(R.style.TokTv_Button,
                                                               attrs);
        boolean shadow = typedArray.getBoolean(0, true);
        typedArray.recycle();

        if (shadow)
        {
            // Side of the shadow square rounded to whole pixels. For example, a dimension of
            // 40.6px rounds to 41, which gives a gradient radius of 20.5.
            int side = Math.round(getResources().getDimension(R.dimen.toktv_button_shadow_side));

            GradientDrawable shadowDrawable =
                    (GradientDrawable) getResources().getDrawable(R.drawable.toktv_button_shadow);
            // A radius of half the side makes the gradient span from the centre of the square to
            // its edge.
            shadowDrawable.setGradientRadius((float) side / 2);

            ImageView shadowView = new ImageView(context);
            shadowView.setImageDrawable(shadowDrawable);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(side, side);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            // Added before the picture view, so the picture is drawn on top of the shadow.
            addView(shadowView, params);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                                                             LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mPictureView, params);
    }

    /**
     * A null picture clears the image; otherwise a new circle bitmap is built on every call.
     */
    public void setPicture(Bitmap picture)
    {
        if (picture != null)
        {
            mPictureView.setImageBitmap(generatePictureBitmap(picture));
        }
        else
        {
            mPictureView.setImageBitmap(null);            
        }
    }

    /**
     * Sized by the button dimension, not by the shadow's side dimension.
     */
    private Bitmap generatePictureBitmap(Bitmap picture)
    {
        float side = getResources().getDimension(R.dimen.toktv_button_side);
        return BitmapUtils.circle(picture, side);
    }

}
