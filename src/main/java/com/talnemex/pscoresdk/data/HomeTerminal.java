/*
 * A mutable record of a terminal location: identifiers, name, address parts, coordinates, opening
 * hours and a time zone, with a copy constructor, a Parcel round trip and field-by-field value
 * equality. The time zone starts as "US/Central", and setTimeZone falls back to that value for
 * null or empty input. The copy and Parcel constructors take the time zone as it stands instead of
 * going through the setter. equals and hashCode cover the same thirteen fields, with doubles
 * compared bitwise so the two stay consistent.
 */
package com.talnemex.pscoresdk.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HomeTerminal implements Parcelable {
    
    private long id;
    private String externalId;
    private String name;
    private String address;
    private String city;
    private String state;
    private String countryCode;
    private String postalCode;
    private String postalSplc;
    private double latitude;
    private double longitude;
    private String openHours;
    /**
     * Using US_CENTRAL before its declaration compiles because it is a compile-time constant
     * string.
     */
    private String timeZone = US_CENTRAL;
    
    private static final String US_CENTRAL = "US/Central";
    
    public HomeTerminal() {
    }
    
    /**
     * Copies each field directly; all reference fields are immutable strings, so the copy shares
     * no mutable state with the source.
     */
    public HomeTerminal(HomeTerminal source) {
        this.id = source.id;
        this.externalId = source.externalId;
        this.name = source.name;
        this.address = source.address;
        this.city = source.city;
        this.state = source.state;
        this.countryCode = source.countryCode;
        this.postalCode = source.postalCode;
        this.postalSplc = source.postalSplc;
        this.latitude = source.latitude;
        this.longitude = source.longitude;
        this.openHours = source.openHours;
        this.timeZone = source.timeZone;
    }
    
    /**
     * Reads in exactly the order writeToParcel writes: a long id, eight strings, latitude and
     * longitude as doubles, then opening hours and time zone. A time zone read here bypasses the
     * setter's fallback.
     */
    public HomeTerminal(Parcel in) {
        this.id = in.readLong();
        this.externalId = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.countryCode = in.readString();
        this.postalCode = in.readString();
        this.postalSplc = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.openHours = in.readString();
        this.timeZone = in.readString();
    }
    
    public long getId() {
        return id;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public String getExternalId() {
        return externalId;
    }
    
    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public String getAddress() {
        return address;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    public String getCity() {
        return city;
    }
    
    public void setCity(String city) {
        this.city = city;
    }
    
    public String getState() {
        return state;
    }
    
    public void setState(String state) {
        this.state = state;
    }
    
    public String getCountryCode() {
        return countryCode;
    }
    
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
    
    public String getPostalCode() {
        return postalCode;
    }
    
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
    
    public String getPostalSplc() {
        return postalSplc;
    }
    
    public void setPostalSplc(String postalSplc) {
        this.postalSplc = postalSplc;
    }
    
    public double getLatitude() {
        return latitude;
    }
    
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    
    public double getLongitude() {
        return longitude;
    }
    
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    
    public String getOpenHours() {
        return openHours;
    }
    
    public void setOpenHours(String openHours) {
        this.openHours = openHours;
    }
    
    public String getTimeZone() {
        return timeZone;
    }
    
    public void setTimeZone(String timeZone) {
        // TextUtils.isEmpty is true for null and for "", so setTimeZone(null) and setTimeZone("")
        // both store "US/Central", while "America/Chicago" is kept.
        this.timeZone = !TextUtils.isEmpty(timeZone) ? timeZone : US_CENTRAL;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing the order or the set of writes here needs the same change in the Parcel
        // constructor, or fields will be read into the wrong slots.
        dest.writeLong(id);
        dest.writeString(externalId);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(countryCode);
        dest.writeString(postalCode);
        dest.writeString(postalSplc);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(openHours);
        dest.writeString(timeZone);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Uses instanceof, so an instance of a subclass can equal a HomeTerminal with the same
        // field values.
        if (!(obj instanceof HomeTerminal)) return false;

        HomeTerminal that = (HomeTerminal) obj;
        
        if (id != that.id) {
            return false;
        } else if (Double.compare(that.latitude, latitude) != 0) {
            return false;
        } else if (Double.compare(that.longitude, longitude) != 0) {
            return false;
        } else if (externalId != null ? !externalId.equals(that.externalId) : that.externalId != null) {
            return false;
        } else if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        } else if (address != null ? !address.equals(that.address) : that.address != null) {
            return false;
        } else if (city != null ? !city.equals(that.city) : that.city != null) {
            return false;
        } else if (state != null ? !state.equals(that.state) : that.state != null) {
            return false;
        } else if (countryCode != null ? !countryCode.equals(that.countryCode) : that.countryCode != null) {
            return false;
        } else if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null) {
            return false;
        } else if (postalSplc != null ? !postalSplc.equals(that.postalSplc) : that.postalSplc != null) {
            return false;
        } else if (openHours != null ? !openHours.equals(that.openHours) : that.openHours != null) {
            return false;
        } else {
            // Null-safe comparison of the last field: two null time zones count as equal.
            return timeZone != null ? timeZone.equals(that.timeZone) : that.timeZone == null;
        }
    }
    
    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds the 64-bit id into an int by XOR of its high and low halves: id (1L << 32) + 5
        // gives 1 ^ 5 = 4.
        result = (int) (id ^ (id >>> 32));
        result = 31 * result + (externalId != null ? externalId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (state != null ? state.hashCode() : 0);
        result = 31 * result + (countryCode != null ? countryCode.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (postalSplc != null ? postalSplc.hashCode() : 0);
        // Hashes the raw bit pattern of each coordinate, the same representation Double.compare
        // uses in equals.
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (openHours != null ? openHours.hashCode() : 0);
        result = 31 * result + (timeZone != null ? timeZone.hashCode() : 0);
        return result;
    }
    
    public static final Creator<HomeTerminal> CREATOR = new Creator<HomeTerminal>() {
        @Override
        public HomeTerminal createFromParcel(Parcel in) {
            return new HomeTerminal(in);
        }
        
        @Override
        public HomeTerminal[] newArray(int size) {
            return new HomeTerminal[size];
        }
    };
}
