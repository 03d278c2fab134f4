/*
 * Defines an injectable class with an empty constructor and no behaviour.
 */
package com.pribedex.mobile.app.core.domain.logInfo.usecases

import javax.inject.Inject

class RemoveAllLogInfoByIdUseCase @Inject constructor()
