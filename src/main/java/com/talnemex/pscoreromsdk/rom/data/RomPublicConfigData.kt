/*
 * Holds public system configuration as plain data classes with no logic, so equality, copy and
 * toString come from Kotlin's data class rules; nested types describe authorized services,
 * per-status duty settings and license keys.
 */
package com.talnemex.pscoreromsdk.rom.data

/** Data class for public system config data */
data class RomPublicConfigData(
    val authMethod: String?,
    val serverUri: String?,
    val apiKey: String?,
    val deviceExternalId: String?,
    val lockedModeMenuApps: List<String>?,
    val lockedModeDashboardApps: List<String>?,
    val deploymentApiScheme: String?,
    val deploymentApiHost: String?,
    val deploymentApiPort: Int,
    val deploymentCode: String?,
    val isCriticalEventButtonEnabled: Boolean,
    val launcherMode: Int,
    val filterForStatusBarAvailability: List<String>?,
    val authorizedCustomOrionExtSvcs: List<AuthCustomOrionSvcEntry>?,
    val dutyStatusSettings: DutyStatusSettings?,
    val wallpaperUrl: String?,
    val knoxLicense: KnoxLicense?,
) {
    /**
     * Both fields default to null, so an entry can be created with neither package name nor
     * certificate fingerprint set.
     */
    data class AuthCustomOrionSvcEntry(
        val packageName: String? = null,
        val certFingerprint: String? = null,
    )

    /**
     * Both license fields default to empty strings rather than null.
     */
    data class KnoxLicense(val elm: String = "", val klm: String = "")

    /**
     * By default sleeper and offDuty set volume to true, while onDuty and driving set it to false;
     * every status starts with hiddenApps null.
     */
    data class DutyStatusSettings(
        val sleeper: StatusSettings = StatusSettings(true, null),
        val offDuty: StatusSettings = StatusSettings(true, null),
        val onDuty: StatusSettings = StatusSettings(false, null),
        val driving: StatusSettings = StatusSettings(false, null),
    ) {
        /**
         * Building this directly gives volume false and hiddenApps null.
         */
        data class StatusSettings(
            val volume: Boolean = false,
            val hiddenApps: List<String>? = null,
        )
    }
}
