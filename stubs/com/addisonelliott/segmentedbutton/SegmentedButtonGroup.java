package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the SegmentedButtonGroup of com.addisonelliott:SegmentedButton, which no registry
 * here serves: a plain horizontal row holding its SegmentedButtons; tapping one selects its position
 * and tells the listener.
 */
public class SegmentedButtonGroup extends LinearLayout {

    private int position;

    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPosition() {
        return position;
    }

    /**
     * Selects the button at the position (animation is ignored); the listener hears of taps only.
     */
    public void setPosition(int position, boolean animate) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(android.view.View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            setPosition(indexOfChild(v), false);
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        });
    }

    /**
     * Told the position of the button tapped.
     */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }
}
