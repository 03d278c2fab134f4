package com.pribedex.mobile.app.feature.drive.config

/**
 * Declares no members, so an instance carries no state or behaviour.
 */
class DriveRuntimeConfigs
