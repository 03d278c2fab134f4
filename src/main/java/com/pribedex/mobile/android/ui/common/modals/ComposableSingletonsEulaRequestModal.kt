package com.pribedex.mobile.android.ui.common.modals

import androidx.compose.runtime.Composable

/**
 * Holds one shared content lambda. Both modal callbacks do nothing.
 */
internal object ComposableSingletonsEulaRequestModal {

	// Start of group Composable lambda #1
	val `eulaRequestModalContent` = 
        @Composable { RequestEulaModal({}, {}) }
	//endregion group Composable lambda #1
}
