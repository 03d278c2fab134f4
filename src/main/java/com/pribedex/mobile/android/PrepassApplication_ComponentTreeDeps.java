/*
 * Marker class whose annotation gathers the component tree dependencies for the application.
 */
package com.pribedex.mobile.android;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class PrepassApplication_ComponentTreeDeps {
}
