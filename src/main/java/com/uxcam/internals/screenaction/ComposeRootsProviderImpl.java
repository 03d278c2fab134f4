/*
 * Declares no members and only marks itself as a ComposeRootsProvider.
 */
package com.uxcam.internals.screenaction;

import com.uxcam.screenaction.compose.ComposeRootsProvider;

public final class ComposeRootsProviderImpl implements ComposeRootsProvider {
}
