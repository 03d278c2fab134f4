package com.pribedex.mobile.app.feature.drive.manager.drivemode.states

/**
 * Has no members, so creating it needs no dependencies and holds no state.
 */
class DriveModeReducer {


}
