/*
 * Converts version-3 user profile records into storage Profile objects. Its config step converts
 * the HOS and regional rule-set lists as well as the indication list. convertToProfileList drives
 * the loop, convertToProfile builds each Profile and calls one helper per nested part, and
 * convertConfig calls the list helpers, which in turn call their single-item overloads. Helpers
 * for nested objects turn null into an empty object, while single-item helpers turn null into null
 * so that the list loops drop it. All methods are static and no field is kept between calls.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProfileDataConverterV3 {
    /**
     * Copies thirteen carrier fields one to one. A null carrier gives an empty Carrier rather than
     * null.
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
     * Sets the ruleset names, parameter group, indication list, exempt flag and both rule-set
     * lists; the exemption object and the other flags are not set. Null input gives an empty
     * config.
     */
    private static Profile.ProfileConfig convertConfig(UserProfileDataV3.ConfigV3 configV3) {
        Profile.ProfileConfig config = new Profile.ProfileConfig();
        if(configV3 == null){
            return config;
        }

        config.setRegionalRuleset(configV3.getRegionalRuleset());
        config.setHoursOfServiceRuleset(configV3.getHoursOfServiceRuleset());
        config.setParameterGroup(configV3.getParameterGroup());
        config.setDriverIndication(convertIndication(configV3.getDriverIndication()));
        config.setExempt(configV3.isExempt());
        // Both lists pass through convertRuleSets, so each becomes a new non-null list even when
        // the source list is null.
        config.setHosRuleSetList(convertRuleSets(configV3.getHosRuleSetList()));
        config.setRegionalRuleSetList(convertRuleSets(configV3.getRegionalRuleSetList()));

        return config;
    }

    /**
     * Although the parameter is named for V3, its elements are
     * UserProfileData.Config.DriverIndication, the same type the V2 converter reads. Null or empty
     * input gives an empty list, and null entries are dropped.
     */
    private static List<Profile.ProfileConfig.DriverIndication> convertIndication(List<UserProfileData.Config.DriverIndication> indicationV3List) {
        ArrayList<Profile.ProfileConfig.DriverIndication> list = new ArrayList<>();
        if(indicationV3List == null || indicationV3List.isEmpty()){
            return list;
        }

        for(UserProfileData.Config.DriverIndication i : indicationV3List){
            Profile.ProfileConfig.DriverIndication indication = convertIndication(i);
            if(indication == null){
                continue;
            }
            list.add(indication);
        }

        return list;
    }

    /**
     * Copies the name, description and display name. Null input still yields a ProfileRole, so the
     * profile's role is never null.
     */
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
     * Returns null for a null entry rather than an empty RuleSet, so convertRuleSets can leave it
     * out. Otherwise it copies the name, machine name and description.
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

    /**
     * For example, a source list [h1, null, h2] yields a new two-element list [h1', h2'] in the
     * same order. Null or empty input yields an empty list.
     */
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
     * Returns null only for a null record, which the caller skips. Otherwise it copies the
     * top-level fields and delegates each nested part to a helper that never returns null. No user
     * options are set.
     */
    private static Profile convertToProfile(UserProfileDataV3 configJson) {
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
        profile.setConfig(convertConfig(configJson.getConfigV3()));
        profile.setRole(convertRole(configJson.getRole()));
        profile.setHomeTerminal(convertToProfileTerminal(configJson.getHomeTerminal()));
        profile.setCarrier(convertCarrier(configJson.getCarrier()));

        return profile;
    }

    /**
     * Copies eight detail fields. Certifications are set as the getter returns them, and null
     * details give an empty object.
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
     * dataList itself must not be null, because iterating a null list throws NullPointerException.
     * Null records are skipped and the order is kept.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV3> dataList) {
        ArrayList<Profile> profiles = new ArrayList<>();
        for(UserProfileDataV3 data : dataList) {
            Profile profile = convertToProfile(data);
            if(profile == null){
                continue;
            }
            profiles.add(profile);
        }

        return profiles;
    }

    /**
     * Same mapping as convertCarrier, from a HomeTerminal into a ProfileTerminal. Null input gives
     * an empty terminal.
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
     * Copies the name, code and abbreviation only. Null input returns null, so the list loop skips
     * the entry.
     */
    private static Profile.ProfileConfig.DriverIndication convertIndication(UserProfileData.Config.DriverIndication indicationV3) {
        if(indicationV3 == null){
            return null;
        }

        Profile.ProfileConfig.DriverIndication indication = new Profile.ProfileConfig.DriverIndication();
        indication.setName(indicationV3.getName());
        indication.setCode(indicationV3.getCode());
        indication.setAbbreviation(indicationV3.getAbbreviation());

        return indication;
    }
}
