/*
 * Describes one alert image by id, name, URL and update time, with equality requiring all four to
 * match.
 */
package com.pribedex.mobile.app.core.domain.alertImage.models

data class AlertImage(
    val id: String,
    val name: String,
    val imageUrl: String,
    val updatedAt: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly this class are considered equal
        if (javaClass != other?.javaClass) return false

        other as AlertImage

        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (id != other.id) return false
        if (name != other.name) return false
        if (imageUrl != other.imageUrl) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }
}
