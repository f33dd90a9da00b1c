// Stand-in for SegmentedButton (co.ceryle.segmentedbutton), which no registry serves: one segment
// drawing its text centred. The app writes the private fields "text" and "hasText" by reflection,
// so they keep those names. Only the members the app calls.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SegmentedButton extends View {
    private String text;
    private boolean hasText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        if (attrs != null) {
            String t = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "sb_text");
            if (t != null) {
                text = t;
                hasText = true;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = hasText && text != null ? (int) paint.measureText(text) + getPaddingLeft() + getPaddingRight() : 0;
        int h = (int) (paint.getFontSpacing() + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hasText && text != null) {
            float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }
}
