/*
 * Relays content-change notifications into an Rx stream: each non-null Uri given to onChange goes
 * to a PublishSubject, whose hidden observable gives subscribers only changes after they
 * subscribe.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * A [ContentObserver] which uses a [PublishSubject]'s [Observable] to feed events
 */
class RxContentObserver(handler: Handler) : ContentObserver(handler) {
    private val subject = PublishSubject.create<Uri>()
    val observable: Observable<Uri>
        get() = subject.hide()

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        uri?.let(subject::onNext)
    }

}
