/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package org.elvano.provider;

public class OpenCabVehicleInfoProvider {
}
