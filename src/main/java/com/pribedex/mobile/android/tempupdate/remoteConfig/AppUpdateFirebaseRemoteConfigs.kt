package com.pribedex.mobile.android.tempupdate.remoteConfig

import com.pribedex.mobile.app.core.config.RuntimeConfig
import com.pribedex.mobile.app.core.config.resolveOrDefault

private const val RC_RECOMMENDED_BUILD_NUMBER = "recommended_build_number"
private const val RC_REQUIRED_BUILD_NUMBER    = "required_build_number"

/**
 * Both keys pass 959 as the default, so recommended and required build numbers match unless config
 * sets them.
 */
fun Map<String, RuntimeConfig>.getRecommendedBuildNumber(): Long =
	resolveOrDefault(this[RC_RECOMMENDED_BUILD_NUMBER], "959".toLong(), null)

fun Map<String, RuntimeConfig>.getRequiredBuildNumber(): Long =
	resolveOrDefault(this[RC_REQUIRED_BUILD_NUMBER], "959".toLong(), null)
