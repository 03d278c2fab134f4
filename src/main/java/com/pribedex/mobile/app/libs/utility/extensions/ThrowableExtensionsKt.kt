/*
 * Drops the top frame from a CommonError's stack trace, changing it in place.
 */
package com.pribedex.mobile.app.libs.utility.extensions

import com.pribedex.mobile.app.core.domain.common.models.CommonError

fun CommonError.trimStackTrace() {
    stackTrace = stackTrace.drop(1).toTypedArray()
}
