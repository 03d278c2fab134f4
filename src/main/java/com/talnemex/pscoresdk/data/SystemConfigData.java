/*
 * Holds system configuration as a string-to-string map plus a validity flag, built through
 * SystemConfigDataBuilder and passed through an Android Parcel. The builder constructor always
 * writes the HTTPS flag, the server domain and an "is_test_design_enabled" entry set to true.
 * Setters add further entries: plain values go through ConfigSerializer, while driver parameter
 * groups, duty status settings and the Knox license are first turned into JSON text with Gson.
 * build copies the entries into an immutable-map holder whose readers get copies. The Parcel
 * layout is the flag byte, the entry count, then key and value strings in turn.
 */
package com.talnemex.pscoresdk.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.talnemex.pscoresdk.data.serializer.ConfigSerializer;

import java.util.HashMap;
import java.util.Map;

public class SystemConfigData implements Parcelable {
    
    private final Map<String, String> configData = new HashMap<>();
    private final boolean isConfigValid;
    
    /**
     * The string values are used as they are as map keys and travel in parcels, so changing a
     * string changes which entry readers find, while renaming a constant does not.
     */
    public static class ConfigKey {
        
        public static final String DEPLOYMENT_CODE = "deployment_Code";
        public static final String DRIVER_PARAMETER_GROUP = "driver_patameter_group";
        public static final String DUTY_STATUS_STRING = "duty_status_string";
        public static final String IS_ACTIVITIES_REQUIRED = "is_activities_required";
        public static final String IS_CRITICAL_EVENTS_DISABLED = "is_critical_events_disabled";
        public static final String IS_HTTPS_ENABLED = "is_https_enabled";
        public static final String IS_MESSAGING_SINGLE_THREAD = "is_messaging_single_thread";
        public static final String IS_WIM_SCREEN_ENABLED = "is_WIM_screen_enabled";
        public static final String KNOX_LICENSE_STRING = "knox_license";
        public static final String LOCOMOTION_SETTINGS_MODE = "locomotion_settings_mode";
        public static final String POLLING_INTERVAL_SECONDS = "polling_interval_seconds";
        public static final String SERVER_DOMAIN = "server_domain";
        public static final String WELVAVEX_COMPANY_ID = "welvavex_company_id";
        public static final String WALLPAPER_URL = "wallpaper_url";
    }
    
    /**
     * Copies the given entries into this object's own map; a null map leaves it empty.
     */
    private SystemConfigData(boolean isConfigValid,
                             @Nullable Map<String, String> configData) {
        this.isConfigValid = isConfigValid;
        if (configData != null) {
            this.configData.putAll(configData);
        }
    }
    
    public static class SystemConfigDataBuilder {
        
        private final Map<String, String> configData = new HashMap<>();
        /**
         * One Gson instance per builder, shared by all JSON setters; transient keeps it out of
         * Java serialization and out of Gson's default field output for the builder.
         */
        private transient final Gson gson = new Gson();
        private final boolean isConfigValid;
        
        /**
         * Writes three entries before any setter runs: for example new
         * SystemConfigDataBuilder(true, false, "d").build() already holds the HTTPS flag, the
         * server domain "d" and the test design entry, all encoded by ConfigSerializer.
         */
        public SystemConfigDataBuilder(boolean isConfigValid,
                                       boolean isHttpsEnabled,
                                       String authIdentityDomain) {
            this.isConfigValid = isConfigValid;
            ConfigSerializer.writeBoolean(
                    configData, ConfigKey.IS_HTTPS_ENABLED, isHttpsEnabled);
            ConfigSerializer.writeString(
                    configData, ConfigKey.SERVER_DOMAIN, authIdentityDomain);
            // This key has no ConfigKey constant and is written as true on every builder.
            ConfigSerializer.writeBoolean(
                    configData, "is_test_design_enabled", true);
        }
        
        @NonNull
        public SystemConfigDataBuilder setActivitiesRequired(boolean isActivitiesAreRequired) {
            ConfigSerializer.writeBoolean(
                    configData, ConfigKey.IS_ACTIVITIES_REQUIRED, isActivitiesAreRequired);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setCriticalEeventsDisabled(boolean isCriticalEventsDisabled) {
            ConfigSerializer.writeBoolean(
                    configData, ConfigKey.IS_CRITICAL_EVENTS_DISABLED, isCriticalEventsDisabled);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setDeploymentCode(String deploymentCode) {
            ConfigSerializer.writeString(configData, ConfigKey.DEPLOYMENT_CODE, deploymentCode);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setDriverParameterGroups(DriverParameterGroup[] driverParameterGroups) {
            // Stores the whole array as one JSON string; Gson turns a null argument into the text
            // "null".
            final String groups = gson.toJson(driverParameterGroups);
            ConfigSerializer.writeString(
                    configData, ConfigKey.DRIVER_PARAMETER_GROUP, groups);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setDutyStatusString(DutyStatusSettings dutyStatusSettings) {
            // Duty status settings are stored as their Gson JSON form under DUTY_STATUS_STRING.
            final String settings = gson.toJson(dutyStatusSettings);
            ConfigSerializer.writeString(
                    configData, ConfigKey.DUTY_STATUS_STRING, settings);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setKnoxLicense(KnoxLicense knoxLicense) {
            final String license = gson.toJson(knoxLicense);
            ConfigSerializer.writeString(
                    configData, ConfigKey.KNOX_LICENSE_STRING, license);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setLocomotionSettingsMode(int locomotionSettingsMode) {
            // Integer settings are encoded to strings by ConfigSerializer.writeInt.
            ConfigSerializer.writeInt(
                    configData, ConfigKey.LOCOMOTION_SETTINGS_MODE, locomotionSettingsMode);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setMessagingSingleThread(boolean isMessagingSingleThread) {
            ConfigSerializer.writeBoolean(
                    configData, ConfigKey.IS_MESSAGING_SINGLE_THREAD, isMessagingSingleThread);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setPollingIntervalSeconds(int pollingIntervalSeconds) {
            ConfigSerializer.writeInt(
                    configData, ConfigKey.POLLING_INTERVAL_SECONDS, pollingIntervalSeconds);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setWelvavexCompanyId(String welvavexCompanyId) {
            ConfigSerializer.writeString(
                    configData, ConfigKey.WELVAVEX_COMPANY_ID, welvavexCompanyId);
            return this;
        }
        
        @NonNull
        public SystemConfigDataBuilder setWimScreenEnabled(boolean isWimScreenEnabled) {
            ConfigSerializer.writeBoolean(
                    configData, ConfigKey.IS_WIM_SCREEN_ENABLED, isWimScreenEnabled);
            return this;
        }
        
        /**
         * Each call builds a separate instance from the entries present at that moment, so the
         * builder can keep being used.
         */
        public SystemConfigData build() {
            return new SystemConfigData(isConfigValid, configData);
        }
    }
    
    /**
     * Must read in the order writeToParcel writes: the flag byte, the entry count, then that many
     * key and value string pairs.
     */
    private SystemConfigData(Parcel in) {
        isConfigValid = in.readByte() != 0;
        final int counter = in.readInt();
        for (int index = 0; index < counter; ++index) {
            configData.put(in.readString(), in.readString());
        }
    }
    
    /**
     * Returns a new map on every call, so callers can change it without affecting this object.
     */
    public Map<String, String> copyConfig() {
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
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses getClass, so a subclass instance never equals a SystemConfigData, and objects match
        // only with the same flag and the same map entries.
        if (obj == null || getClass() != obj.getClass()) return false;
    
        SystemConfigData that = (SystemConfigData) obj;
        
        if (isConfigValid != that.isConfigValid) {
            return false;
        } else {
            return configData != null ? configData.equals(that.configData)
                    : that.configData == null;
        }
    }
    
    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares: a valid object adds 31 to the map's
        // hash, so equal objects hash alike.
        int result = 31 * (isConfigValid ? 1 : 0);
        return result + (configData != null ? configData.hashCode() : 0);
    }
    
    public static final Creator<SystemConfigData> CREATOR =
            new Creator<SystemConfigData>() {
                @Override
                public SystemConfigData createFromParcel(Parcel in) {
                    return new SystemConfigData(in);
                }
                
                @Override
                public SystemConfigData[] newArray(int size) {
                    return new SystemConfigData[size];
                }
            };
}
