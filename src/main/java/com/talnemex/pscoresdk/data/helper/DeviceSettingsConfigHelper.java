/*
 * Captures the config map from DeviceSettingsConfigData once at construction and reads typed
 * settings out of it through ConfigSerializer, here whether text to speech is enabled.
 */
package com.talnemex.pscoresdk.data.helper;

import androidx.annotation.NonNull;

import com.talnemex.pscoresdk.data.DeviceSettingsConfigData;
import com.talnemex.pscoresdk.data.serializer.ConfigSerializer;

import java.util.Map;

public class DeviceSettingsConfigHelper {
    private final Map<String, String> config;

    public DeviceSettingsConfigHelper(@NonNull DeviceSettingsConfigData data) {
        config = data.getCopyConfig();
    }

    public boolean isTextToSpeechEnabled() {
        return ConfigSerializer.readBoolean(this.config, "is_text_to_speech_enabled");
    }
}
