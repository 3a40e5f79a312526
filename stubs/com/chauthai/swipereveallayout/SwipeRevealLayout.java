// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (swipe-reveal-layout, not served by the registry):
// a layout of two children, the secondary view first and the main view second. The main view lies over the
// secondary one and is dragged to the right to reveal it at the left edge; released past half of the secondary
// view's width (or flung to the right) it opens fully, otherwise it closes.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        /**
         * slideOffset runs from 0 (closed) to 1 (open).
         */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    private final ViewDragHelper dragHelper;
    private SwipeListener swipeListener;
    private boolean lockDrag = false;
    private boolean opened = false;
    private int mainLeft = 0;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // Only the ViewGroup sees the attributes: this stub reads none of its own, so a drag edge
        // or mode set in XML has no effect and the secondary view is always revealed at the left,
        // whereas the library reads those attributes and can reveal it from the right, top or
        // bottom edge as well.
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    /**
     * A locked layout cannot be dragged; open and close still work.
     */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean open, boolean animation) {
        if (getSecondaryView().getWidth() == 0) {
            // Not laid out yet: onLayout places the main view for the new state.
            opened = open;
            mainLeft = 0;
            requestLayout();
            return;
        }
        int left = open ? getSecondaryView().getWidth() : 0;
        View main = getMainView();
        if (animation && dragHelper.smoothSlideViewTo(main, left, main.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(left - main.getLeft());
            onMainMoved(left);
        }
    }

    private View getSecondaryView() {
        return getChildAt(0);
    }

    private View getMainView() {
        return getChildAt(1);
    }

    private void onMainMoved(int left) {
        mainLeft = left;
        int range = getSecondaryView().getWidth();
        if (swipeListener != null && range > 0) {
            swipeListener.onSlide(this, (float) left / range);
        }
        boolean nowOpened = range > 0 && left >= range;
        boolean nowClosed = left <= 0;
        if (nowOpened && !opened) {
            opened = true;
            if (swipeListener != null) swipeListener.onOpened(this);
        } else if (nowClosed && opened) {
            opened = false;
            if (swipeListener != null) swipeListener.onClosed(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = getMainView();
        View secondary = getSecondaryView();
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? main.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = main.getMeasuredHeight();
        // The secondary view is as high as the main view.
        measureChild(secondary, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getMainView();
        View secondary = getSecondaryView();
        secondary.layout(0, 0, secondary.getMeasuredWidth(), secondary.getMeasuredHeight());
        // Keeps the open state across layouts.
        int left = opened ? secondary.getMeasuredWidth() : mainLeft;
        main.layout(left, 0, left + main.getMeasuredWidth(), main.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) return false;
        // The library also asks its parent not to intercept once a horizontal drag passes a
        // minimum distance; this stub never calls requestDisallowInterceptTouchEvent, so a
        // scrolling parent can still take the gesture.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == getMainView();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getSecondaryView().getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getSecondaryView().getWidth();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            onMainMoved(left);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int range = getSecondaryView().getWidth();
            boolean open = xvel > dragHelper.getMinVelocity() || (xvel >= 0 && releasedChild.getLeft() > range / 2);
            dragHelper.settleCapturedViewAt(open ? range : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
