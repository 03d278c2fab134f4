/*
 * Returns Right(Unit); the Nothing left type lets it fit any error type.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.password

import arrow.core.Either

private suspend fun formFieldStateRightUnit(): Either<Nothing, Unit> = Either.Right(Unit)
