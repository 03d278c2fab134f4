/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.pribedex.mobile.app.libs.geofencing

class TestIntegration
