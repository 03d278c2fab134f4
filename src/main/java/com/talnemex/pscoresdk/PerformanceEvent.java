/*
 * Empty deprecated class that declares no fields, methods or behavior.
 */
package com.talnemex.pscoresdk;

@Deprecated
public class PerformanceEvent
{
}
