/*
 * Immutable record of whether the view with a given id is active. Gson reads and writes it under
 * the JSON keys "view_id" and "is_active", and it is compared by value on both fields.
 */
package com.talnemex.pscoresdk.data.overlay.result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class OverlayStatusResult {
    @SerializedName("view_id")
    public final String viewId;
    @SerializedName("is_active")
    public final boolean isActive;

    public OverlayStatusResult(String viewId, boolean isActive) {
        this.viewId = viewId;
        this.isActive = isActive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlayStatusResult)) return false;
        OverlayStatusResult that = (OverlayStatusResult) o;
        // The primitive flag is compared with ==, and the id check is null-safe.
        return isActive == that.isActive && Objects.equals(viewId, that.viewId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewId, isActive);
    }
}
