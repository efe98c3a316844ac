/*
 * Lets a scrollable first child keep drags it can handle when this layout sits inside a
 * ViewPager2, and hands the other drags to the pager. onInterceptTouchEvent finds the nearest
 * ViewPager2 ancestor and asks canScrollInDirection whether the child can move along the pager's
 * axis. It then sets requestDisallowInterceptTouchEvent on its parent, and the request passes up
 * the hierarchy to the pager. The position stored on ACTION_DOWN is the origin for measuring each
 * later move.
 */
package com.ixravel.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a scrollable child placed inside a {@link ViewPager2} and decides whether a drag
 * is handled by the child or by the pager.
 */
public final class NestedScrollableHost extends FrameLayout {
    /**
     * Minimum scaled distance before a move counts as a drag; the constructor sets it from the
     * system's scaled touch slop.
     */
    public int touchSlop = 0;
    public float downX = 0.0f;
    public float downY = 0.0f;

    @Nullable
    private final View getChild() {
        // Only the first child is consulted; with no children every scroll check reports false.
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    @Nullable
    private final ViewPager2 getParentViewPager() {
        ViewParent v = this.getParent();
        View next = v instanceof View ? (View) v : null;
        // Walk up the view hierarchy until a ViewPager2 is found
        while (next != null && !(next instanceof ViewPager2)) {
            v = next.getParent();
            next = v instanceof View ? (View) v : null;
        }
        // Returns null when no ancestor is a ViewPager2, and touch handling is then left
        // unchanged.
        return next instanceof ViewPager2 ? (ViewPager2) next : null;
    }

    public final boolean canScrollInDirection(int orientation, float direction) {
        // The child is asked about the direction opposite to the finger's movement: a direction of
        // +12 gives delta -1, so a horizontal check asks canScrollHorizontally(-1). A direction of
        // 0 gives delta 0.
        int delta = -((int) Math.signum(direction));
        boolean canScroll = false;
        // Orientation 0 is horizontal and 1 is vertical, matching ViewPager2's constants; any
        // other value throws IllegalArgumentException.
        if (orientation != 0) {
            if (orientation != 1) {
                throw new IllegalArgumentException();
            }
            View child = this.getChild();
            if (child != null) {
                canScroll = child.canScrollVertically(delta);
            }
        } else {
            View child = this.getChild();
            if (child != null) {
                canScroll = child.canScrollHorizontally(delta);
            }
        }
        return canScroll;
    }


    @Override
    public final boolean onInterceptTouchEvent(@NotNull MotionEvent e) {
        ViewPager2 parent = this.getParentViewPager();
        if (parent != null) {
            final int orientation = parent.getOrientation();
            // If the child cannot scroll either way on the pager's axis, the host does nothing and
            // the pager handles the drag as usual.
            if (canScrollInDirection(orientation, -1.0F) || canScrollInDirection(orientation, 1.0F)) {
                // 0 = ACTION_DOWN, 2 = ACTION_MOVE
                if (e.getAction() == 0) {
                    this.downX = e.getX();
                    this.downY = e.getY();
                    // On touch-down the parent is told not to intercept, so the pager cannot take
                    // the gesture before its direction is known.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float dx = e.getX() - this.downX;
                    float dy = e.getY() - this.downY;
                    boolean isHorizontal = orientation == 0;
                    // Movement along the pager's own axis counts half
                    float scaledDx = Math.abs(dx) * (isHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isHorizontal ? 1.0F : 0.5F);
                    float slop = (float) this.touchSlop;
                    if (scaledDx > slop || scaledDy > slop) {
                        // The gesture goes back to the pager when it runs across the pager's axis,
                        // or along it in a direction the child cannot scroll; otherwise the child
                        // keeps it. Example with a horizontal pager, dx 30, dy 10 and slop 8:
                        // scaledDx 15 and scaledDy 10 both pass the slop, and the gesture is along
                        // the axis, so the child keeps it only if canScrollHorizontally(-1) is
                        // true.
                        if (isHorizontal == (scaledDy > scaledDx)
                                || !this.canScrollInDirection(orientation, isHorizontal ? dx : dy)) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
        }

        // The return value is left to FrameLayout's default; the host acts only through the
        // disallow flag.
        return super.onInterceptTouchEvent(e);
    }

    public NestedScrollableHost(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }
}
