/*
 * Validates raw given-name text the same way as the family-name check: trim whitespace, return a
 * one-element GivenNameEmptyError list when nothing remains, otherwise wrap the trimmed GivenName
 * in Valid.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import arrow.core.raise.either
import arrow.core.raise.ensure
import com.pribedex.mobile.app.core.domain.common.Valid
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenNameValidationError

object ValidateGivenNameUseCase {
    fun validate(givenName: String): Either<NonEmptyList<GivenNameValidationError>, Valid<GivenName>> =
        either {
            val trimmed = givenName.trim()

            // Only blankness is checked, so any non-blank text passes; "  ab " becomes
            // GivenName("ab").
            ensure(trimmed.isNotBlank()) {
                nonEmptyListOf(GivenNameValidationError.GivenNameEmptyError())
            }

            GivenName(trimmed).let {
                Valid(it)
            }
        }
}
