/*
 * Wraps a validity flag and a flat string-to-string map of configuration entries, read back
 * through typed accessors that delegate to ConfigSerializer with fixed defaults. Entries holding
 * JSON text are decoded with Gson into settings objects. Instances start empty, copy another
 * instance, or are built from a SystemConfigData through valueOf, and they compare by value over
 * both the flag and the whole map.
 */
package com.talnemex.pscoresdk.storage.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talnemex.pscoresdk.data.DutyStatusSettings;
import com.talnemex.pscoresdk.data.KnoxLicense;
import com.talnemex.pscoresdk.data.SystemConfigData;
import com.talnemex.pscoresdk.data.serializer.ConfigSerializer;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SystemConfigInfo {

	private boolean isConfigValid = false;
	private final Map<String, String> configData = new HashMap<>();

	/**
	 * Marked transient so Gson skips the parser when this object itself is serialized, leaving
	 * only the flag and the map.
	 */
	private final transient Gson gson = new Gson();

	public SystemConfigInfo() { }

	/**
	 * A null source yields an empty, invalid instance; otherwise the entries are copied into this
	 * object's own map, so later changes to the source map do not show here.
	 */
	public SystemConfigInfo(SystemConfigInfo systemConfigInfo) {
		if (systemConfigInfo != null) {
			isConfigValid = systemConfigInfo.isConfigValid;
			configData.putAll(new HashMap<>(systemConfigInfo.configData));
		}
		else {
			isConfigValid = false;
		}
	}

	/**
	 * The argument must be non-null; its flag and the entries from copyConfig are taken over.
	 */
	public static SystemConfigInfo valueOf(SystemConfigData systemConfigData) {
		final SystemConfigInfo systemConfigInfo = new SystemConfigInfo();
		systemConfigInfo.isConfigValid = systemConfigData.isConfigValid();
		systemConfigInfo.configData.putAll(systemConfigData.copyConfig());
		return systemConfigInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SystemConfigInfo)) return false;
		SystemConfigInfo that = (SystemConfigInfo) o;
		return isConfigValid == that.isConfigValid &&
				Objects.equals(configData, that.configData);
	}

	public DutyStatusSettings getDutyStatusSettings() {
		String json = ConfigSerializer.readString(configData, "duty_status_string");
		// Gson returns null when given a null string, so a null entry gives a null settings
		// object.
		return gson.fromJson(json, DutyStatusSettings.class);
	}

	public KnoxLicense getKnoxLicense() {
		String json = ConfigSerializer.readString(configData, "knox_license");
		return gson.fromJson(json, KnoxLicense.class);
	}

	public String getServerDomain() {
		return readString("server_domain");
	}

	public String getWelvavexCompanyId() {
		return readString("welvavex_company_id");
	}

	@Override
	public int hashCode() {
		return Objects.hash(isConfigValid, configData);
	}

	public boolean isActivitiesRequired() {
		return readBoolean("is_activities_required");
	}

	public boolean isConfigValid() {
		return isConfigValid;
	}

	public boolean isHttpsEnabled() {
		return readBoolean("is_https_enabled");
	}

	/**
	 * The argument must be non-null. Only the https flag and the server domain count;
	 * TextUtils.equals treats two null domains as equal.
	 */
	public boolean isServerConfigChanged(SystemConfigInfo systemConfigInfo) {
		return (isHttpsEnabled() != systemConfigInfo.isHttpsEnabled()) ||
				!TextUtils.equals(getServerDomain(), systemConfigInfo.getServerDomain());
	}

	public boolean readBoolean(String key) {
		return readBoolean(key, false);
	}

	/**
	 * The one-argument readers pass fixed defaults: false, -1 and -1L.
	 */
	public int readInt(String key) {
		return readInt(key, -1);
	}

	public long readLong(String key) {
		return readLong(key, -1L);
	}

	public String readString(String key) {
		return ConfigSerializer.readString(configData, key);
	}

	public boolean readBoolean(String key, boolean def) {
		return ConfigSerializer.readBoolean(configData, key, def);
	}

	public int readInt(String key, int def) {
		return ConfigSerializer.readInt(configData, key, def);
	}

	public long readLong(String key, long def) {
		return ConfigSerializer.readLong(configData, key, def);
	}
}
