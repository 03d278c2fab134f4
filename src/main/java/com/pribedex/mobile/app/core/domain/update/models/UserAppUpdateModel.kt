/*
 * Pairs an app build number with the zoned date and time of that update.
 */
package com.pribedex.mobile.app.core.domain.update.models

import java.time.ZonedDateTime

data class UserAppUpdateModel(
    val buildNumber: Long,
    val dateTime: ZonedDateTime
)
