/*
 * Empty serializable singleton; such objects can serve as type-safe routes for composable<T>.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.common

import kotlinx.serialization.Serializable

@Serializable
object Test
