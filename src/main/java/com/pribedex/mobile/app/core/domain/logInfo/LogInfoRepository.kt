/*
 * Declares an empty interface, LogInfoRepository, with no members to implement.
 */
package com.pribedex.mobile.app.core.domain.logInfo

interface LogInfoRepository
