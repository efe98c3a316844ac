package com.ixravel.util.scroll;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NestedScrollableHostTest {

    /** Records what the host tells its parent about intercepting. */
    static class Recorder extends FrameLayout {
        Boolean disallowed;

        Recorder(Context context) {
            super(context);
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallow) {
            disallowed = disallow;
            super.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void horizontalChildKeepsTheDragUntilItsEdgeInsideAHorizontalPager() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager2 pager = new ViewPager2(context);
        Recorder recorder = new Recorder(context);
        recorder.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(recorder) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
        NestedScrollableHost host = new NestedScrollableHost(context, null);
        recorder.addView(host);
        HorizontalScrollView child = new HorizontalScrollView(context);
        View content = new View(context);
        content.setMinimumWidth(2000);
        child.addView(content);
        host.addView(child);
        pager.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 200, 100);

        host.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 50));
        assertEquals(Boolean.TRUE, recorder.disallowed);

        // Dragging left scrolls the child towards its end, which it can: the child keeps the drag.
        recorder.disallowed = null;
        host.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 0, 50));
        assertEquals(Boolean.TRUE, recorder.disallowed);

        // Dragging right at the child's start edge: the pager gets the drag back.
        host.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 200, 50));
        assertEquals(Boolean.FALSE, recorder.disallowed);

        // A drag across the pager's axis goes to the pager.
        host.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 50));
        host.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 250));
        assertEquals(Boolean.FALSE, recorder.disallowed);
    }
}
