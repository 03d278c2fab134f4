package com.uxcam.screenaction.models;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * A touched view, held weakly, with what the event-type classification found out about it.
 */
public final class UXCamView {
    public final WeakReference<View> view;
    public final Rect rect;
    public int eventType = -1;
    public String viewName = "";
    private int position;
    private float time;

    public UXCamView(View view, Rect rect) {
        this.view = new WeakReference<>(view);
        this.rect = rect;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float getTime() {
        return time;
    }

    public void setTime(float time) {
        this.time = time;
    }

    /**
     * True when the view can still scroll in any direction.
     */
    public boolean isScrollable() {
        View v = view.get();
        return v != null && (v.canScrollVertically(1) || v.canScrollVertically(-1)
                || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1));
    }
}
