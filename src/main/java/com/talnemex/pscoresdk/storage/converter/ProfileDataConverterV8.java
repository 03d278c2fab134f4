/*
 * Converts UserProfileDataV8 records into storage Profile objects through a set of stateless
 * static helpers. The public convertToProfileList drives the work: each record goes to
 * convertToProfile, which copies identity fields and delegates each nested part to a dedicated
 * helper. Config conversion goes one level deeper, rebuilding driver indications, two rule-set
 * lists and an exemption object. Every object-building helper creates its result before looking at
 * the source, so null parts turn into empty objects. The list helpers always return new lists with
 * null elements removed.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV8;
import com.talnemex.pscoresdk.data.profile.config.ConfigV7;
import com.talnemex.pscoresdk.data.profile.config.exemption.Exemption;
import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV3;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProfileDataConverterV8 {

    /**
     * A null record maps to null so the list method can leave it out. For a non-null record,
     * details, config, role, home terminal and carrier are each set to a non-null object by their
     * helpers.
     */
    private static Profile convertToProfile(UserProfileDataV8 userProfileDataV8) {
        if (userProfileDataV8 == null) {
            return null;
        }
        Profile profile = new Profile();
        profile.setId(userProfileDataV8.getId());
        profile.setActive(userProfileDataV8.isActive());
        profile.setDriver(userProfileDataV8.isDriver());
        profile.setExternalId(userProfileDataV8.getExternalId());
        profile.setEmail(userProfileDataV8.getEmail());
        profile.setUsername(userProfileDataV8.getUsername());

        // The nested conversions are independent, each reading one part of the record, so they can
        // be reordered without changing the output.
        Profile.ProfileDetails details = convertToProfileDetails(userProfileDataV8.getDetails());
        profile.setDetails(details);
        // The config for this record type comes from getConfigV7, which is the ConfigV7 type
        // convertConfig accepts.
        Profile.ProfileConfig config = convertConfig(userProfileDataV8.getConfigV7());
        profile.setConfig(config);
        Profile.ProfileRole role = convertRole(userProfileDataV8.getRole());
        profile.setRole(role);
        Profile.ProfileTerminal homeTerminal = convertToProfileTerminal(userProfileDataV8.getHomeTerminal());
        profile.setHomeTerminal(homeTerminal);
        Profile.Carrier carrier = convertCarrier(userProfileDataV8.getCarrier());
        profile.setCarrier(carrier);

        // getUserOptions is passed through without conversion or null check, so a null here stays
        // null on the Profile.
        profile.setUserOptions(userProfileDataV8.getUserOptions());

        return profile;
    }

    /**
     * Builds the carrier before testing the source, so a record with no carrier gets an empty
     * Profile.Carrier instead of null. The 13 location and identity fields are copied one to one,
     * with no checks.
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
     * Copies name, description and display name. With a null role the caller still receives a
     * fresh, empty Profile.ProfileRole.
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
     * Returns an empty ProfileConfig for a null source. Otherwise it copies the scalar settings
     * and rebuilds the lists and the exemption through helpers. HOS and regional rule sets share
     * convertRuleSets because both lists hold UserProfileDataV3.ConfigV3.RuleSet entries.
     */
    private static Profile.ProfileConfig convertConfig(ConfigV7 config) {
        Profile.ProfileConfig localConfig = new Profile.ProfileConfig();
        if (config == null) return localConfig;
        localConfig.setRegionalRuleset(config.getRegionalRuleset());
        localConfig.setHoursOfServiceRuleset(config.getHoursOfServiceRuleset());
        localConfig.setParameterGroup(config.getParameterGroup());
        // The argument is a List, so the list overload of convertIndication is chosen. It never
        // returns null.
        localConfig.setDriverIndication(convertIndication(config.getDriverIndicationV3()));
        localConfig.setExempt(config.isExempt());
        localConfig.setHosRuleSetList(convertRuleSets(config.getHosRuleSetList()));
        localConfig.setRegionalRuleSetList(convertRuleSets(config.getRegionalRuleSetList()));
        localConfig.setGreyOutTimers(config.isGreyOutTimers());
        localConfig.setHideNoDvirButton(config.isHideNoDvirButton());
        // convertExemption always returns an object, so the config always receives a non-null
        // exemption, even when getExemption is null.
        localConfig.setExemption(convertExemption(config.getExemption()));

        return localConfig;
    }

    /**
     * Copies only the two-hour extension availability flag. For a null source the new
     * Profile.Exemption is returned untouched, keeping whatever default Profile.Exemption sets.
     */
    private static Profile.Exemption convertExemption(Exemption exemption) {
        Profile.Exemption localExemption = new Profile.Exemption();
        if (exemption == null) return localExemption;
        localExemption.setIs2HrExtensionAvailable(exemption.isIs2HrExtensionAvailable());
        return localExemption;
    }

    /**
     * Returns a new list every time, and an empty one for a null or empty input. Each element is
     * converted by the single-item overload and null results are skipped, so [x, null, y] becomes
     * two indications in the same order.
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
     * Single-item overload: returns null for a null entry, and the list overload relies on that to
     * drop it. Otherwise name, code, abbreviation, mileage limit and UPS exemption are copied.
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
     * A null rule set maps to null, which convertRuleSets filters out. Otherwise the three
     * descriptive fields are copied.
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
     * The returned list is never null and is empty for a null or empty source. Null entries are
     * skipped while order is kept, so [r1, null, r2] produces two rule sets.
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
     * Returns an empty ProfileDetails when the record has no details. Otherwise the eight name,
     * contact and licence fields are copied as they are.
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
     * The only public entry point. The input list must not be null, because the for-each would
     * throw NullPointerException, but it may contain nulls, which are skipped. For example, four
     * records with one null produce a list of three profiles in input order.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV8> userProfileDataV8List) {
        ArrayList<Profile> profileList = new ArrayList<>();
        for (UserProfileDataV8 userProfileDataV8: userProfileDataV8List) {
            Profile profile = convertToProfile(userProfileDataV8);
            if (profile == null) continue;
            profileList.add(profile);
        }
        return profileList;
    }

    /**
     * Copies the same 13 fields as the carrier helper, but from a HomeTerminal. A missing terminal
     * gives an empty Profile.ProfileTerminal rather than null.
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
