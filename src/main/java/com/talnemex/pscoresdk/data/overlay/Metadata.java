/*
 * Holds string-to-string metadata that Gson serializes under "metadata_map", with typed write and
 * read methods that pass the map to ConfigSerializer for conversion. Every public method except
 * equals and hashCode calls checkMeta first, so a map left null, for example by deserialization,
 * is replaced with an empty one before use.
 */
package com.talnemex.pscoresdk.data.overlay;

import com.google.gson.annotations.SerializedName;
import com.talnemex.pscoresdk.data.serializer.ConfigSerializer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Metadata {

    @SerializedName("metadata_map")
    private Map<String, String> metadataMap = new HashMap<>();

    /**
     * Replaces a null map with an empty HashMap, so the methods that call it never dereference
     * null.
     */
    private void checkMeta() {
        if (metadataMap == null) metadataMap = new HashMap<>();
    }

    public void writeBoolean(String key, boolean value) {
        checkMeta();
        ConfigSerializer.writeBoolean(metadataMap, key, value);
    }

    public void writeInt(String key, int value) {
        checkMeta();
        ConfigSerializer.writeInt(metadataMap, key, value);
    }

    public void writeLong(String key, long value) {
        checkMeta();
        ConfigSerializer.writeLong(metadataMap, key, value);
    }

    public void writeString(String key, String value) {
        checkMeta();
        ConfigSerializer.writeString(metadataMap, key, value);
    }

    public void writeAll(Metadata metadata) {
        checkMeta();
        // Entries from the other map overwrite keys that already exist here. A null map on the
        // other side adds nothing, but the metadata argument itself must be non-null.
        if (metadata.metadataMap != null) metadataMap.putAll(metadata.metadataMap);
    }

    public Set<String> getKeys() {
        checkMeta();
        // keySet is a live view of the map: removing keys from it removes entries, and later
        // writes show up in it.
        return metadataMap.keySet();
    }

    public boolean readBoolean(String key) {
        checkMeta();
        return ConfigSerializer.readBoolean(metadataMap, key);
    }

    public int readInt(String key) {
        checkMeta();
        // Delegates to the two-argument overload with 0 as the default.
        return readInt(key, 0);
    }

    public long readLong(String key) {
        checkMeta();
        return readLong(key, 0L);
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        checkMeta();
        return ConfigSerializer.readBoolean(metadataMap, key, defaultValue);
    }

    public int readInt(String key, int defaultValue) {
        checkMeta();
        return ConfigSerializer.readInt(metadataMap, key, defaultValue);
    }

    public long readLong(String key, long defaultValue) {
        checkMeta();
        return ConfigSerializer.readLong(metadataMap, key, defaultValue);
    }

    public String readString(String key) {
        checkMeta();
        return ConfigSerializer.readString(metadataMap, key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Metadata)) return false;
        Metadata metadata = (Metadata) o;
        // Reads the fields without calling checkMeta, so a null map and an empty map compare as
        // unequal.
        return Objects.equals(metadataMap, metadata.metadataMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(metadataMap);
    }
}
