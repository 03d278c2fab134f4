/*
 * Room entity for the alert_type table, keyed by the string id; every column has a default, so the
 * type can be built without arguments.
 */
package com.pribedex.mobile.app.core.data.alertType.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

@Entity(tableName = "alert_type")
@Serializable
data class DBAlertType(
    @PrimaryKey
    val id : String = "", 
    val name: String = "",
    val displayName  : String  = "",
    val priority : Int = 0,
    val imageUrl : String = "" , 
    val description : String = "")
