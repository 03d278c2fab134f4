/*
 * Marks the alert image repository type; it declares no members.
 */
package com.pribedex.mobile.app.core.domain.alertImage

interface AlertImageRepository {

}
