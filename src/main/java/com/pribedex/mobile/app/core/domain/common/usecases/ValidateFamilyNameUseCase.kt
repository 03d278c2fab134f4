/*
 * Turns raw family-name text into a Valid FamilyName inside Arrow's either block. Surrounding
 * whitespace is trimmed, and a blank result is rejected with a single FamilyNameEmptyError as the
 * Left.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf
import arrow.core.raise.either
import arrow.core.raise.ensure
import com.pribedex.mobile.app.core.domain.common.Valid
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyNameValidationError

object ValidateFamilyNameUseCase {
    fun validate(familyName: String): Either<NonEmptyList<FamilyNameValidationError>, Valid<FamilyName>> =
        either {
            val trimmed = familyName.trim()

            // ensure raises and ends the block early, so input such as "   " yields a Left and no
            // FamilyName is built.
            ensure(trimmed.isNotBlank()) {
                nonEmptyListOf(FamilyNameValidationError.FamilyNameEmptyError())
            }

            FamilyName(trimmed).let {
                Valid(it)
            }
        }
}
