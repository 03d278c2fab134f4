/*
 * Empty class with no members; its deprecation message points callers to EngineEventDataProtobuf.
 */
package com.talnemex.pscoresdk.vehicle

@Deprecated("Information about engine data has moved to @link EngineEventDataProtobuf.")
class EngineDataProtobuf
