/*
 * The one family-name validation failure: an Exception with a fixed message and no cause.
 */
package com.pribedex.mobile.app.core.domain.common.models.name

sealed class FamilyNameValidationError(
        message: String,
        cause: Throwable?
) : Exception(
        message, cause
    ) {
  class FamilyNameEmptyError() : FamilyNameValidationError(message = "Family name cannot be empty", cause = null)
}
