/*
 * Shows one of three screens (loading, content or error) for an LCE state and animates the switch
 * between them. The three overloads form a chain. The first turns a plain LCE value into a
 * remembered MutableTransitionState, the second turns any TransitionState into a Transition, and
 * the third runs AnimatedContent on that Transition and picks the slot to draw. A caller can start
 * at whichever level matches the state it already holds.
 */
package com.pribedex.mobile.app.core.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.pribedex.mobile.app.core.ui.state.LCE

@Composable
fun <E, C> LceComponent(
    lce: LCE<E, C>,
    modifier: Modifier = Modifier,
    immediate: Boolean = false,
    transitionSpec: AnimatedContentTransitionScope<LCE<E, C>?>.() -> ContentTransform = {
        fadeIn() + scaleIn(initialScale = 0.92f) togetherWith
            fadeOut() + scaleOut(targetScale = 1.08f)
    },
    contentKey: (LCE<E, C>?) -> Any? = { it }, // If there is a visual difference, the key generally should be just the state Value Class,
    loadingContent: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator()
    },
    content: @Composable BoxScope.(C) -> Unit = {},
    error: @Composable BoxScope.(E) -> Unit = {},
) {
    // When immediate is set, start from null so the first state animates in
    val initialState = remember { if (immediate) null else lce }
    // Both remember blocks run only once per composition site, so a later change to immediate has
    // no effect; with immediate true the transition starts at null and animates into the first
    // lce.
    val transitionState = remember { MutableTransitionState(initialState) }
    // This is assigned on every recomposition, so the transition always heads toward the newest
    // lce passed in.
    transitionState.targetState = lce

    LceComponent(
        transitionState = transitionState,
        modifier = modifier,
        transitionSpec = transitionSpec,
        contentKey = contentKey,
        loadingContent = loadingContent,
        content = content,
        error = error
    )
}

@Composable
fun <E, C> LceComponent(
    transitionState: TransitionState<LCE<E, C>?>,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<LCE<E, C>?>.() -> ContentTransform = {
        fadeIn() + scaleIn(initialScale = 0.92f) togetherWith
            fadeOut() + scaleOut(targetScale = 1.08f)
    },
    contentKey: (LCE<E, C>?) -> Any? = { it }, // If there is a visual difference, the key generally should be just the state Value Class
    loadingContent: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator()
    },
    content: @Composable BoxScope.(C) -> Unit = {},
    error: @Composable BoxScope.(E) -> Unit = {},
) {
    // rememberTransition drives the Transition from the current and target values of
    // transitionState; the label only names it in animation tooling.
    val transition = rememberTransition(transitionState, label = "LceLabel")

    LceComponent(
        transition = transition,
        modifier = modifier,
        transitionSpec = transitionSpec,
        contentKey = contentKey,
        loadingContent = loadingContent,
        content = content,
        error = error
    )
}

/**
 * The default spec here is a plain crossfade without scaling, unlike the other two overloads, so
 * it applies only when this overload is called directly.
 */
@Composable
fun <E, C> LceComponent(
    transition: Transition<LCE<E, C>?>,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<LCE<E, C>?>.() -> ContentTransform = { fadeIn() togetherWith fadeOut() },
    contentKey: (LCE<E, C>?) -> Any? = { it }, // If there is a visual difference, the key generally should be just the state Value Class
    loadingContent: @Composable BoxScope.() -> Unit = {
        CircularProgressIndicator()
    },
    content: @Composable BoxScope.(C) -> Unit = {},
    error: @Composable BoxScope.(E) -> Unit = {},
) {
    Box {
        // With the default contentKey, any lce not equal to the one shown counts as new content
        // and plays the transition; a key such as the state's class animates only when the kind of
        // state changes and recomposes in place otherwise.
        transition.AnimatedContent(
            transitionSpec = transitionSpec,
            contentKey = contentKey
        ) { lce ->

            // No state yet (initial state when immediate is set)
            if (lce == null) return@AnimatedContent

            // The caller's modifier goes on this inner Box, so each animated state gets it, while
            // the outer Box stays unmodified.
            Box(
                modifier = modifier
            ) {
                when (lce) {
                    // Loading is matched by equality here, not by a type check like the other two
                    // branches.
                    LCE.Loading -> {
                        loadingContent()
                    }

                    is LCE.Content -> {
                        content(lce.value)
                    }

                    is LCE.Error -> {
                        error(lce.error)
                    }
                }
            }
        }
    }
}
