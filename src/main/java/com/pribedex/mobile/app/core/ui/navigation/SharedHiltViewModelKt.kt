/*
 * Resolves Hilt view models from a ViewModelStoreOwner that defaults to the result of findActivity
 * on the composition's context, so composables that pass the same owner and key share one instance
 * instead of each getting their own.
 */
package com.pribedex.mobile.app.core.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.pribedex.mobile.app.core.common.util.findActivity

/**
 * Plain variant: the view model is created by Hilt's default factory and cached in the owner's
 * store under the given key.
 */
@Composable
inline fun <reified VM : ViewModel> sharedHiltViewModel(
    owner: ViewModelStoreOwner = LocalContext.current.findActivity(),
    key: String?,
): VM = androidx.hilt.navigation.compose.hiltViewModel(viewModelStoreOwner = owner, key = key)

/**
 * Assisted-injection variant: creationCallback receives the factory of type VMF and builds VM, and
 * PublishedApi lets public inline callers use this internal function.
 */
@PublishedApi
@Composable
internal inline fun <reified VM : ViewModel, reified VMF> sharedHiltViewModel(
    owner: ViewModelStoreOwner = LocalContext.current.findActivity(),
    key: String?,
    noinline creationCallback: (VMF) -> VM,
): VM = androidx.hilt.navigation.compose.hiltViewModel(
    owner,
    key,
    creationCallback,
)
