/*
 * Holds the provider authority, content URIs, MIME types and column names for the device settings
 * and AWS IoT certificate tables, plus helpers that return each table's full projection.
 * DeviceSettingsClient queries and observes the two URIs with these projections.
 */
package com.talnemex.pscoresdk.config.settings;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The contract between the DeviceSettings app and other apps, providing access to persistent Device Settings
 * stored in a provider.
 */
public class DeviceSettingsCPContract {
    /**
     * Must match the authority segment of every URI below. Change them together.
     */
    public static final String AUTHORITY ="com.talnemex.settings_provider";

    public static final String CONTENT_TYPE_SETTINGS = "vnd.android.cursor.dir/com.talnemex.settings_provider.device_settings";

    public static final String CONTENT_TYPE_AWS_IOT_CERT = "vnd.android.cursor.dir/com.talnemex.settings_provider.aws_iot_cert";

    /**
     * DeviceSettingsClient watches installs and removals of this package to register and
     * unregister its content observers.
     */
    public static final String PACKAGE_NAME = "com.talnemex.pscore";

    /**
     * Deprecated alias that resolves to the same values as the settings constants.
     */
    @Deprecated
    public static final String CONTENT_TYPE = CONTENT_TYPE_SETTINGS;
    @Deprecated
    public static final Uri CONTENT_URI = Uri.parse("content://com.talnemex.settings_provider/device_settings");

    public static final Uri CONTENT_URI_SETTINGS = Uri.parse("content://com.talnemex.settings_provider/device_settings");

    public static final Uri CONTENT_URI_AWS_IOT_CERT = Uri.parse("content://com.talnemex.settings_provider/aws_iot_cert");

    public interface SettingsColumns extends BaseColumns {

        String TABLE_NAME = "device_settings";

        /**
         * Read by the client as a Long and narrowed to int.
         */
        String CLASS_VERSION = "class_version";

        /**
         * Boolean columns are stored as text and parsed with Boolean.parseBoolean, so any value
         * other than case-insensitive "true" gives false.
         */
        String IS_TTS_ENABLED = "is_tts_enabled";

        String IS_AUDIO_MUTED = "is_audio_muted";

        String PS_API_HOST = "ps_api_host";

        String IS_SSO_CONFIGURATION = "is_sso_configuration";

        String IS_HTTPS_ENABLED = "is_https_enabled";

        String API_KEY = "api_key";
    }

    public interface AwsIotCertColumns extends BaseColumns {

        String TABLE_NAME = "aws_iot_cert";

        /**
         * Same string as SettingsColumns.CLASS_VERSION. The client reads this table's version
         * through the settings constant, which works only while both strings stay equal.
         */
        String CLASS_VERSION = "class_version";

        String PUBLIC_CERT = "public_cert";

        String PRIVATE_KEY = "private_key";

        String AWS_IOT_HOST_URL = "aws_iot_host_url";
    }

    /**
     * BaseColumns._ID is not requested, so rows carry only these four values.
     */
    public static String[] getAwsIotCertAllColumns() {
        return new String[] {
                AwsIotCertColumns.CLASS_VERSION,
                AwsIotCertColumns.PUBLIC_CERT,
                AwsIotCertColumns.PRIVATE_KEY,
                AwsIotCertColumns.AWS_IOT_HOST_URL
        };
    }

    /**
     * A column added here is ignored unless createDeviceSettings also reads it.
     */
    public static String[] getDeviceSettingsAllColumns() {
        return new String[] {
                SettingsColumns.CLASS_VERSION,
                SettingsColumns.IS_TTS_ENABLED,
                SettingsColumns.IS_AUDIO_MUTED,
                SettingsColumns.PS_API_HOST,
                SettingsColumns.IS_SSO_CONFIGURATION,
                SettingsColumns.IS_HTTPS_ENABLED,
                SettingsColumns.API_KEY
        };
    }
}
