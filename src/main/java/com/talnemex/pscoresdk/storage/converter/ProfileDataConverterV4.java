/*
 * Copies a list of UserProfileDataV4 records into storage Profile objects, field by field, through
 * convertToProfileList, the only public method. Each record passes through convertToProfile, which
 * copies its scalar fields and hands each nested part to a private helper: details, V3 config,
 * role, home terminal and carrier. The helpers are static and stateless, so they can run in any
 * order. A missing nested part becomes an empty object. Null profiles, driver indications and rule
 * sets are dropped from their lists, so an output list can be shorter than its input.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV4;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * 将UserProfileData各个字段转化成Profile
 */
@Deprecated
public class ProfileDataConverterV4 {

    /**
     * Returns null for a null record so that convertToProfileList can skip it. Otherwise it builds
     * a new Profile whose details, config, role, home terminal and carrier are never null, because
     * each of those helpers returns an empty instance when its input is missing.
     */
    private static Profile convertToProfile(UserProfileDataV4 profileData) {
        if (profileData == null) {
            return null;
        }
        Profile profile = new Profile();
        profile.setId(profileData.getId());
        profile.setActive(profileData.isActive());
        profile.setDriver(profileData.isDriver());
        profile.setExternalId(profileData.getExternalId());
        profile.setEmail(profileData.getEmail());
        profile.setUsername(profileData.getUsername());
        profile.setDetails(convertToProfileDetails(profileData.getDetails()));
        // The config is read through getConfigV3, so it is the V3-shaped config, with its
        // hours-of-service and regional rule-set lists, that gets mapped.
        profile.setConfig(convertConfig(profileData.getConfigV3()));
        profile.setRole(convertRole(profileData.getRole()));
        profile.setHomeTerminal(convertToProfileTerminal(profileData.getHomeTerminal()));
        profile.setCarrier(convertCarrier(profileData.getCarrier()));
        // User options are stored exactly as the getter returns them, with no conversion step.
        profile.setUserOptions(profileData.getUserOptions());
        return profile;
    }

    /**
     * A null input gives an empty ProfileDetails with every field left at its default, never null;
     * otherwise the eight fields are copied one to one.
     */
    private static Profile.ProfileDetails convertToProfileDetails(UserProfileData.Details details) {
        Profile.ProfileDetails profileDetails = new Profile.ProfileDetails();
        if (details == null) {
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
     * A null config gives an empty ProfileConfig rather than null. For a present config, both
     * rule-set lists come from convertRuleSets, which never returns null, so each is at least an
     * empty list.
     */
    private static Profile.ProfileConfig convertConfig(UserProfileDataV3.ConfigV3 config) {
        Profile.ProfileConfig profileConfig = new Profile.ProfileConfig();
        if (config == null) {
            return profileConfig;
        }
        profileConfig.setRegionalRuleset(config.getRegionalRuleset());
        profileConfig.setHoursOfServiceRuleset(config.getHoursOfServiceRuleset());
        profileConfig.setParameterGroup(config.getParameterGroup());
        // Java picks the convertIndication overload that matches the declared return type of
        // getDriverIndication(). The single-item form can yield null; the list form always yields
        // a list.
        profileConfig.setDriverIndication(convertIndication(config.getDriverIndication()));
        profileConfig.setExempt(config.isExempt());
        profileConfig.setHosRuleSetList(convertRuleSets(config.getHosRuleSetList()));
        profileConfig.setRegionalRuleSetList(convertRuleSets(config.getRegionalRuleSetList()));
        return profileConfig;
    }

    /**
     * Null maps to null so the list overload can filter it out; otherwise only name, code and
     * abbreviation are copied.
     */
    private static Profile.ProfileConfig.DriverIndication convertIndication(UserProfileData.Config.DriverIndication indication) {
        if (indication == null) {
            return null;
        }
        Profile.ProfileConfig.DriverIndication driverIndication = new Profile.ProfileConfig.DriverIndication();
        driverIndication.setName(indication.getName());
        driverIndication.setCode(indication.getCode());
        driverIndication.setAbbreviation(indication.getAbbreviation());
        return driverIndication;
    }

    /**
     * Builds a new list in input order and skips null entries; a null or empty input gives an
     * empty list, not null. Example: the input A, null, B gives two entries, the converted A then
     * the converted B.
     */
    private static List<Profile.ProfileConfig.DriverIndication> convertIndication(List<UserProfileData.Config.DriverIndication> indicationList) {
        List<Profile.ProfileConfig.DriverIndication> driverIndicationList = new ArrayList<>();
        if (indicationList != null && !indicationList.isEmpty()) {
            for (UserProfileData.Config.DriverIndication indication : indicationList) {
                Profile.ProfileConfig.DriverIndication driverIndication = convertIndication(indication);
                if (driverIndication == null) {
                    continue;
                }
                driverIndicationList.add(driverIndication);
            }
        }
        return driverIndicationList;
    }

    /**
     * A missing home terminal becomes an empty ProfileTerminal; otherwise its thirteen fields,
     * including latitude, longitude and time zone, are copied unchanged.
     */
    private static Profile.ProfileTerminal convertToProfileTerminal(HomeTerminal homeTerminal) {
        Profile.ProfileTerminal terminal = new Profile.ProfileTerminal();
        if (homeTerminal == null) {
            return terminal;
        }
        terminal.setId(homeTerminal.getId());
        terminal.setExternalId(homeTerminal.getExternalId());
        terminal.setName(homeTerminal.getName());
        terminal.setAddress(homeTerminal.getAddress());
        terminal.setCity(homeTerminal.getCity());
        terminal.setState(homeTerminal.getState());
        terminal.setCountryCode(homeTerminal.getCountryCode());
        terminal.setLatitude(homeTerminal.getLatitude());
        terminal.setLongitude(homeTerminal.getLongitude());
        terminal.setOpenHours(homeTerminal.getOpenHours());
        terminal.setTimeZone(homeTerminal.getTimeZone());
        terminal.setPostalCode(homeTerminal.getPostalCode());
        terminal.setPostalSplc(homeTerminal.getPostalSplc());
        return terminal;
    }

    /**
     * Returns an empty ProfileRole instead of null, so callers reading the profile's role need no
     * null check.
     */
    private static Profile.ProfileRole convertRole(UserProfileData.Role role) {
        Profile.ProfileRole profileRole = new Profile.ProfileRole();
        if (role == null) {
            return profileRole;
        }
        profileRole.setName(role.getName());
        profileRole.setDescription(role.getDescription());
        profileRole.setDisplayName(role.getDisplayName());
        return profileRole;
    }

    /**
     * Same rule as the terminal: null gives an empty Carrier, otherwise the thirteen location and
     * identity fields are copied one to one.
     */
    private static Profile.Carrier convertCarrier(UserProfileData.Carrier carrier) {
        Profile.Carrier ret = new Profile.Carrier();
        if (carrier == null) {
            return ret;
        }
        ret.setId(carrier.getId());
        ret.setExternalId(carrier.getExternalId());
        ret.setName(carrier.getName());
        ret.setAddress(carrier.getAddress());
        ret.setCity(carrier.getCity());
        ret.setState(carrier.getState());
        ret.setCountryCode(carrier.getCountryCode());
        ret.setLatitude(carrier.getLatitude());
        ret.setLongitude(carrier.getLongitude());
        ret.setOpenHours(carrier.getOpenHours());
        ret.setTimeZone(carrier.getTimeZone());
        ret.setPostalCode(carrier.getPostalCode());
        ret.setPostalSplc(carrier.getPostalSplc());
        return ret;
    }

    /**
     * Null maps to null, which convertRuleSets then drops; otherwise name, machine name and
     * description are copied.
     */
    private static Profile.ProfileConfig.RuleSet convertRuleSet(UserProfileDataV3.ConfigV3.RuleSet ruleSet) {
        if (ruleSet == null) {
            return null;
        }
        Profile.ProfileConfig.RuleSet profileRuleSet = new Profile.ProfileConfig.RuleSet();
        profileRuleSet.setName(ruleSet.getName());
        profileRuleSet.setMachineName(ruleSet.getMachineName());
        profileRuleSet.setDescription(ruleSet.getDescription());
        return profileRuleSet;
    }

    /**
     * Used for both the hours-of-service list and the regional list. Null or empty input returns a
     * new empty list, null entries are skipped, and order is kept, so the input R1, null, R2
     * yields two rule sets.
     */
    private static List<Profile.ProfileConfig.RuleSet> convertRuleSets(List<UserProfileDataV3.ConfigV3.RuleSet> ruleSets) {
        List<Profile.ProfileConfig.RuleSet> ruleSetList = new ArrayList<>();
        if (ruleSets == null || ruleSets.isEmpty()) {
            return ruleSetList;
        }
        for (UserProfileDataV3.ConfigV3.RuleSet ruleSet : ruleSets) {
            Profile.ProfileConfig.RuleSet profileRuleSet = convertRuleSet(ruleSet);
            if (profileRuleSet == null) {
                continue;
            }
            ruleSetList.add(profileRuleSet);
        }
        return ruleSetList;
    }

    /**
     * profileDataList must not be null, because the for-each loop would throw
     * NullPointerException. Null records are skipped and order is kept; for example, three records
     * with one null give a new list of two Profiles.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV4> profileDataList) {
        List<Profile> profileList = new ArrayList<>();
        for (UserProfileDataV4 profileData : profileDataList) {
            Profile profile = convertToProfile(profileData);
            if (profile == null) {
                continue;
            }
            profileList.add(profile);
        }
        return profileList;
    }
}
