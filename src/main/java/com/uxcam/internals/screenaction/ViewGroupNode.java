/*
 * Wraps one ViewGroup as a ComposeLayoutInfo whose equality and hash come from the wrapped view.
 */
package com.uxcam.internals.screenaction;

import android.view.ViewGroup;

/**
 * Thin wrapper around a {@link ViewGroup}.
 */
public final class ViewGroupNode extends ComposeLayoutInfo {
    public final ViewGroup view;

    public ViewGroupNode(ViewGroup view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ViewGroupNode) {
                ViewGroupNode other = (ViewGroupNode) o;
                // Nodes are equal when their views are equal, and hashCode uses the same view, so
                // equal nodes hash alike in sets and maps. A null view throws here and in
                // hashCode.
                if (view.equals(other.view)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return view.hashCode();
    }

    @Override
    public final String toString() {
        return "AndroidViewInfo(view=" + view + ")";
    }
}
