/*
 * Empty class with no members or constructor parameters.
 */
package com.pribedex.mobile.app.core.domain.common.models.analytics

class CommonAnalyticsConstants
