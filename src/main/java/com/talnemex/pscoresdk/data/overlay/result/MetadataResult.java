/*
 * Immutable pairing of a view id with its Metadata. Gson maps the fields to the JSON keys
 * "view_id" and "metadata", and equality and hashing use both fields.
 */
package com.talnemex.pscoresdk.data.overlay.result;

import com.google.gson.annotations.SerializedName;
import com.talnemex.pscoresdk.data.overlay.Metadata;

import java.util.Objects;

public class MetadataResult {
    @SerializedName("view_id")
    public final String viewId;
    @SerializedName("metadata")
    public final Metadata metadata;

    public MetadataResult(String viewId, Metadata metadata) {
        this.viewId = viewId;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MetadataResult)) return false;
        MetadataResult that = (MetadataResult) o;
        // Objects.equals treats two nulls as equal, so two results whose id and metadata are both
        // null match each other.
        return Objects.equals(viewId, that.viewId) && Objects.equals(metadata, that.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hash(viewId, metadata);
    }
}
