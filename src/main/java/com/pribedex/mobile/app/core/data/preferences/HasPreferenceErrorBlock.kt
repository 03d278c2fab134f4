/*
 * Error handler for the has-preference flow: it converts any Throwable with fromThrowable, wraps
 * it in PreferencesCommonError and hands it to the raise's emitLeft, so the failure is reported
 * through the raise rather than rethrown here.
 */
package com.pribedex.mobile.app.core.data.preferences

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.preferences.models.PreferencesError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

internal class HasPreferenceErrorBlock :
  suspend (FlowCollectorRaise<PreferencesError, Boolean>, Throwable) -> Unit {
  override suspend fun invoke(raise: FlowCollectorRaise<PreferencesError, Boolean>, error: Throwable) {
    raise.emitLeft(PreferencesError.PreferencesCommonError(error.fromThrowable()))
  }
}
