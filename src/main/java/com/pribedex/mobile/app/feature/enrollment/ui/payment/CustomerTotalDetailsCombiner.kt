/*
 * Builds the payment screen's price summary from the selected offering id and the enrolled vehicle
 * list, by fetching the offering and multiplying its price by the vehicle count. It returns
 * CustomerTotalDetails.EMPTY when no offering id is loaded, when the fetch yields a Left, or when
 * it throws, while cancellation still propagates.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.payment

import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.CustomerTotalDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import org.joda.money.BigMoney
import java.math.BigDecimal

/**
 * Combines enrollment offering and your vehicles information
 * into customer total details for payment processing.
 */
internal class CustomerTotalDetailsCombiner(private val viewModel: EnrollmentPaymentViewModel) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(
        enrollmentOfferingIdLCE: LCE<EnrollmentError, EnrollmentOfferingId>,
        enrollmentYourVehiclesLCE: LCE<EnrollmentError, EnrollmentYourVehicles>
    ): CustomerTotalDetails {
        // A Loading or Error LCE has no content, so the method returns before any fetch.
        val offeringId = enrollmentOfferingIdLCE.contentOrNull()?.value
            ?: return CustomerTotalDetails.EMPTY
        // Missing vehicle data counts as 0 vehicles, which makes the total a zero amount in the
        // offering price's currency.
        val vehicleCount = enrollmentYourVehiclesLCE.contentOrNull()?.vehicles?.size ?: 0

        return try {
            viewModel.offeringGetter
                .invoke(offeringId)
                .first()
                .fold(
                    ifLeft = { CustomerTotalDetails.EMPTY },
                    ifRight = { offering ->
                        val pricePerVehicle = offering.price
                        val totalDueNow = if (vehicleCount == 1) {
                            pricePerVehicle
                        } else {
                            // For counts other than one, for example 20.00 for 3 vehicles gives
                            // 20.00 × 3.0 = 60.000, since BigDecimal.valueOf of a double adds a
                            // decimal place to the scale.
                            BigMoney.of(
                                pricePerVehicle.currencyUnit,
                                pricePerVehicle.amount.multiply(BigDecimal.valueOf(vehicleCount.toDouble()))
                            )
                        }
                        CustomerTotalDetails(
                            vehicleCount = vehicleCount,
                            offeringPrice = pricePerVehicle,
                            total = totalDueNow,
                            offeringID = EnrollmentOfferingId(offeringId),
                            contact = null
                        )
                    }
                )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; otherwise the generic catch below
            // would turn it into EMPTY.
            throw e
        } catch (e: Exception) {
            // Any other exception, like a Left result, yields EMPTY, so callers see the same value as
            // for a missing offering.
            CustomerTotalDetails.EMPTY
        }
    }
}
