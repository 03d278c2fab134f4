/*
 * Packs many small callbacks into one Function1, and classId picks which one runs. The values
 * first and second are captured when the action is built, and the argument to invoke supplies the
 * receiver for each call. Most branches treat that receiver as a SQLiteConnection and do one of
 * three things: hand an entity to a DAO insert, upsert or update adapter, run a single UPDATE, or
 * run a SELECT. Each SELECT reads its rows in two passes, so related rows are loaded in bulk
 * before the parent row is built. Other branches handle a navigation action, change the
 * navigation-bar appearance for a Compose disposable effect, or fill a JSON builder. Nothing is
 * carried between invocations, and the casts happen only inside invoke, so a classId paired with
 * values of the wrong type fails at call time with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work.impl.model

import android.content.Context
import android.util.Log
import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.core.view.WindowInsetsControllerCompat
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getLastInsertedRowId
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import com.pribedex.mobile.android.ActionType
import com.pribedex.mobile.android.MainActivity
import com.pribedex.mobile.android.ui.app.tspstate.TspAppState
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder
import com.pribedex.mobile.app.core.data.common.serializers.BigMoneySerializer
import com.pribedex.mobile.app.core.data.common.serializers.E164PhoneNumberSerializer
import com.pribedex.mobile.app.core.data.common.serializers.EmailSerializer
import com.pribedex.mobile.app.core.data.common.serializers.Iso8601DateSerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.enrollment.common.local.EnrollmentDao_Impl
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollment
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentCompanyDetails
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentFleetInformation
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao_PrePassCacheDataBase_Impl
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao_PrePassDataBase_Impl
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.data.enrollment.verification.local.EnrollmentVerificationDao_Impl
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationStatus
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerificationWithEnrollment
import com.pribedex.mobile.app.core.data.tolls.local.PendingGpsTraceLocationDao_Impl
import com.pribedex.mobile.app.core.data.tolls.local.entities.DBPendingGpsTraceLocation
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.data.vehicle.local.database.VehicleDao_Impl
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRef
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBUserVehicleCrossRefUpdate
import com.pribedex.mobile.app.core.data.vehicle.local.database.entities.DBVehicleQuery
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale
import java.util.UUID

/**
 * Runs one of several small callbacks selected by [classId], using the two captured values
 * [first] and [second] together with the argument passed to [invoke].
 */
class DaoConnectionAction(
    val classId: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Builds the classId 21 action, which sets one verification's status, with status stored as
     * first and verificationId as second.
     */
    constructor(
        dao: EnrollmentVerificationDao_Impl,
        status: DBEnrollmentVerificationStatus,
        verificationId: UUID,
    ) : this(21, status, verificationId)

    /**
     * Needed because the List and ArrayMap values and receivers are cast to generic types that
     * cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        // Each branch's last expression is the return value: Unit for most writes, a changed-row
        // count, a row id, a loaded object or null for reads, and a DisposableEffectResult for the
        // effect branch. Any classId without its own branch, including a negative one, reaches
        // else.
        return when (classId) {
            // Cases 0 to 4 share one shape: first is the DAO, second is the entity, the DAO's own
            // insert method does the work, and the receiver is not read.
            0 -> {
                (first as DependencyDao_Impl).insertDependency(second as Dependency)
                // Unit is returned explicitly, so the branch's value does not depend on what the
                // insert method returns.
                Unit
            }
            1 -> {
                (first as PreferenceDao_Impl).insertPreference(second as Preference)
                Unit
            }
            2 -> {
                (first as SystemIdInfoDao_Impl).insertSystemIdInfo(second as SystemIdInfo)
                Unit
            }
            3 -> {
                (first as WorkNameDao_Impl).insert(second as WorkName)
                Unit
            }
            4 -> {
                (first as WorkProgressDao_Impl).insert(second as WorkProgress)
                Unit
            }
            // Case 5 overwrites one work spec's output: first is the Data, second is the id string
            // and the receiver is the open connection.
            5 -> {
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // Data is stored as a serialized blob, so the column holds the bytes from
                    // toByteArray rather than text.
                    val byteArray = (first as Data).toByteArray()
                    _stmt.bindBlob(1, byteArray)
                    // Placeholders are 1-based and follow the SQL order: index 1 is output and
                    // index 2 is the id.
                    val _argIndex = 2
                    _stmt.bindText(_argIndex, second as String)
                    // A single step runs the UPDATE; no rows come back, and an id that matches
                    // nothing simply changes no row.
                    _stmt.step()
                } finally {
                    // close runs in finally, so the prepared statement is released even when
                    // binding or stepping throws.
                    _stmt.close()
                }
                Unit
            }
            // Case 6 sets a work spec's state and, unlike case 5, returns how many rows the UPDATE
            // changed, for example 1 for a matching id and 0 for an unknown one.
            6 -> {
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    var _argIndex = 1
                    val _tmp = first as WorkInfo.State
                    // The state is stored as the integer from WorkTypeConverters, widened to Long
                    // because bindLong takes a 64-bit value.
                    val _tmp_1 = WorkTypeConverters.stateToInt(_tmp)
                    _stmt.bindLong(_argIndex, _tmp_1.toLong())
                    _argIndex = 2
                    _stmt.bindText(_argIndex, second as String)
                    _stmt.step()
                    // Taken right after the step and as the try's last expression, so this count
                    // of rows changed by the UPDATE becomes the branch's result.
                    getTotalChangedRows(connection)
                } finally {
                    _stmt.close()
                }
            }
            // Same DAO-plus-entity insert pattern as cases 0 to 4, here for work tags.
            7 -> {
                (first as WorkTagDao_Impl).insert(second as WorkTag)
                Unit
            }
            // Case 8 reacts to a navigation ActionType passed as the receiver, using the activity
            // captured in second.
            8 -> {
                val state = first as TspAppState
                val activity = second as MainActivity
                val action = receiver as ActionType
                when {
                    // Clearing empties the shared user state.
                    action is ActionType.ClearTSPFlow -> {
                        val flowState = activity.getMainViewModel().tspFlowState
                        Log.d("TSP_FLOW_STATE", "Clear TSPUserState")
                        // update from kotlinx.coroutines replaces the value through
                        // compare-and-set, and the new value ignores whatever was there before.
                        flowState.mutableState.update { TSPUserState.DEFAULT }
                    }
                    // Sending to the background is handed entirely to the activity's lifecycle
                    // navigator, with the activity itself as the argument.
                    action is ActionType.SendAppToBackground -> activity.activityLifecycleNavigator.openTspAppOrHome(activity)
                    else -> throw NoWhenBranchMatchedException()
                }
                // Any ActionType other than these two throws NoWhenBranchMatchedException before
                // this point, so reaching Unit means one of the two ran.
                Unit
            }
            // Case 9 is the body of a Compose DisposableEffect: it forces light navigation-bar
            // appearance while the effect is active and restores the earlier setting when the
            // effect leaves.
            9 -> {
                val context = first as Context
                val view = second as View
                val scope = receiver as DisposableEffectScope
                // The controller is built on the window of the activity found from the captured
                // context, together with the captured view.
                val windowInsetsControllerCompat = WindowInsetsControllerCompat(context.findActivity().getWindow(), view)
                // Read before the change so that dispose can restore it; for example, if it was
                // false, it is set to true now and back to false on dispose.
                val previousLightNavigationBars = windowInsetsControllerCompat.isAppearanceLightNavigationBars
                windowInsetsControllerCompat.setAppearanceLightNavigationBars(true)
                // onDispose returns the DisposableEffectResult that Compose expects from the
                // effect, and because it is the branch's last expression, invoke returns it.
                scope.onDispose {
                    windowInsetsControllerCompat.setAppearanceLightNavigationBars(previousLightNavigationBars)
                }
            }
            // Case 10 loads the enrollment with a given email together with its related fleet
            // information, verification, company details and vehicles.
            10 -> {
                val email = first as Email
                val dao = second as EnrollmentDao_Impl
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM enrollments WHERE email = ?")
                try {
                    // If the serializer gives null, NULL is bound, and in SQL `email = NULL` is
                    // never true, so no row matches and the result is null.
                    val _tmp = EmailSerializer.serialize(email)
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    // Column positions are looked up by name once, and getColumnIndexOrThrow fails
                    // if the SELECT * result lacks any of these columns.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOfferingId = getColumnIndexOrThrow(_stmt, "offering_id")
                    val _columnIndexOfGivenName = getColumnIndexOrThrow(_stmt, "given_name")
                    val _columnIndexOfFamilyName = getColumnIndexOrThrow(_stmt, "family_name")
                    val _columnIndexOfEmail = getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfPhoneNumber = getColumnIndexOrThrow(_stmt, "phone_number")
                    val _columnIndexOfOptIntoMarketing = getColumnIndexOrThrow(_stmt, "opt_into_marketing")
                    val _columnIndexOfAccountCreated = getColumnIndexOrThrow(_stmt, "account_created")
                    val _columnIndexOfPaymentSuccessful = getColumnIndexOrThrow(_stmt, "payment_successful")
                    val _columnIndexOfConfirmEnrollmentSuccessful = getColumnIndexOrThrow(_stmt, "confirm_enrollment_successful")
                    val _columnIndexOfLastUpdated = getColumnIndexOrThrow(_stmt, "last_updated")
                    val _columnIndexOfAutoPay = getColumnIndexOrThrow(_stmt, "auto_pay")
                    // One map per relation, each keyed by the enrollment id text; values start as
                    // null or an empty list until the DAO loaders below fill them.
                    val _collectionFleetInformation = ArrayMap<String, DBEnrollmentFleetInformation?>(0)
                    val _collectionVerification = ArrayMap<String, DBEnrollmentVerification?>(0)
                    val _collectionCompanyDetails = ArrayMap<String, DBEnrollmentCompanyDetails?>(0)
                    val _collectionYourVehicles = ArrayMap<String, ArrayList<DBEnrollmentYourVehicle>>(0)
                    // First pass: every matching row's id becomes a key in all four maps, so each
                    // loader can fetch related rows for all ids in one call.
                    while (_stmt.step()) {
                        _collectionFleetInformation.put(_stmt.getText(_columnIndexOfId), null)
                        _collectionVerification.put(_stmt.getText(_columnIndexOfId), null)
                        _collectionCompanyDetails.put(_stmt.getText(_columnIndexOfId), null)
                        val _tmpKey = _stmt.getText(_columnIndexOfId)
                        // The vehicle map is seeded only when the key is absent, so a repeated id
                        // does not swap its list for a new one; the three nullable maps just
                        // receive null again.
                        if (!_collectionYourVehicles.containsKey(_tmpKey)) {
                            _collectionYourVehicles.put(_tmpKey, ArrayList())
                        }
                    }
                    // reset rewinds the statement to before the first row while keeping the bound
                    // email, so the second pass re-reads the same rows.
                    _stmt.reset()
                    // The loaders must run between the two passes, because the second pass reads
                    // the related objects from these maps.
                    dao.loadFleetInfo(connection, _collectionFleetInformation)
                    dao.loadVerifications(connection, _collectionVerification)
                    dao.loadCompanyDetails(connection, _collectionCompanyDetails)
                    dao.loadYourVehicles(connection, _collectionYourVehicles)
                    val _result: DBEnrollmentWithInfo?
                    if (_stmt.step()) {
                        // The id is read as nullable and then required: a NULL column or a null
                        // from the UUID serializer raises IllegalStateException through error.
                        val _tmpId = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                        val _tmpId_1 = UUIDSerializer.deserialize(_tmpId)
                            ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        val _tmpOfferingId = if (_stmt.isNull(_columnIndexOfOfferingId)) null else _stmt.getText(_columnIndexOfOfferingId)
                        // offering_id is the one UUID here that may stay null, since no error
                        // follows it.
                        val _tmpOfferingId_1 = UUIDSerializer.deserialize(_tmpOfferingId)
                        val _tmpGivenName = _stmt.getText(_columnIndexOfGivenName)
                        val _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName)
                        val _tmpEmail = if (_stmt.isNull(_columnIndexOfEmail)) null else _stmt.getText(_columnIndexOfEmail)
                        // Email and phone number must both deserialize to non-null values, or the
                        // read fails with IllegalStateException.
                        val _tmpEmail_1 = EmailSerializer.deserialize(_tmpEmail)
                            ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.domain.common.models.email.Email', but it was NULL.")
                        val _tmpPhoneNumber = if (_stmt.isNull(_columnIndexOfPhoneNumber)) null else _stmt.getText(_columnIndexOfPhoneNumber)
                        val _tmpPhoneNumber_1 = E164PhoneNumberSerializer.deserialize(_tmpPhoneNumber)
                            ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.E164PhoneNumber', but it was NULL.")
                        // The flags are stored as integers: 0 reads as false, and any other value,
                        // for example 1 or 2, reads as true.
                        val _tmp_1 = _stmt.getLong(_columnIndexOfOptIntoMarketing).toInt() != 0
                        val _tmp_2 = _stmt.getLong(_columnIndexOfAccountCreated).toInt() != 0
                        val _tmp_3 = _stmt.getLong(_columnIndexOfPaymentSuccessful).toInt() != 0
                        val _tmp_4 = _stmt.getLong(_columnIndexOfConfirmEnrollmentSuccessful).toInt() != 0
                        val _tmpLastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
                        val _tmp_5 = _stmt.getLong(_columnIndexOfAutoPay).toInt() != 0
                        val _tmpEnrollment = DBEnrollment(_tmpId_1, _tmpOfferingId_1, _tmpGivenName, _tmpFamilyName, _tmpEmail_1, _tmpPhoneNumber_1, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmpLastUpdated, _tmp_5)
                        // The three single relations come back from get as nullable, and are null
                        // when nothing was loaded for this id.
                        val _tmpFleetInfor = _collectionFleetInformation.get(_stmt.getText(_columnIndexOfId))
                        val _tmpVerification = _collectionVerification.get(_stmt.getText(_columnIndexOfId))
                        val _tmpCompany = _collectionCompanyDetails.get(_stmt.getText(_columnIndexOfId))
                        // getValue finds the key because every id read in this pass was seeded by
                        // the first pass, so a row without vehicles still gets an empty list.
                        val _tmpYourVehicle = _collectionYourVehicles.getValue(_stmt.getText(_columnIndexOfId))
                        _result = DBEnrollmentWithInfo(_tmpEnrollment, _tmpFleetInfor, _tmpVerification, _tmpCompany, _tmpYourVehicle)
                    } else {
                        _result = null
                    }
                    // The try's value is the branch's result; finally closes the statement after
                    // that value is computed.
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Cases 11 to 14 each upsert one enrollment-related entity through the DAO's generated
            // adapter, with the receiver as the connection.
            11 -> {
                (first as EnrollmentDao_Impl).__upsertAdapterOfDBEnrollment.upsert(receiver as SQLiteConnection, second as DBEnrollment)
                Unit
            }
            12 -> {
                // Case 12 takes a whole list, so all the vehicles in it go through a single upsert
                // call.
                val entityInstance = second as List<DBEnrollmentYourVehicle>
                (first as EnrollmentDao_Impl).__upsertAdapterOfDBEnrollmentYourVehicle.upsert(receiver as SQLiteConnection, entityInstance)
                Unit
            }
            13 -> {
                (first as EnrollmentDao_Impl).__upsertAdapterOfDBEnrollmentCompanyDetails.upsert(receiver as SQLiteConnection, second as DBEnrollmentCompanyDetails)
                Unit
            }
            14 -> {
                (first as EnrollmentDao_Impl).__upsertAdapterOfDBEnrollmentFleetInformation.upsert(receiver as SQLiteConnection, second as DBEnrollmentFleetInformation)
                Unit
            }
            // Case 15 repeats case 10's loading with the enrollment id as the filter, serialized
            // by UUIDSerializer instead of the email serializer.
            15 -> {
                val enrollmentId = first as UUID
                val dao = second as EnrollmentDao_Impl
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM enrollments WHERE id = ?")
                try {
                    // A null from the serializer binds NULL, which matches no row and so gives a
                    // null result.
                    val _tmp = UUIDSerializer.serialize(enrollmentId)
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfOfferingId = getColumnIndexOrThrow(_stmt, "offering_id")
                    val _columnIndexOfGivenName = getColumnIndexOrThrow(_stmt, "given_name")
                    val _columnIndexOfFamilyName = getColumnIndexOrThrow(_stmt, "family_name")
                    val _columnIndexOfEmail = getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfPhoneNumber = getColumnIndexOrThrow(_stmt, "phone_number")
                    val _columnIndexOfOptIntoMarketing = getColumnIndexOrThrow(_stmt, "opt_into_marketing")
                    val _columnIndexOfAccountCreated = getColumnIndexOrThrow(_stmt, "account_created")
                    val _columnIndexOfPaymentSuccessful = getColumnIndexOrThrow(_stmt, "payment_successful")
                    val _columnIndexOfConfirmEnrollmentSuccessful = getColumnIndexOrThrow(_stmt, "confirm_enrollment_successful")
                    val _columnIndexOfLastUpdated = getColumnIndexOrThrow(_stmt, "last_updated")
                    val _columnIndexOfAutoPay = getColumnIndexOrThrow(_stmt, "auto_pay")
                    val _collectionFleetInformation = ArrayMap<String, DBEnrollmentFleetInformation?>(0)
                    val _collectionVerification = ArrayMap<String, DBEnrollmentVerification?>(0)
                    val _collectionCompanyDetails = ArrayMap<String, DBEnrollmentCompanyDetails?>(0)
                    val _collectionYourVehicles = ArrayMap<String, ArrayList<DBEnrollmentYourVehicle>>(0)
                    // Same two-pass load as case 10: collect ids, reset, load the relations, then
                    // build the enrollment from the first row.
                    while (_stmt.step()) {
                        _collectionFleetInformation.put(_stmt.getText(_columnIndexOfId), null)
                        _collectionVerification.put(_stmt.getText(_columnIndexOfId), null)
                        _collectionCompanyDetails.put(_stmt.getText(_columnIndexOfId), null)
                        val _tmpKey = _stmt.getText(_columnIndexOfId)
                        if (!_collectionYourVehicles.containsKey(_tmpKey)) {
                            _collectionYourVehicles.put(_tmpKey, ArrayList())
                        }
                    }
                    _stmt.reset()
                    dao.loadFleetInfo(connection, _collectionFleetInformation)
                    dao.loadVerifications(connection, _collectionVerification)
                    dao.loadCompanyDetails(connection, _collectionCompanyDetails)
                    // Every loader has run before the second step, so the maps hold whatever
                    // related rows exist for the collected ids.
                    dao.loadYourVehicles(connection, _collectionYourVehicles)
                    val _result: DBEnrollmentWithInfo?
                    if (_stmt.step()) {
                        val _tmpId = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                        val _tmpId_1 = UUIDSerializer.deserialize(_tmpId)
                            ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        val _tmpOfferingId = if (_stmt.isNull(_columnIndexOfOfferingId)) null else _stmt.getText(_columnIndexOfOfferingId)
                        val _tmpOfferingId_1 = UUIDSerializer.deserialize(_tmpOfferingId)
                        val _tmpGivenName = _stmt.getText(_columnIndexOfGivenName)
                        val _tmpFamilyName = _stmt.getText(_columnIndexOfFamilyName)
                        val _tmpEmail = if (_stmt.isNull(_columnIndexOfEmail)) null else _stmt.getText(_columnIndexOfEmail)
                        val _tmpEmail_1 = EmailSerializer.deserialize(_tmpEmail)
                            ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.domain.common.models.email.Email', but it was NULL.")
                        val _tmpPhoneNumber = if (_stmt.isNull(_columnIndexOfPhoneNumber)) null else _stmt.getText(_columnIndexOfPhoneNumber)
                        val _tmpPhoneNumber_1 = E164PhoneNumberSerializer.deserialize(_tmpPhoneNumber)
                            ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.E164PhoneNumber', but it was NULL.")
                        val _tmp_1 = _stmt.getLong(_columnIndexOfOptIntoMarketing).toInt() != 0
                        val _tmp_2 = _stmt.getLong(_columnIndexOfAccountCreated).toInt() != 0
                        val _tmp_3 = _stmt.getLong(_columnIndexOfPaymentSuccessful).toInt() != 0
                        val _tmp_4 = _stmt.getLong(_columnIndexOfConfirmEnrollmentSuccessful).toInt() != 0
                        val _tmpLastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
                        val _tmp_5 = _stmt.getLong(_columnIndexOfAutoPay).toInt() != 0
                        val _tmpEnrollment = DBEnrollment(_tmpId_1, _tmpOfferingId_1, _tmpGivenName, _tmpFamilyName, _tmpEmail_1, _tmpPhoneNumber_1, _tmp_1, _tmp_2, _tmp_3, _tmp_4, _tmpLastUpdated, _tmp_5)
                        val _tmpFleetInfor = _collectionFleetInformation.get(_stmt.getText(_columnIndexOfId))
                        val _tmpVerification = _collectionVerification.get(_stmt.getText(_columnIndexOfId))
                        val _tmpCompany = _collectionCompanyDetails.get(_stmt.getText(_columnIndexOfId))
                        // getValue finds the key because every id read here was seeded by the
                        // first pass.
                        val _tmpYourVehicle = _collectionYourVehicles.getValue(_stmt.getText(_columnIndexOfId))
                        _result = DBEnrollmentWithInfo(_tmpEnrollment, _tmpFleetInfor, _tmpVerification, _tmpCompany, _tmpYourVehicle)
                    } else {
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Case 16 loads one offering and its tags through the cache database's DAO; case 18
            // does the same through the other database's DAO and its own tag loader.
            16 -> {
                val offeringId = first as UUID
                val dao = second as EnrollmentOfferingsDao_PrePassCacheDataBase_Impl
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM enrollment_offerings WHERE id = ?")
                try {
                    val _tmp = UUIDSerializer.serialize(offeringId)
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfPrice = getColumnIndexOrThrow(_stmt, "price")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    // Tags are the only relation here, so a single map keyed by offering id is
                    // seeded with empty lists.
                    val _collectionTags = ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>(0)
                    while (_stmt.step()) {
                        val _tmpKey = _stmt.getText(_columnIndexOfId)
                        if (!_collectionTags.containsKey(_tmpKey)) {
                            _collectionTags.put(_tmpKey, ArrayList())
                        }
                    }
                    _stmt.reset()
                    // reset keeps the bound id, and readOfferingTags fills the lists before the
                    // second pass reads them.
                    dao.readOfferingTags(connection, _collectionTags)
                    if (_stmt.step()) {
                        val _tmpId = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                        val _tmpId_1 = UUIDSerializer.deserialize(_tmpId)
                            ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpPrice = if (_stmt.isNull(_columnIndexOfPrice)) null else _stmt.getText(_columnIndexOfPrice)
                        // The price is stored as text and must deserialize to a BigMoney, or the
                        // read fails with IllegalStateException.
                        val _tmpPrice_1 = BigMoneySerializer.deserialize(_tmpPrice)
                            ?: error("Expected NON-NULL 'org.joda.money.BigMoney', but it was NULL.")
                        val _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        val _tmpOffering = DBEnrollmentOffering(_tmpId_1, _tmpName, _tmpPrice_1, _tmpDescription)
                        // An offering with no tags still gets the empty list seeded in the first
                        // pass.
                        val _tmpTagsCollection = _collectionTags.getValue(_stmt.getText(_columnIndexOfId))
                        DBEnrollmentOfferingWithTags(_tmpOffering, _tmpTagsCollection)
                    } else {
                        // A missing offering gives null rather than an error.
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }
            // Case 17 exposes the tag loader as a callback: the map to fill arrives as the
            // receiver, while the DAO and the connection are captured.
            17 -> {
                val dao = first as EnrollmentOfferingsDao_PrePassCacheDataBase_Impl
                val connection = second as SQLiteConnection
                val tagsMap = receiver as ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>
                dao.readOfferingTags(connection, tagsMap)
                Unit
            }
            18 -> {
                val offeringId = first as UUID
                val dao = second as EnrollmentOfferingsDao_PrePassDataBase_Impl
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM enrollment_offerings WHERE id = ?")
                try {
                    val _tmp = UUIDSerializer.serialize(offeringId)
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfPrice = getColumnIndexOrThrow(_stmt, "price")
                    val _columnIndexOfDescription = getColumnIndexOrThrow(_stmt, "description")
                    val _collectionTags = ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>(0)
                    while (_stmt.step()) {
                        val _tmpKey = _stmt.getText(_columnIndexOfId)
                        if (!_collectionTags.containsKey(_tmpKey)) {
                            _collectionTags.put(_tmpKey, ArrayList())
                        }
                    }
                    _stmt.reset()
                    // Apart from the DAO type, this loader call is the only difference from case
                    // 16.
                    dao.loadTagsByOffering(connection, _collectionTags)
                    if (_stmt.step()) {
                        val _tmpId = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                        val _tmpId_1 = UUIDSerializer.deserialize(_tmpId)
                            ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpPrice = if (_stmt.isNull(_columnIndexOfPrice)) null else _stmt.getText(_columnIndexOfPrice)
                        val _tmpPrice_1 = BigMoneySerializer.deserialize(_tmpPrice)
                            ?: error("Expected NON-NULL 'org.joda.money.BigMoney', but it was NULL.")
                        val _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                        val _tmpOffering = DBEnrollmentOffering(_tmpId_1, _tmpName, _tmpPrice_1, _tmpDescription)
                        val _tmpTagsCollection = _collectionTags.getValue(_stmt.getText(_columnIndexOfId))
                        DBEnrollmentOfferingWithTags(_tmpOffering, _tmpTagsCollection)
                    } else {
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }
            // Same loader-callback shape as case 17, for the non-cache offerings DAO.
            19 -> {
                val dao = first as EnrollmentOfferingsDao_PrePassDataBase_Impl
                val connection = second as SQLiteConnection
                val tagsMap = receiver as ArrayMap<String, ArrayList<DBEnrollmentOfferingTag>>
                dao.loadTagsByOffering(connection, tagsMap)
                Unit
            }
            // Upserts one verification row through the DAO's adapter, with the receiver as the
            // connection.
            20 -> {
                (first as EnrollmentVerificationDao_Impl).__upsertAdapterOfDBEnrollmentVerification.upsert(receiver as SQLiteConnection, second as DBEnrollmentVerification)
                Unit
            }
            // Case 21 sets one verification's status, storing it as the string that statusToString
            // produces.
            21 -> {
                val status = first as DBEnrollmentVerificationStatus
                val verificationId = second as UUID
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare("UPDATE enrollment_verifications SET status = ? WHERE id = ?")
                try {
                    var _argIndex = 1
                    val _tmp = EnrollmentVerificationDao_Impl.statusToString(status)
                    _stmt.bindText(_argIndex, _tmp)
                    _argIndex = 2
                    // A null serialized id binds NULL, so the UPDATE matches nothing and changes
                    // no row.
                    val _tmp_1 = UUIDSerializer.serialize(verificationId)
                    if (_tmp_1 == null) {
                        _stmt.bindNull(_argIndex)
                    } else {
                        _stmt.bindText(_argIndex, _tmp_1)
                    }
                    // The branch returns Unit, so callers cannot tell whether any row changed.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Case 22 loads a verification by id together with the enrollment it points to through
            // enrollment_id.
            22 -> {
                val verificationId = first as UUID
                val dao = second as EnrollmentVerificationDao_Impl
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare("SELECT * FROM enrollment_verifications WHERE id = ?")
                try {
                    val _tmp = UUIDSerializer.serialize(verificationId)
                    if (_tmp == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, _tmp)
                    }
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfEnrollmentId = getColumnIndexOrThrow(_stmt, "enrollment_id")
                    val _columnIndexOfMethod = getColumnIndexOrThrow(_stmt, "method")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfSentAt = getColumnIndexOrThrow(_stmt, "sent_at")
                    // The keys are the enrollment ids from each row, not verification ids, because
                    // the relation runs from the verification's enrollment_id to the enrollment's
                    // id.
                    val _collectionEnrollment = ArrayMap<String, DBEnrollment?>(0)
                    while (_stmt.step()) {
                        _collectionEnrollment.put(_stmt.getText(_columnIndexOfEnrollmentId), null)
                    }
                    _stmt.reset()
                    // After reset, the enrollments for all collected ids are loaded before any
                    // verification is built.
                    dao.loadEnrollmentsForRelation(connection, _collectionEnrollment)
                    if (_stmt.step()) {
                        val _tmpId = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId)
                        val _tmpId_1 = UUIDSerializer.deserialize(_tmpId)
                            ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        val _tmpEnrollmentId = if (_stmt.isNull(_columnIndexOfEnrollmentId)) null else _stmt.getText(_columnIndexOfEnrollmentId)
                        val _tmpEnrollmentId_1 = UUIDSerializer.deserialize(_tmpEnrollmentId)
                            ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        // The method and status text are turned into their types by the DAO's
                        // parse helpers; both columns are read with getText directly rather than
                        // through a null check.
                        val _tmpMethod = EnrollmentVerificationDao_Impl.parseVerificationMethod(_stmt.getText(_columnIndexOfMethod))
                        val _tmpStatus = EnrollmentVerificationDao_Impl.parseVerificationStatus(_stmt.getText(_columnIndexOfStatus))
                        val _tmpSentAt = if (_stmt.isNull(_columnIndexOfSentAt)) null else _stmt.getText(_columnIndexOfSentAt)
                        // sent_at is parsed from its text by Iso8601DateSerializer and must not
                        // come back null.
                        val _tmpSentAt_1 = Iso8601DateSerializer.fromJson(_tmpSentAt)
                            ?: error("Expected NON-NULL 'com.pribedex.mobile.app.core.`data`.common.dtos.Iso8601Date', but it was NULL.")
                        val _tmpVerification = DBEnrollmentVerification(_tmpId_1, _tmpEnrollmentId_1, _tmpMethod, _tmpStatus, _tmpSentAt_1)
                        // Unlike the nullable relations of case 10, this enrollment is required:
                        // if no enrollment was loaded for this enrollment_id, the read fails with
                        // the relation error.
                        val _tmpEnrollmentCollection = _collectionEnrollment.get(_stmt.getText(_columnIndexOfEnrollmentId))
                            ?: error("Relationship item 'enrollment' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'enrollment_id' and entityColumn named 'id'.")
                        DBEnrollmentVerificationWithEnrollment(_tmpVerification, _tmpEnrollmentCollection)
                    } else {
                        null
                    }
                } finally {
                    _stmt.close()
                }
            }
            // Case 23 is the enrollment loader as a callback, with the map to fill passed as the
            // receiver.
            23 -> {
                val dao = first as EnrollmentVerificationDao_Impl
                val connection = second as SQLiteConnection
                val enrollmentsMap = receiver as ArrayMap<String, DBEnrollment?>
                dao.loadEnrollmentsForRelation(connection, enrollmentsMap)
                Unit
            }
            // Case 24 runs a statement built by the caller: first is the SQL text and second holds
            // the ids to bind, one per placeholder, in order.
            24 -> {
                val sql = first as String
                val vehicleIds = second as List<*>
                val connection = receiver as SQLiteConnection
                val _stmt = connection.prepare(sql)
                try {
                    var _argIndex = 1
                    // Binding is 1-based and sequential, so the SQL needs as many placeholders as
                    // the list has items; for example, ids [7, 9] bind 7 at index 1 and 9 at index
                    // 2.
                    for (_item in vehicleIds) {
                        // Each item must be a Number, and it passes through Int before widening to
                        // Long, so only values within Int range bind unchanged.
                        _stmt.bindLong(_argIndex, (_item as Number).toInt().toLong())
                        _argIndex++
                    }
                    // One step executes the statement; any rows it could produce are not read.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Upserts one pending GPS trace location through the DAO's adapter.
            25 -> {
                (first as PendingGpsTraceLocationDao_Impl).__upsertAdapterOfDBPendingGpsTraceLocation.upsert(receiver as SQLiteConnection, second as DBPendingGpsTraceLocation)
                Unit
            }
            // Case 26 fills the JSON builder passed as the receiver with a user record, using the
            // private (value, name) put overload at the bottom of the file.
            26 -> {
                val userSettings = second as JSONObject
                val builder = receiver as JsonObjectBuilder
                // A new random UUID is generated on each invocation, so every call writes a fresh
                // id.
                builder.put(UUID.randomUUID().toString(), "id")
                builder.put("2024-08-23T18:16:47.1534577+00:00", "createdAt")
                builder.put("0485de7f-4884-4d40-89dc-5b6f02a38b08", "createdBy")
                // LocalDateTime in UTC prints in ISO-8601 form with no offset or zone suffix; this
                // value and lastLoginDate come from separate now() calls, so they can differ
                // slightly.
                builder.put(LocalDateTime.now(ZoneOffset.UTC).toString(), "updatedAt")
                builder.put("0485de7f-4884-4d40-89dc-5b6f02a38b08", "updatedBy")
                builder.put("0485de7f-4884-4d40-89dc-5b6f02a38b08", "userId")
                builder.put(LocalDateTime.now(ZoneOffset.UTC).toString(), "lastLoginDate")
                // getString throws JSONException if the key is missing, so userSettings must hold
                // platform, platformVersion, appVersion, manufacturer and model.
                val string = userSettings.getString("platform")
                // Locale.ROOT keeps the uppercasing independent of the device language; for
                // example, an i never becomes a dotted capital İ under Turkish rules.
                val element = string.uppercase(Locale.ROOT)
                builder.put(element, "platform")
                // The remaining device fields are copied exactly as given, with no case change.
                builder.put(userSettings.getString("platformVersion"), "platformVersion")
                builder.put(userSettings.getString("appVersion"), "appVersion")
                builder.put(userSettings.getString("manufacturer"), "manufacturer")
                builder.put(userSettings.getString("model"), "model")
                Unit
            }
            // Case 27 inserts a user-vehicle link with INSERT OR IGNORE, so a conflicting existing
            // row is kept and no error is raised.
            27 -> {
                val dao = first as VehicleDao_Impl
                val userVehicleCrossRef = second as DBUserVehicleCrossRef
                val _connection = receiver as SQLiteConnection
                val _sql = "INSERT OR IGNORE INTO `user_vehicle_cross_ref` (`user_id`,`vehicle_id`,`is_pinned`,`is_selected`) VALUES (?,?,?,?)"
                val _stmt = _connection.prepare(_sql)
                // use closes the statement whether binding and stepping succeed or throw, and the
                // DAO's insert adapter binds the four columns in the order listed in the SQL.
                _stmt.use {
                    dao.__insertAdapterOfDBUserVehicleCrossRef.bind(it, userVehicleCrossRef)
                    it.step()
                }
                // The connection's last inserted row id, read after the statement is closed, is
                // the branch's Long result.
                getLastInsertedRowId(_connection)
            }
            // Case 28 updates a link's pinned flag through the DAO's update adapter, with the
            // receiver as the connection.
            28 -> {
                val dao = first as VehicleDao_Impl
                val update = second as DBUserVehicleCrossRefUpdate.DBUserVehiclePinnedUpdate
                val _connection = receiver as SQLiteConnection
                dao.__updateAdapterOfDBUserVehiclePinnedUpdate.handle(_connection, update)
                Unit
            }
            else -> {
                // Every classId above 28, and any negative one, upserts a vehicle query through
                // the DAO's adapter.
                val dao = first as VehicleDao_Impl
                val query = second as DBVehicleQuery
                val _connection = receiver as SQLiteConnection
                dao.__upsertAdapterOfDBVehicleQuery.upsert(_connection, query)
                Unit
            }
        }
    }
}

// The builder's own put is an extension on the value; this gives the (value, name) form used above.
private fun JsonObjectBuilder.put(value: Any?, name: String) = value.put(name)
