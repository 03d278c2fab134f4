package com.welvavex.ttm.backbone.api.contentProviderBackbone;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * One class serves as both an Rx Function and an Rx Consumer; classId only tells the uses apart.
 */
public final class ContentProviderEntryHandler implements Function, Consumer {
    public final int classId;
    public final Function1 onChange;

    public ContentProviderEntryHandler(int classId, Function1 onChange) {
        this.classId = classId;
        this.onChange = onChange;
    }

    /**
     * Both forward to onChange: this adapts a Kotlin function to an Rx Function or Consumer.
     */
    @Override
    public void accept(Object t) {
        this.onChange.invoke(t);
    }

    @Override
    public Object apply(Object t) {
        return this.onChange.invoke(t);
    }
}
