/*
 * Backs an enrollment screen where the user builds a list of vehicles, checks their VINs and
 * plates, and submits them with attached documents. The enrollment id read from the saved state
 * drives two flows: fleet information, and the stored vehicle list collected into mutableVehicles.
 * addVehicle and updateVehicle write the whole list through the store use case and do not edit
 * mutableVehicles themselves. Both set mutableSaveState, which is combined with the vehicle-taken
 * check into vehicleLoading, and resetVehicleCheck clears both. postVehicles needs fleet
 * information already loaded as content and a non-empty list, and resolves each vehicle's document
 * URIs before posting.
 */
package com.pribedex.mobile.app.feature.enrollment.ui.vehicles.yourVehicles

import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import java.util.Locale
import java.text.SimpleDateFormat
import arrow.core.right
import arrow.core.left
import kotlinx.coroutines.flow.mapNotNull
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import android.content.Context
import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.pribedex.mobile.app.core.common.util.getFileFromUri
import com.pribedex.mobile.app.core.common.util.getFileName
import com.pribedex.mobile.app.core.common.util.getFileSize
import com.pribedex.mobile.app.core.common.util.getMimeType
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.usecases.DateExpirationValidationUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.fleet.GetFleetInfoUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.CheckIfStatePlateAlreadyInUseUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.CheckIfVinAlreadyInUseUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.DeleteVehicleUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.GetVehiclesUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.PostVehiclesUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.StoreVehiclesToDBUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.ValidateAddVehicleFormFilledOutUseCase
import com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles.ValidateVINInformationUseCase
import com.pribedex.mobile.app.core.domain.files.FileDetails
import com.pribedex.mobile.app.core.models.FileType
import com.pribedex.mobile.app.core.ui.extensions.toLCE
import com.pribedex.mobile.app.core.ui.extensions.toLCEFlow
import com.pribedex.mobile.app.core.ui.state.LCE
import com.pribedex.mobile.app.core.ui.state.contentOrNull
import com.pribedex.mobile.app.libs.utility.extensions.mapStateWhileSubscribed
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class EnrollmentYourVehiclesViewModel @Inject constructor(
    handle: SavedStateHandle,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    private val fleetInfoUseCase: GetFleetInfoUseCase,
    private val getVehiclesUseCase: GetVehiclesUseCase,
    private val checkVinInUseUseCase: CheckIfVinAlreadyInUseUseCase,
    private val checkStatePlateInUseUseCase: CheckIfStatePlateAlreadyInUseUseCase,
    private val validateAddVehicleFormUseCase: ValidateAddVehicleFormFilledOutUseCase,
    private val dateExpirationValidationUseCase: DateExpirationValidationUseCase,
    private val validateVinInformationUseCase: ValidateVINInformationUseCase,
    private val postVehiclesUseCase: PostVehiclesUseCase,
    private val storeVehiclesToDbUseCase: StoreVehiclesToDBUseCase,
    private val deleteVehicleUseCase: DeleteVehicleUseCase
) : ViewModel() {

    /**
     * The string saved under "enrollmentId" is turned into an EnrollmentId with UUID.fromString,
     * which throws on text that is not in UUID form.
     */
    val enrollmentId = handle.getStateFlow("enrollmentId", "").mapStateWhileSubscribed(viewModelScope) {
        EnrollmentId(UUID.fromString(it))
    }

    /**
     * Set from the getVehiclesUseCase collector in init, and replaced in postVehicles with the
     * copies that carry resolved file details.
     */
    private val mutableVehicles = MutableStateFlow<List<EnrollmentVehicle>>(emptyList())
    val vehicles: StateFlow<List<EnrollmentVehicle>> = mutableVehicles

    /**
     * Null means no check has run or it was cleared by resetVehicleCheck; Loading and a result are
     * set by checkVehicleIsTaken.
     */
    private val mutableVehicleTakenState = MutableStateFlow<LCE<EnrollmentVehicleError, Unit>?>(null)
    val vehicleTakenState: StateFlow<LCE<EnrollmentVehicleError, Unit>?> = mutableVehicleTakenState

    /**
     * Written by validateVehicleVin, by checkVehicleIsTaken when the VIN is in use, and cleared by
     * resetVinValidityLCE.
     */
    private val mutableVinState =
        MutableStateFlow<LCE<EnrollmentVehicleError, EnrollmentDecodedVinInformation>?>(null)
    val vinState: StateFlow<LCE<EnrollmentVehicleError, EnrollmentDecodedVinInformation>?> =
        mutableVinState

    /**
     * Loading, then Content, around addVehicle and updateVehicle; set to null when updateVehicle
     * cannot find the old vehicle.
     */
    internal val mutableSaveState = MutableStateFlow<LCE<EnrollmentVehicleError, Unit>?>(null)

    // Merges the save state and the vehicle-taken check into one loading state
    val vehicleLoading: StateFlow<LCE<EnrollmentVehicleError.EnrollmentVehicleCommonError, Unit>?> =
        combine(mutableSaveState, vehicleTakenState) { saveState, takenState ->
            val isSaving = saveState is LCE.Loading && takenState !is LCE.Error
            val isTakenLoading = takenState is LCE.Loading
            when {
                // Any error from either state is reported as one common unknown error, so the
                // specific vehicle error is not carried through.
                saveState is LCE.Error || takenState is LCE.Error -> LCE.Error(
                    EnrollmentVehicleError.EnrollmentVehicleCommonError(CommonError.UnknownError())
                )
                // Content needs both states done: after addVehicle with no prior check, save
                // Content with taken null falls to the else branch and gives null.
                saveState is LCE.Content && takenState is LCE.Content -> LCE.Content(Unit)
                isSaving || isTakenLoading -> LCE.Loading
                else -> null
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    internal val mutablePostState = MutableStateFlow<LCE<EnrollmentError, Unit>?>(null)
    val postState: StateFlow<LCE<EnrollmentError, Unit>?> = mutablePostState


    val fleetInfoState =
        enrollmentId
            .flatMapLatest {
                // For each id, a Left stays an error, a Right with a null value is dropped by
                // mapNotNull, and a non-null value becomes content; flatMapLatest cancels the flow
                // of the previous id. Eager sharing keeps a current value that postVehicles reads
                // directly.
                fleetInfoUseCase(it.value).mapNotNull { r -> r.fold({ e -> e.left() }, { i -> i?.right() }) }.toLCEFlow()
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, LCE.Loading)

    init {
        viewModelScope.launch {
            enrollmentId
                .flatMapLatest {
                    getVehiclesUseCase(it.value)
                }.collect {
                    // A Left result is ignored, so the list keeps its last value, while a Right
                    // carrying a null response empties it.
                    if (it is Either.Right) {
                        val response = it.value
                        mutableVehicles.update { response?.vehicles ?: emptyList() }
                    }
                }
        }
    }

    /**
     * The save state becomes Content once the store call returns, whatever that call yields; the
     * new list reaches the screen only through the vehicle collector.
     */
    fun addVehicle(vehicle: EnrollmentVehicle) {
        viewModelScope.launch {
            mutableSaveState.update { LCE.Loading }
            val currentVehicles = mutableVehicles.value
            var newVehicle = vehicle.copy(createdAt = Date())
            val plateCheck = checkStatePlateInUseUseCase(vehicle.plate, vehicle.state)
            // A Left from the plate check marks the vehicle as having a plate already in use; a
            // Right leaves the flag as it was.
            if (plateCheck is Either.Left) {
                newVehicle = newVehicle.copy(plateAlreadyExists = true)
            }
            // The new vehicle goes first: [A, B] becomes [new, A, B].
            val updatedVehicles = listOf(newVehicle) + currentVehicles
            storeVehiclesToDbUseCase(EnrollmentYourVehicles(enrollmentId.first().value, updatedVehicles))
            mutableSaveState.update { LCE.Content(Unit) }
        }
    }

    fun updateVehicle(oldVehicle: EnrollmentVehicle, updatedVehicle: EnrollmentVehicle) {
        viewModelScope.launch {
            mutableSaveState.update { LCE.Loading }
            val updatedVehicles = mutableVehicles.value.toMutableList()
            // indexOf matches by equals, so the old vehicle must equal an entry of the current
            // list; if none does, the save state goes back to null and nothing is stored.
            val index = updatedVehicles.indexOf(oldVehicle)
            if (index == -1) {
                mutableSaveState.update { null }
                return@launch
            }
            // The flag is recomputed on every update, so an edited plate can also clear it, unlike
            // addVehicle, which can only set it.
            val plateInUse =
                when (checkStatePlateInUseUseCase(updatedVehicle.plate, updatedVehicle.state)) {
                    is Either.Right -> false
                    is Either.Left -> true
                }
            updatedVehicles[index] = updatedVehicle.copy(plateAlreadyExists = plateInUse)
            storeVehiclesToDbUseCase(EnrollmentYourVehicles(enrollmentId.first().value, updatedVehicles))
            mutableSaveState.update { LCE.Content(Unit) }
        }
    }

    fun checkVehicleIsTaken(vehicle: EnrollmentVehicle) {
        viewModelScope.launch {
            mutableVehicleTakenState.update { LCE.Loading }
            // Because update is inline, the suspending check runs inside its compare-and-set loop
            // and runs again if another write lands first.
            mutableVehicleTakenState.update {
                when (val result = checkVinInUseUseCase(vehicle.vin)) {
                    is Either.Right -> LCE.Content(result.value)
                    is Either.Left -> {
                        // A taken VIN is also pushed into the VIN state, so both the check and the
                        // VIN field show the same error.
                        mutableVinState.update { LCE.Error(result.value) }
                        LCE.Error(result.value)
                    }
                }
            }
        }
    }

    fun validateVehicleVin(vin: String) {
        viewModelScope.launch {
            mutableVinState.update { LCE.Loading }
            mutableVinState.update {
                // The in-use check runs only after the VIN passes validation: an invalid VIN gives
                // the validation error without calling checkVinInUseUseCase.
                when (val validation = validateVinInformationUseCase(vin)) {
                    is Either.Right -> when (val inUse = checkVinInUseUseCase(vin)) {
                        is Either.Right -> LCE.Content(validation.value)
                        is Either.Left -> LCE.Error(inUse.value)
                    }
                    is Either.Left -> LCE.Error(validation.value)
                }
            }
        }
    }

    /**
     * Deletes by VIN within the current enrollment; a Left is ignored, and mutableVehicles is not
     * edited here.
     */
    fun removeVehicle(vehicle: EnrollmentVehicle) {
        viewModelScope.launch {
            val id = enrollmentId.first()
            when (deleteVehicleUseCase(vehicle.vin, id.value)) {
                is Either.Right -> Log.i("EnrollmentYourVehiclesViewModel", "Successfully deleted vehicle")
                is Either.Left -> Unit
            }
        }
    }

    fun postVehicles(context: Context) {
        viewModelScope.launch {
            // Fleet information is read once at the start; if it is still loading or failed,
            // travelTypes is null and the post ends in an error.
            val travelTypes = fleetInfoState.value.contentOrNull()?.travelType
            mutablePostState.update { LCE.Loading }
            mutablePostState.update {
                // An empty list and missing travel types both lead to the same fleet information
                // error below.
                if (vehicles.value.isNotEmpty() && travelTypes != null) {
                    // Resolve the attached document URIs into file details before posting
                    val vehiclesWithFiles = buildList {
                        for (vehicle in mutableVehicles.value) {
                            // Each document with a URI is rebuilt with its name (empty when
                            // unknown), file, URI, size and a type from its MIME type; a null URI
                            // leaves that document unchanged.
                            val primaryUri = vehicle.cabCard.uri
                            var vehicleWithFiles = if (primaryUri != null) {
                                vehicle.copy(
                                    cabCard = FileDetails(
                                        getFileName(context, primaryUri) ?: "",
                                        getFileFromUri(context, primaryUri),
                                        primaryUri,
                                        getFileSize(context, primaryUri),
                                        FileType.fromMimeType(getMimeType(context, primaryUri) ?: "")
                                    )
                                )
                            } else {
                                vehicle
                            }
                            val secondaryUri = vehicle.registration.uri
                            if (secondaryUri != null) {
                                vehicleWithFiles = vehicleWithFiles.copy(
                                    registration = FileDetails(
                                        getFileName(context, secondaryUri) ?: "",
                                        getFileFromUri(context, secondaryUri),
                                        secondaryUri,
                                        getFileSize(context, secondaryUri),
                                        FileType.fromMimeType(getMimeType(context, secondaryUri) ?: "")
                                    )
                                )
                            }
                            add(vehicleWithFiles)
                        }
                    }
                    // The resolved list replaces the stored one before the post, so the file
                    // details stay in place even when the post fails.
                    mutableVehicles.update { vehiclesWithFiles }
                    // The id is read from the current value here rather than with first(), as the
                    // other methods do.
                    postVehiclesUseCase(
                        EnrollmentYourVehicles(enrollmentId.value.value, vehiclesWithFiles),
                        travelTypes
                    ).toLCE()
                } else {
                    LCE.Error(EnrollmentError.FleetInformationError(CommonError.UnknownError()))
                }
            }
        }
    }

    /** The VIN/plate check that runs before a vehicle is added or updated. */
    val vehicleCheckState: StateFlow<LCE<EnrollmentVehicleError, Unit>?> get() = vehicleTakenState

    /** Loading/result of saving the vehicle from the sheet. */
    val addVehicleState get() = vehicleLoading

    fun isVehicleFormValid(vehicle: EnrollmentVehicle, fleetInfo: EnrollmentFleetInformation) =
        validateAddVehicleFormUseCase(vehicle, fleetInfo)

    fun submitVehicles(context: Context) = postVehicles(context)

    /** Validates digits-only MM/DD/YYYY text as an expiration date; null means valid. */
    fun validateDate(date: String): DateError? =
        dateExpirationValidationUseCase.validateExpiration(date.toExpirationDate(), null).leftOrNull()

    /**
     * Clears the VIN result so a new VIN starts from null rather than the last error or content.
     */
    fun resetVinValidityLCE() = mutableVinState.update { null }

    /**
     * Clearing both sources returns vehicleLoading to null, because with neither state set none of
     * its branches match.
     */
    fun resetVehicleCheck() {
        mutableVehicleTakenState.update { null }
        mutableSaveState.update { null }
    }
}

/** Digits-only MM/DD/YYYY text as a date, or null if it is not a complete valid date. */
internal fun String.toExpirationDate(): Date? =
    runCatching { SimpleDateFormat("MMddyyyy", Locale.US).apply { isLenient = false }.parse(filter(Char::isDigit)) }
        .getOrNull()
