/*
 * Turns a list of UserProfileDataV7 records into storage-side Profile objects using only static
 * helpers, with no fields and no shared state. convertToProfileList is the only public method. It
 * walks the input and passes each record to convertToProfile, which copies the flat identity
 * fields and then hands each nested part (details, config, role, home terminal, carrier) to its
 * own helper. Those helpers build the target object before checking the source, so a missing part
 * becomes an empty object rather than null. List-valued parts are rebuilt one element at a time,
 * and null entries are dropped.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV7;
import com.talnemex.pscoresdk.data.profile.config.ConfigV6;
import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV3;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProfileDataConverterV7 {

    /**
     * Returns null only for a null record, which is the signal convertToProfileList uses to skip
     * it. Otherwise every nested setter below gets a non-null object, because each helper answers
     * a null source part with an empty instance.
     */
    private static Profile convertToProfile(UserProfileDataV7 userProfileDataV7) {
        if (userProfileDataV7 == null) {
            return null;
        }
        Profile profile = new Profile();
        profile.setId(userProfileDataV7.getId());
        profile.setActive(userProfileDataV7.isActive());
        profile.setDriver(userProfileDataV7.isDriver());
        profile.setExternalId(userProfileDataV7.getExternalId());
        profile.setEmail(userProfileDataV7.getEmail());
        profile.setUsername(userProfileDataV7.getUsername());

        // Each nested helper reads only its own part of the source record and shares nothing with
        // the others, so the order of these conversions does not affect the result.
        Profile.ProfileDetails details = convertToProfileDetails(userProfileDataV7.getDetails());
        profile.setDetails(details);
        // For this record type the config is read through getConfigV6, so ConfigV6 is the shape
        // convertConfig expects.
        Profile.ProfileConfig config = convertConfig(userProfileDataV7.getConfigV6());
        profile.setConfig(config);
        Profile.ProfileRole role = convertRole(userProfileDataV7.getRole());
        profile.setRole(role);
        Profile.ProfileTerminal homeTerminal = convertToProfileTerminal(userProfileDataV7.getHomeTerminal());
        profile.setHomeTerminal(homeTerminal);
        Profile.Carrier carrier = convertCarrier(userProfileDataV7.getCarrier());
        profile.setCarrier(carrier);

        // User options are not converted: whatever getUserOptions returns is handed to the setter
        // unchanged, including null, since there is no null check here.
        profile.setUserOptions(userProfileDataV7.getUserOptions());

        return profile;
    }

    /**
     * The target is created before the null check so that a record without a carrier still gets an
     * empty Profile.Carrier. Otherwise the 13 fields are copied one to one, with no validation of
     * coordinates, codes or hours.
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
     * A null role yields an empty Profile.ProfileRole. Otherwise name, description and display
     * name are copied as they are.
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
     * A null source gives an empty ProfileConfig. Otherwise the scalar settings are copied
     * directly and the three list-valued settings are rebuilt through helpers. Both rule-set lists
     * go through convertRuleSets because they hold the same UserProfileDataV3.ConfigV3.RuleSet
     * type.
     */
    private static Profile.ProfileConfig convertConfig(ConfigV6 configV6) {
        Profile.ProfileConfig localConfig = new Profile.ProfileConfig();
        if (configV6 == null) return localConfig;
        localConfig.setRegionalRuleset(configV6.getRegionalRuleset());
        localConfig.setHoursOfServiceRuleset(configV6.getHoursOfServiceRuleset());
        localConfig.setParameterGroup(configV6.getParameterGroup());
        // Java picks the List overload of convertIndication here because of the argument type. Its
        // result is never null, even when the source list is null.
        localConfig.setDriverIndication(convertIndication(configV6.getDriverIndicationV3()));
        localConfig.setExempt(configV6.isExempt());
        localConfig.setHosRuleSetList(convertRuleSets(configV6.getHosRuleSetList()));
        localConfig.setRegionalRuleSetList(convertRuleSets(configV6.getRegionalRuleSetList()));
        localConfig.setGreyOutTimers(configV6.isGreyOutTimers());
        localConfig.setHideNoDvirButton(configV6.isHideNoDvirButton());

        return localConfig;
    }

    /**
     * Always returns a new ArrayList, and an empty one for a null or empty source. Each entry goes
     * through the single-element overload, and null results are skipped while order is kept. For
     * example, [a, null, b] yields two indications, for a and then b.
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
     * Single-element overload: returns null for a null entry, which the list overload treats as
     * "skip". Otherwise the five fields are copied unchanged.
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
     * Returns null for a null entry so convertRuleSets can drop it. Otherwise name, machine name
     * and description are copied.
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
     * Produces a fresh list that is never null, empty when the source is null or empty. Null
     * entries are removed, so [r1, null, r2] gives a two-element list in that order.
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
     * A null source yields an empty ProfileDetails. Otherwise the eight personal and licence
     * fields are copied one to one.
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
     * Precondition: the list itself must not be null, because the for-each loop dereferences it
     * and would throw NullPointerException. Null entries inside it are tolerated and skipped. The
     * result is a new ArrayList in input order, so three records with a null in the middle give
     * two profiles.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV7> userProfileDataV7List) {
        ArrayList<Profile> profileList = new ArrayList<>();
        for (UserProfileDataV7 userProfileDataV7: userProfileDataV7List) {
            Profile profile = convertToProfile(userProfileDataV7);
            if (profile == null) continue;
            profileList.add(profile);
        }
        return profileList;
    }

    /**
     * Same 13-field copy as the carrier, but read from HomeTerminal. A null terminal still
     * produces an empty Profile.ProfileTerminal, so the profile's home terminal is never null from
     * this path.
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
