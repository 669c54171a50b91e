/*
 * A Serializable record of one server. ip, countryCode and premium are only ever set by parsing,
 * while countryName, groupExtension, image and select can change afterwards. city, group and
 * groupExtension start empty rather than null, so SearchWatcher's text join and ServerEvents'
 * equals call still work when the JSON omits them.
 */
package com.fast.vpn.model;

import java.io.Serializable;

/**
 * One VPN server of the web API's list, as Gson reads it. ServerActivity derives copies of it
 * through JSON, and the chosen one goes back to the caller as a Serializable extra.
 */
public class ServerModel implements Serializable {
    private String ip;
    private String countryName;
    private String countryCode;
    private String city = "";
    private String group = "";
    private String groupExtension = "";
    private String image;
    private boolean premium;
    /**
     * Set by AdapterSelectListener, which first clears it on every other server in the shown list.
     */
    private boolean select;

    public String getIp() {
        return ip;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public String getGroup() {
        return group;
    }

    public String getGroupExtension() {
        return groupExtension;
    }

    /**
     * ServerEvents uses this to clear the quick_access marker before returning the server.
     */
    public void setGroupExtension(String groupExtension) {
        this.groupExtension = groupExtension;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isPremium() {
        return premium;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
