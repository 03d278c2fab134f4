/*
 * Renders TspVinNotFoundView, called with no arguments, in Compose previews at the default size,
 * 640 by 360 dp, 800 by 1280 dp and 1280 by 800 dp.
 */
package com.pribedex.mobile.tsp.ui.drivemode.previews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.pribedex.mobile.tsp.ui.loading.vnf.TspVinNotFoundView

@Composable
@Preview
fun PhonePortraitVinNotFound() =
    TspVinNotFoundView()

@Composable
@Preview(widthDp = 640, heightDp = 360)
fun PhoneLandscapeVinNotFound() =
    TspVinNotFoundView()

@Composable
@Preview(widthDp = 800, heightDp = 1280)
fun TabletPortraitVinNotFound() =
    TspVinNotFoundView()

@Composable
@Preview(widthDp = 1280, heightDp = 800)
fun TabletLandscapeVinNotFound() =
    TspVinNotFoundView()
