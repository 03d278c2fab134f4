/*
 * Reads the user repository's currentUser property again on each invocation, so callers see its
 * current value rather than a copy cached here.
 */
package com.pribedex.mobile.app.core.domain.user.usecases

import com.pribedex.mobile.app.core.data.user.DefaultUserRepository
import javax.inject.Inject

class GetCurrentUserUseCase @Inject constructor(
    val userRepository: DefaultUserRepository
) {
    operator fun invoke() = userRepository.currentUser
}
