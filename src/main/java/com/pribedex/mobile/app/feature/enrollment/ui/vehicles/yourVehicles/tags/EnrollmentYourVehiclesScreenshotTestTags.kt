/*
 * Declares a second empty class with no members or parameters.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles.tags

class EnrollmentYourVehiclesScreenshotTestTags
