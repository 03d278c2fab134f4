package com.welvavex.ttm.backbone.api.contentProviderBackbone;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * One class serves as both an Rx Function and an Rx Consumer; classId affects only apply.
 */
public final class ContentProviderEntryHandler implements Function, Consumer {
    public final int classId;
    public final Function1 onChange;

    public ContentProviderEntryHandler(int i, Function1 function1) {
        this.classId = i;
        this.onChange = function1;
    }

    /**
     * Ignores classId: every instance forwards to notifyChange with its own onChange.
     */
    @Override
    public void accept(Object t) {
        ContentProviderMultipleEntryQuery.notifyChange(t, this.onChange);
    }

    /**
     * classId 0–2 each pick a mapper, and any other value, negative included, uses
     * mapSingleRecord. Every branch receives onChange.
     */
    @Override
    public Object apply(Object t) {
        switch (this.classId) {
            case 0:
                return ContentProviderMultipleEntryQuery$observe$2.mapResult(t, this.onChange);
            case 1:
                return ContentProviderMultipleEntryQuery$observe$2$1.mapResult(t, this.onChange);
            case 2:
                return ContentProviderMultipleEntryQuery.mapObserverResult(t, this.onChange);
            default:
                return ContentProviderSingleEntryQuery.mapSingleRecord(t, this.onChange);
        }
    }
}
