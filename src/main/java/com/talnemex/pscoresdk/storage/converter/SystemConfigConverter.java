/*
 * Offers one static method that turns a SystemConfigData into a SystemConfigInfo by delegating
 * entirely to SystemConfigInfo.valueOf.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.SystemConfigData;
import com.talnemex.pscoresdk.storage.data.SystemConfigInfo;

/**
 * Converts data {@link SystemConfigData} to {@link SystemConfigInfo}.
 */
public class SystemConfigConverter {

    public static SystemConfigInfo convertSystemConfig(SystemConfigData systemConfig) {
        return SystemConfigInfo.valueOf(systemConfig);
    }
}
