/*
 * A read-only record of one IP lookup, filled by JSON parsing into its private fields. Any field
 * the JSON omits stays null. ServerEvents saves an instance to preferences as JSON, and
 * IpInfoLoaderListener shows its fields.
 */
package com.fast.vpn.model;

import java.io.Serializable;

/**
 * The details of one IP address, with the field names of the IP-info service's JSON.
 */
public class IpLocalModel implements Serializable {
    private String query;
    private String country;
    private String countryCode;
    private String city;
    private String timezone;
    private String zip;

    public String getQuery() {
        return query;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getZip() {
        return zip;
    }
}
