package com.talnemex.vehicledatasdk.tabletstatus.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bluetooth certificate data passed to the remote service.
 *
 * @param authority The certificate authority
 * @param authorityHash The hash of the authority
 * @param chain The certificate chain
 * @param chainHash The hash of the chain
 * @param privateKey The private key
 * @param privateKeyHash The hash of the private key
 */
@Parcelize
data class BluetoothCertificate(
    val authority: String,
    val authorityHash: String,
    val chain: String,
    val chainHash: String,
    val privateKey: String,
    val privateKeyHash: String
) : Parcelable
