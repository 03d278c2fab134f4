package com.talnemex.pscoresdk.data.location;

/**
 * The last location relative to known places, as PS Core reports it in JSON. Callers only pass it on.
 */
public class RelativeLocation {
}
