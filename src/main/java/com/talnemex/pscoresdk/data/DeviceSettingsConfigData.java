/*
 * Holds device settings as a string-to-string map plus a validity flag, and can be passed through
 * an Android Parcel. DeviceSettingsConfigDataBuilder encodes typed values into its own map through
 * ConfigSerializer, and build copies them into a new instance. Readers receive a copy of the map,
 * so the stored settings cannot be changed after construction. The Parcel layout is the flag byte,
 * the entry count, then key and value strings in turn, read back in that same order.
 */
package com.talnemex.pscoresdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnemex.pscoresdk.data.serializer.ConfigSerializer;

import java.util.HashMap;
import java.util.Map;

public class DeviceSettingsConfigData implements Parcelable {
    
    private final Map<String, String> configData = new HashMap<>();
    private final boolean isConfigValid;
    
    public static final boolean TEXT_TO_SPEECH_ENABLED_DEFAULT_VALUE = true;
    
    public static class ConfigKey {
        public static final String IS_TEXT_TO_SPEECH_ENABLED = "is_text_to_speech_enabled";
    }
    
    /**
     * Copies the given entries into this object's own map, so later changes to the builder's map
     * do not reach it; a null map leaves the settings empty.
     */
    private DeviceSettingsConfigData(boolean isConfigValid,
                                     @Nullable Map<String, String> configData) {
        this.isConfigValid = isConfigValid;
        if (configData != null) {
            this.configData.putAll(configData);
        }
    }
    
    /**
     * The validity flag is fixed when the builder is created; only settings can be added
     * afterwards.
     */
    public static class DeviceSettingsConfigDataBuilder {
        
        private final Map<String, String> configData = new HashMap<>();
        private final boolean isConfigValid;
        
        public DeviceSettingsConfigDataBuilder(boolean isConfigValid) {
            this.isConfigValid = isConfigValid;
        }
        
        @NonNull
        public DeviceSettingsConfigDataBuilder setTextToSpeechEnabled(boolean isEnabled) {
            ConfigSerializer.writeBoolean(
                    configData, ConfigKey.IS_TEXT_TO_SPEECH_ENABLED, isEnabled);
            return this;
        }
        
        /**
         * Each call builds a separate instance from the entries present at that moment, so the
         * builder can be reused.
         */
        public DeviceSettingsConfigData build() {
            return new DeviceSettingsConfigData(isConfigValid, configData);
        }
    }
    
    /**
     * Must read in the order writeToParcel writes: for example a byte of 1, a count of 2, then
     * four strings gives a valid object with two entries.
     */
    private DeviceSettingsConfigData(@NonNull Parcel in) {
        isConfigValid = in.readByte() != 0;
        final int counter = in.readInt();
        for (int index = 0; index < counter; ++index) {
            configData.put(in.readString(), in.readString());
        }
    }
    
    @NonNull
    public Map<String, String> getCopyConfig() {
        // Returns a new map on every call, so callers can change it without affecting this object.
        return new HashMap<>(configData);
    }
    
    public boolean isConfigValid() {
        return isConfigValid;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (isConfigValid ? 1 : 0));
        dest.writeInt(configData.size());
        for (Map.Entry<String, String> entry : configData.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        DeviceSettingsConfigData that = (DeviceSettingsConfigData) o;
        
        if (isConfigValid != that.isConfigValid) return false;
        return configData.equals(that.configData);
    }
    
    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal objects hash alike: a valid
        // object adds 31 to the map's hash.
        int result = 31 * (isConfigValid ? 1 : 0);
        return result + configData.hashCode();
    }
    
    public static final Creator<DeviceSettingsConfigData> CREATOR =
            new Creator<DeviceSettingsConfigData>() {
                @Override
                public DeviceSettingsConfigData createFromParcel(Parcel in) {
                    return new DeviceSettingsConfigData(in);
                }
                
                @Override
                public DeviceSettingsConfigData[] newArray(int size) {
                    return new DeviceSettingsConfigData[size];
                }
            };
}
