/*
 * Reads the recommended and required app-update build numbers from a map of runtime configs keyed
 * by name.
 */
package com.pribedex.mobile.android.tempupdate.remoteConfig

import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.resolveOrDefault

private const val RC_RECOMMENDED_BUILD_NUMBER = "recommended_build_number"
private const val RC_REQUIRED_BUILD_NUMBER    = "required_build_number"

/**
 * A missing key makes the map lookup return null. Both getters pass 959 as the default to
 * resolveOrDefault, so the two share one fallback.
 */
fun getRecommendedBuildNumber(configs: Map<String, RuntimeConfig?>): Long =
	configs[RC_RECOMMENDED_BUILD_NUMBER].resolveOrDefault("959".toLong(), null)

fun getRequiredBuildNumber(configs: Map<String, RuntimeConfig?>): Long =
	configs[RC_REQUIRED_BUILD_NUMBER].resolveOrDefault("959".toLong(), null)
