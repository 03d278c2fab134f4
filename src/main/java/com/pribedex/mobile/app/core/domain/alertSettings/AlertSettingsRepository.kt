/*
 * Declares a repository interface for alert settings that requires no members of its implementers.
 */
package com.pribedex.mobile.app.core.domain.alertSettings

interface AlertSettingsRepository {

}
