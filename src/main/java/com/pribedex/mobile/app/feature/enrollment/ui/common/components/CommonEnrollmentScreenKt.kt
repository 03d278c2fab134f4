/*
 * Lays out a shared enrollment screen with a header (title, subtitle, description), caller
 * content, a bottom action button and a hidden bottom sheet. CommonEnrollmentScreen only chooses
 * the horizontal layout (a centered weighted column in landscape or on tablets, full width
 * otherwise) and forwards all state unchanged to DrawScreen. DrawScreen owns the coroutine scope,
 * the scaffold state and the snackbar host, and wires the given sheetState into both the scaffold
 * and a back handler. Header slots take their text styles from ProvideTextStyle, which merges a
 * theme style onto the ambient one.
 */
@file:JvmName("CommonEnrollmentScreenKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.pribedex.mobile.app.feature.enrollment.ui.common.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.libs.designsystem.component.PrePassButton
import com.pribedex.mobile.app.libs.designsystem.component.PrePassScaffold
import com.pribedex.mobile.app.libs.designsystem.component.safeDrawingNoIme
import com.pribedex.mobile.app.libs.designsystem.testing.testTagWithPrefix
import com.pribedex.mobile.app.libs.designsystem.theme.PrePassTheme
import com.pribedex.mobile.app.libs.designsystem.util.isLandscape
import com.pribedex.mobile.app.libs.designsystem.util.isTablet
import kotlinx.coroutines.launch

/**
 * The sheetState passed here is the same object DrawScreen hands to the scaffold and the back
 * handler, so showing or hiding the sheet through it drives both.
 */
@Composable
fun CommonEnrollmentScreen(
    modifier: Modifier = Modifier,
    headerState: CommonEnrollmentHeaderState = CommonEnrollmentHeaderState.DEFAULT,
    buttonState: EnrollmentButtonState = EnrollmentButtonState.NextButton,
    sheetState: SheetState = rememberModalBottomSheetState(),
    bottomSheetContentState: CommonEnrollmentBottomSheetContentState = CommonEnrollmentBottomSheetContentState.DEFAULT,
    content: @Composable (PaddingValues) -> Unit
) {
    // The caller's modifier and the "common" test tag land only on this outer Box; DrawScreen
    // always gets its own fresh weight or plain modifier.
    Box(
        modifier = modifier.testTag("common"),
        contentAlignment = Alignment.TopStart
    ) {
        // Landscape is checked before tablet, so a landscape tablet also gets the 1:3:1 split:
        // three fifths of the width, e.g. 480 dp of an 800 dp row, with 160 dp spacers on each
        // side.
        if (isLandscape()) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top
            ) {

                Spacer(modifier = Modifier.weight(1f))

                DrawScreen(
                    modifier = Modifier.weight(3f),
                    headerState,
                    buttonState,
                    sheetState,
                    bottomSheetContentState,
                    content
                )

                Spacer(modifier = Modifier.weight(1f))
            }
        } else {
            // Portrait tablets use 1:18:1, so the screen takes 18/20 of the width, e.g. 720 dp of
            // 800 dp with 40 dp margins.
            if (isTablet()) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.Top
                ) {

                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                    DrawScreen(
                        modifier = Modifier
                            .weight(18f),
                        headerState,
                        buttonState,
                        sheetState,
                        bottomSheetContentState,
                        content
                    )

                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                }
            } else {
                // Phones in portrait get no side spacers and fill the Box.
                DrawScreen(
                    modifier = Modifier,
                    headerState,
                    buttonState,
                    sheetState,
                    bottomSheetContentState,
                    content
                )
            }
        }
    }
}

@Composable
internal fun DrawScreen(
    modifier: Modifier = Modifier,
    state: CommonEnrollmentHeaderState = CommonEnrollmentHeaderState.DEFAULT,
    buttonState: EnrollmentButtonState = EnrollmentButtonState.NextButton,
    sheetState: SheetState = rememberModalBottomSheetState(),
    bottomSheetContentState: CommonEnrollmentBottomSheetContentState = CommonEnrollmentBottomSheetContentState.DEFAULT,
    content: @Composable (PaddingValues) -> Unit = {}
) {
    // The scope is tied to this composition and runs the suspending sheetState.hide() from the
    // non-suspending back callback.
    val coroutineScope = rememberCoroutineScope()
    // The scaffold state wraps the given sheetState as its sheet, so expanding or hiding through
    // either object changes the same sheet.
    val scaffoldState = rememberBottomSheetScaffoldState(sheetState)
    // Remembered so the snackbar host keeps its queue across recompositions.
    val snackState = remember { SnackbarHostState() }

    // Back is intercepted only while the sheet is fully Expanded; in any other sheet value the
    // press goes to the next registered handler.
    val backHandlerEnabled = sheetState.currentValue == SheetValue.Expanded
    // Keyed on the scope and sheetState so the callback is rebuilt only when one of them changes,
    // giving BackHandler a stable lambda.
    val onBack = remember<() -> Unit>(coroutineScope, sheetState) {
        {
            coroutineScope.launch {
                sheetState.hide()
            }
        }
    }
    BackHandler(enabled = backHandlerEnabled, onBack = onBack)

    // Only the horizontal and bottom sides are kept, so this scaffold never pads its content for
    // the top inset.
    val insets = WindowInsets.safeDrawingNoIme()
        .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)

    // A peek height of 0 dp means the collapsed sheet shows nothing; the sheet body is rebuilt
    // from bottomSheetContentState on each recomposition.
    BottomSheetScaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            EnrollmentBottomSheetContent(
                header = bottomSheetContentState.title,
                state = bottomSheetContentState.positiveButtonState,
                rejectState = bottomSheetContentState.negativeButtonState,
                columnContent = bottomSheetContentState.content
            )
        },
        content = {
            PrePassScaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                bottomBar = {
                    AcceptBottomButton(state = buttonState)
                },
                snackbar = { SnackbarHost(snackState, Modifier.fillMaxWidth()) },
                contentWindowInsets = insets,
            ) {
                // Pads by the scaffold's withInsets values and then consumes them, so inset-aware
                // children below do not apply the same insets a second time.
                Column(
                    modifier = Modifier
                        .padding(it.withInsets)
                        .consumeWindowInsets(it.withInsets)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(PrePassTheme.paddings.surrounding.l),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Title's
                        if (state.title != null) {
                            // The header applies a weight of Normal to titleLarge. Each spacer
                            // belongs to the slot below it, so with no title the subtitle's large
                            // spacer still sits at the top.
                            ProvideTextStyle(
                                value = PrePassTheme.typography.titleLarge.copy(
                                    fontWeight = FontWeight.Normal
                                ),
                            ) {
                                state.title.invoke()
                            }
                        }

                        if (state.subtitle != null) {
                            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.l))
                            ProvideTextStyle(
                                value = PrePassTheme.typography.bodyLarge.copy(
                                    fontWeight = FontWeight.SemiBold
                                ),
                            ) {
                                state.subtitle.invoke()
                            }
                        }

                        if (state.description != null) {
                            Spacer(modifier = Modifier.height(PrePassTheme.paddings.vertical.s))
                            // The fixed 23 sp line height replaces whatever line height bodySmall
                            // defines in the theme.
                            ProvideTextStyle(
                                value = PrePassTheme.typography.bodySmall.copy(lineHeight = 23.sp)
                            ) {
                                state.description.invoke()
                            }
                        }
                    }
                    // The Box fills the remaining space and insets by horizontal.s. Content gets
                    // the same horizontal.s again as PaddingValues, so content that applies them
                    // ends up 2 × s from the column edge.
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = PrePassTheme.paddings.horizontal.s,
                                end = PrePassTheme.paddings.horizontal.s,
                                bottom = PrePassTheme.paddings.vertical.l
                            )
                    ) {
                        // Only start and end are set, so the top and bottom values handed to
                        // content are zero.
                        content.invoke(
                            PaddingValues(
                                start = PrePassTheme.paddings.horizontal.s,
                                end = PrePassTheme.paddings.horizontal.s
                            )
                        )
                    }
                }
            }
        }
    )
}

@Composable
private fun AcceptBottomButton(
    modifier: Modifier = Modifier,
    state: EnrollmentButtonState = EnrollmentButtonState.NextButton,
) {
    // Cached per state instance; passing a new EnrollmentButtonState object produces a new click
    // lambda.
    val onClick = remember(state) { { state.onButtonClick() } }
    // Modifier order sets the size. Insets and 20 dp on every side are applied before
    // height(50.dp), so the button body is 50 dp tall, and its outer height is 50 + 40 dp plus the
    // bottom inset, e.g. 114 dp with a 24 dp inset.
    PrePassButton(
        modifier = modifier
            .testTagWithPrefix(tag = state.buttonAutomationTag)
            .fillMaxWidth()
            .windowInsetsPadding(
                WindowInsets.safeDrawingNoIme()
                    .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            )
            .padding(horizontal = 20.dp)
            .padding(vertical = 20.dp)
            .height(50.dp),
        onClick = onClick,
        enabled = state.buttonEnabled,
        content = {
            if (state.buttonLoading) {
                // The spinner replaces the title while loading, but enabled still follows
                // buttonEnabled alone, so loading by itself does not block clicks.
                CircularProgressIndicator(
                    color = PrePassTheme.colors.standard.onPrimary
                )
            } else {
                state.buttonTitle()
            }
        }
    )
}

@Composable
private fun ProvideTextStyle(
    value: TextStyle,
    content: @Composable () -> Unit
) {
    // merge lets fields set in value override the ambient style while unspecified ones, such as a
    // color from an enclosing provider, carry through.
    val mergedStyle = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(LocalTextStyle provides mergedStyle, content = content)
}

@Preview
@Composable
fun CommonEnrollmentScreenContentPreview() {
    PrePassTheme {

    }
}

@Preview
@Composable
fun CommonEnrollmentScreenDefaultPreview() {
    PrePassTheme {

    }
}

@Preview
@Composable
fun CommonEnrollmentScreenLoadingPreview() {
    PrePassTheme {

    }
}
