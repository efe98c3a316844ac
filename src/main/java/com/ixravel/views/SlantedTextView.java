/*
 * Draws a red four-sided band across a top corner, with white text rotated to run along it. Each
 * setter calls invalidate so the view redraws with the new text or direction.
 */
package com.ixravel.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A corner ribbon with a short text (the "sold out" mark of a menu item card), slanted towards the
 * start or the end corner.
 */
public class SlantedTextView extends View {

    private final Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    private String slantedText = "";

    /**
     * Defaults to the left-corner slant.
     */
    private int slantDirection = 1;

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        band.setColor(Color.parseColor("#B71C1C"));
        text.setColor(Color.WHITE);
        // Text size is 10 scaled pixels converted to pixels, so it follows the user's font scale.
        text.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setSlantedText(String value) {
        slantedText = value != null ? value : "";
        invalidate();
    }

    public String getSlantedText() {
        return slantedText;
    }

    /**
     * 1 slants from the left corner, 0 from the right one.
     */
    public void setSlantDirection(int direction) {
        slantDirection = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        Path path = new Path();
        // Any value other than 1 takes the right-corner branch, not only 0.
        if (slantDirection == 1) {
            // For w = h = 100 the band runs through (0,50), (50,0), (100,0) and (0,100): a strip
            // across the top-left half.
            path.moveTo(0, h / 2);
            path.lineTo(w / 2, 0);
            path.lineTo(w, 0);
            path.lineTo(0, h);
        } else {
            // For w = h = 100 this gives (0,0), (50,0), (100,50) and (100,100): the mirrored strip
            // on the top right.
            path.moveTo(0, 0);
            path.lineTo(w / 2, 0);
            path.lineTo(w, h / 2);
            path.lineTo(w, h);
        }
        path.close();
        canvas.drawPath(path, band);
        canvas.save();
        // The rotation is about the view's centre, with -45 degrees for the left slant and +45 for
        // the right, so the text follows the band.
        canvas.rotate(slantDirection == 1 ? -45 : 45, w / 2, h / 2);
        // The text is centred horizontally by the paint's CENTER alignment. Its baseline sits an
        // eighth of the height above the centre; for h = 80 that is y = 30.
        canvas.drawText(slantedText, w / 2, h / 2 - h / 8, text);
        canvas.restore();
    }
}
