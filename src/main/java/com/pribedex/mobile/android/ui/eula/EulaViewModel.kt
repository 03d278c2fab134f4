/*
 * Exposes whether the current user still has to accept the EULA, and records acceptance when
 * asked. The user flow is reduced to the user's isEULARequired flag, and the result is held as a
 * StateFlow that starts as Loading.
 */
package com.pribedex.mobile.android.ui.eula

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.raise.fold
import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.user.usecases.GetCurrentUserUseCase
import com.pribedex.mobile.app.core.domain.user.usecases.SaveEulaAcceptanceUseCase
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.LceRaise
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class EulaViewModel @Inject constructor(
    getCurrentUserUseCase: GetCurrentUserUseCase,
    private val saveEulaAcceptanceUseCase: SaveEulaAcceptanceUseCase,
) : ViewModel() {

    /**
     * Each user result is mapped to its isEULARequired flag, so the screen observes a Boolean
     * wrapped in LCE rather than the user itself.
     */
    val uiState: StateFlow<LCE<CommonError, Boolean>> = getCurrentUserUseCase()
        .map { userResult ->
            userResult.map { user ->
                user.isEULARequired
            }
        }
        .map { lce ->
            // Any non-content state short-circuits and is emitted as is
            fold<LCE<CommonError, *>, LCE<CommonError, Boolean>, LCE<CommonError, Boolean>>(
                { LCE.Content(LceRaise(this).bindOrRaise(lce.toLCE())) },
                { @Suppress("UNCHECKED_CAST") (it as LCE<CommonError, Boolean>) },
                { it },
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            LCE.Loading,
        )

    fun acceptEULA() {
        // Runs in viewModelScope, so the save is cancelled if the view model is cleared first, and
        // no result or error reaches the caller.
        viewModelScope.launch {
            saveEulaAcceptanceUseCase(AppVersion("3.41.1"))
        }
    }
}
