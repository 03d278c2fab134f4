/*
 * A singleton object that declares no members and holds no state.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.fleet.tags

public object EnrollmentFleetScreenshotTestTags
