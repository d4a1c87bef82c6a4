/*
 * Describes the device and app behind an upload: os text, app version, phone or tablet,
 * manufacturer and model, plus a map of extra upload metadata. Three constructors fill the fixed
 * fields in different ways; only the map can change afterward, through addUploadMetadata.
 */
package com.britebex.app.zenbelor.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DeviceMetadata {

    private static final String DEVICE_PHONE = "Phone";
    private static final String DEVICE_TABLET = "Tablet";
    private static final String OS_PREFIX = "Android ";
    private final String os;
    private final String appVersion;
    private final String device;
    private final String manufacturer;
    private final String model;
    private Map<String, String> uploadMetadata;

    /**
     * Placeholder instance: os is the bare prefix "Android " and every other text field is empty.
     */
    public DeviceMetadata() {
        this.os = OS_PREFIX;
        this.appVersion = "";
        this.device = "";
        this.manufacturer = "";
        this.model = "";
        uploadMetadata = new HashMap<>();
    }

    /**
     * Builds the os text by appending osVersion to the prefix, e.g. "12" gives "Android 12", and
     * turns the tablet flag into "Tablet" or "Phone".
     */
    public DeviceMetadata(String osVersion, String appVersion, boolean isTablet, String manufacturer, String model) {
        this.os = OS_PREFIX.concat(osVersion);
        this.appVersion = appVersion;
        this.device = isTablet ? DEVICE_TABLET : DEVICE_PHONE;
        this.manufacturer = manufacturer;
        this.model = model;
        uploadMetadata = new HashMap<>();
    }
    public DeviceMetadata(String os, String appVersion, String device, String manufacturer,
                          String model) {
        this.os = os;
        this.appVersion = appVersion;
        this.device = device;
        this.manufacturer = manufacturer;
        this.model = model;
        uploadMetadata = new HashMap<>();
    }

    /**
     * Merges the entries into the map; a key already present takes the new value.
     */
    public void addUploadMetadata(Map<String, String> data) {
        uploadMetadata.putAll(data);
    }

    /**
     * Compares only the five fixed fields; uploadMetadata plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceMetadata that = (DeviceMetadata) o;
        return Objects.equals(os, that.os) &&
                Objects.equals(appVersion, that.appVersion) &&
                Objects.equals(device, that.device) &&
                Objects.equals(manufacturer, that.manufacturer) &&
                Objects.equals(model, that.model);
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDevice() {
        return device;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }
}
