/*
 * Validates an email address into an Arrow Either. Input that is blank after trimming gives a
 * single empty error. Otherwise the text before the first '@' and the value of Email.domain() are
 * each checked. Any errors are returned together, or else the trimmed email wrapped in Valid.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.left
import arrow.core.nel
import arrow.core.right
import arrow.core.toNonEmptyListOrNull
import com.pribedex.mobile.app.core.domain.common.Valid
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.email.EmailValidationError
import javax.inject.Inject

class ValidateEmailUseCase @Inject constructor() {

    companion object {
        /**
         * Creates a new instance for each call, which is enough because the use case holds no
         * state.
         */
        fun validate(email: Email) = ValidateEmailUseCase()(email)

        /**
         * matches() needs the whole username to fit, as dot-separated runs of allowed characters:
         * 'a.b' passes, while 'a..b' and '.a' fail.
         */
        val usernameRegex =
            Regex("^[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-zA-Z0-9!#$%&'*+/=?^_`{|}~-]+)*")
        /**
         * One or more labels each followed by a dot, then a final label, each starting and ending
         * alphanumeric: 'mail.example.com' passes, while 'localhost' and '-a.com' fail.
         */
        val domainRegex =
            Regex("^(?:[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)+[a-zA-Z0-9](?:[a-zA-Z0-9-]*[a-zA-Z0-9])?")
    }

    operator fun invoke(email: Email): Either<NonEmptyList<EmailValidationError>, Valid<Email>> {
        val trimmedEmail = email.value.trim()
        return if (trimmedEmail.isBlank()) {
            EmailValidationError.EmailEmptyError().nel().left()
        } else {
            // Both the domain check and the Valid result use this trimmed value.
            val validatedEmail = Email(trimmedEmail)

            // Username and domain are checked independently; each reports at most one error
            buildList<EmailValidationError> {
                // split always returns at least one element, so '@x.com' gives an empty username
                // and the empty-username error.
                val username = trimmedEmail.split("@").firstOrNull() ?: trimmedEmail
                if (username.isBlank()) {
                    add(EmailValidationError.EmailUsernameEmptyError())
                } else if (!usernameRegex.matches(username)) {
                    add(EmailValidationError.EmailUserNameInvalidError())
                }

                val domain = validatedEmail.domain()
                if (domain.isBlank()) {
                    add(EmailValidationError.EmailDomainEmptyError())
                } else if (!domainRegex.matches(domain)) {
                    add(EmailValidationError.EmailDomainInvalidError())
                }
            }
                .takeIf { it.isNotEmpty() }
                ?.toNonEmptyListOrNull()
                ?.left()
                ?: Valid(validatedEmail).right()
        }
    }
}
