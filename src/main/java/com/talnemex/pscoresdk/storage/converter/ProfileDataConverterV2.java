/*
 * Converts version-2 user profile records into storage Profile objects. convertToProfileList loops
 * over the records, convertToProfile copies the top-level fields and hands each nested part to a
 * helper, and convertConfig converts the driver-indication list through the two convertIndication
 * overloads. The config mapping sets only the ruleset names, the parameter group, the indication
 * list and the exempt flag, and the profile gets no user options. Every method is static and
 * nothing is kept between calls.
 */
package com.talnemex.pscoresdk.storage.converter;

import com.talnemex.pscoresdk.data.HomeTerminal;
import com.talnemex.pscoresdk.data.profile.UserProfileData;
import com.talnemex.pscoresdk.data.profile.UserProfileDataV2;
import com.talnemex.pscoresdk.storage.data.Profile;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProfileDataConverterV2 {

    /**
     * Copies thirteen fields one to one. Null input returns an empty Carrier, so convertToProfile
     * never stores a null carrier.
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
     * Sets five config fields and leaves the rule-set lists and the other settings as the new
     * ProfileConfig starts. Null input gives an empty config.
     */
    private static Profile.ProfileConfig convertConfig(UserProfileDataV2.ConfigV2 configV2) {
        Profile.ProfileConfig config = new Profile.ProfileConfig();
        if(configV2 == null){
            return config;
        }

        config.setRegionalRuleset(configV2.getRegionalRuleset());
        config.setHoursOfServiceRuleset(configV2.getHoursOfServiceRuleset());
        config.setParameterGroup(configV2.getParameterGroup());
        // The list overload is chosen here; inside its loop, the element type
        // UserProfileData.Config.DriverIndication selects the single-item overload.
        config.setDriverIndication(convertIndication(configV2.getDriverIndication()));
        config.setExempt(configV2.isExempt());

        return config;
    }

    /**
     * Always returns a new ArrayList. Null or empty input gives an empty list, and null entries
     * are dropped while the order is kept, so [a, null] yields one indication.
     */
    private static List<Profile.ProfileConfig.DriverIndication> convertIndication(List<UserProfileData.Config.DriverIndication> indicationList) {
        ArrayList<Profile.ProfileConfig.DriverIndication> list = new ArrayList<>();
        if(indicationList == null || indicationList.isEmpty()){
            return list;
        }

        for(UserProfileData.Config.DriverIndication i : indicationList){
            Profile.ProfileConfig.DriverIndication indication = convertIndication(i);
            if(indication == null){
                continue;
            }
            list.add(indication);
        }

        return list;
    }

    /**
     * Copies the name, description and display name. A null role still produces a ProfileRole, so
     * the profile's role is never null from this path.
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
     * Returns null only for a null record, which convertToProfileList then skips. The nested
     * converters never return null, so every Profile built here has details, config, role, home
     * terminal and carrier set.
     */
    private static Profile convertToProfile(UserProfileDataV2 configJson) {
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
        // The config is read through getConfigV2 and mapped with the five-field convertConfig
        // above.
        profile.setConfig(convertConfig(configJson.getConfigV2()));
        profile.setRole(convertRole(configJson.getRole()));
        profile.setHomeTerminal(convertToProfileTerminal(configJson.getHomeTerminal()));
        profile.setCarrier(convertCarrier(configJson.getCarrier()));

        return profile;
    }

    /**
     * Null details give an empty ProfileDetails. The certifications value is set as returned, with
     * no per-element conversion.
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
     * Throws NullPointerException if dataList itself is null. Null elements are skipped and the
     * input order is kept, so [a, null, b] yields two profiles.
     */
    public static List<Profile> convertToProfileList(List<UserProfileDataV2> dataList) {
        ArrayList<Profile> profiles = new ArrayList<>();
        for(UserProfileDataV2 data : dataList) {
            Profile profile = convertToProfile(data);
            if(profile == null){
                continue;
            }
            profiles.add(profile);
        }

        return profiles;
    }

    /**
     * Mirrors convertCarrier, reading a HomeTerminal into a ProfileTerminal. Null input gives an
     * empty terminal.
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
     * Copies only the name, code and abbreviation; the mileage limit and the exemption setter on
     * the target are not called here. Null input returns null so the list loop skips it.
     */
    private static Profile.ProfileConfig.DriverIndication convertIndication(UserProfileData.Config.DriverIndication indicationV2) {
        if(indicationV2 == null){
            return null;
        }

        Profile.ProfileConfig.DriverIndication indication = new Profile.ProfileConfig.DriverIndication();
        indication.setName(indicationV2.getName());
        indication.setCode(indicationV2.getCode());
        indication.setAbbreviation(indicationV2.getAbbreviation());

        return indication;
    }
}
