/*
 * Subtype of IEventListener that adds no methods of its own.
 */
package com.talnemex.pscoresdk.listener.silentsession.data;

import com.talnemex.pscoresdk.listener.base.IEventListener;

public interface SilentRequestLoginListener extends IEventListener {
}
