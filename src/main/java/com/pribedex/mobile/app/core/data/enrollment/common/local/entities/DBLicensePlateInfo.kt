/*
 * Pairs a license plate number with its state for a vehicle record.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.local.entities

data class DBLicensePlateInfo(
    val number: String,
    val state: String
)
