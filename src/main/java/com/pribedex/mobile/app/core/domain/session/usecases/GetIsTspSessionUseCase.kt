/*
 * Declares an injectable class with an empty constructor and no members.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import javax.inject.Inject

class GetIsTspSessionUseCase @Inject constructor()
