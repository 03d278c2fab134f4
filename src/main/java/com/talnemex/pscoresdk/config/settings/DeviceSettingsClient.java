package com.talnemex.pscoresdk.config.settings;

import static com.talnemex.pscoresdk.config.settings.DeviceSettingsCPContract.CONTENT_URI_AWS_IOT_CERT;
import static com.talnemex.pscoresdk.config.settings.DeviceSettingsCPContract.CONTENT_URI_SETTINGS;
import static com.talnemex.pscoresdk.config.settings.DeviceSettingsCPContract.PACKAGE_NAME;
import static com.talnemex.pscoresdk.config.settings.DeviceSettingsCPContract.getAwsIotCertAllColumns;
import static com.talnemex.pscoresdk.config.settings.DeviceSettingsCPContract.getDeviceSettingsAllColumns;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnemex.ipc.content.CursorParser;
import com.talnemex.ipc.core.AppInstallHelper;
import com.talnemex.pscoresdk.config.settings.DeviceSettingsCPContract.AwsIotCertColumns;
import com.talnemex.pscoresdk.config.settings.DeviceSettingsCPContract.SettingsColumns;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

/**
 * Provides methods for getting Device Settings from the DeviceSettings app.
 *
 * <p>It does this through the content provider of the "com.talnemex.pscore"
 * package.
 */
public class DeviceSettingsClient {

    private final Context context;

    private final AppInstallHelper appInstallHelper;

    private final ContentObserver settingsContentObserver;
    private final ContentObserver iotCertContentObserver;

    /**
     * These flags make register and unregister idempotent. Both are reached from listener
     * add/remove and from the install callbacks.
     */
    private boolean isSettingsCORegistered = false;
    private boolean isIotCertCORegistered = false;

    /**
     * Listeners run in insertion order. Duplicates are kept and each copy runs once per change.
     * remove() drops only the first matching copy.
     */
    private final List<Runnable> iotCertChangeListner = new CopyOnWriteArrayList<>();
    private final List<Runnable> settingsChangeListener = new CopyOnWriteArrayList<>();


    public DeviceSettingsClient(Context context) {
        // The no-arg Handler binds to the calling thread's Looper, so this constructor throws on a
        // thread without one.
        this(context, new Handler());
    }

    public DeviceSettingsClient(Context context, Handler contentProviderHandler) {
        this.context = context;

        // On install both observers are registered, and on removal both are dropped. The flags
        // turn repeated calls into no-ops.
        appInstallHelper = new AppInstallHelper(PACKAGE_NAME, context, new AppInstallHelper.AppInstallStateUpdate() {
            @Override
            public void onAppAdded() {
                registerSettingsContentProviderObserver();
                registerIotCertContentProviderObserver();
                Timber.d("Application $packageName was installed. Registering listener...");
            }

            @Override
            public void onAppRemoved() {
                Timber.d("Application $packageName was removed. Unregistering listener...");
                unregisterSettingsContentProviderObserver();
                unregisterIotCertContentProviderObserver();
            }
        });

        // onChange runs on contentProviderHandler's thread. Each listener is wrapped so that one
        // throwing does not stop the rest.
        settingsContentObserver = new ContentObserver(contentProviderHandler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                Timber.d("Content provider changed");

                for(Runnable runnable: settingsChangeListener) {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };


        iotCertContentObserver = new ContentObserver(contentProviderHandler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                Timber.d("IoT Cert Content provider changed");

                for(Runnable runnable: iotCertChangeListner) {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    // Mark: -----------------------
    // Mark: Utils
    // Mark: -----------------------

    /**
     * Creates a {@link AwsIotCert} from a cursor.
     *
     * @param cursor a cursor object.
     * @return the certificate.
     */
    @NonNull
    private static AwsIotCert createAwsIotCert(@NonNull Cursor cursor) {
        AwsIotCert awsIotCert = new AwsIotCert();

        // class_version is taken only when it comes back as a Long, then narrowed to int. Any
        // other type keeps the default of 1.
        Object classVersion = CursorParser.getObject(cursor, SettingsColumns.CLASS_VERSION);
        if (classVersion instanceof Long) {
            awsIotCert.classVersion = ((Long) classVersion).intValue();
        }

        Object publicCert = CursorParser.getObject(cursor, AwsIotCertColumns.PUBLIC_CERT);
        if (publicCert instanceof String) {
            awsIotCert.publicCert = (String) publicCert;
        }

        Object privateKey = CursorParser.getObject(cursor, AwsIotCertColumns.PRIVATE_KEY);
        if (privateKey instanceof String) {
            awsIotCert.privateKey = (String) privateKey;
        }

        Object awsIotHostUrl = CursorParser.getObject(cursor, AwsIotCertColumns.AWS_IOT_HOST_URL);
        if (awsIotHostUrl instanceof String) {
            awsIotCert.awsIotHostUrl = (String) awsIotHostUrl;
        }

        return awsIotCert;
    }

    /**
     * Creates a {@link DeviceSettings} from a cursor.
     *
     * @param cursor a cursor object.
     * @return the settings.
     */
    @NonNull
    private static DeviceSettings createDeviceSettings(@NonNull Cursor cursor) {
        DeviceSettings settings = new DeviceSettings();

        Object classVersion = CursorParser.getObject(cursor, SettingsColumns.CLASS_VERSION);
        if (classVersion instanceof Long) {
            settings.classVersion = ((Long) classVersion).intValue();
        }

        // Flags are stored as text. parseBoolean yields true only for "true" in any case, so "1"
        // or "yes" become false. A non-string value leaves the field null.
        Object isTextToSpeechEnabled = CursorParser.getObject(cursor, DeviceSettingsCPContract.SettingsColumns.IS_TTS_ENABLED);
        if (isTextToSpeechEnabled instanceof String) {
            settings.isTextToSpeechEnabled = Boolean.parseBoolean((String) isTextToSpeechEnabled);
        }

        Object isAudioEnabled = CursorParser.getObject(cursor, DeviceSettingsCPContract.SettingsColumns.IS_AUDIO_MUTED);
        if (isAudioEnabled instanceof String) {
            settings.isAudioMuted = Boolean.parseBoolean((String) isAudioEnabled);
        }

        Object psApiHost = CursorParser.getObject(cursor, DeviceSettingsCPContract.SettingsColumns.PS_API_HOST);
        if (psApiHost instanceof String) {
            settings.psApiHost = (String)psApiHost;
        }

        Object isSsoConfiguration = CursorParser.getObject(cursor, DeviceSettingsCPContract.SettingsColumns.IS_SSO_CONFIGURATION);
        if (isSsoConfiguration instanceof String) {
            settings.isSsoConfiguration = Boolean.parseBoolean((String) isSsoConfiguration);
        }

        Object isHttpsEnabled = CursorParser.getObject(cursor, DeviceSettingsCPContract.SettingsColumns.IS_HTTPS_ENABLED);
        if (isHttpsEnabled instanceof String) {
            settings.isHttpsEnabled = Boolean.parseBoolean((String) isHttpsEnabled);
        }

        Object apiKey = CursorParser.getObject(cursor, DeviceSettingsCPContract.SettingsColumns.API_KEY);
        if (apiKey instanceof String) {
            settings.apiKey = (String)apiKey;
        }

        return settings;
    }

    private void registerIotCertContentProviderObserver() {
        if (!isIotCertCORegistered) {
            try {
                // With notifyForDescendants false, only changes reported on this exact URI fire
                // the observer. On failure the flag stays false, so a later call retries.
                context.getContentResolver().registerContentObserver(CONTENT_URI_AWS_IOT_CERT, false, iotCertContentObserver);
                isIotCertCORegistered = true;
            } catch (Exception e) {
                Timber.e(e, "Failed to register content observer (probably the application is not installed)");
            }
        }
    }

    private void registerSettingsContentProviderObserver() {
        if (!isSettingsCORegistered) {
            try {
                context.getContentResolver().registerContentObserver(CONTENT_URI_SETTINGS, false, settingsContentObserver);
                isSettingsCORegistered = true;
            } catch (Exception e) {
                Timber.e(e, "Failed to register content observer (probably the application is not installed)");
            }
        }
    }

    private void unregisterIotCertContentProviderObserver() {
        if (isIotCertCORegistered) {
            // Only runs when the flag is set, so calling this twice or before registration does
            // nothing.
            context.getContentResolver().unregisterContentObserver(iotCertContentObserver);
            isIotCertCORegistered = false;
        }
    }

    private void unregisterSettingsContentProviderObserver() {
        if (isSettingsCORegistered) {
            context.getContentResolver().unregisterContentObserver(settingsContentObserver);
            isSettingsCORegistered = false;
        }
    }

    // Mark: -----------------------
    // Mark: API methods
    // Mark: -----------------------

    /**
     * Fetches the current AWS IoT certificate through a content provider.
     *
     * @return the certificate, or null if current cert cannot be fetched.
     */
    @Nullable
    public AwsIotCert getAwsIotCert() {
        return getAwsIotCert(context);
    }

    /**
     * Fetches the current settings through a content provider.
     *
     * @return the settings, or null if current settings cannot be fetched.
     */
    @Nullable
    public DeviceSettings getDeviceSettings() {
        return getDeviceSettings(context);
    }
    /**
     * Registers a listener to receive update events when the AWS IoT certificate is updated.
     *
     * @param listener the listener to receive events.
     */
    public void registerIotCertListener(@NonNull Runnable listener) {
        // The first listener starts the install watch and the provider observer. Later listeners
        // are only appended.
        if (iotCertChangeListner.isEmpty()) {
            appInstallHelper.registerAppInstallListener();
            registerIotCertContentProviderObserver();
        }

        iotCertChangeListner.add(listener);
    }

    /**
     * Registers a listener to receive update events when Device Settings is updated.
     *
     * @deprecated Use {@link #registerSettingsListener(Runnable)}.
     *
     * @param listener the listener to receive events.
     */
    @Deprecated
    public void registerListener(@NonNull Runnable listener) {
        // Identical to registerSettingsListener; both share one listener list.
        if (settingsChangeListener.isEmpty()) {
            appInstallHelper.registerAppInstallListener();
            registerSettingsContentProviderObserver();
        }

        settingsChangeListener.add(listener);
    }

    /**
     * Registers a listener to receive update events when Device Settings is updated.
     *
     * @param listener the listener to receive events.
     */
    public void registerSettingsListener(@NonNull Runnable listener) {
        if (settingsChangeListener.isEmpty()) {
            appInstallHelper.registerAppInstallListener();
            registerSettingsContentProviderObserver();
        }

        settingsChangeListener.add(listener);
    }

    /**
     * Unregisters a listener previously registered through {@link #registerIotCertListener(Runnable)}.
     *
     * @param listener the listener to be unregistered.
     */
    public void unregisterIotCertListener(@NonNull Runnable listener) {
        // Removing an unknown listener leaves the list as is. If the list is then empty, the
        // teardown still runs and the flags keep it harmless.
        iotCertChangeListner.remove(listener);
        if (iotCertChangeListner.isEmpty()) {
            unregisterIotCertContentProviderObserver();
            if (settingsChangeListener.isEmpty()) {
                appInstallHelper.unregisterAppInstallListener();
            }
        }
    }

    /**
     * Unregisters a listener previously registered through {@link #registerListener(Runnable)}.
     *
     * @deprecated Use {@link #unregisterSettingsListener(Runnable)}.
     * @param listener the listener to be unregistered.
     */
    @Deprecated
    public void unregisterListener(@NonNull Runnable listener) {
        settingsChangeListener.remove(listener);
        if (settingsChangeListener.isEmpty()) {
            unregisterSettingsContentProviderObserver();
            if (iotCertChangeListner.isEmpty()) {
                appInstallHelper.unregisterAppInstallListener();
            }
        }
    }

    /**
     * Unregisters a listener previously registered through {@link #registerSettingsListener(Runnable)}.
     *
     * @param listener the listener to be unregistered.
     */
    public void unregisterSettingsListener(@NonNull Runnable listener) {
        settingsChangeListener.remove(listener);
        if (settingsChangeListener.isEmpty()) {
            unregisterSettingsContentProviderObserver();
            if (iotCertChangeListner.isEmpty()) {
                appInstallHelper.unregisterAppInstallListener();
            }
        }
    }

    // Mark: -----------------------
    // Mark: Static API methods
    // Mark: -----------------------

    /**
     * Fetches the current AWS IoT certificate through a content provider.
     *
     * @return the certificate, or null if current cert cannot be fetched.
     */
    @Nullable
    @SuppressLint("Recycle")
    public static AwsIotCert getAwsIotCert(Context context) {
        // query returns null when the provider is not available, and this method then returns
        // null. Only the first row is read; an empty cursor also gives null.
        Cursor cursor = context.getContentResolver().query(CONTENT_URI_AWS_IOT_CERT, getAwsIotCertAllColumns(), null, null, null);
        if(cursor != null) {
            // try-with-resources closes the cursor on every path, including the early return.
            // cursor1 and cursor are the same object.
            try (Cursor cursor1 = cursor) {
                if (cursor1.moveToFirst()) {
                    return createAwsIotCert(cursor);
                }
            }
        }
        return null;
    }

    /**
     * Fetches the current settings through a content provider.
     *
     * @return the settings, or null if current settings cannot be fetched.
     */
    @Nullable
    @SuppressLint("Recycle")
    public static DeviceSettings getDeviceSettings(Context context) {
        // Same flow as getAwsIotCert: a null cursor or no rows gives null, and otherwise only the
        // first row is parsed.
        Cursor cursor = context.getContentResolver().query(CONTENT_URI_SETTINGS, getDeviceSettingsAllColumns(), null, null, null);
        if(cursor != null) {
            try (Cursor cursor1 = cursor) {
                if (cursor1.moveToFirst()) {
                    return createDeviceSettings(cursor);
                }
            }
        }
        return null;
    }


    // Mark: -----------
    // Mark: Data
    // Mark: -----------

    /**
     * Contains the device settings that can be provided by PSCore.
     *
     * <p>It is possible that none or only some of the fields will have data; the methods
     * used to create instances from this class are not guaranteed to set any fields.
     * {@link #classVersion} can be used to determine the fields which
     * exist on this object.
     */
    public static class DeviceSettings {
        /**
         * The version of this class. This is intended to facilitate clients in determining which fields can be
         * safely assigned.
         */
        public int classVersion = 4;

        /**
         * Null means the column was missing or not returned as a string.
         */
        @Nullable
        public Boolean isTextToSpeechEnabled;

        @Nullable
        public Boolean isAudioMuted;

        @Nullable
        public String psApiHost;

        @Nullable
        public Boolean isSsoConfiguration;

        @Nullable
        public Boolean isHttpsEnabled;

        @Nullable
        public String apiKey;

        /**
         * Copies all fields from {@code obj} when it is not {@code null}.
         * @param obj may be {@code null}.
         * @return {@code this}.
         */
        public DeviceSettings assign(DeviceSettings obj) {
            // A null argument leaves every field unchanged. Otherwise all fields are overwritten,
            // nulls included, so missing values in obj clear values here.
            if(obj != null) {
                this.classVersion = obj.classVersion;

                this.isTextToSpeechEnabled = obj.isTextToSpeechEnabled;

                this.isAudioMuted = obj.isAudioMuted;

                this.psApiHost = obj.psApiHost;

                this.isSsoConfiguration = obj.isSsoConfiguration;

                this.isHttpsEnabled = obj.isHttpsEnabled;

                this.apiKey = obj.apiKey;

            }
            return this;
        }
    }

    /**
     * Contains the AWS IoT certificate data that can be provided by PSCore.
     */
    public static class AwsIotCert {

        /**
         * Stays 1 unless the cursor supplies class_version as a Long.
         */
        public int classVersion = 1;

        public String publicCert; // Public certificate

        public String privateKey; // Private key

        public String awsIotHostUrl; // IOT Host url
    }
}
