/*
 * Converts a list of version-11 user profile records into storage Profile objects by copying each
 * field onto newly built target objects. convertToProfileList is the public entry point: it calls
 * convertToProfile for each record, and that method hands each nested part (details, config, role,
 * home terminal, carrier) to its own helper. convertConfig then calls the indication, rule-set and
 * exemption helpers in turn. Every method is static and the class keeps no fields, so no state
 * survives between calls. Helpers for nested objects turn null input into an empty object, while
 * single-element helpers return null so that the list loops can drop that element.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV11;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.config.ConfigV10;
import com.talnemex.pscoresdk.data.profile.config.exemption.ExemptionV2;
import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV3;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

public class ProfileDataConverterV11 {

    /**
     * Copies thirteen carrier fields one to one. A null carrier yields a Carrier with nothing set,
     * so this path never stores a null carrier on the profile.
     */
    private static Profile.Carrier convertCarrier(UserProfileData.Carrier carrier) {
        Profile.Carrier carrier1 = new Profile.Carrier();
        if(carrier == null){
            return carrier1;
        }

        carrier1.setId(carrier.getId());
        carrier1.setExternalId(carrier.getExternalId());
        carrier1.setName(carrier.getName());
        carrier1.setAddress(carrier.getAddress());
        carrier1.setCity(carrier.getCity());
        carrier1.setState(carrier.getState());
        carrier1.setCountryCode(carrier.getCountryCode());
        carrier1.setLatitude(carrier.getLatitude());
        carrier1.setLongitude(carrier.getLongitude());
        carrier1.setOpenHours(carrier.getOpenHours());
        carrier1.setTimeZone(carrier.getTimeZone());
        carrier1.setPostalCode(carrier.getPostalCode());
        carrier1.setPostalSplc(carrier.getPostalSplc());

        return carrier1;
    }

    /**
     * Copies the ruleset names, the parameter group and the flags. The nested indication list,
     * both rule-set lists and the exemption each go through a helper that always returns a
     * non-null value, so the config never gets a null list or exemption from a non-null source.
     */
    private static Profile.ProfileConfig convertConfig(ConfigV10 configV) {
        Profile.ProfileConfig config = new Profile.ProfileConfig();
        if(configV == null){
            return config;
        }

        config.setRegionalRuleset(configV.getRegionalRuleset());
        config.setHoursOfServiceRuleset(configV.getHoursOfServiceRuleset());
        config.setParameterGroup(configV.getParameterGroup());
        // This is the list overload of convertIndication; Java chooses it over the single-item
        // overload because the argument is a List.
        config.setDriverIndication(convertIndication(configV.getDriverIndicationV3()));
        config.setExempt(configV.isExempt());
        // The HOS list and the regional list both hold UserProfileDataV3.ConfigV3.RuleSet
        // elements, so they share one converter.
        config.setHosRuleSetList(convertRuleSets(configV.getHosRuleSetList()));
        config.setRegionalRuleSetList(convertRuleSets(configV.getRegionalRuleSetList()));
        config.setGreyOutTimers(configV.isGreyOutTimers());
        config.setHideNoDvirButton(configV.isHideNoDvirButton());
        config.setExemption(convertExemption(configV.getExemptionV2()));
        config.setCanadaRuleSetEnabled(configV.isCanadaRuleSetEnabled());
        config.setSleeperBerthSplitEnabled(configV.isSleeperBerthSplitEnabled());

        return config;
    }

    /**
     * Only the two extension-availability flags are copied. Null input gives an empty Exemption
     * rather than null.
     */
    private static Profile.Exemption convertExemption(ExemptionV2 exemption) {
        Profile.Exemption exemption1 = new Profile.Exemption();
        if(exemption == null){
            return exemption1;
        }

        exemption1.setIs2HrExtensionAvailable(exemption.isIs2HrExtensionAvailable());
        exemption1.setIs2HrExtensionManualAvailable(exemption.is2HrExtensionManualAvailable());

        return exemption1;
    }

    /**
     * Returns a new ArrayList even for null or empty input. Entries that convert to null are
     * skipped and the order is kept, so [x, null, y] becomes a two-element list [x', y'].
     */
    private static List<Profile.ProfileConfig.DriverIndication> convertIndication(List<DriverIndicationV3> indicationV3List) {
        ArrayList<Profile.ProfileConfig.DriverIndication> list = new ArrayList<>();
        if(indicationV3List == null || indicationV3List.isEmpty()){
            return list;
        }

        for(DriverIndicationV3 i : indicationV3List){
            Profile.ProfileConfig.DriverIndication indication = convertIndication(i);
            if(indication == null){
                continue;
            }
            list.add(indication);
        }

        return list;
    }

    private static Profile.ProfileRole convertRole(UserProfileData.Role role) {
        Profile.ProfileRole profileRole = new Profile.ProfileRole();
        if(role == null){
            return profileRole;
        }

        profileRole.setName(role.getName());
        profileRole.setDescription(role.getDescription());
        profileRole.setDisplayName(role.getDisplayName());

        return profileRole;
    }

    /**
     * Unlike the helpers for nested objects, this returns null for a null rule set, so
     * convertRuleSets can leave it out instead of storing an empty entry.
     */
    private static Profile.ProfileConfig.RuleSet convertRuleSet(UserProfileDataV3.ConfigV3.RuleSet v3) {
        if(v3 == null){
            return null;
        }

        Profile.ProfileConfig.RuleSet ruleSet1 = new Profile.ProfileConfig.RuleSet();
        ruleSet1.setName(v3.getName());
        ruleSet1.setMachineName(v3.getMachineName());
        ruleSet1.setDescription(v3.getDescription());

        return ruleSet1;
    }

    private static List<Profile.ProfileConfig.RuleSet> convertRuleSets(List<UserProfileDataV3.ConfigV3.RuleSet> v3List) {
        ArrayList<Profile.ProfileConfig.RuleSet> list = new ArrayList<>();
        if(v3List == null || v3List.isEmpty()) {
            return list;
        }

        for(UserProfileDataV3.ConfigV3.RuleSet v3 : v3List){
            Profile.ProfileConfig.RuleSet newRuleSet = convertRuleSet(v3);
            if(newRuleSet == null){
                continue;
            }
            list.add(newRuleSet);
        }

        return list;
    }

    /**
     * Returns null only for a null record, and convertToProfileList skips that record. Otherwise
     * it copies the top-level scalars and delegates each nested part to a helper that never
     * returns null.
     */
    private static Profile convertToProfile(UserProfileDataV11 configJson) {
        if(configJson == null){
            return null;
        }

        Profile profile = new Profile();
        profile.setId(configJson.getId());
        profile.setActive(configJson.isActive());
        profile.setDriver(configJson.isDriver());
        profile.setExternalId(configJson.getExternalId());
        profile.setEmail(configJson.getEmail());
        profile.setUsername(configJson.getUsername());

        profile.setDetails(convertToProfileDetails(configJson.getDetails()));
        profile.setConfig(convertConfig(configJson.getConfigV10()));
        profile.setRole(convertRole(configJson.getRole()));
        profile.setHomeTerminal(convertToProfileTerminal(configJson.getHomeTerminal()));
        profile.setCarrier(convertCarrier(configJson.getCarrier()));
        // User options are set exactly as the getter returns them, with no conversion step, unlike
        // the other nested parts.
        profile.setUserOptions(configJson.getUserOptions());

        return profile;
    }

    /**
     * Copies eight detail fields. Certifications are set from the getter's value as is, not
     * converted element by element.
     */
    private static Profile.ProfileDetails convertToProfileDetails(UserProfileData.Details details) {
        Profile.ProfileDetails profileDetails = new Profile.ProfileDetails();
        if(details == null){
            return profileDetails;
        }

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
     * dataList itself must not be null, because the enhanced for loop throws NullPointerException
     * on a null list. Null records inside it are skipped, so the result can be shorter than the
     * input but keeps the input order.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV11> dataList) {
        ArrayList<Profile> profiles = new ArrayList<>();
        for(UserProfileDataV11 data : dataList) {
            Profile profile = convertToProfile(data);
            if(profile == null){
                continue;
            }
            profiles.add(profile);
        }

        return profiles;
    }

    /**
     * Same field-for-field mapping as convertCarrier, but from a HomeTerminal into a
     * ProfileTerminal. Null input gives an empty terminal.
     */
    private static Profile.ProfileTerminal convertToProfileTerminal(HomeTerminal terminal) {
        Profile.ProfileTerminal profileTerminal = new Profile.ProfileTerminal();
        if(terminal == null){
            return profileTerminal;
        }

        profileTerminal.setId(terminal.getId());
        profileTerminal.setExternalId(terminal.getExternalId());
        profileTerminal.setName(terminal.getName());
        profileTerminal.setAddress(terminal.getAddress());
        profileTerminal.setCity(terminal.getCity());
        profileTerminal.setState(terminal.getState());
        profileTerminal.setCountryCode(terminal.getCountryCode());
        profileTerminal.setLatitude(terminal.getLatitude());
        profileTerminal.setLongitude(terminal.getLongitude());
        profileTerminal.setOpenHours(terminal.getOpenHours());
        profileTerminal.setTimeZone(terminal.getTimeZone());
        profileTerminal.setPostalCode(terminal.getPostalCode());
        profileTerminal.setPostalSplc(terminal.getPostalSplc());

        return profileTerminal;
    }

    /**
     * Single-item overload used by the list version. It returns null for a null entry so that the
     * caller skips it, and otherwise copies five fields, including the mileage limit.
     */
    private static Profile.ProfileConfig.DriverIndication convertIndication(DriverIndicationV3 v3) {
        if(v3 == null){
            return null;
        }

        Profile.ProfileConfig.DriverIndication indication = new Profile.ProfileConfig.DriverIndication();
        indication.setName(v3.getName());
        indication.setCode(v3.getCode());
        indication.setAbbreviation(v3.getAbbreviation());
        indication.setMileageLimit(v3.getMileageLimit());
        indication.setUpsExemption(v3.getUpsExemption());

        return indication;
    }
}
