/*
 * Maps UserProfileDataV9 records onto storage Profile objects through private static helpers, with
 * convertToProfileList as the single public entry and no shared state. Each record passes through
 * convertToProfile, which copies identity fields and delegates details, config, role, home
 * terminal and carrier to separate helpers. The config helper in turn rebuilds driver indications,
 * two rule-set lists and a two-flag exemption. Helpers that build objects create them before
 * checking the source, so missing parts become empty objects. Helpers that build lists always
 * return fresh lists with null entries removed.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV9;
import com.talnemex.pscoresdk.data.profile.config.ConfigV8;
import com.talnemex.pscoresdk.data.profile.config.exemption.ExemptionV2;
import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV3;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProfileDataConverterV9 {

    /**
     * Gives null only for a null record, and convertToProfileList uses that to skip it. Any other
     * record yields a Profile whose five nested parts are all non-null objects.
     */
    private static Profile convertToProfile(UserProfileDataV9 userProfileDataV9) {
        if (userProfileDataV9 == null) {
            return null;
        }
        Profile profile = new Profile();
        profile.setId(userProfileDataV9.getId());
        profile.setActive(userProfileDataV9.isActive());
        profile.setDriver(userProfileDataV9.isDriver());
        profile.setExternalId(userProfileDataV9.getExternalId());
        profile.setEmail(userProfileDataV9.getEmail());
        profile.setUsername(userProfileDataV9.getUsername());

        // Each helper call reads a separate part of the record and writes a separate setter, so
        // the order of these steps has no effect on the result.
        Profile.ProfileDetails details = convertToProfileDetails(userProfileDataV9.getDetails());
        profile.setDetails(details);
        // For this record type the config is read via getConfigV8, matching the ConfigV8 parameter
        // of convertConfig.
        Profile.ProfileConfig config = convertConfig(userProfileDataV9.getConfigV8());
        profile.setConfig(config);
        Profile.ProfileRole role = convertRole(userProfileDataV9.getRole());
        profile.setRole(role);
        Profile.ProfileTerminal homeTerminal = convertToProfileTerminal(userProfileDataV9.getHomeTerminal());
        profile.setHomeTerminal(homeTerminal);
        Profile.Carrier carrier = convertCarrier(userProfileDataV9.getCarrier());
        profile.setCarrier(carrier);

        // No conversion is applied to user options: the value from getUserOptions, null or not,
        // goes straight to the Profile.
        profile.setUserOptions(userProfileDataV9.getUserOptions());

        return profile;
    }

    /**
     * Always returns a carrier object, and an empty one when the source is null, so the profile's
     * carrier is never null from this path. The 13 fields are copied without validation.
     */
    private static Profile.Carrier convertCarrier(UserProfileData.Carrier carrier) {
        Profile.Carrier localCarrier = new Profile.Carrier();
        if (carrier == null) return localCarrier;
        localCarrier.setId(carrier.getId());
        localCarrier.setExternalId(carrier.getExternalId());
        localCarrier.setName(carrier.getName());
        localCarrier.setAddress(carrier.getAddress());
        localCarrier.setCity(carrier.getCity());
        localCarrier.setState(carrier.getState());
        localCarrier.setCountryCode(carrier.getCountryCode());
        localCarrier.setLatitude(carrier.getLatitude());
        localCarrier.setLongitude(carrier.getLongitude());
        localCarrier.setOpenHours(carrier.getOpenHours());
        localCarrier.setTimeZone(carrier.getTimeZone());
        localCarrier.setPostalCode(carrier.getPostalCode());
        localCarrier.setPostalSplc(carrier.getPostalSplc());

        return localCarrier;
    }

    /**
     * For a null role an empty Profile.ProfileRole is returned. Otherwise name, description and
     * display name are copied.
     */
    private static Profile.ProfileRole convertRole(UserProfileData.Role role) {
        Profile.ProfileRole profileRole = new Profile.ProfileRole();
        if (role == null) return profileRole;
        profileRole.setName(role.getName());
        profileRole.setDescription(role.getDescription());
        profileRole.setDisplayName(role.getDisplayName());
        return profileRole;
    }

    /**
     * A null config produces an empty ProfileConfig. Otherwise scalar settings are copied
     * directly, while indications, both rule-set lists and the exemption are rebuilt by helpers.
     * Both rule-set lists reuse convertRuleSets because they share the
     * UserProfileDataV3.ConfigV3.RuleSet element type.
     */
    private static Profile.ProfileConfig convertConfig(ConfigV8 configV8) {
        Profile.ProfileConfig localConfig = new Profile.ProfileConfig();
        if (configV8 == null) return localConfig;
        localConfig.setRegionalRuleset(configV8.getRegionalRuleset());
        localConfig.setHoursOfServiceRuleset(configV8.getHoursOfServiceRuleset());
        localConfig.setParameterGroup(configV8.getParameterGroup());
        // Because a List is passed, this call resolves to the list overload, which never returns
        // null.
        localConfig.setDriverIndication(convertIndication(configV8.getDriverIndicationV3()));
        localConfig.setExempt(configV8.isExempt());
        localConfig.setHosRuleSetList(convertRuleSets(configV8.getHosRuleSetList()));
        localConfig.setRegionalRuleSetList(convertRuleSets(configV8.getRegionalRuleSetList()));
        localConfig.setGreyOutTimers(configV8.isGreyOutTimers());
        localConfig.setHideNoDvirButton(configV8.isHideNoDvirButton());
        // The exemption is read through getExemptionV2. Because convertExemption never returns
        // null, the config always receives an exemption object.
        localConfig.setExemption(convertExemption(configV8.getExemptionV2()));

        return localConfig;
    }

    /**
     * Fills both two-hour extension flags on a new Profile.Exemption, left empty for a null
     * source. The source getters are named
     * differently, isIs2HrExtensionAvailable and is2HrExtensionManualAvailable, so each must be
     * kept paired with its own setter.
     */
    private static Profile.Exemption convertExemption(ExemptionV2 exemptionV2) {
        Profile.Exemption localExemption = new Profile.Exemption();
        if (exemptionV2 == null) return localExemption;
        localExemption.setIs2HrExtensionAvailable(exemptionV2.isIs2HrExtensionAvailable());
        localExemption.setIs2HrExtensionManualAvailable(exemptionV2.is2HrExtensionManualAvailable());
        return localExemption;
    }

    /**
     * Builds a new ArrayList, returning it empty for a null or empty input. Entries that convert
     * to null are skipped while order is kept, so [a, null, b] yields the indications for a and b
     * only.
     */
    private static List<Profile.ProfileConfig.DriverIndication> convertIndication(List<DriverIndicationV3> driverIndicationV3s) {
        ArrayList<Profile.ProfileConfig.DriverIndication> driverIndicationList = new ArrayList<>();
        if (driverIndicationV3s == null || driverIndicationV3s.isEmpty()) return driverIndicationList;

        for (DriverIndicationV3 indicationV3 : driverIndicationV3s) {
            Profile.ProfileConfig.DriverIndication indication = convertIndication(indicationV3);
            if (indication == null) continue;
            driverIndicationList.add(indication);
        }
        return driverIndicationList;
    }

    /**
     * Single-entry overload: a null entry returns null, which the list overload uses to skip it.
     * Otherwise the five indication fields are copied unchanged.
     */
    private static Profile.ProfileConfig.DriverIndication convertIndication(DriverIndicationV3 driverIndicationV3) {
        if (driverIndicationV3 == null) return null;

        Profile.ProfileConfig.DriverIndication driverIndication = new Profile.ProfileConfig.DriverIndication();
        driverIndication.setName(driverIndicationV3.getName());
        driverIndication.setCode(driverIndicationV3.getCode());
        driverIndication.setAbbreviation(driverIndicationV3.getAbbreviation());
        driverIndication.setMileageLimit(driverIndicationV3.getMileageLimit());
        driverIndication.setUpsExemption(driverIndicationV3.getUpsExemption());
        return driverIndication;
    }

    /**
     * Returns null for a null entry, which convertRuleSets then skips. Otherwise name, machine
     * name and description are copied.
     */
    private static Profile.ProfileConfig.RuleSet convertRuleSet(UserProfileDataV3.ConfigV3.RuleSet ruleSetV3) {
        if (ruleSetV3 == null) return null;
        Profile.ProfileConfig.RuleSet ruleSet = new Profile.ProfileConfig.RuleSet();
        ruleSet.setName(ruleSetV3.getName());
        ruleSet.setMachineName(ruleSetV3.getMachineName());
        ruleSet.setDescription(ruleSetV3.getDescription());
        return ruleSet;
    }

    /**
     * The result is always a new list, empty for a null or empty source. Null entries are dropped
     * and order is preserved, so three entries with one null give two rule sets.
     */
    private static List<Profile.ProfileConfig.RuleSet> convertRuleSets(List<UserProfileDataV3.ConfigV3.RuleSet> ruleSetV3List) {
        ArrayList<Profile.ProfileConfig.RuleSet> ruleSetList = new ArrayList<>();
        if (ruleSetV3List == null || ruleSetV3List.isEmpty()) return ruleSetList;
        for (UserProfileDataV3.ConfigV3.RuleSet ruleSetV3 : ruleSetV3List) {
            Profile.ProfileConfig.RuleSet ruleSet = convertRuleSet(ruleSetV3);
            if (ruleSet == null) continue;
            ruleSetList.add(ruleSet);
        }
        return ruleSetList;
    }

    /**
     * A null details part still yields an empty ProfileDetails. Otherwise the eight name, contact
     * and licence fields are copied one to one.
     */
    private static Profile.ProfileDetails convertToProfileDetails(UserProfileData.Details details) {
        Profile.ProfileDetails profileDetails = new Profile.ProfileDetails();
        if (details == null) return profileDetails;
        profileDetails.setFirstName(details.getFirstName());
        profileDetails.setLastName(details.getLastName());
        profileDetails.setAge(details.getAge());
        profileDetails.setCertifications(details.getCertifications());
        profileDetails.setPhoneNumber(details.getPhoneNumber());
        profileDetails.setFax(details.getFax());
        profileDetails.setDriverLicenseNumber(details.getDriverLicenseNumber());
        profileDetails.setDriversLicenseState(details.getDriversLicenseState());
        return profileDetails;
    }

    /**
     * Precondition: the list must not be null, because the for-each loop would throw
     * NullPointerException on it. Null records inside it are skipped, so [p1, null, p2] returns
     * two profiles, in order, in a new ArrayList.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV9> userProfileDataV9List) {
        ArrayList<Profile> profileList = new ArrayList<>();
        for (UserProfileDataV9 userProfileDataV9 : userProfileDataV9List) {
            Profile profile = convertToProfile(userProfileDataV9);
            if (profile == null) continue;
            profileList.add(profile);
        }
        return profileList;
    }

    /**
     * Performs the same 13-field copy as the carrier helper, but from a HomeTerminal. A null
     * terminal results in an empty Profile.ProfileTerminal rather than null.
     */
    private static Profile.ProfileTerminal convertToProfileTerminal(HomeTerminal homeTerminal) {
        Profile.ProfileTerminal profileTerminal = new Profile.ProfileTerminal();
        if (homeTerminal == null) return profileTerminal;
        profileTerminal.setId(homeTerminal.getId());
        profileTerminal.setExternalId(homeTerminal.getExternalId());
        profileTerminal.setName(homeTerminal.getName());
        profileTerminal.setAddress(homeTerminal.getAddress());
        profileTerminal.setCity(homeTerminal.getCity());
        profileTerminal.setState(homeTerminal.getState());
        profileTerminal.setCountryCode(homeTerminal.getCountryCode());
        profileTerminal.setLatitude(homeTerminal.getLatitude());
        profileTerminal.setLongitude(homeTerminal.getLongitude());
        profileTerminal.setOpenHours(homeTerminal.getOpenHours());
        profileTerminal.setTimeZone(homeTerminal.getTimeZone());
        profileTerminal.setPostalCode(homeTerminal.getPostalCode());
        profileTerminal.setPostalSplc(homeTerminal.getPostalSplc());
        return profileTerminal;
    }
}
