package com.talnemex.pscoresdk;

/**
 * Has no fields or methods; references compile but do nothing.
 */
@Deprecated
public class EngineData {
}
