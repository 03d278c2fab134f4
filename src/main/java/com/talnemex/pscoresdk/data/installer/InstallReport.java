/*
 * Holds the record of one device installation on top of whatever Version carries: installer and
 * organization, device serials, power unit identity, a starter relay flag, a deployment code, an
 * API endpoint split into scheme, host and port, a location fix with its validity flag, and a list
 * of step events. It is a mutable bean filled either by the all-fields constructor or by the
 * no-argument constructor plus setters. The event list is copied when it comes in but handed out
 * directly.
 */
package com.talnemex.pscoresdk.data.installer;

import com.talnemex.pscoresdk.data.Version;

import java.util.ArrayList;
import java.util.List;

public class InstallReport extends Version {
    private String installerName;
    private String installerOrg;
    private long timeStamp;
    private String tabletSerial;
    private String cvdSerial;
    private String powerUnitId;
    private String powerUnitVin;
    private boolean starterRelay;
    private String deploymentCode;
    private String deploymentApiScheme;
    private String deploymentApiHost;
    private int deploymentApiPort;
    /**
     * Coordinates are stored as given with no range check, and nothing here ties them to locValid.
     */
    private double lat;
    private double lon;
    private boolean locValid;
    /**
     * Location time is kept as text, unlike timeStamp, which is a long; no format is enforced.
     */
    private String locTimestampStr;
    /**
     * Null after the no-argument constructor until setEvents is called; otherwise it is a list
     * owned by this report.
     */
    private List<StepEvent> events;

    /**
     * Every field is taken as given except events, which is copied so that later changes to the
     * caller's list do not alter the report. A null events argument throws NullPointerException
     * from the ArrayList constructor.
     */
    public InstallReport(String installerName, String installerOrg, long timeStamp, String tabletSerial, String cvdSerial, String powerUnitId, String powerUnitVin, boolean starterRelay, String deploymentCode, String deploymentApiScheme, String deploymentApiHost, int deploymentApiPort, double lat, double lon, boolean locValid, String locTimestampStr, List<StepEvent> events) {
        this.installerName = installerName;
        this.installerOrg = installerOrg;
        this.timeStamp = timeStamp;
        this.tabletSerial = tabletSerial;
        this.cvdSerial = cvdSerial;
        this.powerUnitId = powerUnitId;
        this.powerUnitVin = powerUnitVin;
        this.starterRelay = starterRelay;
        this.deploymentCode = deploymentCode;
        this.deploymentApiScheme = deploymentApiScheme;
        this.deploymentApiHost = deploymentApiHost;
        this.deploymentApiPort = deploymentApiPort;
        this.lat = lat;
        this.lon = lon;
        this.locValid = locValid;
        this.locTimestampStr = locTimestampStr;
        this.events = new ArrayList<>(events);
    }

    /**
     * Leaves every field at its Java default (null strings and events, zero numbers, false flags),
     * to be filled through the setters.
     */
    public InstallReport() {
    }

    public String getInstallerName() {
        return installerName;
    }

    public String getInstallerOrg() {
        return installerOrg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getTabletSerial() {
        return tabletSerial;
    }

    public String getCvdSerial() {
        return cvdSerial;
    }

    public String getPowerUnitId() {
        return powerUnitId;
    }

    public String getPowerUnitVin() {
        return powerUnitVin;
    }

    public boolean getStarterRelay() {
        return starterRelay;
    }

    public String getDeploymentCode() {
        return deploymentCode;
    }

    public String getDeploymentApiScheme() {
        return deploymentApiScheme;
    }

    public String getDeploymentApiHost() {
        return deploymentApiHost;
    }

    public int getDeploymentApiPort() {
        return deploymentApiPort;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean getLocValid() {
        return locValid;
    }

    public String getLocTimestampStr() {
        return locTimestampStr;
    }

    /**
     * Returns the report's own list, so additions or removals through it change the report.
     */
    public List<StepEvent> getEvents() {
        return events;
    }

    public void setInstallerName(String installerName) {
        this.installerName = installerName;
    }

    public void setInstallerOrg(String installerOrg) {
        this.installerOrg = installerOrg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTabletSerial(String tabletSerial) {
        this.tabletSerial = tabletSerial;
    }

    public void setCvdSerial(String cvdSerial) {
        this.cvdSerial = cvdSerial;
    }

    public void setPowerUnitId(String powerUnitId) {
        this.powerUnitId = powerUnitId;
    }

    public void setPowerUnitVin(String powerUnitVin) {
        this.powerUnitVin = powerUnitVin;
    }

    public void setStarterRelay(boolean starterRelay) {
        this.starterRelay = starterRelay;
    }

    public void setDeploymentCode(String deploymentCode) {
        this.deploymentCode = deploymentCode;
    }

    public void setDeploymentApiScheme(String deploymentApiScheme) {
        this.deploymentApiScheme = deploymentApiScheme;
    }

    public void setDeploymentApiHost(String deploymentApiHost) {
        this.deploymentApiHost = deploymentApiHost;
    }

    public void setDeploymentApiPort(int deploymentApiPort) {
        this.deploymentApiPort = deploymentApiPort;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLocValid(boolean locValid) {
        this.locValid = locValid;
    }

    public void setLocTimestampStr(String locTimestampStr) {
        this.locTimestampStr = locTimestampStr;
    }

    public void setEvents(List<StepEvent> events) {
        // Copies the list the same way the constructor does, so a null argument throws
        // NullPointerException.
        this.events = new ArrayList<>(events);
    }
}
