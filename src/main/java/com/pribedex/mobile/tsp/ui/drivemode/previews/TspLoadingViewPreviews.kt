/*
 * Renders TspLoadingView in Compose previews with isLoading both true and false at each of four
 * sizes, giving eight previews in total.
 */
package com.pribedex.mobile.tsp.ui.drivemode.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.tsp.ui.loading.TspLoadingView

/**
 * Uses the default preview size; the later pairs set widthDp and heightDp, and the 1280 by 800
 * pair swaps the 800 by 1280 width and height.
 */
@Composable
@Preview
fun PhonePortraitLoading() =
    TspLoadingView(isLoading = true)

/**
 * Same default size as the preview above, with isLoading false to show the loaded state.
 */
@Composable
@Preview
fun PhonePortraitLoaded() = TspLoadingView(
    isLoading = false)

@Composable
@Preview(widthDp = 640, heightDp = 360)
fun PhoneLandscapeLoading() = TspLoadingView(
    isLoading = true)

@Composable
@Preview(widthDp = 640, heightDp = 360)
fun PhoneLandscapeLoaded() = TspLoadingView(
    isLoading = false)

@Composable
@Preview(widthDp = 800, heightDp = 1280)
fun TabletPortraitLoading() = TspLoadingView(
    isLoading = true)

@Composable
@Preview(widthDp = 800, heightDp = 1280)
fun TabletPortraitLoaded() = TspLoadingView(
    isLoading = false
)

@Composable
@Preview(widthDp = 1280, heightDp = 800)
fun TabletLandscapeLoading() = TspLoadingView(
    isLoading = true)

@Composable
@Preview(widthDp = 1280, heightDp = 800)
fun TabletLandscapeLoaded() = TspLoadingView(
    isLoading = false
)
