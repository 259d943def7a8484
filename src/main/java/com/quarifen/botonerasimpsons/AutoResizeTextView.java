/*
 * Shrinks the text one pixel at a time before each measure pass; the size is only ever lowered, so
 * a later, wider measure keeps the smaller text.
 */
package com.quarifen.botonerasimpsons;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A label that lowers its text size until its text fits on one line in the width it is measured
 * with, never going below MIN_TEXT_SIZE_SP.
 */
public class AutoResizeTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 8;

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width bound there is nothing to fit.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
            String text = getText().toString();
            while (getTextSize() > minSize && getPaint().measureText(text) > width) {
                // Clamped to the floor: where one sp is 2 px the floor is 16 px, so 17 px steps to
                // 16 and the loop ends.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(minSize, getTextSize() - 1));
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
