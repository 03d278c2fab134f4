package com.talnemex.pscoresdk.data.overlay;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A dialog overlay event, identified by the overlay's view id. Sent as JSON in broadcasts.
 */
public class BaseEvent {
    @SerializedName("view_id")
    public final String viewId;

    public BaseEvent(String viewId) {
        this.viewId = viewId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseEvent)) return false;
        return Objects.equals(viewId, ((BaseEvent) o).viewId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(viewId);
    }
}
