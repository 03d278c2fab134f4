/*
 * Declares an empty class with no members in the pricing tags package.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.tags

class EnrollmentPricingScreenshotTestTags
