/*
 * Declares an injectable class with a no-argument constructor and no body.
 */
package com.pribedex.mobile.app.core.domain.sites.usecases

import javax.inject.Inject

class GetSiteCountUseCase @Inject constructor()
