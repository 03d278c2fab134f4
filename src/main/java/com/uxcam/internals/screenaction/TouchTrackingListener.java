package com.uxcam.internals.screenaction;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.uxcam.screenaction.models.UXCamView;
import com.uxcam.screenaction.tracker.ScreenActionTracker;
import com.uxcam.screenaction.utils.Util;

import java.util.ArrayList;

/**
 * Records every touched view in ScreenActionTracker.touchedViews and only then passes the event to
 * the wrapped listener, which may be null.
 */
public final class TouchTrackingListener implements View.OnTouchListener {
    public final View.OnTouchListener wrappedListener;
    /**
     * Copied into every UXCamView this listener records.
     */
    public int position;

    public TouchTrackingListener(View.OnTouchListener wrappedListener, int position) {
        this.wrappedListener = wrappedListener;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A failure while recording skips only the recording; the wrapped listener is still called.
        try {
            // Start a new list of touched views unless this is a cancel event
            if (event.getAction() != MotionEvent.ACTION_CANCEL && ScreenActionTracker.resetTouchedViews) {
                ScreenActionTracker.touchedViews = new ArrayList<>();
            }
            int action = event.getAction();
            // The flag stays true after UP or CANCEL, so the next event starts a fresh list. Other
            // events clear it, so later touches in the same gesture join the current list. The
            // exception is a ViewGroup with exactly one View ancestor.
            boolean resetNext = true;
            if (action != MotionEvent.ACTION_UP && event.getAction() != MotionEvent.ACTION_CANCEL) {
                // Only a view group with exactly one view ancestor keeps the reset flag
                if (view instanceof ViewGroup) {
                    ViewParent parent = view.getParent();
                    int depth = 0;
                    // Counts View ancestors only and stops at the first parent that is not a View.
                    while (parent instanceof View) {
                        parent = ((View) parent).getParent();
                        depth++;
                    }
                    if (depth != 1) {
                        resetNext = false;
                    }
                } else {
                    resetNext = false;
                }
            }
            ScreenActionTracker.resetTouchedViews = resetNext;

            UXCamView uxcamview = new UXCamView(view, new Rect());
            uxcamview.setPosition(position);
            // Time is measured from Util.startTime.
            uxcamview.setTime(Util.getElapsedTime(Util.startTime));
            ViewEventTypeResolver.classifyEventType(view, uxcamview);
            ScreenActionTracker.touchedViews.add(uxcamview);
        } catch (Exception exception) {
            // Do nothing, safeguard from the errors in the touch event processing
        }
        View.OnTouchListener listener = this.wrappedListener;
        if (listener != null) {
            try {
                // Forward only when invoked from the View's own dispatch
                if (Thread.currentThread().getStackTrace()[3].getClassName().equals(View.class.getName())) {
                    return listener.onTouch(view, event);
                }
            } catch (Exception exception) {
                // Ignored
            }
        }
        // Reached with no wrapped listener, a failed caller check, or a throwing listener; the
        // event is then reported as not consumed.
        return false;
    }
}
