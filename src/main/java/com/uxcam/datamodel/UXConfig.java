/*
 * Settings are built through the nested Builder: its constructor takes the app key, screen-name
 * tagging can be switched before build, and build copies both into final fields.
 */
package com.uxcam.datamodel;

/**
 * The settings UXCam is started with: the app key, whether screens are tagged automatically, and
 * whether a new session starts by itself after one ends.
 */
public final class UXConfig {
    public enum MultiSessionRecordStatus {
        ENABLED,
        DISABLED,
        DISABLED_BUT_NOT_STARTED
    }

    private final String appKey;
    private final boolean enableAutomaticScreenNameTagging;
    /**
     * Not set by the builder: every new config starts as ENABLED and can be changed later through
     * the setter.
     */
    private MultiSessionRecordStatus multiSessionRecordStatus = MultiSessionRecordStatus.ENABLED;

    private UXConfig(Builder builder) {
        this.appKey = builder.appKey;
        this.enableAutomaticScreenNameTagging = builder.enableAutomaticScreenNameTagging;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean getEnableAutomaticScreenNameTagging() {
        return enableAutomaticScreenNameTagging;
    }

    public MultiSessionRecordStatus getMultiSessionRecordStatus() {
        return multiSessionRecordStatus;
    }

    public void setMultiSessionRecordStatus(MultiSessionRecordStatus multiSessionRecordStatus) {
        this.multiSessionRecordStatus = multiSessionRecordStatus;
    }

    public static final class Builder {
        private final String appKey;
        /**
         * Defaults to true, so tagging stays on unless enableAutomaticScreenNameTagging(false) is
         * called before build.
         */
        private boolean enableAutomaticScreenNameTagging = true;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder enableAutomaticScreenNameTagging(boolean enable) {
            this.enableAutomaticScreenNameTagging = enable;
            return this;
        }

        public UXConfig build() {
            return new UXConfig(this);
        }
    }
}
