package com.welvavex.ttm.backbone.api;

/**
 * Resource class for this module; it holds no resources.
 */
public final class R {

    private R() {
    }

}
