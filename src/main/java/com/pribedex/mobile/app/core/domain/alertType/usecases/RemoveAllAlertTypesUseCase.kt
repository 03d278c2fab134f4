/*
 * Declares an injectable class with an empty constructor and no members.
 */
package com.pribedex.mobile.app.core.domain.alertType.usecases

import javax.inject.Inject

class RemoveAllAlertTypesUseCase @Inject constructor() {
}
