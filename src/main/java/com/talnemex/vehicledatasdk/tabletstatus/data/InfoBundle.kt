package com.talnemex.vehicledatasdk.tabletstatus.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle of bluetooth certificates and driver profile information.
 *
 * @param bluetoothCertificate The list of {@link BluetoothCertificate} entries
 * @param driverProfileInfo The {@link DriverProfileInfo} object containing the driver profile information
 */
@Parcelize
data class InfoBundle(
    val bluetoothCertificate: List<BluetoothCertificate>?,
    val driverProfileInfo: DriverProfileInfo?
) : Parcelable
