/*
 * Declares an empty class with no members or constructor parameters.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.common.tags

class VehiclePropertiesSummaryAutomationTestTags
