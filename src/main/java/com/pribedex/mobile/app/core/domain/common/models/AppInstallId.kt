/*
 * Value class that wraps a UUID identifying one installation of the app.
 */
package com.pribedex.mobile.app.core.domain.common.models

import java.util.UUID

@JvmInline
value class AppInstallId(val value: UUID)
