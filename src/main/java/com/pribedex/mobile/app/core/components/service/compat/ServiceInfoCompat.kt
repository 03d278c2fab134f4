/*
 * Declares an empty class with no members or behavior.
 */
package com.pribedex.mobile.app.core.components.service.compat

class ServiceInfoCompat
