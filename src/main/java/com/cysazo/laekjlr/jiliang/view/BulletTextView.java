package com.cysazo.laekjlr.jiliang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws its text on one line at the x offset dx, vertically centred and rotated by degrees about
 * the view's centre: first a stroke in the stroke colour (ismb), then the fill in the text colour
 * (isfill), both with a shadow in the shadow colour while isyy is set.
 */
public class BulletTextView extends AppCompatTextView {
    private float dx;
    private int degrees;
    private boolean isyy;
    private int textyyColor;
    private boolean ismb;
    private int textmbColor = -1;
    private boolean isfill = true;

    public BulletTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The property "dx" that DanMuActivity animates. */
    public void setDx(float dx) {
        this.dx = dx;
        invalidate();
    }

    public float getTextWidth() {
        return getPaint().measureText(getText().toString());
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        invalidate();
    }

    public void settype(Typeface typeface) {
        setTypeface(typeface);
    }

    public void setIsyy(boolean isyy) {
        this.isyy = isyy;
        invalidate();
    }

    public void setTextyyColor(int color) {
        this.textyyColor = color;
        invalidate();
    }

    public void setIsmb(boolean ismb) {
        this.ismb = ismb;
        invalidate();
    }

    public void setTextmbColor(int color) {
        this.textmbColor = color;
        invalidate();
    }

    public void setIsfill(boolean isfill) {
        this.isfill = isfill;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        TextPaint paint = getPaint();
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.save();
        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        if (isyy) {
            paint.setShadowLayer(12, 0, 0, textyyColor);
        } else {
            paint.clearShadowLayer();
        }
        if (ismb) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setColor(textmbColor);
            canvas.drawText(text, dx, y, paint);
        }
        if (isfill) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getCurrentTextColor());
            canvas.drawText(text, dx, y, paint);
        }
        canvas.restore();
    }
}
