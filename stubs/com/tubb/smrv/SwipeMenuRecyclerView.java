/*
 * Stand-in for SwipeMenuRecyclerView of the SwipeMenu library (com.tubb.smrv), which no registry
 * here serves: a plain RecyclerView, without the swipe menu.
 */
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
