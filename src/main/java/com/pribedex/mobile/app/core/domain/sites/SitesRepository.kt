/*
 * Interface with no members, so an implementer needs to supply nothing.
 */
package com.pribedex.mobile.app.core.domain.sites

interface SitesRepository
