/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.pribedex.mobile.app.feature.profile.config

class ProfileRuntimeConfigs
