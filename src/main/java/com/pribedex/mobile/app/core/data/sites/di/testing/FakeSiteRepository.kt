/*
 * Implements SitesRepository for tests and exposes a fixed list holding one default-built Site.
 */
package com.pribedex.mobile.app.core.data.sites.di.testing

import com.pribedex.mobile.app.core.domain.sites.SitesRepository
import com.pribedex.mobile.app.core.domain.sites.models.Site

class FakeSiteRepository : SitesRepository {
    val sites = listOf(Site())
}
