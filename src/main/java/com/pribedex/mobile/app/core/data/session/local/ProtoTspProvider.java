/*
 * A Protocol Buffers lite enum of providers numbered 0 to 12, plus UNRECOGNIZED with -1 for any
 * number outside that table. forNumber maps a number to its constant and returns null for every
 * other number. The verifier accepts exactly the numbers forNumber knows. getNumber refuses
 * UNRECOGNIZED, so its -1 cannot be read back as a wire value.
 */
package com.pribedex.mobile.app.core.data.session.local;

import com.google.protobuf.Internal;

public enum ProtoTspProvider implements Internal.EnumLite {
  NO_PROVIDER(0),
  SAMSARA_PROVIDER(1),
  OMNITRACS_PROVIDER(2),
  OPENCAB_PROVIDER(3),
  ACME_TSP_PROVIDER(4),
  PEDIGREE_PROVIDER(5),
  PLATFORMSCIENCE_PROVIDER(6),
  EROAD_PROVIDER(7),
  GEOTAB_PROVIDER(8),
  GENERIC_LAUNCH_INTENT_TSP_PROVIDER(9),
  CVO_PROVIDER(10),
  WELVAVEX_PROVIDER(11),
  PACKAGE_AUTH_INTEGRATION_TSP(12),
  /**
   * UNRECOGNIZED is never returned by forNumber (forNumber(-1) gives null); callers such as
   * ProtoTspSessionData.getTspProvider substitute it themselves.
   */
  UNRECOGNIZED(-1);
  
  public final int number;

  public static final class ProtoTspProviderVerifier implements Internal.EnumVerifier {
    @Override
    public final boolean isInRange(int i) {
      // Accepts a number only when forNumber knows it; for example 12 passes, while 13 and -1 do
      // not.
      return ProtoTspProvider.forNumber(i) != null;
    }
  }

  ProtoTspProvider(int value) {
    this.number = value;
  }

  @Override
  public final int getNumber() {
    // This check makes UNRECOGNIZED unusable as a stored value; any setter that calls getNumber on
    // it throws IllegalArgumentException.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return this.number;
  }

  public static ProtoTspProvider forNumber(int value) {
    switch (value) {
      case 0:
        return NO_PROVIDER;
      case 1:
        return SAMSARA_PROVIDER;
      case 2:
        return OMNITRACS_PROVIDER;
      case 3:
        return OPENCAB_PROVIDER;
      case 4:
        return ACME_TSP_PROVIDER;
      case 5:
        return PEDIGREE_PROVIDER;
      case 6:
        return PLATFORMSCIENCE_PROVIDER;
      case 7:
        return EROAD_PROVIDER;
      case 8:
        return GEOTAB_PROVIDER;
      case 9:
        return GENERIC_LAUNCH_INTENT_TSP_PROVIDER;
      case 10:
        return CVO_PROVIDER;
      case 11:
        return WELVAVEX_PROVIDER;
      case 12:
        return PACKAGE_AUTH_INTEGRATION_TSP;
      // Returns null, not UNRECOGNIZED, for an unknown number, so each caller must handle the
      // null.
      default:
        return null;
    }
  }
}
