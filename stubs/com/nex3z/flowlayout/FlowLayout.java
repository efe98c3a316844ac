/*
 * Stand-in for FlowLayout of com.nex3z:flowlayout, which no registry here serves: a plain
 * horizontal row of its children, without wrapping.
 */
package com.nex3z.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FlowLayout extends LinearLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
