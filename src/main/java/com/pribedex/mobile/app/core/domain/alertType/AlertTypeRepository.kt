/*
 * Declares an empty repository interface for alert types, requiring nothing of implementers.
 */
package com.pribedex.mobile.app.core.domain.alertType

interface AlertTypeRepository {}
