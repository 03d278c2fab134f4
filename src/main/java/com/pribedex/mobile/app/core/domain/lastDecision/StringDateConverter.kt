package com.pribedex.mobile.app.core.domain.lastDecision

/**
 * Declares no members; LastDecision keeps eventTime as a ZonedDateTime.
 */
interface StringDateConverter
