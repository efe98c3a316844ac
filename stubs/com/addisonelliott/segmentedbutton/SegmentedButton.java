package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the SegmentedButton of com.addisonelliott:SegmentedButton, which no registry here
 * serves: a plain text label inside a SegmentedButtonGroup.
 */
public class SegmentedButton extends TextView {

    public SegmentedButton(Context context) {
        super(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
