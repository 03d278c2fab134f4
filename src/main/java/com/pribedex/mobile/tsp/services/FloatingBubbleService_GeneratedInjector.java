package com.pribedex.mobile.tsp.services;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FloatingBubbleService.class
)
@InstallIn({})
@GeneratedEntryPoint
public interface FloatingBubbleService_GeneratedInjector {
}
