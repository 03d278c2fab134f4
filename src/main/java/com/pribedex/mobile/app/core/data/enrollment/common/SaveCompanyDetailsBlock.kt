/*
 * Builds a suspendable Raise block that saves an enrollment's company details and does nothing
 * until a Raise scope runs it. When run, it waits for connectivity, then sends the company
 * information, any IFTA data and any attached image to the remote source as one request. Remote
 * failures are mapped to registration errors and raised, which stops the block. Only after the
 * remote call succeeds are the company name and address, with a timestamp, written to the local
 * store.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentCompanyDetails
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company.Address
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company.CompanyDetailsBody
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company.CompanyInformation
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.company.Ifta
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentCompanyDetailsRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyDetailsValidationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyIftaDetails
import com.pribedex.mobile.app.core.domain.files.FileDetails
import java.time.LocalDateTime
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal fun DefaultEnrollmentRepository.saveCompanyDetailsBlock(
    details: EnrollmentCompanyIftaDetails,
): suspend Raise<EnrollmentCompanyDetailsRegistrationError>.() -> Unit = {
    RemoteDataSourceUtils.awaitHasInternet(networkMonitor)

    val image = details.iftaDetails?.fileDetails?.takeIf { it != FileDetails.EMPTY }
    val imagePart = image?.let {
        // When the file has no type, the part falls back to the generic binary media type.
        val body = it.file.asRequestBody((it.type?.value ?: "application/octet-stream").toMediaType())
        // The part's field name is "images", and it is sent only when a non-empty file was
        // attached.
        MultipartBody.Part.createFormData("images", it.name, body)
    }

    withContext(dispatcher) {
        // The call returns an Either. Its error side is mapped first to a CommonError and then to
        // a registration error, and bind raises it so that nothing below runs.
        remoteDataSource.updateCompanyDetails(
            body = CompanyDetailsBody(
                enrollmentId = details.enrollmentId,
                companyInformation = CompanyInformation(
                    carrierName = details.companyDetails.companyName,
                    dotNumber = details.dotNumber,
                    address = Address(
                        street = details.companyDetails.streetAddress,
                        city = details.companyDetails.city,
                        state = details.companyDetails.state,
                        zipCode = details.companyDetails.zipCode,
                    ),
                ),
                ifta = details.iftaDetails?.let {
                    // A blank file name such as "" or "  " is sent as null, so an IFTA record
                    // without an image carries no file name.
                    Ifta(
                        expiration = it.expirationDate,
                        number = it.number,
                        state = it.state,
                        imageFileName = it.fileDetails.name.ifBlank { null },
                    )
                },
            ),
            image = imagePart,
        )
    }.mapLeft { callError -> callError.fromCallError() }.mapLeft { error ->
        when {
            // Only an HTTP 409 conflict means the company is already registered. Every other
            // error, including other HTTP codes, is wrapped as a common error.
            error is CommonError.HttpError && error.code == 409 ->
                EnrollmentCompanyDetailsRegistrationError.EnrollmentCompanyDetailsInvalidDetailsError(
                    EnrollmentCompanyDetailsValidationError.EnrollmentCompanyDetailsAlreadyRegistered(),
                )
            else -> EnrollmentCompanyDetailsRegistrationError.EnrollmentCompanyDetailsCommonError(error)
        }
    }.bind()

    withContext(dispatcher) {
        // Only the company name and address fields are stored here, not the IFTA data. lastUpdated
        // is the local date-time text, with no zone.
        localDataSource.upsertEnrollmentCompanyAddressAndLastUpdated(
            companyDetails = DBEnrollmentCompanyDetails(
                enrollmentId = details.enrollmentId,
                companyName = details.companyDetails.companyName,
                streetAddress = details.companyDetails.streetAddress,
                city = details.companyDetails.city,
                state = details.companyDetails.state,
                zipCode = details.companyDetails.zipCode,
            ),
            lastUpdated = LocalDateTime.now().toString(),
        )
    }
}
