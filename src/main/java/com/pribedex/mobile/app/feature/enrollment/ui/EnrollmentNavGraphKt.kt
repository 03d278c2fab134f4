/*
 * Wires the enrollment screens into one nested navigation graph and decides which screen follows
 * each one. Each registrar gets a back action, a progress setter built from a step number, and
 * completion callbacks. Those callbacks pick the next route and trim the back stack, most of them
 * by popping the fleet route inclusively so that back does not return to earlier steps. The fleet
 * step branches on its state, and the confirmation step ends the flow by running the back action,
 * logging and flushing a completion event, and opening the first login. isEnrollmentRoute tests by
 * route name whether a back stack entry belongs to this flow.
 */
package com.pribedex.mobile.app.feature.enrollment.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navigation
import com.pribedex.mobile.android.ui.common.navigation.navgraph.NavGraphActionLambda
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
import com.pribedex.mobile.app.core.ui.components.navigation.Screen
import com.pribedex.mobile.app.core.ui.extensions.matchesRoute
import com.pribedex.mobile.app.feature.enrollment.analytics.EnrollmentAnalyticsEvents
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.navigateToEnrollmentCompanyDetails
import com.pribedex.mobile.app.feature.enrollment.ui.companyDetails.registerEnrollmentCompanyDetailsDestination
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.navigateToEnrollmentConfirmation
import com.pribedex.mobile.app.feature.enrollment.ui.confirmation.registerEnrollmentConfirmationDestination
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.EnrollmentFleetRoute
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.enrollmentFleetDestination
import com.pribedex.mobile.app.feature.enrollment.ui.fleet.navigateToEnrollmentFleet
import com.pribedex.mobile.app.feature.enrollment.ui.login.enrollmentLoginDestination
import com.pribedex.mobile.app.feature.enrollment.ui.login.navigateToEnrollmentLogin
import com.pribedex.mobile.app.feature.enrollment.ui.password.addEnrollmentPasswordDestination
import com.pribedex.mobile.app.feature.enrollment.ui.password.navigateToEnrollmentPassword
import com.pribedex.mobile.app.feature.enrollment.ui.payment.addEnrollmentPaymentDestination
import com.pribedex.mobile.app.feature.enrollment.ui.payment.navigateToEnrollmentPayment
import com.pribedex.mobile.app.feature.enrollment.ui.registration.enrollmentRegistrationNavGraph
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.EnrollmentContactRoute
import com.pribedex.mobile.app.feature.enrollment.ui.registration.contact.navigateToEnrollmentContact
import com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.navigateToEnrollmentPricing
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.enrollmentVehiclesDestination
import com.pribedex.mobile.app.feature.enrollment.ui.vehicles.navigateToEnrollmentVehicles
import com.pribedex.mobile.app.feature.enrollment.ui.verification.enrollmentVerificationNavGraph
import com.pribedex.mobile.app.feature.enrollment.ui.verification.navigateToEnrollmentVerification
import com.pribedex.mobile.app.feature.onboarding.navigation.FirstLoginDestination

/**
 * Builds the whole enrollment flow as one nested graph; onBackClick leaves the flow for the
 * landing screen and onNavComplete logs the completed enrollment and opens the first login.
 */
public fun NavGraphBuilder.enrollmentNavGraph(
  navController: NavController,
  appScaffoldState: () -> PrePassAppScaffoldState,
  analytics: () -> Pair<AnalyticsHelper, NavBackStackEntry?>,
) {
  val onBackClick = NavGraphActionLambda(navController, 9)
  // Calls analytics() only when it runs, so it uses the helper current at completion. The paired
  // back stack entry is ignored, and the event is flushed before navigating away.
  val onNavComplete = {
    analytics().first.run { logEvent(EnrollmentAnalyticsEvents.EnrollmentCompleted); flush() }
    navController.navigate(FirstLoginDestination)
  }
  // Each step shows its share of the flow in the top bar's progress strip.
  val progress = { step: Int ->
    ProgressStepLambda({ value: Float ->
      appScaffoldState().run { visualsState.value = visuals.copy(topBar = visuals.topBar?.copy(progress = value)) }
    }, step)
  }
  // The graph is registered under the EnrollmentNavGraph route type and always opens on
  // EnrollmentStartingDestination.
  navigation<EnrollmentNavGraph>(startDestination = EnrollmentStartingDestination::class) {
    // Shared by every destination: the enrollment graph's entry owns the shared view models
    val navToBack = NavGraphActionLambda(navController, 7)

    enrollmentStartingDestination(navController, navToBack)

    // The registration subgraph gets two progress steps. When it finishes, fleet opens with the
    // flag false, and the contact route and anything above it are popped so back from fleet skips
    // them.
    enrollmentRegistrationNavGraph(
      navController,
      progress(3),
      progress(4),
      { enrollmentId ->
        navController.navigateToEnrollmentFleet(enrollmentId.value, false) {
          popUpTo<EnrollmentContactRoute> {
            inclusive = true
          }
        }
      }
    )

    // The first callback picks where fleet continues. The second sends the user to pricing or
    // contact depending on whether an account already exists.
    enrollmentFleetDestination(
      navToBack,
      progress(5),
      { enrollmentId, state ->
        when {
          // Branch order matters: a state with both needsVerification and isUserLoggedIn set goes
          // to verification, because the first true condition wins.
          state.needsVerification -> navController.navigateToEnrollmentVerification(enrollmentId) {
            popUpTo<EnrollmentFleetRoute> {
              inclusive = true
            }
          }

          state.isUserLoggedIn -> navController.navigateToEnrollmentCompanyDetails(enrollmentId) {
            popUpTo<EnrollmentFleetRoute> {
              inclusive = true
            }
          }

          // Reached only when verification is not needed and the user is not logged in, but an
          // account exists.
          state.accountCreated -> navController.navigateToEnrollmentLogin(enrollmentId) {
            popUpTo<EnrollmentFleetRoute> {
              inclusive = true
            }
          }

          else -> navController.navigateToEnrollmentPassword(EnrollmentId(enrollmentId)) {
            popUpTo<EnrollmentFleetRoute> {
              inclusive = true
            }
          }
        }
      },
      { enrollmentId, state ->
        when {
          // Unlike the branches above, this callback passes true as the second argument to pricing
          // and to contact.
          state.accountCreated -> {
            navController.navigateToEnrollmentPricing(enrollmentId, true) {
              popUpTo<EnrollmentFleetRoute> {
                inclusive = true
              }
            }
          }

          else -> {
            navController.navigateToEnrollmentContact(enrollmentId, true) {
              popUpTo<EnrollmentFleetRoute> {
                inclusive = true
              }
            }
          }
        }
      }
    )

    // The first callback continues to password. The second returns to fleet with the flag true, as
    // every later step's back-to-fleet callback does.
    enrollmentVerificationNavGraph(
      navController,
      navToBack,
      progress(6),
      { enrollmentId ->
        navController.navigateToEnrollmentPassword(enrollmentId) {
          // Popping fleet inclusively means the new fleet or password entry replaces the whole
          // fleet-and-verification stack instead of piling on top of it.
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      },
      { enrollmentId ->
        navController.navigateToEnrollmentFleet(enrollmentId.value, true) {
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      }
    )

    // These callbacks take a nullable id and unwrap it with !!, so they throw if the destination
    // reports a null id.
    addEnrollmentPasswordDestination(
      navToBack,
      progress(7),
      { enrollmentId ->
        navController.navigateToEnrollmentLogin(enrollmentId!!.value) {
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      },
      { enrollmentId ->
        navController.navigateToEnrollmentFleet(enrollmentId!!.value, true) {
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      }
    )

    // After login, the flow continues to company details, the same place a logged-in user reaches
    // directly from fleet.
    enrollmentLoginDestination(
      navToBack,
      progress(8),
      { enrollmentId ->
        navController.navigateToEnrollmentCompanyDetails(enrollmentId!!.value) {
          popUpTo<EnrollmentFleetRoute> {
            inclusive = true
          }
        }
      },
      { enrollmentId ->
        navController.navigateToEnrollmentFleet(enrollmentId!!.value, true) {
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      }
    )

    // This registrar passes the id straight through, without the .value unwrapping the password
    // and login callbacks use.
    registerEnrollmentCompanyDetailsDestination(
      navToBack,
      progress(9),
      { enrollmentId ->
        navController.navigateToEnrollmentVehicles(enrollmentId) {
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      },
      { enrollmentId ->
        navController.navigateToEnrollmentFleet(enrollmentId, true) {
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      }
    )

    // Unlike the other registrars, this one also receives the NavController, so it can navigate on
    // its own as well as through this callback.
    enrollmentVehiclesDestination(
      navToBack,
      navController,
      progress(0),
      { enrollmentId ->
        navController.navigateToEnrollmentPayment(enrollmentId.value) {
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      }
    )

    // Payment gets no back action, only its progress setter and a callback that opens
    // confirmation.
    addEnrollmentPaymentDestination(
      progress(1),
      { enrollmentId ->
        navController.navigateToEnrollmentConfirmation(enrollmentId) {
          popUpTo<EnrollmentFleetRoute> { inclusive = true }
        }
      }
    )

    // The confirmation callback is the only path in this graph to onNavComplete.
    registerEnrollmentConfirmationDestination(
      progress(2),
      {
        // The back action runs first, so the first-login navigation in onNavComplete is the last
        // navigation this flow performs.
        onBackClick()
        onNavComplete()
      }
    )
  }
}

/**
 * Extension on a nullable entry; how a null receiver is handled is decided by matchesRoute.
 */
internal fun NavBackStackEntry?.isEnrollmentRoute(): Boolean {
  // The names are plain strings, so renaming a route type does not update them. A new enrollment
  // destination must be added here for it to count. The landing screen route is included as well.
  return matchesRoute("EnrollmentNavGraph") ||
      matchesRoute("EnrollmentStartingDestination") ||
      matchesRoute("EnrollmentContactRoute") ||
      matchesRoute("EnrollmentPricingRoute") ||
      matchesRoute("EnrollmentRegistrationStartingRoute") ||
      matchesRoute("EnrollmentFleetRoute") ||
      matchesRoute("EnrollmentSendVerificationRoute") ||
      matchesRoute("EnterVerificationRoute") ||
      matchesRoute("EnrollmentPasswordRoute") ||
      matchesRoute("EnrollmentLoginRoute") ||
      matchesRoute("EnrollmentCompanyDetailsRoute") ||
      matchesRoute("EnrollmentImportVehiclesRoute") ||
      matchesRoute("EnrollmentYourVehiclesRoute") ||
      matchesRoute("EnrollmentVehiclesStartingRoute") ||
      matchesRoute("EnrollmentPaymentMethodRoute") ||
      matchesRoute("EnrollmentConfirmationDestination") ||
      matchesRoute(Screen.LandingScreen.route)
}
