package com.pribedex.mobile.app.core.domain.common.models

/**
 * No fields and no equals, so two instances are never equal.
 */
class DeviceHardwareInfo(
)
