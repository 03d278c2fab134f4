/*
 * Maps version-12 user profile records into storage Profile objects, field by field. The public
 * list extension is the entry point; it builds each Profile and hands nested parts (details,
 * config, role, home terminal and carrier) to private convert overloads. Those overloads in turn
 * convert rule sets, driver indications, the exemption and the sleeper-berth split. No state is
 * shared, and each call creates fresh target objects.
 */
package com.talnemex.pscoresdk.storage.converter

import com.talnemex.pscoresdk.data.HomeTerminal
import com.talnemex.pscoresdk.data.profile.UserProfileData
import com.talnemex.pscoresdk.data.profile.UserProfileDataV12
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3
import com.talnemex.pscoresdk.data.profile.config.ConfigV11
import com.talnemex.pscoresdk.data.profile.config.exemption.ExemptionV2
import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV3
import com.talnemex.pscoresdk.data.profile.config.sleeperberthsplit.SleeperBerthSplit
import com.talnemex.pscoresdk.storage.data.Profile

object ProfileDataConverterV12 {

    /**
     * Null entries in the input are dropped rather than mapped, so [p1, null, p2] yields a
     * two-element list, and an empty input gives an empty list.
     */
    @JvmStatic
    fun List<UserProfileDataV12?>.convertToProfileList(): List<Profile> {
        return mapNotNull { profile ->
            profile?.let {
                Profile().apply {
                    this.id = it.id
                    this.isActive = it.isActive
                    this.isDriver = it.isDriver
                    this.externalId = it.externalId
                    this.email = it.email
                    this.username = it.username
                    // Details, role, home terminal and carrier stay null when absent; config is
                    // converted without a null check.
                    this.details = it.details?.convert()
                    this.config = it.configV11.convert()
                    this.role = it.role?.convert()
                    this.homeTerminal = it.homeTerminal?.convert()
                    this.carrier = it.carrier?.convert()
                    // userOptions is assigned directly, unlike the nested types above, which go
                    // through convert.
                    userOptions = it.userOptions
                }
            }
        }
    }


    /**
     * Nullable lists become empty lists instead of null, and a missing exemption stays null, but
     * sleeperBerthSplit is converted with no null check, like config in the caller.
     */
    private fun ConfigV11.convert(): Profile.ProfileConfig {
        return Profile.ProfileConfig().let { config ->
            config.regionalRuleset = regionalRuleset
            config.hoursOfServiceRuleset = hoursOfServiceRuleset
            config.parameterGroup = parameterGroup
            // For example, a driverIndicationV3 of [a, null] becomes one DriverIndication, while a
            // null list becomes an empty list.
            config.driverIndication = driverIndicationV3?.convertDriverIndications() ?: emptyList()
            config.isExempt = isExempt
            // The same convertRuleSets serves both the HOS and the regional lists, since both hold
            // ConfigV3.RuleSet entries.
            config.hosRuleSetList = hosRuleSetList?.convertRuleSets() ?: emptyList()
            config.regionalRuleSetList = regionalRuleSetList?.convertRuleSets() ?: emptyList()
            config.isGreyOutTimers = isGreyOutTimers
            // The source getter is isHideNoDvirButton, while the target field drops the is prefix.
            config.hideNoDvirButton = isHideNoDvirButton
            config.exemption = exemptionV2?.convert()
            config.canadaRuleSetEnabled = isCanadaRuleSetEnabled
            config.sleeperBerthSplitEnabled = isSleeperBerthSplitEnabled
            config.sleeperBerthSplit = sleeperBerthSplit.convert()
            config
        }
    }

    private fun SleeperBerthSplit.convert(): Profile.SleeperBerthSplit {
        return Profile.SleeperBerthSplit().let {
            it.enabledTimestamp = enabledTimestamp
            it.disabledTimestamp = disabledTimestamp
            it
        }
    }

    private fun ExemptionV2.convert(): Profile.Exemption {
        return Profile.Exemption().let {
            // The source exposes isIs2HrExtensionAvailable for the first flag but
            // is2HrExtensionManualAvailable for the second, and both map onto is-prefixed target
            // fields.
            it.is2HrExtensionAvailable = isIs2HrExtensionAvailable
            it.is2HrExtensionManualAvailable = is2HrExtensionManualAvailable
            it
        }
    }

    /**
     * Inside apply, this is the new ProfileRole, so this@convert is needed to read the source
     * Role; the same pattern holds in the terminal and carrier converters.
     */
    private fun UserProfileData.Role.convert() = Profile.ProfileRole().apply {
        this.name = this@convert.name
        this.description = this@convert.description
        this.displayName = this@convert.displayName
    }

    private fun HomeTerminal.convert(): Profile.ProfileTerminal = Profile.ProfileTerminal().apply {
        this.id = this@convert.id
        this.externalId = this@convert.externalId
        this.name = this@convert.name
        this.address = this@convert.address
        this.city = this@convert.city
        this.state = this@convert.state
        this.countryCode = this@convert.countryCode
        this.latitude = this@convert.latitude
        this.longitude = this@convert.longitude
        this.openHours = this@convert.openHours
        this.timeZone = this@convert.timeZone
        this.postalCode = this@convert.postalCode
        this.postalSplc = this@convert.postalSplc
    }

    /**
     * Copies the same thirteen location and schedule fields as the terminal converter, one to one.
     */
    private fun UserProfileData.Carrier.convert() = Profile.Carrier().apply {
        this.id = this@convert.id
        this.externalId = this@convert.externalId
        this.name = this@convert.name
        this.address = this@convert.address
        this.city = this@convert.city
        this.state = this@convert.state
        this.countryCode = this@convert.countryCode
        this.latitude = this@convert.latitude
        this.longitude = this@convert.longitude
        this.openHours = this@convert.openHours
        this.timeZone = this@convert.timeZone
        this.postalCode = this@convert.postalCode
        this.postalSplc = this@convert.postalSplc
    }

    /**
     * Drops null rule-set entries; name, machineName and description are copied unchanged from
     * each kept entry.
     */
    private fun List<UserProfileDataV3.ConfigV3.RuleSet?>.convertRuleSets(): List<Profile.ProfileConfig.RuleSet> {
        return mapNotNull { ruleSet ->
            ruleSet?.let {
                Profile.ProfileConfig.RuleSet().apply {
                    this.name = it.name
                    this.machineName = it.machineName
                    this.description = it.description
                }
            }
        }
    }

    private fun List<DriverIndicationV3?>.convertDriverIndications(): List<Profile.ProfileConfig.DriverIndication> {
        return mapNotNull { indication ->
            indication?.let {
                Profile.ProfileConfig.DriverIndication().apply {
                    this.name = it.name
                    this.code = it.code
                    this.abbreviation = it.abbreviation
                    this.mileageLimit = it.mileageLimit
                    this.upsExemption = it.upsExemption
                }
            }
        }
    }

    /**
     * Uses also, so it is the new ProfileDetails and this stays the source, which avoids the
     * this@convert qualifier used elsewhere.
     */
    private fun UserProfileData.Details.convert(): Profile.ProfileDetails {
        return Profile.ProfileDetails().also {
            it.firstName = this.firstName
            it.lastName = this.lastName
            it.age = this.age
            it.certifications = this.certifications
            it.phoneNumber = this.phoneNumber
            it.fax = this.fax
            it.driverLicenseNumber = this.driverLicenseNumber
            it.driversLicenseState = this.driversLicenseState
        }
    }
}
