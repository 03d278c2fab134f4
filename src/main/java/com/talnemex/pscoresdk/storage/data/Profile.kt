/*
 * Mutable Kotlin model of a stored user profile, nested as profile, details, config, role, home
 * terminal and carrier. Every property is a var with a default, and no class takes constructor
 * arguments. An object can therefore be created empty and filled one setter at a time. Nested
 * objects default to null while lists default to empty, so readers must null-check the former but
 * can iterate the latter directly.
 */
package com.talnemex.pscoresdk.storage.data

/**
 * A user profile as the SDK stores it (as JSON), converted from whichever UserProfileData version
 * the remote service delivered.
 */
class Profile {
    /**
     * A primitive default of 0, so an unset id cannot be told apart from an id of 0.
     */
    var id: Long = 0
    var isActive: Boolean = false
    var isDriver: Boolean = false
    var externalId: String? = null
    var email: String? = null
    var username: String? = null
    var details: ProfileDetails? = null
    var config: ProfileConfig? = null
    var role: ProfileRole? = null
    var homeTerminal: ProfileTerminal? = null
    var carrier: Carrier? = null
    var userOptions: Map<String, String>? = null

    class ProfileDetails {
        var firstName: String? = null
        var lastName: String? = null
        /**
         * Stays 0 until set, like the other non-null numbers here.
         */
        var age: Int = 0
        var certifications: List<String>? = null
        var phoneNumber: String? = null
        var fax: String? = null
        var driverLicenseNumber: String? = null
        var driversLicenseState: String? = null
    }

    class ProfileConfig {
        var regionalRuleset: String? = null
        var hoursOfServiceRuleset: String? = null
        var parameterGroup: String? = null
        /**
         * Empty rather than null, so code can iterate without a check; the two rule set lists
         * below behave the same way.
         */
        var driverIndication: List<DriverIndication> = emptyList()
        var isExempt: Boolean = false
        var hosRuleSetList: List<RuleSet> = emptyList()
        var regionalRuleSetList: List<RuleSet> = emptyList()
        var isGreyOutTimers: Boolean = false
        var hideNoDvirButton: Boolean = false
        /**
         * Null until an exemption is set. Once one exists, both of its flags default to false.
         */
        var exemption: Exemption? = null
        var canadaRuleSetEnabled: Boolean = false
        var sleeperBerthSplitEnabled: Boolean = false
        var sleeperBerthSplit: SleeperBerthSplit? = null

        class RuleSet {
            var name: String? = null
            var machineName: String? = null
            var description: String? = null
        }

        class DriverIndication {
            var name: String? = null
            var code: String? = null
            var abbreviation: String? = null
            /**
             * Zero and false until set, so an indication that never receives these two values
             * carries those defaults.
             */
            var mileageLimit: Int = 0
            var upsExemption: Boolean = false
        }
    }

    class Exemption {
        /**
         * Kotlin would otherwise name this setter by replacing the is prefix with set. The
         * annotation keeps the JVM setter name setIs2HrExtensionAvailable, while the getter stays
         * is2HrExtensionAvailable.
         */
        @set:JvmName("setIs2HrExtensionAvailable")
        var is2HrExtensionAvailable: Boolean = false

        /**
         * Same setter naming reason, for the manual-extension flag.
         */
        @set:JvmName("setIs2HrExtensionManualAvailable")
        var is2HrExtensionManualAvailable: Boolean = false
    }

    class SleeperBerthSplit {
        /**
         * Kept as plain strings; this class applies no parsing or format.
         */
        var enabledTimestamp: String? = null
        var disabledTimestamp: String? = null
    }

    class ProfileRole {
        var name: String? = null
        var description: String? = null
        var displayName: String? = null
    }

    /**
     * Open so that Carrier can reuse all of its fields.
     */
    open class ProfileTerminal {
        var id: Long = 0
        var externalId: String? = null
        var name: String? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var countryCode: String? = null
        /**
         * Non-null doubles default to 0.0, so an unset location reads as 0.0, 0.0 rather than
         * null.
         */
        var latitude: Double = 0.0
        var longitude: Double = 0.0
        var openHours: String? = null
        var timeZone: String? = null
        var postalCode: String? = null
        var postalSplc: String? = null
    }

    /**
     * Same fields as a home terminal.
     */
    class Carrier : ProfileTerminal()
}
