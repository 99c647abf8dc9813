// Stand-in for SuperTextView (com.coorchice.library, not served by Maven): a TextView drawn on a rounded
// rectangle with a solid fill and, when strokeWidth > 0, a stroke. The setters return the view; with the
// getters Kotlin also sees solid, strokeColor, strokeWidth and corner as properties.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    private int solid = Color.TRANSPARENT;
    private int strokeColor = Color.BLACK;
    private float strokeWidth;
    private float corner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSolid() {
        return solid;
    }

    public SuperTextView setSolid(int solid) {
        this.solid = solid;
        invalidate();
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public SuperTextView setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public SuperTextView setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
        return this;
    }

    public float getCorner() {
        return corner;
    }

    public SuperTextView setCorner(float corner) {
        this.corner = corner;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the edge, so inset by half its width to keep it whole.
        float inset = strokeWidth / 2f;
        rect.set(getScrollX() + inset, getScrollY() + inset,
                getScrollX() + getWidth() - inset, getScrollY() + getHeight() - inset);
        if (Color.alpha(solid) != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(solid);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
        super.onDraw(canvas);
    }
}
