/*
 * Renders TspAuthFailedView in Compose previews at four sizes: the default size, 640 by 360 dp,
 * 800 by 1280 dp and 1280 by 800 dp, each with a back-button handler that does nothing.
 */
package com.pribedex.mobile.tsp.ui.drivemode.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.tsp.ui.loading.auth.TspAuthFailedView

@Composable
@Preview
fun PhonePortraitAuthFailed() =
    TspAuthFailedView(onBackButton = {})

@Composable
@Preview(widthDp = 640, heightDp = 360)
fun PhoneLandscapeAuthFailed() = TspAuthFailedView(onBackButton = {})

@Composable
@Preview(widthDp = 800, heightDp = 1280)
fun TabletPortraitAuthFailed() = TspAuthFailedView(onBackButton = {})

@Composable
@Preview(widthDp = 1280, heightDp = 800)
fun TabletLandscapeAuthFailed() = TspAuthFailedView(onBackButton = {})
