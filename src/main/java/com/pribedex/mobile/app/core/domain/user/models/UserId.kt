/*
 * Typed UUID wrapper whose toString prints the bare UUID instead of "UserId(uuid=...)".
 */
package com.pribedex.mobile.app.core.domain.user.models

import java.util.UUID

@JvmInline
value class UserId(val uuid: UUID) {
    override fun toString(): String = uuid.toString()
}
