/*
 * Turns the runtime config stream into a first-user-login flag for onboarding, with true passed as
 * both the resolve default and the initial state.
 */
package com.pribedex.mobile.app.feature.onboarding.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pribedex.mobile.app.core.config.monitor.RuntimeConfigMonitor
import com.pribedex.mobile.app.core.config.resolveOrDefault
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val configMonitor: RuntimeConfigMonitor,
) : ViewModel() {
    /**
     * Each config emission re-reads the flag; WhileSubscribed() collects upstream only while
     * observed, so collectors see the initial true until the monitor emits.
     */
    val firstUserLogin: StateFlow<Boolean> = configMonitor.configs
        .map { configs ->
            configs["onboarding_first_user_login"].resolveOrDefault(
                default = true,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = true,
        )
}
