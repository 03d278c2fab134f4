/*
 * Builds the Datadog OkHttp interceptor that traces requests to three fixed service hosts. Hosts
 * are extracted from the base URLs, collected, and mapped in a LinkedHashMap to the Datadog and
 * W3C trace-context header types. A DatadogInterceptor.Builder is created only so its preset
 * listener, sampler, injection, redaction and tracer values can be read. Those values go, together
 * with a no-op RUM attributes provider and the host map, into the interceptor's constructor.
 */
package com.pribedex.mobile.app.core.data.common.di;

import com.datadog.android.okhttp.DatadogInterceptor;
import com.datadog.android.okhttp.trace.NoOpTracedRequestListener;
import com.datadog.android.okhttp.trace.TracingInterceptor;
import com.datadog.android.rum.NoOpRumResourceAttributesProvider;
import com.datadog.android.trace.DeterministicTraceSampler;
import com.datadog.android.trace.TraceContextInjection;
import com.datadog.android.trace.TracingHeaderType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OkHttpClientModule_ProvideDatadogInterceptorFactory implements Factory<DatadogInterceptor> {
  public static DatadogInterceptor provideDatadogInterceptor() {
    // The third URL has a path after its host. Only what OkHttpClientModule.extractHost returns
    // for each URL becomes a key in the map below.
    Iterable tracedHosts = (Iterable) CollectionsKt.z0((Iterable) ArraysKt.i0(new String[]{OkHttpClientModule.extractHost("https://mobile-api.vendor.example/"),
        OkHttpClientModule.extractHost("https://api.vendor.example/"),
        OkHttpClientModule.extractHost("https://identity.vendor.example/tenant.vendor.example/")}));
    int expectedCapacity = MapsKt.g(CollectionsKt.r(tracedHosts, 10));
    // Sizes the map to no fewer than 16 slots. For example, an expected capacity of 4 becomes 16,
    // while a value of 20 would stay 20.
    int capacity = expectedCapacity < 16 ? 16 : expectedCapacity;
    // Every traced host propagates both Datadog and W3C trace context headers
    LinkedHashMap hostHeaderTypes = new LinkedHashMap<>(capacity);
    // If two URLs yield the same host, put replaces the earlier value, which leaves one entry per
    // distinct host in the order each host was first seen.
    for (Object host : tracedHosts) {
      hostHeaderTypes.put(host, ArraysKt.i0(new TracingHeaderType[]{TracingHeaderType.DATADOG, TracingHeaderType.TRACECONTEXT}));
    }
    // The builder is constructed only so its fields a to f can be read as default values; none of
    // its setters are called before they are copied out.
    TracingInterceptor.BaseBuilder builder = new DatadogInterceptor.Builder(hostHeaderTypes);
    NoOpRumResourceAttributesProvider provider = new NoOpRumResourceAttributesProvider();
    Function2 tracerFactory = builder.c;
    Function0 tracerProvider = builder.d;
    NoOpTracedRequestListener tracedRequestListener = builder.a;
    DeterministicTraceSampler traceSampler = builder.b;
    TraceContextInjection traceContextInjection = builder.e;
    boolean redactResourceName = builder.f;
    // Passing the same hostHeaderTypes map that was given to the builder keeps the interceptor's
    // traced hosts identical to the ones set up above.
    return new DatadogInterceptor(hostHeaderTypes, tracedRequestListener, provider, traceSampler, traceContextInjection, redactResourceName, tracerFactory, tracerProvider);
  }

  @Override
  public DatadogInterceptor get() {
    return provideDatadogInterceptor();
  }

  public static final class InstanceHolder {
  }
}
