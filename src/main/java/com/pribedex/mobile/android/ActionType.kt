/*
 * A closed set of two singleton actions, so a when over it needs no else branch.
 */
package com.pribedex.mobile.android

sealed class ActionType {

    data object SendAppToBackground : ActionType()
    data object ClearTSPFlow : ActionType()
}
