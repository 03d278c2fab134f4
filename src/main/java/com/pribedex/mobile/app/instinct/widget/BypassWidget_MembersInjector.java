/*
 * Dagger members injector for BypassWidget. Its injectMembers body is empty, so calling it sets
 * nothing on the instance.
 */
package com.pribedex.mobile.app.instinct.widget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BypassWidget_MembersInjector implements MembersInjector<BypassWidget> {
    @Override // dagger.MembersInjector
    public void injectMembers(BypassWidget instance) {
    }
}
