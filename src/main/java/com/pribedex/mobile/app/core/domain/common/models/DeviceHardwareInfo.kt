/*
 * Class with no members that the injection framework constructs without arguments.
 */
package com.pribedex.mobile.app.core.domain.common.models

import javax.inject.Inject

class DeviceHardwareInfo @Inject constructor(
)
