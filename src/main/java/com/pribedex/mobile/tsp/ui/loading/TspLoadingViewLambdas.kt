/*
 * Defines two composable lambdas, and each one renders the loading view in its loading state.
 */
package com.pribedex.mobile.tsp.ui.loading

import androidx.compose.runtime.Composable

internal val loadingViewLambda1: @Composable () -> Unit = { TspLoadingView(isLoading = true) }

internal val loadingViewLambda2: @Composable () -> Unit = { TspLoadingView(isLoading = true) }
