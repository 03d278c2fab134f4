package com.pribedex.mobile.app.feature.drive.ui

/**
 * Declares no members, so it holds no state or behaviour.
 */
class DriveModeViewReducer
