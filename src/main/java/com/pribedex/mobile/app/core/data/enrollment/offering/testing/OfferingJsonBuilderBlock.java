/*
 * The three variants chain into one another. Variant 0 hands a variant-1 block to buildJsonObject,
 * and variant 1 runs a variant-2 block on a new JsonArrayBuilder. The JSON nests the handler's
 * offerings as data → services → offerings.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering.testing;

import com.pribedex.mobile.app.core.data.common.network.json.JsonArrayBuilder;
import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder;
import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilderKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Builds the offerings response: variant 0 adds the "data" object, variant 1 adds the
 * "services" array, any other variant fills that array with the handler's offerings.
 */
public final class OfferingJsonBuilderBlock implements Function1 {
  /**
   * Picks the branch in invoke: 0, 1, or any other value for the array-filling case.
   */
  public final int variant;

  /**
   * Source of the offerings list; every block in the chain passes the same handler along.
   */
  public final TestEnrollmentOfferingRoutesNetworkMockHandler handler;

  public OfferingJsonBuilderBlock(TestEnrollmentOfferingRoutesNetworkMockHandler handler, int variant) {
    this.variant = variant;
    this.handler = handler;
  }

  /**
   * The argument must be a JsonObjectBuilder for variants 0 and 1 and a JsonArrayBuilder
   * otherwise, or the cast throws ClassCastException. Note that put takes the value first and the
   * key second.
   */
  @Override
  public final Object invoke(Object paramObject) {
    if (this.variant == 0) {
      JsonObjectBuilder dataBuilder = (JsonObjectBuilder) paramObject;
      dataBuilder.put(JsonObjectBuilderKt.buildJsonObject(new OfferingJsonBuilderBlock(this.handler, 1)), "data");
    } else if (this.variant == 1) {
      JsonObjectBuilder object = (JsonObjectBuilder) paramObject;
      OfferingJsonBuilderBlock servicesBlock = new OfferingJsonBuilderBlock(this.handler, 2);
      JsonArrayBuilder jsonArrayBuilder = new JsonArrayBuilder();
      servicesBlock.invoke(jsonArrayBuilder);
      object.put(jsonArrayBuilder.array, "services");
    } else {
      JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) paramObject;
      // Offerings are added in list order, and an empty list yields an empty "services" array.
      for (JSONObject offering : (List<JSONObject>) this.handler.offerings) {
        jsonArrayBuilder.add(offering);
      }
      return Unit.INSTANCE;
    }
    return Unit.INSTANCE;
  }
}
