/*
 * Declares an empty class in the import-vehicles tags package, with no members.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.importvehicles.tags

class EnrollmentImportVehiclesScreenshotTestTags
