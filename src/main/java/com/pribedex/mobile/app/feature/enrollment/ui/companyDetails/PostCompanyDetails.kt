/*
 * Submits the company-details form, reporting progress through loadingStateFlow with every write
 * made on the main dispatcher. It first requires loaded fleet info, then converts the IFTA
 * expiration date into the YYYY_MM_DD_T_TIME format. If the conversion returns null, the IFTA is
 * dropped. Attached file metadata is re-read from its uri when it looks incomplete. Interstate
 * fleets must still have IFTA details at that point, and a blank company name falls back to the
 * carrier name. Finally it bundles the enrollment id, DOT number, company details and IFTA and
 * publishes the use case result.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.companyDetails

import com.pribedex.mobile.app.libs.utility.date.applyDateSeparators
import android.content.Context
import com.pribedex.mobile.app.core.common.util.getDisplayName
import com.pribedex.mobile.app.core.common.util.getFile
import com.pribedex.mobile.app.core.common.util.getMimeType
import com.pribedex.mobile.app.core.common.util.getSizeMB
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentCompanyDetailsRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyIftaDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.domain.files.FileDetails
import com.pribedex.mobile.app.core.models.FileType
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.libs.utility.date.DateFormat
import com.pribedex.mobile.app.libs.utility.date.convertDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun EnrollmentCompanyDetailsViewModel.postCompanyDetails(context: Context) {
    withContext(Dispatchers.Main) {
        loadingStateFlow.value = LCE.Loading
    }

    // Reads the current snapshot without waiting, so a fleet state that is still Loading or is an
    // Error ends the post with an error.
    val fleetInformation =
        (fleetInfoFlow.value.contentOrNull() as? EnrollmentFleetInformation) ?: run {
            withContext(Dispatchers.Main) {
                loadingStateFlow.value = LCE.Error(
                    EnrollmentCompanyDetailsRegistrationError.EnrollmentCompanyDetailsCommonError(
                        CommonError.UnknownError("Fleet Information Unavailable")
                    )
                )
            }
            return
        }

    // A null return from convertDateFormat makes iftaDetails null, which later blocks interstate
    // fleets but lets others post without an IFTA.
    var iftaDetails: IftaDetails? = applyDateSeparators(iftaDetailsFlow.value.expirationDate, DateFormat.MM_DD_YYYY).convertDateFormat(
        DateFormat.MM_DD_YYYY,
        DateFormat.YYYY_MM_DD_T_TIME,
    )?.let { expirationDate ->
        iftaDetailsFlow.value.copy(expirationDate = expirationDate)
    }

    if (iftaDetails != null) {
        val fileDetails = iftaDetails.fileDetails
        // Without a uri only the empty file details count as complete
        val isFileDetailsComplete = if (fileDetails.uri != null) {
            // With a uri, the file counts as complete only if every field is filled. For example,
            // sizeMB 0.0, or NaN, which fails the > 0.0 test, triggers a re-read.
            !(fileDetails.name.isBlank() || fileDetails.file == File("") || fileDetails.type == null || !(fileDetails.sizeMB > 0.0))
        } else {
            fileDetails == FileDetails.EMPTY
        }
        // Incomplete details without a uri are left as they are.
        if (!isFileDetailsComplete) {
            val uri = fileDetails.uri
            if (uri != null) {
                // A missing display name falls back to the EMPTY name, and a missing MIME type is
                // passed as an empty string to FileType.fromMimeType.
                iftaDetails = iftaDetails.copy(
                    fileDetails = fileDetails.copy(
                        name = getDisplayName(context, uri) ?: FileDetails.EMPTY.name,
                        file = getFile(context, uri),
                        sizeMB = getSizeMB(context, uri),
                        type = getMimeType(context, uri).orEmpty()
                            .run(FileType::fromMimeType),
                    )
                )
            }
        }
    }

    // Only interstate fleets require IFTA, and this error uses the same loading-state shape as the
    // fleet error above.
    if (iftaDetails == null && fleetInformation.travelType == EnrollmentFleetTravelTypes.INTERSTATE) {
        withContext(Dispatchers.Main) {
            loadingStateFlow.value = LCE.Error(
                EnrollmentCompanyDetailsRegistrationError.EnrollmentCompanyDetailsCommonError(
                    CommonError.UnknownError("Ifta Information Invalid")
                )
            )
        }
        return
    }

    // The carrier name is written into the saved state on the main dispatcher, the same way
    // saveCompanyDetails sets the field.
    if (companyDetailsFlow.value.companyName.isBlank()) {
        withContext(Dispatchers.Main) {
            handle["enrollment_company_name"] = fleetInformation.carrierName
        }
    }

    // Suspends until an enrollment id is present in the saved state.
    val enrollmentId = enrollmentIdFlow.first()

    val enrollmentCompanyIftaDetails = EnrollmentCompanyIftaDetails(
        enrollmentId = enrollmentId.value,
        dotNumber = fleetInformation.dotNumber,
        companyDetails = companyDetailsFlow.value,
        iftaDetails = iftaDetails,
    )

    val result = postCompanyDetailsUseCase(enrollmentCompanyIftaDetails)

    // The result is mapped to Content or Error by toLCE, replacing the Loading value set at the
    // start.
    withContext(Dispatchers.Main) {
        loadingStateFlow.value = result.toLCE()
    }
}
