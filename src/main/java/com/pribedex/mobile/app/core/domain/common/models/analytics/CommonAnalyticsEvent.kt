/*
 * Builds a fixed set of analytics event values, each a nested subclass of CommonAnalyticsEvent
 * that passes an event-name string, a level and a boolean flag unchanged up to AnalyticsEvent.
 * Each nested class's companion object is itself an instance of that class, so naming the class in
 * Kotlin yields a ready-made event carrying its wire name. Most classes also hold a second,
 * separately constructed instance in a @JvmField INSTANCE. The ten classes whose companion has an
 * init block keep only the companion. In every class, equals, hashCode and toString depend only on
 * the runtime type, never on the three constructor arguments, so all instances of one event type
 * are interchangeable in comparisons, sets and map keys.
 */
package com.pribedex.mobile.app.core.domain.common.models.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

/**
 * Adds no fields or behaviour of its own; it only forwards its three arguments to AnalyticsEvent,
 * so the stored name, level and flag come from that base. All 53 nested classes pass level 4.
 * Seven pass flag true: DecisionReceived, DriveModeStarted, DriveModeStopped, FirstLogin,
 * LocationPredictionActive, LocationPredictionInactive and SiteExited. Code that takes
 * CommonAnalyticsEvent accepts any of them.
 */
abstract class CommonAnalyticsEvent(eventName: String, level: Int, flag: Boolean) : AnalyticsEvent(eventName, level, flag) {

    /**
     * Declared open so its companion object can extend it; every nested class below is open for
     * the same reason. The constructor is public and checks nothing, so a caller can build an
     * AlertDisplayed with any name, level or flag.
     */
    open class AlertDisplayed(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        /**
         * The `is` test accepts any AlertDisplayed or subclass, including the companion, and
         * ignores the constructor arguments. For example, AlertDisplayed("x", 1, true) equals
         * AlertDisplayed.INSTANCE. A null argument fails the `is` test, so equals(null) returns
         * false.
         */
        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is AlertDisplayed)
        }

        /**
         * A fixed value per class keeps hashCode consistent with the type-only equals: every
         * AlertDisplayed hashes alike. For example, a HashSet given both the companion and
         * INSTANCE ends up with size 1.
         */
        override fun hashCode(): Int {
            return 343773278
        }

        /**
         * Returns the class name rather than the wire name "alert_displayed", so printed or logged
         * events show the Kotlin type and not the name passed to AnalyticsEvent.
         */
        override fun toString(): String {
            return "AlertDisplayed"
        }

        /**
         * The companion is an AlertDisplayed built with the same three arguments as INSTANCE, so a
         * bare AlertDisplayed used as a value is already a complete event. It is created once,
         * when the class's static state is first initialised.
         */
        companion object : AlertDisplayed("alert_displayed", 4, false) {
            @JvmField
            val INSTANCE = AlertDisplayed("alert_displayed", 4, false)
        }
    }

    /**
     * Equality is per class, so AlertEntered never equals AlertDisplayed or AlertExited: those are
     * sibling types, and neither passes the other's `is` test, even though all three share level 4
     * and flag false.
     */
    open class AlertEntered(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        /**
         * Symmetric for the two shipped instances: the companion inherits this method, so
         * Companion.equals(INSTANCE) and INSTANCE.equals(Companion) both return true.
         */
        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is AlertEntered)
        }

        override fun hashCode(): Int {
            return -1162802124
        }

        override fun toString(): String {
            return "AlertEntered"
        }

        companion object : AlertEntered("alert_entered", 4, false) {
            @JvmField
            val INSTANCE = AlertEntered("alert_entered", 4, false)
        }
    }

    /**
     * Name "alert_exited". As with every sibling,
     * AlertExited.INSTANCE.equals(AlertEntered.INSTANCE) is false because the `is` check looks at
     * the type only.
     */
    open class AlertExited(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is AlertExited)
        }

        override fun hashCode(): Int {
            return 1218337760
        }

        override fun toString(): String {
            return "AlertExited"
        }

        companion object : AlertExited("alert_exited", 4, false) {
            @JvmField
            val INSTANCE = AlertExited("alert_exited", 4, false)
        }
    }

    /**
     * Name "alert_toggle_clicked". Any further subclass of this open class would also satisfy
     * `other is AlertToggleClicked` and so would compare equal to INSTANCE.
     */
    open class AlertToggleClicked(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is AlertToggleClicked)
        }

        override fun hashCode(): Int {
            return -2000006352
        }

        override fun toString(): String {
            return "AlertToggleClicked"
        }

        companion object : AlertToggleClicked("alert_toggle_clicked", 4, false) {
            @JvmField
            val INSTANCE = AlertToggleClicked("alert_toggle_clicked", 4, false)
        }
    }

    /**
     * The wire name "alerts_in_range_fetch_successful" mirrors the class name word for word,
     * unlike a few classes further down where the two differ.
     */
    open class AlertsInRangeFetchSuccessful(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is AlertsInRangeFetchSuccessful)
        }

        override fun hashCode(): Int {
            return -1383905300
        }

        override fun toString(): String {
            return "AlertsInRangeFetchSuccessful"
        }

        /**
         * The companion and INSTANCE repeat identical arguments. If only one of them is edited,
         * the two will carry different names or flags while still comparing equal.
         */
        companion object : AlertsInRangeFetchSuccessful("alerts_in_range_fetch_successful", 4, false) {
            @JvmField
            val INSTANCE = AlertsInRangeFetchSuccessful("alerts_in_range_fetch_successful", 4, false)
        }
    }

    /**
     * The wire name adds the word "link", which the class name lacks. Searching logs by toString
     * output will therefore not match the sent name "already_prepass_customer_link_clicked".
     */
    open class AlreadyAPrePassCustomerClicked(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is AlreadyAPrePassCustomerClicked)
        }

        override fun hashCode(): Int {
            return 205110327
        }

        /**
         * Prints the class name exactly as declared, including the capital A in the middle, not
         * the snake-case event name.
         */
        override fun toString(): String {
            return "AlreadyAPrePassCustomerClicked"
        }

        companion object : AlreadyAPrePassCustomerClicked("already_prepass_customer_link_clicked", 4, false) {
            @JvmField
            val INSTANCE = AlreadyAPrePassCustomerClicked("already_prepass_customer_link_clicked", 4, false)
        }
    }

    /**
     * Name "authenticating". Level 4 and flag false, like most events here.
     */
    open class Authenticating(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is Authenticating)
        }

        override fun hashCode(): Int {
            return 1802246091
        }

        override fun toString(): String {
            return "Authenticating"
        }

        companion object : Authenticating("authenticating", 4, false) {
            @JvmField
            val INSTANCE = Authenticating("authenticating", 4, false)
        }
    }

    /**
     * Success and error token events are separate types, so AuthenticationTokenError never equals
     * AuthenticationTokenSuccess, and a set can hold one of each.
     */
    open class AuthenticationTokenError(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is AuthenticationTokenError)
        }

        override fun hashCode(): Int {
            return 1194784352
        }

        override fun toString(): String {
            return "AuthenticationTokenError"
        }

        companion object : AuthenticationTokenError("authentication_token_error", 4, false) {
            @JvmField
            val INSTANCE = AuthenticationTokenError("authentication_token_error", 4, false)
        }
    }

    /**
     * Name "authentication_token_success". Its INSTANCE is the counterpart to
     * AuthenticationTokenError.INSTANCE, and both carry flag false.
     */
    open class AuthenticationTokenSuccess(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            // Like every equals here, this never reads eventName, so two success events built with
            // different names still compare equal.
            return (this === other) || (other is AuthenticationTokenSuccess)
        }

        override fun hashCode(): Int {
            return 1043312219
        }

        override fun toString(): String {
            return "AuthenticationTokenSuccess"
        }

        companion object : AuthenticationTokenSuccess("authentication_token_success", 4, false) {
            @JvmField
            val INSTANCE = AuthenticationTokenSuccess("authentication_token_success", 4, false)
        }
    }

    /**
     * Name "curr_vehicle_start_trip_button_clicked". This class keeps no INSTANCE field; its only
     * retained event object is the companion.
     */
    open class CurrVehicleStartTripButtonClicked(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is CurrVehicleStartTripButtonClicked)
        }

        override fun hashCode(): Int {
            return 1483542351
        }

        override fun toString(): String {
            return "CurrVehicleStartTripButtonClicked"
        }

        /**
         * With no INSTANCE, Kotlin callers use the class name, which resolves to this companion.
         * Java callers use the static CurrVehicleStartTripButtonClicked.Companion field.
         */
        companion object : CurrVehicleStartTripButtonClicked("curr_vehicle_start_trip_button_clicked", 4, false) {
            // Instance is created on class load but not retained
            init {
                CurrVehicleStartTripButtonClicked("curr_vehicle_start_trip_button_clicked", 4, false)
            }
        }
    }

    /**
     * Name "decision_received". It is the first class here passing flag true, and both the
     * companion and INSTANCE carry that same true value.
     */
    open class DecisionReceived(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is DecisionReceived)
        }

        override fun hashCode(): Int {
            return -1441030890
        }

        override fun toString(): String {
            return "DecisionReceived"
        }

        /**
         * Flag true is repeated in both constructor calls. Changing one without the other gives
         * two equal-comparing events with different flags.
         */
        companion object : DecisionReceived("decision_received", 4, true) {
            @JvmField
            val INSTANCE = DecisionReceived("decision_received", 4, true)
        }
    }

    /**
     * Name "drive_mode_started", with flag true. DriveModeStopped is a separate type with the same
     * level and flag, and never equals this one.
     */
    open class DriveModeStarted(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is DriveModeStarted)
        }

        override fun hashCode(): Int {
            return 1023893677
        }

        override fun toString(): String {
            return "DriveModeStarted"
        }

        companion object : DriveModeStarted("drive_mode_started", 4, true) {
            @JvmField
            val INSTANCE = DriveModeStarted("drive_mode_started", 4, true)
        }
    }

    /**
     * Name "drive_mode_stopped". Together with DriveModeStarted, it is one of the two drive-mode
     * events passing flag true.
     */
    open class DriveModeStopped(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is DriveModeStopped)
        }

        override fun hashCode(): Int {
            return 1036759545
        }

        override fun toString(): String {
            return "DriveModeStopped"
        }

        companion object : DriveModeStopped("drive_mode_stopped", 4, true) {
            @JvmField
            val INSTANCE = DriveModeStopped("drive_mode_stopped", 4, true)
        }
    }

    /**
     * Name "driving_to_on_duty", flag false. Its reverse transition is the distinct class
     * OnDutyToDriving, and the two never compare equal.
     */
    open class DrivingToOnDuty(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is DrivingToOnDuty)
        }

        override fun hashCode(): Int {
            return 947145278
        }

        override fun toString(): String {
            return "DrivingToOnDuty"
        }

        companion object : DrivingToOnDuty("driving_to_on_duty", 4, false) {
            @JvmField
            val INSTANCE = DrivingToOnDuty("driving_to_on_duty", 4, false)
        }
    }

    /**
     * The wire name "engine_data_ignition" does not follow the class name's word order, so the
     * mapping between them lives only in the two constructor calls below.
     */
    open class EngineIgnitionUpdated(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is EngineIgnitionUpdated)
        }

        override fun hashCode(): Int {
            return 933800915
        }

        override fun toString(): String {
            return "EngineIgnitionUpdated"
        }

        /**
         * Both calls must keep "engine_data_ignition" in step, since nothing derives the name from
         * the class.
         */
        companion object : EngineIgnitionUpdated("engine_data_ignition", 4, false) {
            @JvmField
            val INSTANCE = EngineIgnitionUpdated("engine_data_ignition", 4, false)
        }
    }

    /**
     * Same pattern as EngineIgnitionUpdated: the class name ends in Updated, while the wire name
     * "engine_data_wheels_in_motion" starts with engine_data and has no suffix.
     */
    open class EngineWheelsInMotionUpdated(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is EngineWheelsInMotionUpdated)
        }

        override fun hashCode(): Int {
            return 1564285293
        }

        override fun toString(): String {
            return "EngineWheelsInMotionUpdated"
        }

        companion object : EngineWheelsInMotionUpdated("engine_data_wheels_in_motion", 4, false) {
            @JvmField
            val INSTANCE = EngineWheelsInMotionUpdated("engine_data_wheels_in_motion", 4, false)
        }
    }

    /**
     * Name "enter_journey_event". Unlike the other wire names, it repeats the word event.
     */
    open class EnterJourneyEvent(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is EnterJourneyEvent)
        }

        override fun hashCode(): Int {
            return -760992359
        }

        override fun toString(): String {
            return "EnterJourneyEvent"
        }

        companion object : EnterJourneyEvent("enter_journey_event", 4, false) {
            @JvmField
            val INSTANCE = EnterJourneyEvent("enter_journey_event", 4, false)
        }
    }

    /**
     * Name "first_login", with flag true, passed identically by the companion and INSTANCE.
     */
    open class FirstLogin(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is FirstLogin)
        }

        override fun hashCode(): Int {
            return -788515694
        }

        override fun toString(): String {
            return "FirstLogin"
        }

        /**
         * FirstLogin is one of only seven classes here passing flag true; the rest pass false.
         */
        companion object : FirstLogin("first_login", 4, true) {
            @JvmField
            val INSTANCE = FirstLogin("first_login", 4, true)
        }
    }

    /**
     * Name "launch_on_install". Distinct from OnLaunch, so the two are never equal even though
     * both concern launching.
     */
    open class LaunchOnInstall(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is LaunchOnInstall)
        }

        override fun hashCode(): Int {
            return -1029630480
        }

        override fun toString(): String {
            return "LaunchOnInstall"
        }

        /**
         * No INSTANCE is kept; LaunchOnInstall used as a value in Kotlin, or
         * LaunchOnInstall.Companion in Java, is the only retained event.
         */
        companion object : LaunchOnInstall("launch_on_install", 4, false) {
            // Instance is created on class load but not retained
            init {
                LaunchOnInstall("launch_on_install", 4, false)
            }
        }
    }

    /**
     * The class name says Location, but the wire name is "gps_prediction_active"; toString and the
     * sent name therefore differ in wording as well as case.
     */
    open class LocationPredictionActive(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is LocationPredictionActive)
        }

        override fun hashCode(): Int {
            return 1659820163
        }

        override fun toString(): String {
            return "LocationPredictionActive"
        }

        /**
         * Flag true, and there is no INSTANCE field. The companion alone carries the event, so
         * Java code reaches it as LocationPredictionActive.Companion.
         */
        companion object : LocationPredictionActive("gps_prediction_active", 4, true) {
            // Instance is created on class load but not retained
            init {
                LocationPredictionActive("gps_prediction_active", 4, true)
            }
        }
    }

    /**
     * Wire name "gps_prediction_inactive", flag true. As a separate type, it never equals
     * LocationPredictionActive.
     */
    open class LocationPredictionInactive(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is LocationPredictionInactive)
        }

        override fun hashCode(): Int {
            return -960017752
        }

        override fun toString(): String {
            return "LocationPredictionInactive"
        }

        companion object : LocationPredictionInactive("gps_prediction_inactive", 4, true) {
            // Instance is created on class load but not retained
            init {
                LocationPredictionInactive("gps_prediction_inactive", 4, true)
            }
        }
    }

    /**
     * Name "log_out", flag false. The class name is LogOut with a capital O, and toString returns
     * exactly that.
     */
    open class LogOut(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is LogOut)
        }

        override fun hashCode(): Int {
            return 1252088803
        }

        override fun toString(): String {
            return "LogOut"
        }

        companion object : LogOut("log_out", 4, false) {
            @JvmField
            val INSTANCE = LogOut("log_out", 4, false)
        }
    }

    /**
     * Name "missing_permissions". It is a separate type from PermissionStatusChanged, so the two
     * never compare equal.
     */
    open class MissingPermissions(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is MissingPermissions)
        }

        override fun hashCode(): Int {
            return 451293239
        }

        override fun toString(): String {
            return "MissingPermissions"
        }

        companion object : MissingPermissions("missing_permissions", 4, false) {
            @JvmField
            val INSTANCE = MissingPermissions("missing_permissions", 4, false)
        }
    }

    /**
     * Name "omnitracs_ipc". The class name ends in Event, but the wire name does not.
     */
    open class OmnitracsIpcEvent(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is OmnitracsIpcEvent)
        }

        override fun hashCode(): Int {
            return -197742913
        }

        override fun toString(): String {
            return "OmnitracsIpcEvent"
        }

        companion object : OmnitracsIpcEvent("omnitracs_ipc", 4, false) {
            @JvmField
            val INSTANCE = OmnitracsIpcEvent("omnitracs_ipc", 4, false)
        }
    }

    /**
     * Name "on_background". This and OnForeground are distinct types, so a set can track one of
     * each.
     */
    open class OnBackground(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is OnBackground)
        }

        override fun hashCode(): Int {
            return -104139738
        }

        override fun toString(): String {
            return "OnBackground"
        }

        companion object : OnBackground("on_background", 4, false) {
            @JvmField
            val INSTANCE = OnBackground("on_background", 4, false)
        }
    }

    /**
     * Name "on_destroy", level 4, flag false, and an INSTANCE is kept, following the common
     * pattern.
     */
    open class OnDestroy(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is OnDestroy)
        }

        override fun hashCode(): Int {
            return 241574914
        }

        override fun toString(): String {
            return "OnDestroy"
        }

        companion object : OnDestroy("on_destroy", 4, false) {
            @JvmField
            val INSTANCE = OnDestroy("on_destroy", 4, false)
        }
    }

    /**
     * Name "on_duty_to_driving". It is the reverse counterpart of DrivingToOnDuty.
     */
    open class OnDutyToDriving(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is OnDutyToDriving)
        }

        override fun hashCode(): Int {
            return 1045293214
        }

        override fun toString(): String {
            return "OnDutyToDriving"
        }

        companion object : OnDutyToDriving("on_duty_to_driving", 4, false) {
            @JvmField
            val INSTANCE = OnDutyToDriving("on_duty_to_driving", 4, false)
        }
    }

    /**
     * Name "on_foreground". Its hashCode constant differs from OnBackground's, matching their
     * unequal types.
     */
    open class OnForeground(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is OnForeground)
        }

        override fun hashCode(): Int {
            return -1082456005
        }

        override fun toString(): String {
            return "OnForeground"
        }

        companion object : OnForeground("on_foreground", 4, false) {
            @JvmField
            val INSTANCE = OnForeground("on_foreground", 4, false)
        }
    }

    /**
     * Name "on_launch". It is separate from LaunchOnInstall, and neither extends the other.
     */
    open class OnLaunch(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is OnLaunch)
        }

        override fun hashCode(): Int {
            return -43909461
        }

        override fun toString(): String {
            return "OnLaunch"
        }

        companion object : OnLaunch("on_launch", 4, false) {
            @JvmField
            val INSTANCE = OnLaunch("on_launch", 4, false)
        }
    }

    /**
     * Name "permission_status_changed", flag false, and INSTANCE exposed for Java.
     */
    open class PermissionStatusChanged(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is PermissionStatusChanged)
        }

        override fun hashCode(): Int {
            return 821111674
        }

        override fun toString(): String {
            return "PermissionStatusChanged"
        }

        companion object : PermissionStatusChanged("permission_status_changed", 4, false) {
            @JvmField
            val INSTANCE = PermissionStatusChanged("permission_status_changed", 4, false)
        }
    }

    /**
     * Name "pin_vehicle_button_clicked". Its counterpart, UnpinVehicleButtonClicked, is a
     * different type and never equal to it.
     */
    open class PinVehicleButtonClicked(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is PinVehicleButtonClicked)
        }

        override fun hashCode(): Int {
            return -168445787
        }

        override fun toString(): String {
            return "PinVehicleButtonClicked"
        }

        companion object : PinVehicleButtonClicked("pin_vehicle_button_clicked", 4, false) {
            @JvmField
            val INSTANCE = PinVehicleButtonClicked("pin_vehicle_button_clicked", 4, false)
        }
    }

    /**
     * The five Ps floating-window classes from here on keep no INSTANCE. Each is reachable only
     * through its companion, as in Kotlin PsFloatingWindowAlertUiDismissed or in Java
     * PsFloatingWindowAlertUiDismissed.Companion.
     */
    open class PsFloatingWindowAlertUiDismissed(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is PsFloatingWindowAlertUiDismissed)
        }

        override fun hashCode(): Int {
            return -371682997
        }

        override fun toString(): String {
            return "PsFloatingWindowAlertUiDismissed"
        }

        /**
         * The companion is built with "ps_floating_window_alert_ui_dismissed", level 4 and flag
         * false, and it is the only retained object of this type.
         */
        companion object : PsFloatingWindowAlertUiDismissed("ps_floating_window_alert_ui_dismissed", 4, false) {
            // Instance is created on class load but not retained
            init {
                PsFloatingWindowAlertUiDismissed("ps_floating_window_alert_ui_dismissed", 4, false)
            }
        }
    }

    open class PsFloatingWindowAlertUiDisplayed(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is PsFloatingWindowAlertUiDisplayed)
        }

        override fun hashCode(): Int {
            return -283555453
        }

        override fun toString(): String {
            return "PsFloatingWindowAlertUiDisplayed"
        }

        companion object : PsFloatingWindowAlertUiDisplayed("ps_floating_window_alert_ui_displayed", 4, false) {
            // Instance is created on class load but not retained
            init {
                PsFloatingWindowAlertUiDisplayed("ps_floating_window_alert_ui_displayed", 4, false)
            }
        }
    }

    /**
     * Name "ps_floating_window_closed". The companion is the only kept instance, and equals still
     * treats any other PsFloatingWindowClosed as the same event.
     */
    open class PsFloatingWindowClosed(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is PsFloatingWindowClosed)
        }

        override fun hashCode(): Int {
            return -1228650562
        }

        override fun toString(): String {
            return "PsFloatingWindowClosed"
        }

        companion object : PsFloatingWindowClosed("ps_floating_window_closed", 4, false) {
            // Instance is created on class load but not retained
            init {
                PsFloatingWindowClosed("ps_floating_window_closed", 4, false)
            }
        }
    }

    /**
     * Name "ps_floating_window_site_ui_dismissed". It is distinct from the alert-UI dismissed
     * event, since only the type decides equality.
     */
    open class PsFloatingWindowSiteUiDismissed(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is PsFloatingWindowSiteUiDismissed)
        }

        override fun hashCode(): Int {
            return 2141870236
        }

        override fun toString(): String {
            return "PsFloatingWindowSiteUiDismissed"
        }

        companion object : PsFloatingWindowSiteUiDismissed("ps_floating_window_site_ui_dismissed", 4, false) {
            // Instance is created on class load but not retained
            init {
                PsFloatingWindowSiteUiDismissed("ps_floating_window_site_ui_dismissed", 4, false)
            }
        }
    }

    /**
     * Name "ps_floating_window_site_ui_displayed". It pairs with the site-UI dismissed class, and
     * the two never compare equal.
     */
    open class PsFloatingWindowSiteUiDisplayed(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is PsFloatingWindowSiteUiDisplayed)
        }

        override fun hashCode(): Int {
            return -2064969516
        }

        override fun toString(): String {
            return "PsFloatingWindowSiteUiDisplayed"
        }

        companion object : PsFloatingWindowSiteUiDisplayed("ps_floating_window_site_ui_displayed", 4, false) {
            // Instance is created on class load but not retained
            init {
                PsFloatingWindowSiteUiDisplayed("ps_floating_window_site_ui_displayed", 4, false)
            }
        }
    }

    /**
     * Name "remote_config_fetch_success". Like the floating-window classes, it keeps no INSTANCE,
     * so callers use the companion.
     */
    open class RemoteConfigFetchSuccess(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is RemoteConfigFetchSuccess)
        }

        override fun hashCode(): Int {
            return -1014722198
        }

        override fun toString(): String {
            return "RemoteConfigFetchSuccess"
        }

        /**
         * This companion, built with flag false, is the one event object kept for this type.
         */
        companion object : RemoteConfigFetchSuccess("remote_config_fetch_success", 4, false) {
            // Instance is created on class load but not retained
            init {
                RemoteConfigFetchSuccess("remote_config_fetch_success", 4, false)
            }
        }
    }

    /**
     * Name "resync_button_clicked". It is a separate type from ResyncSuccessful, so the click and
     * the result can be recorded independently.
     */
    open class ResyncButtonClicked(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is ResyncButtonClicked)
        }

        override fun hashCode(): Int {
            return 144398862
        }

        override fun toString(): String {
            return "ResyncButtonClicked"
        }

        companion object : ResyncButtonClicked("resync_button_clicked", 4, false) {
            @JvmField
            val INSTANCE = ResyncButtonClicked("resync_button_clicked", 4, false)
        }
    }

    /**
     * Name "resync_successful", flag false, and INSTANCE exposed as a static field.
     */
    open class ResyncSuccessful(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is ResyncSuccessful)
        }

        override fun hashCode(): Int {
            return 947900353
        }

        override fun toString(): String {
            return "ResyncSuccessful"
        }

        companion object : ResyncSuccessful("resync_successful", 4, false) {
            @JvmField
            val INSTANCE = ResyncSuccessful("resync_successful", 4, false)
        }
    }

    /**
     * Name "site_exited", with flag true. It is the last of the seven flag-true classes in this
     * file.
     */
    open class SiteExited(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is SiteExited)
        }

        override fun hashCode(): Int {
            return -702821795
        }

        override fun toString(): String {
            return "SiteExited"
        }

        /**
         * Both calls pass flag true. The companion and INSTANCE must stay aligned, because
         * equality would hide any mismatch.
         */
        companion object : SiteExited("site_exited", 4, true) {
            @JvmField
            val INSTANCE = SiteExited("site_exited", 4, true)
        }
    }

    /**
     * Name "sites_registered". It is distinct from SitesSynced, with equality and hashing by type
     * only.
     */
    open class SitesRegistered(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is SitesRegistered)
        }

        override fun hashCode(): Int {
            return -287744171
        }

        override fun toString(): String {
            return "SitesRegistered"
        }

        companion object : SitesRegistered("sites_registered", 4, false) {
            @JvmField
            val INSTANCE = SitesRegistered("sites_registered", 4, false)
        }
    }

    /**
     * Name "sites_synced", level 4, flag false.
     */
    open class SitesSynced(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is SitesSynced)
        }

        override fun hashCode(): Int {
            return 813141709
        }

        override fun toString(): String {
            return "SitesSynced"
        }

        companion object : SitesSynced("sites_synced", 4, false) {
            @JvmField
            val INSTANCE = SitesSynced("sites_synced", 4, false)
        }
    }

    /**
     * Name "switch_vehicle_button_clicked". It is separate from the pin and unpin button events.
     */
    open class SwitchVehicleButtonClicked(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is SwitchVehicleButtonClicked)
        }

        override fun hashCode(): Int {
            return -504848874
        }

        override fun toString(): String {
            return "SwitchVehicleButtonClicked"
        }

        companion object : SwitchVehicleButtonClicked("switch_vehicle_button_clicked", 4, false) {
            @JvmField
            val INSTANCE = SwitchVehicleButtonClicked("switch_vehicle_button_clicked", 4, false)
        }
    }

    /**
     * The class name starts with upper-case TSP, unlike TspIntegrated and the other Tsp classes.
     * The wire name "tsp_vehicle_selected" is in lower case either way.
     */
    open class TSPVehicleSelected(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is TSPVehicleSelected)
        }

        override fun hashCode(): Int {
            return 1051216079
        }

        override fun toString(): String {
            return "TSPVehicleSelected"
        }

        companion object : TSPVehicleSelected("tsp_vehicle_selected", 4, false) {
            @JvmField
            val INSTANCE = TSPVehicleSelected("tsp_vehicle_selected", 4, false)
        }
    }

    /**
     * Name "trx_recorded", flag false, and INSTANCE kept.
     */
    open class TrxRecorded(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is TrxRecorded)
        }

        override fun hashCode(): Int {
            return 762829233
        }

        override fun toString(): String {
            return "TrxRecorded"
        }

        companion object : TrxRecorded("trx_recorded", 4, false) {
            @JvmField
            val INSTANCE = TrxRecorded("trx_recorded", 4, false)
        }
    }

    /**
     * Name "tsp_integrated". Its toString prints TspIntegrated, with a different capitalisation
     * from TSPVehicleSelected.
     */
    open class TspIntegrated(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is TspIntegrated)
        }

        override fun hashCode(): Int {
            return 1916488043
        }

        override fun toString(): String {
            return "TspIntegrated"
        }

        companion object : TspIntegrated("tsp_integrated", 4, false) {
            @JvmField
            val INSTANCE = TspIntegrated("tsp_integrated", 4, false)
        }
    }

    /**
     * Name "tsp_vin_authentication_error". It never equals the matching success class below,
     * because the two are sibling types.
     */
    open class TspVinAuthenticationError(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is TspVinAuthenticationError)
        }

        override fun hashCode(): Int {
            return 584910445
        }

        override fun toString(): String {
            return "TspVinAuthenticationError"
        }

        companion object : TspVinAuthenticationError("tsp_vin_authentication_error", 4, false) {
            @JvmField
            val INSTANCE = TspVinAuthenticationError("tsp_vin_authentication_error", 4, false)
        }
    }

    /**
     * Name "tsp_vin_authentication_success", flag false, with the companion and INSTANCE built
     * alike.
     */
    open class TspVinAuthenticationSuccess(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is TspVinAuthenticationSuccess)
        }

        override fun hashCode(): Int {
            return -929960152
        }

        override fun toString(): String {
            return "TspVinAuthenticationSuccess"
        }

        companion object : TspVinAuthenticationSuccess("tsp_vin_authentication_success", 4, false) {
            @JvmField
            val INSTANCE = TspVinAuthenticationSuccess("tsp_vin_authentication_success", 4, false)
        }
    }

    /**
     * Name "unpin_vehicle_button_clicked". It is the counterpart of PinVehicleButtonClicked and
     * has its own hash constant.
     */
    open class UnpinVehicleButtonClicked(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is UnpinVehicleButtonClicked)
        }

        override fun hashCode(): Int {
            return -1463402452
        }

        override fun toString(): String {
            return "UnpinVehicleButtonClicked"
        }

        companion object : UnpinVehicleButtonClicked("unpin_vehicle_button_clicked", 4, false) {
            @JvmField
            val INSTANCE = UnpinVehicleButtonClicked("unpin_vehicle_button_clicked", 4, false)
        }
    }

    /**
     * Name "vehicle_filter_used", level 4, flag false.
     */
    open class VehicleFilterUsed(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is VehicleFilterUsed)
        }

        override fun hashCode(): Int {
            return -434716792
        }

        override fun toString(): String {
            return "VehicleFilterUsed"
        }

        companion object : VehicleFilterUsed("vehicle_filter_used", 4, false) {
            @JvmField
            val INSTANCE = VehicleFilterUsed("vehicle_filter_used", 4, false)
        }
    }

    /**
     * Name "vehicle_selected". It is distinct from TSPVehicleSelected, so the two never compare
     * equal despite their similar names.
     */
    open class VehicleSelected(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is VehicleSelected)
        }

        override fun hashCode(): Int {
            return -389385330
        }

        override fun toString(): String {
            return "VehicleSelected"
        }

        companion object : VehicleSelected("vehicle_selected", 4, false) {
            @JvmField
            val INSTANCE = VehicleSelected("vehicle_selected", 4, false)
        }
    }

    /**
     * Name "vehicle_status_fetch_error", flag false, and INSTANCE available to Java.
     */
    open class VehicleStatusFetchError(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is VehicleStatusFetchError)
        }

        override fun hashCode(): Int {
            return 891405043
        }

        override fun toString(): String {
            return "VehicleStatusFetchError"
        }

        companion object : VehicleStatusFetchError("vehicle_status_fetch_error", 4, false) {
            @JvmField
            val INSTANCE = VehicleStatusFetchError("vehicle_status_fetch_error", 4, false)
        }
    }

    /**
     * Name "vin_not_found". It is the last nested event and follows the same type-only equals,
     * constant hash and class-name toString as every other class here.
     */
    open class VinNotFound(eventName: String, level: Int, flag: Boolean) : CommonAnalyticsEvent(eventName, level, flag) {

        override fun equals(other: Any?): Boolean {
            return (this === other) || (other is VinNotFound)
        }

        override fun hashCode(): Int {
            return -2110189871
        }

        override fun toString(): String {
            return "VinNotFound"
        }

        /**
         * As elsewhere, the companion and INSTANCE both carry "vin_not_found", level 4 and flag
         * false, so either can be passed wherever an AnalyticsEvent is expected.
         */
        companion object : VinNotFound("vin_not_found", 4, false) {
            @JvmField
            val INSTANCE = VinNotFound("vin_not_found", 4, false)
        }
    }
}
