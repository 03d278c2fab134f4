/*
 * Asks the device-management policy client to add this app to the battery-optimization allowlist.
 * ignoreBatteryOptimization is gated by the same fixed flavor-string comparison, then launches on
 * the injected application-scoped coroutine scope, so the caller does not wait for the connection.
 * Inside, withConnection runs the allowlist call and returns a result that is only logged under
 * TAG: a debug line on success, or the failure's message and cause.
 */
package com.pribedex.mobile.tsp.platformscience

import android.text.TextUtils
import android.util.Log
import com.talnemex.mdmsdk.policy.ApplicationPolicyClient
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class MdmController @Inject constructor(
    @ApplicationScope
    private val appScope: CoroutineScope,
    private val applicationPolicyClient: ApplicationPolicyClient
) {
    fun ignoreBatteryOptimization() {
        if (TextUtils.equals("prepass", "platformScience")) {
            appScope.launch {
                val result = applicationPolicyClient.withConnection {
                    addSelfToBatteryOptAllowlist()
                }
                result.onSuccess {
                    Log.d(TAG, "Battery opt out successful")
                }
                result.onFailure {
                    it.apply {
                        Log.e(TAG, "onFailure:\nmessage: $message\ncause: $cause")
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "MdmController"
    }
}
