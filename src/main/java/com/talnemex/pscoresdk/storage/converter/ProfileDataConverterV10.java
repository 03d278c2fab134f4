/*
 * Maps UserProfileDataV10 objects into the storage Profile model, field by field.
 * convertToProfileList walks the input and calls convertToProfile. That method hands each nested
 * part (details, config, role, home terminal, carrier) to its own converter. The config converter
 * in turn maps rule sets, driver indications and the exemption. A missing nested object becomes an
 * empty instance rather than null, while null list elements are dropped. So a converted Profile
 * always has non-null details, config, role, terminal and carrier.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV10;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV3;
import com.talnemex.pscoresdk.data.profile.config.ConfigV9;
import com.talnemex.pscoresdk.data.profile.config.exemption.ExemptionV2;
import com.talnemex.pscoresdk.data.profile.config.indication.DriverIndicationV3;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProfileDataConverterV10 {

    /**
     * Null input gives an empty Carrier, so code reading the profile's carrier gets an object with
     * default field values instead of null.
     */
    private static Profile.Carrier convertCarrier(UserProfileData.Carrier carrierData) {
        Profile.Carrier carrier = new Profile.Carrier();
        if (carrierData == null) {
            return carrier;
        }
        carrier.setId(carrierData.getId());
        carrier.setExternalId(carrierData.getExternalId());
        carrier.setName(carrierData.getName());
        carrier.setAddress(carrierData.getAddress());
        carrier.setCity(carrierData.getCity());
        carrier.setState(carrierData.getState());
        carrier.setCountryCode(carrierData.getCountryCode());
        carrier.setLatitude(carrierData.getLatitude());
        carrier.setLongitude(carrierData.getLongitude());
        carrier.setOpenHours(carrierData.getOpenHours());
        carrier.setTimeZone(carrierData.getTimeZone());
        carrier.setPostalCode(carrierData.getPostalCode());
        carrier.setPostalSplc(carrierData.getPostalSplc());
        return carrier;
    }

    /**
     * The list converters always return a list, never null, so the indication and both rule-set
     * lists on the result are non-null. Null input gives an empty ProfileConfig with default
     * values.
     */
    private static Profile.ProfileConfig convertConfig(ConfigV9 configV9) {
        Profile.ProfileConfig config = new Profile.ProfileConfig();
        if (configV9 == null) {
            return config;
        }

        config.setRegionalRuleset(configV9.getRegionalRuleset());
        config.setHoursOfServiceRuleset(configV9.getHoursOfServiceRuleset());
        config.setParameterGroup(configV9.getParameterGroup());
        // Calls the List overload of convertIndication, chosen by the argument type.
        config.setDriverIndication(convertIndication(configV9.getDriverIndicationV3()));
        config.setExempt(configV9.isExempt());
        config.setHosRuleSetList(convertRuleSets(configV9.getHosRuleSetList()));
        config.setRegionalRuleSetList(convertRuleSets(configV9.getRegionalRuleSetList()));
        config.setGreyOutTimers(configV9.isGreyOutTimers());
        config.setHideNoDvirButton(configV9.isHideNoDvirButton());
        config.setExemption(convertExemption(configV9.getExemptionV2()));
        config.setCanadaRuleSetEnabled(configV9.isCanadaRuleSetEnabled());

        return config;
    }

    /**
     * Copies the two 2-hour extension flags. Null input gives an empty Exemption.
     */
    private static Profile.Exemption convertExemption(ExemptionV2 exemptionV2) {
        Profile.Exemption exemption = new Profile.Exemption();
        if (exemptionV2 == null) {
            return exemption;
        }
        exemption.setIs2HrExtensionAvailable(exemptionV2.isIs2HrExtensionAvailable());
        exemption.setIs2HrExtensionManualAvailable(exemptionV2.is2HrExtensionManualAvailable());
        return exemption;
    }

    /**
     * Null or empty input gives a new empty list. Null elements are skipped while order is kept,
     * so [a, null, b] gives two entries.
     */
    private static List<Profile.ProfileConfig.DriverIndication> convertIndication(List<DriverIndicationV3> driverIndications) {
        List<Profile.ProfileConfig.DriverIndication> configIndications = new ArrayList<>();
        if (driverIndications == null || driverIndications.isEmpty()) {
            return configIndications;
        }

        Profile.ProfileConfig.DriverIndication configIndication;
        for (DriverIndicationV3 d : driverIndications) {
            configIndication = convertIndication(d);
            if (configIndication == null) {
                continue;
            }
            configIndications.add(configIndication);
        }

        return configIndications;
    }

    /**
     * Copies name, description and display name. Null input gives an empty role.
     */
    private static Profile.ProfileRole convertRole(UserProfileData.Role roleData) {
        Profile.ProfileRole role = new Profile.ProfileRole();
        if (roleData == null) {
            return role;
        }
        role.setName(roleData.getName());
        role.setDescription(roleData.getDescription());
        role.setDisplayName(roleData.getDisplayName());
        return role;
    }

    /**
     * Unlike the single-object converters above, returns null for null input so that
     * convertRuleSets can drop it.
     */
    private static Profile.ProfileConfig.RuleSet convertRuleSet(UserProfileDataV3.ConfigV3.RuleSet ruleSetV3) {
        if (ruleSetV3 == null) {
            return null;
        }
        Profile.ProfileConfig.RuleSet ruleSet = new Profile.ProfileConfig.RuleSet();
        ruleSet.setName(ruleSetV3.getName());
        ruleSet.setMachineName(ruleSetV3.getMachineName());
        ruleSet.setDescription(ruleSetV3.getDescription());
        return ruleSet;
    }

    /**
     * Same pattern as the indication list: a new list on every call, null entries filtered out,
     * input order kept. For example, three rule sets with one null give a list of two.
     */
    private static List<Profile.ProfileConfig.RuleSet> convertRuleSets(List<UserProfileDataV3.ConfigV3.RuleSet> ruleSetV3s) {
        List<Profile.ProfileConfig.RuleSet> ruleSets = new ArrayList<>();
        if (ruleSetV3s == null || ruleSetV3s.isEmpty()) {
            return ruleSets;
        }

        Profile.ProfileConfig.RuleSet ruleSet;
        for (UserProfileDataV3.ConfigV3.RuleSet r : ruleSetV3s) {
            ruleSet = convertRuleSet(r);
            if (ruleSet == null) {
                continue;
            }
            ruleSets.add(ruleSet);
        }

        return ruleSets;
    }

    /**
     * Returns null only for a null entry, which convertToProfileList then skips. userOptions is
     * handed to the setter as is, without conversion.
     */
    private static Profile convertToProfile(UserProfileDataV10 data) {
        if (data == null) {
            return null;
        }
        Profile profile = new Profile();
        // This id is the key that ProfileStorage.saveOrUpdateData later stores the profile under.
        profile.setId(data.getId());
        profile.setActive(data.isActive());
        profile.setDriver(data.isDriver());
        profile.setExternalId(data.getExternalId());
        profile.setEmail(data.getEmail());
        profile.setUsername(data.getUsername());
        profile.setDetails(convertToProfileDetails(data.getDetails()));
        profile.setConfig(convertConfig(data.getConfigV9()));
        profile.setRole(convertRole(data.getRole()));
        profile.setHomeTerminal(convertToProfileTerminal(data.getHomeTerminal()));
        profile.setCarrier(convertCarrier(data.getCarrier()));
        profile.setUserOptions(data.getUserOptions());
        return profile;
    }

    /**
     * Copies name, age, certifications, phone, fax and driver-licence fields. Null input gives
     * empty details.
     */
    private static Profile.ProfileDetails convertToProfileDetails(UserProfileData.Details data) {
        Profile.ProfileDetails details = new Profile.ProfileDetails();
        if (data == null) {
            return details;
        }
        details.setFirstName(data.getFirstName());
        details.setLastName(data.getLastName());
        details.setAge(data.getAge());
        details.setCertifications(data.getCertifications());
        details.setPhoneNumber(data.getPhoneNumber());
        details.setFax(data.getFax());
        details.setDriverLicenseNumber(data.getDriverLicenseNumber());
        details.setDriversLicenseState(data.getDriversLicenseState());
        return details;
    }

    /**
     * dataList itself must not be null, because the for-each loop dereferences it. Null elements
     * are skipped, so a list of three with one null gives two profiles in input order.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV10> dataList) {
        List<Profile> profiles = new ArrayList<>();
        Profile profile;
        for (UserProfileDataV10 data : dataList) {
            profile = convertToProfile(data);
            if (profile == null) {
                continue;
            }
            profiles.add(profile);
        }
        return profiles;
    }

    /**
     * Copies from a HomeTerminal the same location, hours and postal fields that convertCarrier
     * copies. Null input gives an empty terminal.
     */
    private static Profile.ProfileTerminal convertToProfileTerminal(HomeTerminal homeTerminalData) {
        Profile.ProfileTerminal profileTerminal = new Profile.ProfileTerminal();
        if (homeTerminalData == null) {
            return profileTerminal;
        }
        profileTerminal.setId(homeTerminalData.getId());
        profileTerminal.setExternalId(homeTerminalData.getExternalId());
        profileTerminal.setName(homeTerminalData.getName());
        profileTerminal.setAddress(homeTerminalData.getAddress());
        profileTerminal.setCity(homeTerminalData.getCity());
        profileTerminal.setState(homeTerminalData.getState());
        profileTerminal.setCountryCode(homeTerminalData.getCountryCode());
        profileTerminal.setLatitude(homeTerminalData.getLatitude());
        profileTerminal.setLongitude(homeTerminalData.getLongitude());
        profileTerminal.setOpenHours(homeTerminalData.getOpenHours());
        profileTerminal.setTimeZone(homeTerminalData.getTimeZone());
        profileTerminal.setPostalCode(homeTerminalData.getPostalCode());
        profileTerminal.setPostalSplc(homeTerminalData.getPostalSplc());
        return profileTerminal;
    }

    /**
     * Single-item overload used by the List version. Returns null for null input so the caller can
     * skip it.
     */
    private static Profile.ProfileConfig.DriverIndication convertIndication(DriverIndicationV3 indicationV3) {
        if (indicationV3 == null) {
            return null;
        }
        Profile.ProfileConfig.DriverIndication indication = new Profile.ProfileConfig.DriverIndication();
        indication.setName(indicationV3.getName());
        indication.setCode(indicationV3.getCode());
        indication.setAbbreviation(indicationV3.getAbbreviation());
        indication.setMileageLimit(indicationV3.getMileageLimit());
        indication.setUpsExemption(indicationV3.getUpsExemption());
        return indication;
    }

}
