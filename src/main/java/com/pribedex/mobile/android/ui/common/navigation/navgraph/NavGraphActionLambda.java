/*
 * Maps a kind selector to one navigation step on the captured NavController, for use as a callback
 * that takes no arguments. Most kinds call navigate with a route from a Screen or Modal object or
 * a literal string, sometimes with an options object built by another kind-selected class, and
 * return Unit. Kinds 7 and 8 instead look up the back stack entry of a serializable nested graph
 * and return it, or null when it cannot be found. Kinds 0, 2 and 14 delegate to
 * navigateToCurrentVehicleDestination.
 */
package com.pribedex.mobile.android.ui.common.navigation.navgraph;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.serialization.RouteSerializerKt;

import com.pribedex.mobile.app.core.ui.components.navigation.Modal;
import com.pribedex.mobile.app.core.ui.components.navigation.Screen;
import com.pribedex.mobile.app.feature.enrollment.ui.EnrollmentNavGraph;
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.FleetDispatchLambda;
import com.pribedex.mobile.app.feature.enrollment.ui.registration.EnrollmentRegistrationNavGraph;
import com.pribedex.mobile.app.feature.vehicle.navigation.CurrentVehicleDestinationKt;

import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

// Navigation action whose kind selects the destination to open on the captured controller.
public final class NavGraphActionLambda implements Function0 {
    /**
     * Used by every branch; no branch replaces it, so all navigation from one instance goes
     * through the same controller.
     */
    public final NavController $navController;
    /**
     * Selects the branch: 0 to 14 have their own cases, and any other value repeats the Debug
     * navigation of kind 5.
     */
    public final int kind;

    public NavGraphActionLambda(NavController navController, int kind) {
        this.kind = kind;
        this.$navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch except 7 and 8 returns Unit, so a caller that needs the back stack entry
        // must cast the Object result and handle null.
        switch (this.kind) {
            case 0: {
                // The number given to DestinationNavOptions picks its behaviour in that class;
                // kinds 0 and 2 differ only in that number, 4 against 6, and both pass false.
                com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions options = new com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions(4);
                CurrentVehicleDestinationKt.navigateToCurrentVehicleDestination(this.$navController, false, options);
                return Unit.INSTANCE;
            }
            case 1:
                // No options here, unlike kinds 4 and 6, which reach the same literal route with
                // options 10 and 13.
                this.$navController.navigate("select_vehicle_destination_route");
                return Unit.INSTANCE;
            case 2: {
                com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions options = new com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions(6);
                CurrentVehicleDestinationKt.navigateToCurrentVehicleDestination(this.$navController, false, options);
                return Unit.INSTANCE;
            }
            case 3: {
                // The route comes from a Modal object rather than a Screen.
                String route = Modal.VehicleStatusFail.INSTANCE.getRoute();
                com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions options = new com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions(7);
                NavController navController = this.$navController;
                navController.navigate(route, options);
                return Unit.INSTANCE;
            }
            case 4: {
                com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions options = new com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions(10);
                NavController navController = this.$navController;
                navController.navigate("select_vehicle_destination_route", options);
                return Unit.INSTANCE;
            }
            case 5: {
                // Same call as the default branch: the Debug route with no options.
                String route = Screen.Debug.INSTANCE.getRoute();
                this.$navController.navigate(route);
                return Unit.INSTANCE;
            }
            case 6: {
                com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions options = new com.pribedex.mobile.android.ui.common.navigation.destination.DestinationNavOptions(13);
                NavController navController = this.$navController;
                navController.navigate("select_vehicle_destination_route", options);
                return Unit.INSTANCE;
            }
            case 7: {
                // Back stack entry of the enrollment graph, or null when it is not available.
                NavController navController = this.$navController;
                // Starts as null and is replaced only after both checks pass, so any
                // IllegalArgumentException below leaves null as the result.
                NavBackStackEntry entry = null;
                try {
                    // For a type-safe route, the destination id is the hash that generateHashCode
                    // derives from the route's serializer, so it can be compared directly with
                    // NavDestination ids.
                    int routeId = RouteSerializerKt.generateHashCode(EnrollmentNavGraph.Companion.serializer());
                    // First check: the id must be found in the controller's graph, otherwise the
                    // lookup fails.
                    if (navController.findDestinationComprehensive(navController.getGraph(), routeId, true, null) == null) {
                        String str = "Destination with route " + Reflection.getOrCreateKotlinClass(EnrollmentNavGraph.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph();
                        throw new IllegalArgumentException(str.toString());
                    }
                    List<NavBackStackEntry> value = navController.getCurrentBackStack().getValue();
                    // Starting at size and stepping with previous scans from the top of the back
                    // stack, so the most recent entry for the graph wins if it appears more than
                    // once; an empty stack yields null at once.
                    ListIterator<NavBackStackEntry> listIterator = value.listIterator(value.size());
                    NavBackStackEntry found;
                    while (true) {
                        if (listIterator.hasPrevious()) {
                            found = listIterator.previous();
                            if (found.getDestination().getId() == routeId) {
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    // Second check: a graph that exists but is not on the back stack also throws.
                    // The catch below turns both failures into a null return, so their messages
                    // never reach the caller.
                    if (found == null) {
                        String str = "No destination with route " + Reflection.getOrCreateKotlinClass(EnrollmentNavGraph.class).getSimpleName() + " is on the NavController's back stack. The current destination is " + navController.getCurrentDestination();
                        throw new IllegalArgumentException(str.toString());
                    }
                    entry = found;
                } catch (IllegalArgumentException unused) {
                }
                return entry;
            }
            case 8: {
                // Back stack entry of the enrollment registration graph, or null when it is not available.
                NavController navController = this.$navController;
                NavBackStackEntry entry = null;
                try {
                    // Same lookup as kind 7, for the registration graph; the two branches differ
                    // only in the serializer and class used for the id and messages.
                    int routeId = RouteSerializerKt.generateHashCode(EnrollmentRegistrationNavGraph.Companion.serializer());
                    if (navController.findDestinationComprehensive(navController.getGraph(), routeId, true, null) == null) {
                        String str = "Destination with route " + Reflection.getOrCreateKotlinClass(EnrollmentRegistrationNavGraph.class).getSimpleName() + " cannot be found in navigation graph " + navController.getGraph();
                        throw new IllegalArgumentException(str.toString());
                    }
                    List<NavBackStackEntry> value = navController.getCurrentBackStack().getValue();
                    ListIterator<NavBackStackEntry> listIterator = value.listIterator(value.size());
                    NavBackStackEntry found;
                    while (true) {
                        if (listIterator.hasPrevious()) {
                            found = listIterator.previous();
                            if (found.getDestination().getId() == routeId) {
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    if (found == null) {
                        String str = "No destination with route " + Reflection.getOrCreateKotlinClass(EnrollmentRegistrationNavGraph.class).getSimpleName() + " is on the NavController's back stack. The current destination is " + navController.getCurrentDestination();
                        throw new IllegalArgumentException(str.toString());
                    }
                    entry = found;
                } catch (IllegalArgumentException unused) {
                }
                return entry;
            }
            case 9: {
                String route = Screen.LandingScreen.INSTANCE.getRoute();
                // Options come from FleetDispatchLambda and are typed as Function1 here, which
                // selects the navigate overload that takes a function.
                kotlin.jvm.functions.Function1 options = new FleetDispatchLambda(29);
                NavController navController = this.$navController;
                navController.navigate(route, options);
                return Unit.INSTANCE;
            }
            case 10: {
                String route = Screen.TspLoading.INSTANCE.getRoute();
                // Kinds 10, 12 and 13 all open TspLoading and differ only in the options object:
                // TspNavOptions 3, TspNavOptions 2, or VehicleNavOptions 25.
                com.pribedex.mobile.tsp.ui.common.navigation.navgraph.TspNavOptions options = new com.pribedex.mobile.tsp.ui.common.navigation.navgraph.TspNavOptions(3);
                NavController navController = this.$navController;
                navController.navigate(route, options);
                return Unit.INSTANCE;
            }
            case 11: {
                String route = Screen.TspPermissionDenied.INSTANCE.getRoute();
                // Options for this branch come from VehicleNavOptions rather than TspNavOptions.
                com.pribedex.mobile.app.feature.vehicle.VehicleNavOptions options = new com.pribedex.mobile.app.feature.vehicle.VehicleNavOptions(26);
                NavController navController = this.$navController;
                navController.navigate(route, options);
                return Unit.INSTANCE;
            }
            case 12: {
                String route = Screen.TspLoading.INSTANCE.getRoute();
                com.pribedex.mobile.tsp.ui.common.navigation.navgraph.TspNavOptions options = new com.pribedex.mobile.tsp.ui.common.navigation.navgraph.TspNavOptions(2);
                NavController navController = this.$navController;
                navController.navigate(route, options);
                return Unit.INSTANCE;
            }
            case 13: {
                String route = Screen.TspLoading.INSTANCE.getRoute();
                com.pribedex.mobile.app.feature.vehicle.VehicleNavOptions options = new com.pribedex.mobile.app.feature.vehicle.VehicleNavOptions(25);
                NavController navController = this.$navController;
                navController.navigate(route, options);
                return Unit.INSTANCE;
            }
            case 14: {
                com.pribedex.mobile.tsp.ui.common.navigation.navgraph.TspNavOptions options = new com.pribedex.mobile.tsp.ui.common.navigation.navgraph.TspNavOptions(4);
                // The only kind that passes true to navigateToCurrentVehicleDestination, and it
                // uses TspNavOptions where kinds 0 and 2 use DestinationNavOptions.
                CurrentVehicleDestinationKt.navigateToCurrentVehicleDestination(this.$navController, true, options);
                return Unit.INSTANCE;
            }
            // Covers every kind outside 0 to 14 and behaves exactly like kind 5.
            default: {
                String route = Screen.Debug.INSTANCE.getRoute();
                this.$navController.navigate(route);
                return Unit.INSTANCE;
            }
        }
    }
}
