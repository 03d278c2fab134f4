/*
 * Converts UserProfileDataV6 records into storage Profile objects, one field at a time, through
 * the public convertToProfileList. For each record, convertToProfile copies the top-level fields
 * and calls a private static helper for each nested part: details, ConfigV5, role, home terminal
 * and carrier. The driver indications are DriverIndicationV3, and both the mileage limit and the
 * UPS exemption are copied. Rule sets keep the UserProfileDataV3 shape. Absent nested parts turn
 * into empty objects, and null records, indications or rule sets are skipped when the lists are
 * built.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV6;
import com.talnemex.pscoresdk.data.profile.config.ConfigV5;
import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV3;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

/**
 * 将UserProfileData各个字段转化成Profile
 */
@Deprecated
public class ProfileDataConverterV6 {

    /**
     * Null input returns null so the list method can leave it out. Any other input produces a
     * Profile in which details, config, role, terminal and carrier are each non-null, because
     * their helpers substitute empty instances.
     */
    private static Profile convertToProfile(UserProfileDataV6 profileData) {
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
        // The config is fetched with getConfigV5, so the ConfigV5 helper below does the mapping.
        profile.setConfig(convertConfig(profileData.getConfigV5()));
        profile.setRole(convertRole(profileData.getRole()));
        profile.setHomeTerminal(convertToProfileTerminal(profileData.getHomeTerminal()));
        profile.setCarrier(convertCarrier(profileData.getCarrier()));
        // The user options are stored as the getter returns them, with no conversion.
        profile.setUserOptions(profileData.getUserOptions());
        return profile;
    }

    /**
     * Produces an empty ProfileDetails for null input instead of null; otherwise the eight
     * personal and licence fields are copied directly.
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
     * Null gives a blank ProfileConfig. A present config has its scalar fields copied, and both
     * rule-set lists rebuilt through convertRuleSets, which always returns a list.
     */
    private static Profile.ProfileConfig convertConfig(ConfigV5 config) {
        Profile.ProfileConfig profileConfig = new Profile.ProfileConfig();
        if (config == null) {
            return profileConfig;
        }
        profileConfig.setRegionalRuleset(config.getRegionalRuleset());
        profileConfig.setHoursOfServiceRuleset(config.getHoursOfServiceRuleset());
        profileConfig.setParameterGroup(config.getParameterGroup());
        // getDriverIndicationV3() decides the overload through its declared return type. The
        // single-item overload can return null; the list overload never does.
        profileConfig.setDriverIndication(convertIndication(config.getDriverIndicationV3()));
        profileConfig.setExempt(config.isExempt());
        profileConfig.setHosRuleSetList(convertRuleSets(config.getHosRuleSetList()));
        profileConfig.setRegionalRuleSetList(convertRuleSets(config.getRegionalRuleSetList()));
        return profileConfig;
    }

    /**
     * Returns null for null so the list variant can skip it; otherwise name, code, abbreviation,
     * mileage limit and UPS exemption are copied.
     */
    private static Profile.ProfileConfig.DriverIndication convertIndication(DriverIndicationV3 indication) {
        if (indication == null) {
            return null;
        }
        Profile.ProfileConfig.DriverIndication driverIndication = new Profile.ProfileConfig.DriverIndication();
        driverIndication.setName(indication.getName());
        driverIndication.setCode(indication.getCode());
        driverIndication.setAbbreviation(indication.getAbbreviation());
        driverIndication.setMileageLimit(indication.getMileageLimit());
        driverIndication.setUpsExemption(indication.getUpsExemption());
        return driverIndication;
    }

    /**
     * Converts in input order into a new list, dropping null results; null or empty input returns
     * an empty list. Example: the input P, null, Q, null yields a list of two.
     */
    private static List<Profile.ProfileConfig.DriverIndication> convertIndication(List<DriverIndicationV3> indicationList) {
        List<Profile.ProfileConfig.DriverIndication> driverIndicationList = new ArrayList<>();
        if (indicationList != null && !indicationList.isEmpty()) {
            for (DriverIndicationV3 indication : indicationList) {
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
     * No terminal gives an empty ProfileTerminal; otherwise thirteen fields, covering identity,
     * address, coordinates, open hours, time zone and postal data, are copied unchanged.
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
     * A missing role becomes an empty ProfileRole rather than null; otherwise three text fields
     * are copied.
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
     * Null becomes an empty Carrier; a present carrier has the same thirteen fields copied as a
     * home terminal.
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
     * Gives null for null, which convertRuleSets then discards; otherwise name, machine name and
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
     * Shared by the hours-of-service and regional rule-set lists. Null or empty input returns a
     * new empty list, null entries are skipped, and order is preserved, so R1, null, R2 gives two
     * rule sets.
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
     * A null list is not allowed, since the for-each loop throws NullPointerException on it. Null
     * records are skipped and order is preserved; for example, two records plus one null give two
     * Profiles in a new list.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV6> profileDataList) {
        List<Profile> profileList = new ArrayList<>();
        for (UserProfileDataV6 profileData : profileDataList) {
            Profile profile = convertToProfile(profileData);
            if (profile == null) {
                continue;
            }
            profileList.add(profile);
        }
        return profileList;
    }
}
