/*
 * Defines a closed hierarchy of geofencing failures as exceptions. They are grouped by kind of
 * failure (invalid id, radius or coordinates, failed register or unregister), and within each
 * group by the entity involved: site, alert or journey event. Because the hierarchy is sealed, a
 * when over it can be exhaustive. Each leaf is a data class, so two errors are equal when their
 * type, message and cause match.
 */
package com.pribedex.mobile.app.libs.geofencing.model

sealed class GeofencingError(message: String?, cause: Throwable?) :
	Exception(message, cause) {

	/**
	 * Each group passes null to Exception, and each leaf overrides message and cause instead, so
	 * reading them returns the leaf's own values.
	 */
	internal sealed class InvalidId : GeofencingError(null, null) {
		internal data class Site(override val message: String?, override val cause: Throwable? = null) :
			InvalidId()

		internal data class Alert(override val message: String?, override val cause: Throwable? = null) :
			InvalidId()

		internal data class JourneyEvent(override val message: String?, override val cause: Throwable? = null) :
			InvalidId()
	}

	internal sealed class InvalidRadius : GeofencingError(null, null) {
		internal data class Site(override val message: String?, override val cause: Throwable? = null) :
			InvalidRadius()

		internal data class Alert(override val message: String?, override val cause: Throwable? = null) :
			InvalidRadius()

		internal data class JourneyEvent(override val message: String?, override val cause: Throwable? = null) :
			InvalidRadius()
	}

	internal sealed class InvalidCoordinates : GeofencingError(null, null) {
		internal data class Site(override val message: String?, override val cause: Throwable? = null) :
			InvalidCoordinates()

		internal data class Alert(override val message: String?, override val cause: Throwable? = null) :
			InvalidCoordinates()

		internal data class JourneyEvent(override val message: String?, override val cause: Throwable? = null) :
			InvalidCoordinates()
	}

	internal sealed class FailedRegister : GeofencingError(null, null) {
		internal data class Alert(override val message: String?, override val cause: Throwable? = null) :
			FailedRegister()

		internal data class Site(override val message: String?, override val cause: Throwable? = null) :
			FailedRegister()

		internal data class JourneyEvent(override val message: String?, override val cause: Throwable? = null) :
			FailedRegister()
	}

	internal sealed class FailedUnregister : GeofencingError(null, null) {
		internal data class Alert(override val message: String?, override val cause: Throwable? = null) :
			FailedUnregister()

		/**
		 * Unlike the other leaves, message here may be omitted and then defaults to null.
		 */
		internal data class Site(override val message: String? = null, override val cause: Throwable? = null) :
			FailedUnregister()

		internal data class JourneyEvent(override val message: String?, override val cause: Throwable? = null) :
			FailedUnregister()
	}

	/**
	 * This error stands outside the per-entity groups and also hands message and cause to the
	 * Exception constructor.
	 */
	internal data class InvalidJourneyEvents(override val message: String?, override val cause: Throwable? = null) :
		GeofencingError(message, cause)
}
