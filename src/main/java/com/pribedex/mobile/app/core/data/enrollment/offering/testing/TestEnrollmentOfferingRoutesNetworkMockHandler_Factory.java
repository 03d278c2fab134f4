/*
 * Each get() creates a new TestEnrollmentOfferingRoutesNetworkMockHandler and assigns its
 * offerings before returning it. OfferingJsonBuilderBlock later reads that list to build the
 * "services" array.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.testing;

import com.pribedex.mobile.android.ui.login.LoginDispatchFunction;
import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder;
import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilderKt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.json.JSONObject;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestEnrollmentOfferingRoutesNetworkMockHandler_Factory implements Factory<TestEnrollmentOfferingRoutesNetworkMockHandler> {
  @Override
  public TestEnrollmentOfferingRoutesNetworkMockHandler get() {
    TestEnrollmentOfferingRoutesNetworkMockHandler handler = new TestEnrollmentOfferingRoutesNetworkMockHandler();
    // Seeds the mock handler with two sample offerings.
    JSONObject[] offerings = new JSONObject[2];
    // The first offering gets six keys: id, name, pricing, currency, description and an empty tags
    // list. put takes the value before the key.
    JsonObjectBuilder builder = new JsonObjectBuilder();
    builder.put("439b2a7c-e50a-48df-b8b8-a56932b3da2a", "id");
    builder.put("Bypass", "name");
    builder.put(17.65, "pricing");
    builder.put("USD", "currency");
    builder.put("Enables fleet vehicles to bypass weigh stations and ports of entry", "description");
    builder.put(EmptyList.INSTANCE, "tags");
    // The second offering's fields come from the LoginDispatchFunction(9) block passed to
    // buildJsonObject.
    JSONObject secondOffering = JsonObjectBuilderKt.buildJsonObject(new LoginDispatchFunction(9));
    // Read only after all six puts, so the stored object holds every key.
    offerings[0] = builder.jsonObject;
    offerings[1] = secondOffering;
    // The result becomes offerings, which OfferingJsonBuilderBlock iterates as a List<JSONObject>.
    handler.offerings = CollectionsKt.Q(offerings);
    return handler;
  }

  public static final class InstanceHolder {
  }
}
