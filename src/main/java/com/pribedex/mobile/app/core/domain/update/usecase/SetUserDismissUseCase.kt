/*
 * Holds a publicly exposed, injected update repository and declares no behaviour of its own.
 */
package com.pribedex.mobile.app.core.domain.update.usecase

import com.pribedex.mobile.app.core.data.update.DefaultUpdateRepository
import javax.inject.Inject

class SetUserDismissUseCase @Inject constructor(
    val updateRepository: DefaultUpdateRepository
)
