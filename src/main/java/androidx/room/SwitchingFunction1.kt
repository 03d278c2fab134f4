/*
 * Packs many unrelated one-argument lambdas into one Function1 class and picks the body to run by
 * an integer kind fixed at construction. A caller builds an instance with the kind and the object
 * that body needs, such as a connection manager, DAO, Compose state or serializer, then passes the
 * changing value as the single invoke argument. The database branches read in two passes over one
 * prepared statement: they collect parent ids, let the DAO fill the child lists, rewind, then
 * build parent-with-children rows. Other branches write UI state, build JSON request bodies,
 * compute Compose offsets and list keys, or fill kotlinx.serialization descriptors. The file-wide
 * suppression lets branches reach members the libraries keep internal, such as MutexImpl and
 * ObjectSerializer._annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import androidx.compose.ui.geometry.Offset
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import coil.disk.DiskLruCache
import com.talnemex.pscore.knoxsvc.lib.OverlayPermissionManager
import com.pribedex.mobile.app.core.analytics.logger.FirebaseAnalyticsLogger
import com.pribedex.mobile.app.core.common.util.findActivity
import com.pribedex.mobile.app.core.data.common.serializers.BigMoneySerializer
import com.pribedex.mobile.app.core.data.common.serializers.UUIDSerializer
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao_PrePassCacheDataBase_Impl
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao_PrePassDataBase_Impl
import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.permissions.state.multiple.MultipleRuntimePermissionsState
import com.pribedex.mobile.app.libs.designsystem.theme.colorBlueGrayLight
import com.pribedex.mobile.app.libs.geofencing.PPGeofenceManager
import com.pribedex.mobile.app.libs.geofencing.PPGeofenceManagerDelegate
import com.pribedex.mobile.app.libs.geofencing.model.Site
import com.pribedex.mobile.app.libs.geofencing.utils.siteToJson
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.internal.TypeReference
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.TripleSerializer

/**
 * A constructor sets kind and target once and nothing changes them, so one instance runs the same
 * branch on every invoke; the primary constructor takes a third parameter and discards it.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
/** Runs one of several single-argument bodies, chosen by [kind], against the captured [target]. */
class SwitchingFunction1(@JvmField val kind: Int, @JvmField val target: Any?, ignored: Any?) : Function1<Any?, Any?> {

    /**
     * Takes target first and kind second and forwards with a null third argument; for example,
     * SwitchingFunction1(manager, 0) runs branch 0 against manager.
     */
    constructor(target: Any?, kind: Int) : this(kind, target, null)

    /**
     * Wraps a Function0 as kind 21, whose branch calls the function and returns its result while
     * ignoring the invoke argument.
     */
    constructor(function: Function0<*>) : this(21, function, null)

    override fun invoke(p1: Any?): Any? {
        // The casts below require that target and p1 match the types the chosen branch expects, or
        // a ClassCastException is thrown. Any kind outside 0..28 falls through to the Alert
        // comparison.
        return when (kind) {
            // Stores the database passed as p1 on the connection manager and returns Unit as a
            // plain lambda result.
            0 -> {
                (target as RoomConnectionManager).supportDatabase =
                    (p1 as SupportSQLiteDatabase)
                Unit
            }
            // Ignores p1 and only marks the cache as having journal errors; calling it again
            // leaves the flag true.
            1 -> {
                (target as DiskLruCache).hasJournalErrors = true
                Unit
            }
            // Passes the captured callback and the exception in p1 to the manager's static helper
            // and returns whatever that helper returns.
            2 -> OverlayPermissionManager.invokeCheckCallback(
                target as OverlayPermissionManager.Callback,
                p1 as Exception
            )
            // Only the top bar's progress changes; when the current visuals have no top bar,
            // topBar?.copy yields null, so the new visuals also have none.
            3 -> {
                val state = target as com.pribedex.mobile.app.core.ui.components.appScaffold.PrePassAppScaffoldState
                val dragProgress = p1 as Float
                val current = state.visuals
                val topBar = current.topBar
                val newVisuals = current.copy(topBar = topBar?.copy(progress = dragProgress))
                // Assigning a whole new visuals object to the state value is what publishes the
                // change; editing the old copy would not.
                state.visualsState.value = newVisuals
                Unit
            }
            4 -> {
                val logger = target as FirebaseAnalyticsLogger
                val screenViewBaseMs = p1 as Long
                // The Long from p1 replaces any earlier value held in the logger's state.
                logger.mutableState.value = screenViewBaseMs
                Unit
            }
            // Returns every offering with its tags. The first loop gathers ids, the DAO fills the
            // tag lists, and the second loop builds the rows and attaches those lists.
            5 -> {
                val dao = target as EnrollmentOfferingsDao_PrePassCacheDataBase_Impl
                val connection = p1 as SQLiteConnection
                val stmt = connection.prepare("SELECT * FROM enrollment_offerings")
                try {
                    // getColumnIndexOrThrow fails before any row is read if the result lacks one
                    // of these columns.
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPrice = getColumnIndexOrThrow(stmt, "price")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(stmt, "description")
                    val _collectionTags = androidx.collection.ArrayMap<String, ArrayList<com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag>>()
                    while (stmt.step()) {
                        val _tmpKey = stmt.getText(_cursorIndexOfId)
                        // Creates one empty list per distinct id text; the containsKey check keeps
                        // a second row with the same id from replacing the list that already
                        // exists.
                        if (!_collectionTags.containsKey(_tmpKey)) {
                            _collectionTags.put(_tmpKey, ArrayList())
                        }
                    }
                    // Rewinds the statement so that the second loop starts again at the first row.
                    stmt.reset()
                    // The DAO fills the lists held in the map, and those same list objects are
                    // attached to the results below, so this call must finish before the second
                    // pass.
                    dao.readOfferingTags(connection, _collectionTags)
                    val _result = ArrayList<com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags>()
                    while (stmt.step()) {
                        // A NULL id, or an id the serializer turns into null, stops the read with
                        // an IllegalStateException instead of building a partial row; the price
                        // column follows the same rule.
                        val _tmpId: java.util.UUID = UUIDSerializer.deserialize(if (stmt.isNull(_cursorIndexOfId)) null else stmt.getText(_cursorIndexOfId)) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        val _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPrice: org.joda.money.BigMoney = BigMoneySerializer.deserialize(if (stmt.isNull(_cursorIndexOfPrice)) null else stmt.getText(_cursorIndexOfPrice)) ?: error("Expected NON-NULL 'org.joda.money.BigMoney', but it was NULL.")
                        val _tmpDescription = stmt.getText(_cursorIndexOfDescription)
                        val _tmpEnrollmentOffering = com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering(
                            id = _tmpId,
                            name = _tmpName,
                            price = _tmpPrice,
                            description = _tmpDescription
                        )
                        // getValue throws for a missing key, but the first pass added every id, so
                        // each row finds its list; the list can still be empty if the DAO added no
                        // tags.
                        val _tmpDBTagsCollection = _collectionTags.getValue(stmt.getText(_cursorIndexOfId))
                        _result.add(com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags(_tmpEnrollmentOffering, _tmpDBTagsCollection))
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement on success and also when any read
                    // or error() above throws.
                    stmt.close()
                }
            }
            // Performs the same two-pass read as branch 5 against the other database's DAO, which
            // fills the tags through loadTagsByOffering.
            6 -> {
                val dao = target as EnrollmentOfferingsDao_PrePassDataBase_Impl
                val connection = p1 as SQLiteConnection
                val stmt = connection.prepare("SELECT * FROM enrollment_offerings")
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfPrice = getColumnIndexOrThrow(stmt, "price")
                    val _cursorIndexOfDescription = getColumnIndexOrThrow(stmt, "description")
                    val _collectionTags = androidx.collection.ArrayMap<String, ArrayList<com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingTag>>()
                    while (stmt.step()) {
                        val _tmpKey = stmt.getText(_cursorIndexOfId)
                        if (!_collectionTags.containsKey(_tmpKey)) {
                            _collectionTags.put(_tmpKey, ArrayList())
                        }
                    }
                    stmt.reset()
                    dao.loadTagsByOffering(connection, _collectionTags)
                    val _result = ArrayList<com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags>()
                    while (stmt.step()) {
                        val _tmpId: java.util.UUID = UUIDSerializer.deserialize(if (stmt.isNull(_cursorIndexOfId)) null else stmt.getText(_cursorIndexOfId)) ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                        val _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpPrice: org.joda.money.BigMoney = BigMoneySerializer.deserialize(if (stmt.isNull(_cursorIndexOfPrice)) null else stmt.getText(_cursorIndexOfPrice)) ?: error("Expected NON-NULL 'org.joda.money.BigMoney', but it was NULL.")
                        val _tmpDescription = stmt.getText(_cursorIndexOfDescription)
                        val _tmpEnrollmentOffering = com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOffering(
                            id = _tmpId,
                            name = _tmpName,
                            price = _tmpPrice,
                            description = _tmpDescription
                        )
                        val _tmpDBTagsCollection = _collectionTags.getValue(stmt.getText(_cursorIndexOfId))
                        _result.add(com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags(_tmpEnrollmentOffering, _tmpDBTagsCollection))
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            // Returns every site with its journey events, using the same two-pass pattern with a
            // Long id key.
            7 -> {
                val dao = target as com.pribedex.mobile.app.core.data.sites.local.SiteDao_Impl
                val connection = p1 as SQLiteConnection
                val stmt = connection.prepare("SELECT * FROM sites")
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
                    val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
                    val _cursorIndexOfLatitude = getColumnIndexOrThrow(stmt, "latitude")
                    val _cursorIndexOfLongitude = getColumnIndexOrThrow(stmt, "longitude")
                    val _cursorIndexOfRadius = getColumnIndexOrThrow(stmt, "radius")
                    val _cursorIndexOfSiteExitType = getColumnIndexOrThrow(stmt, "siteExitType")
                    val _cursorIndexOfComplianceType = getColumnIndexOrThrow(stmt, "complianceType")
                    val _cursorIndexOfIsRfid = getColumnIndexOrThrow(stmt, "isRfid")
                    val _cursorIndexOfDirectionOfTravel = getColumnIndexOrThrow(stmt, "directionOfTravel")
                    val _cursorIndexOfRampEntranceLatitude = getColumnIndexOrThrow(stmt, "rampEntranceLatitude")
                    val _cursorIndexOfRampEntranceLongitude = getColumnIndexOrThrow(stmt, "rampEntranceLongitude")
                    val _cursorIndexOfWimSite = getColumnIndexOrThrow(stmt, "wimSite")
                    val _cursorIndexOfLastModifiedDate = getColumnIndexOrThrow(stmt, "lastModifiedDate")
                    val _cursorIndexOfPhase = getColumnIndexOrThrow(stmt, "phase")
                    val _cursorIndexOfHasSatelliteWim = getColumnIndexOrThrow(stmt, "hasSatelliteWim")
                    // Keyed by the full 64-bit id, the same value DBSite stores below.
                    val _collectionJourneyEvents = androidx.collection.LongSparseArray<MutableList<com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteJourneyEvent>>()
                    while (stmt.step()) {
                        val _tmpKey = stmt.getLong(_cursorIndexOfId)
                        // indexOfKey returns a negative number for a missing key, so only the
                        // first row for each id creates a list.
                        if (_collectionJourneyEvents.indexOfKey(_tmpKey) < 0) {
                            _collectionJourneyEvents.put(_tmpKey, ArrayList())
                        }
                    }
                    stmt.reset()
                    // Fills the event lists in place; this must finish before the second loop
                    // attaches them to the sites.
                    dao.fillJourneyEvents(connection, _collectionJourneyEvents)
                    val _result = ArrayList<com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteWithJourneyEvents>()
                    while (stmt.step()) {
                        val _tmpSite: com.pribedex.mobile.app.core.data.sites.local.entities.DBSite
                        val _tmpId: Long
                        // The id is kept as the full long, matching the journey lookup below.
                        _tmpId = stmt.getLong(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = stmt.getText(_cursorIndexOfName)
                        val _tmpLatitude: Double
                        _tmpLatitude = stmt.getDouble(_cursorIndexOfLatitude)
                        val _tmpLongitude: Double
                        _tmpLongitude = stmt.getDouble(_cursorIndexOfLongitude)
                        val _tmpRadius: Double
                        _tmpRadius = stmt.getDouble(_cursorIndexOfRadius)
                        val _tmpSiteExitType: Int
                        // toInt keeps only the low 32 bits of the stored long, so 4294967297
                        // becomes 1; complianceType and directionOfTravel are converted the same
                        // way.
                        _tmpSiteExitType = stmt.getLong(_cursorIndexOfSiteExitType).toInt()
                        val _tmpComplianceType: Int
                        _tmpComplianceType = stmt.getLong(_cursorIndexOfComplianceType).toInt()
                        val _tmpIsRfid: Boolean
                        val _tmp: Int
                        _tmp = stmt.getLong(_cursorIndexOfIsRfid).toInt()
                        // Any nonzero stored value counts as true, so a stored 2 reads as true,
                        // just like 1.
                        _tmpIsRfid = _tmp != 0
                        val _tmpDirectionOfTravel: Int
                        _tmpDirectionOfTravel = stmt.getLong(_cursorIndexOfDirectionOfTravel).toInt()
                        val _tmpRampEntranceLatitude: Double
                        _tmpRampEntranceLatitude = stmt.getDouble(_cursorIndexOfRampEntranceLatitude)
                        val _tmpRampEntranceLongitude: Double
                        _tmpRampEntranceLongitude = stmt.getDouble(_cursorIndexOfRampEntranceLongitude)
                        // SQL NULL stays null here instead of becoming false; 0 maps to false and
                        // any other number to true.
                        val _tmpWimSite: Boolean?
                        val _tmp_1: Int?
                        _tmp_1 = if (stmt.isNull(_cursorIndexOfWimSite)) null else stmt.getLong(_cursorIndexOfWimSite).toInt()
                        _tmpWimSite = _tmp_1?.let { it != 0 }
                        val _tmpLastModifiedDate: String
                        _tmpLastModifiedDate = stmt.getText(_cursorIndexOfLastModifiedDate)
                        // A NULL phase column gives a null phase instead of a failed getText call.
                        val _tmpPhase: String?
                        if (stmt.isNull(_cursorIndexOfPhase)) {
                            _tmpPhase = null
                        } else {
                            _tmpPhase = stmt.getText(_cursorIndexOfPhase)
                        }
                        val _tmpHasSatelliteWim: Boolean
                        val _tmp_2: Int
                        _tmp_2 = stmt.getLong(_cursorIndexOfHasSatelliteWim).toInt()
                        _tmpHasSatelliteWim = _tmp_2 != 0
                        _tmpSite = com.pribedex.mobile.app.core.data.sites.local.entities.DBSite(
                            id = _tmpId.toLong(), name = _tmpName, latitude = _tmpLatitude, longitude = _tmpLongitude, radius = _tmpRadius,
                            siteExitType = _tmpSiteExitType, complianceType = _tmpComplianceType, isRfid = _tmpIsRfid,
                            directionOfTravel = _tmpDirectionOfTravel, rampEntranceLatitude = _tmpRampEntranceLatitude,
                            rampEntranceLongitude = _tmpRampEntranceLongitude, wimSite = _tmpWimSite,
                            lastModifiedDate = _tmpLastModifiedDate, phase = _tmpPhase, hasSatelliteWim = _tmpHasSatelliteWim
                        )
                        // error() turns a missing map entry into an IllegalStateException instead
                        // of leaving a null list on the result.
                        val _tmpJourneyEventsCollection = _collectionJourneyEvents.get(stmt.getLong(_cursorIndexOfId)) ?: error("Required value was null.")
                        _result.add(com.pribedex.mobile.app.core.data.sites.local.entities.DBSiteWithJourneyEvents(_tmpSite, _tmpJourneyEventsCollection))
                    }
                    _result
                } finally {
                    stmt.close()
                }
            }
            // Fills a request body with a fresh random id on each call, five fields copied from
            // the incoming JSON and the rest set to null. getString and getBoolean throw
            // JSONException when a key is absent or has the wrong type, so a missing emailAddress
            // stops the build after the first three fields are already set.
            8 -> {
                val incomingBody = target as org.json.JSONObject
                val requestData = p1 as com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder
                val uuid: java.util.UUID
                uuid = java.util.UUID.randomUUID()
                requestData.put(uuid.toString(), "id")
                requestData.put(null, "firstName")
                requestData.put(null, "lastName")
                requestData.put(incomingBody.getString("emailAddress"), "emailAddress")
                requestData.put(null, "phoneNumber")
                requestData.put(null, "vin")
                requestData.put(incomingBody.getString("appVersion"), "appVersion")
                requestData.put(incomingBody.getString("timestamp"), "timestamp")
                requestData.put(incomingBody.getBoolean("isAcknowledged"), "isAcknowledged")
                requestData.put(incomingBody.getString("deviceId"), "deviceId")
                requestData.put(null, "carrierAccountNumber")
                requestData.put(null, "tspProvider")
                incomingBody.getString("source")
                Unit
            }
            // Builds a fixed test user in which only roleName, accountNumbers and isEulaRequired
            // come from the mock handler; changing those handler fields changes every response
            // built with it.
            9 -> {
                val mock = target as com.pribedex.mobile.app.core.data.user.testing.TestUserRoutesNetworkMockHandler
                val requestData = p1 as com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder
                requestData.put("Jane", "firstName")
                requestData.put("Doe", "lastName")
                requestData.put(false, "isInvited")
                requestData.put("0485de7f-4884-4d40-89dc-5b6f02a38b08", "userId")
                requestData.put(mock.sessionToken, "roleName")
                requestData.put(mock.userList, "accountNumbers")
                requestData.put(null, "userName")
                requestData.put("jane.doe@test.example", "emailAddress")
                requestData.put("Jane Doe", "name")
                requestData.put(null, "phoneNumber")
                requestData.put(mock.eulaAccepted, "isEulaRequired")
                Unit
            }
            // Sets the window flag when the effect starts, and the returned result clears it in
            // dispose. If findActivity yields no window, the safe calls skip both steps.
            10 -> {
                val context = target as android.content.Context
                val window = context.findActivity().window
                // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                window?.addFlags(128)
                object : androidx.compose.runtime.DisposableEffectResult {
                    override fun dispose() {
                        window?.clearFlags(128)
                    }
                }
            }
            // Ignores p1 and reads the state's contentTransform at call time, so each call sees
            // the current value.
            11 -> {
                val state = target as com.pribedex.mobile.app.feature.enrollment.ui.registration.pricing.EnrollmentPricingState
                state.contentTransform
            }
            12 -> {
                val vehicles = target as androidx.paging.compose.LazyPagingItems<com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle>
                val index = p1 as Int
                // peek reads an already loaded item without starting a page load. For example, vin
                // ABC with plate 123 gives ABC-123, and an unloaded slot at index 5 gives item_5.
                vehicles.peek(index)?.let { "${it.vin}-${it.plate}" } ?: "item_$index"
            }
            // Builds a horizontal-only offset; roundToInt rounds halves toward positive infinity,
            // so 12.5 becomes 13 and -12.5 becomes -12.
            13 -> {
                val animatedOffset = target as androidx.compose.runtime.State<Float>
                androidx.compose.ui.unit.IntOffset(animatedOffset.value.roundToInt(), 0)
            }
            // The captured path effect styles the stroke, and the line's length follows the draw
            // size on each call, so it stays as wide as the drawing area when that changes.
            14 -> {
                val pathEffect = target as androidx.compose.ui.graphics.PathEffect
                val scope = p1 as androidx.compose.ui.graphics.drawscope.DrawScope
                // Line along the top edge, across the full width
                scope.drawLine(colorBlueGrayLight, Offset(0.0f, 0.0f), Offset(scope.size.width, 0.0f), pathEffect = pathEffect)
            }
            // Builds a vertical-only offset, rounded the same way as branch 13, for example 7.5
            // becomes 8.
            15 -> {
                val animatedSlideLazyColumnAnimationOffset = target as androidx.compose.runtime.MutableFloatState
                androidx.compose.ui.unit.IntOffset(0, animatedSlideLazyColumnAnimationOffset.floatValue.roundToInt())
            }
            16 -> {
                val manager = target as PPGeofenceManager
                val site = p1 as Site
                // Because of the safe call below, siteToJson runs only when a delegate is set.
                val delegate: PPGeofenceManagerDelegate? = manager.delegate
                // With no delegate set, the ready site is dropped; it reaches the delegate through
                // onError.
                delegate?.onError(site.siteToJson())
                Unit
            }
            // Returns a result whose dispose does nothing, so leaving the effect undoes nothing.
            17 -> {
                val state = target as MultipleRuntimePermissionsState
                object : androidx.compose.runtime.DisposableEffectResult {
                    override fun dispose() { }
                }
            }
            // Prints a self-reference as a marker instead of calling toString on the collection
            // again, which would otherwise recurse without end; a null element prints as null.
            18 -> {
                val collection = target as AbstractCollection<*>
                val it = p1
                if (it === collection) "(this Collection)" else it.toString()
            }
            // Formats one entry as key=value and replaces either side with a marker when it is the
            // map itself, for the same recursion reason as branch 18.
            19 -> {
                val map = target as AbstractMap<*, *>
                val it = p1 as Map.Entry<*, *>
                val key = it.key
                "${if (key === map) "(this Map)" else key}=${it.value.let { v -> if (v === map) "(this Map)" else v }}"
            }
            // Ignores target. A null variance marks a star projection; otherwise the rendered type
            // gets the variance keyword, for example OUT over T gives out T.
            20 -> {
                val projection = p1 as KTypeProjection
                if (projection.variance == null) "*" else {
                    val typeString = (projection.type as? TypeReference)?.asString(true) ?: projection.type.toString()
                    when (projection.variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                        // Cannot be reached after the null check above; it only makes the when
                        // exhaustive.
                        null -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            // Ignores p1; any exception thrown by the function reaches the caller unchanged.
            21 -> {
                val produceState = target as Function0<*>
                produceState.invoke()
            }
            22 -> {
                // The BooleanRef is shared with whoever built this instance, so its state carries
                // across calls: inputs null, null, 5 return false, true, true.
                val hasValidValues = target as kotlin.jvm.internal.Ref.BooleanRef
                val value = p1
                // Only the first null value is rejected
                if (!hasValidValues.element && value == null) {
                    hasValidValues.element = true
                    false
                } else {
                    true
                }
            }
            // Releases the mutex with no owner; kotlinx.coroutines throws IllegalStateException
            // when it is not locked, so a matching lock must come first.
            23 -> {
                (target as MutexImpl).unlock(null)
                Unit
            }
            // Describes a polymorphic value as two elements, a type string and a contextual value.
            // For example, base class Shape names the value descriptor
            // kotlinx.serialization.Polymorphic<Shape>.
            24 -> {
                val serializer = target as PolymorphicSerializer<*>
                val arg0 = p1 as ClassSerialDescriptorBuilder
                arg0.element("type", StringSerializer.descriptor)
                val arg1 = buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL)
                arg0.element("value", arg1)
                arg0.annotations = emptyList()
                Unit
            }
            // Renders element i as name: serialName, for example id: kotlin.Int; an i outside the
            // element range throws IndexOutOfBoundsException.
            25 -> {
                val descriptor = target as SerialDescriptorImpl
                val i = p1 as Int
                "${descriptor.elementNames[i]}: ${descriptor.elementDescriptors[i].serialName}"
            }
            // Copies the serializer's annotations onto the descriptor being built and adds no
            // elements.
            26 -> {
                val serializer = target as ObjectSerializer<*>
                val arg0 = p1 as ClassSerialDescriptorBuilder
                serializer._annotations.let { arg0.annotations = it }
            }
            // Renders element i in the same name: serialName form as branch 25, using the plugin
            // descriptor's names and element descriptors.
            27 -> {
                val descriptor = target as PluginGeneratedSerialDescriptor
                val i = p1 as Int
                "${descriptor.names[i]}: ${descriptor.getElementDescriptor(i).serialName}"
            }
            // The order of the element calls sets the indices, so first, second and third become
            // elements 0, 1 and 2.
            28 -> {
                val serializer = target as TripleSerializer<*, *, *>
                val arg0 = p1 as ClassSerialDescriptorBuilder
                arg0.element("first", serializer.aSerializer.descriptor)
                arg0.element("second", serializer.bSerializer.descriptor)
                arg0.element("third", serializer.cSerializer.descriptor)
            }
           else -> {
                // Every kind not listed above, such as 29 or -1, lands here and compares two
                // alerts only by alertId, so alerts with the same id are equal even when other
                // fields differ.
                val alert1 = target as Alert
                val alert2 = p1 as Alert
                alert2.alertId == alert1.alertId
            }
        }
    }
}

// The builder's own put is an extension on the value; this gives the (value, name) form used above.
private fun com.pribedex.mobile.app.core.data.common.network.json.JsonObjectBuilder.put(value: Any?, name: String) = value.put(name)
