/*
 * Carries the descriptive details of a device as a thrift struct: its class, OS name and versions,
 * maker, model, serial number and an optional Capabilities. Every field can be null, and plain
 * getters and setters hand them out.
 */
package com.amazon.whisperlink.service;

import com.amazon.whisperlink.thrift.ThriftStruct;

/**
 * More about a device (thrift struct): its class, OS, maker, model, OS versions, serial number
 * and capabilities.
 */
public class ExtendedInfo extends ThriftStruct<ExtendedInfo> {
    private static final long serialVersionUID = 1L;

    public String deviceClass;
    public String osName;
    public String manufacturer;
    public String model;
    /**
     * OS versions are kept as strings, split into a major part and a minor part.
     */
    public String osMajor;
    public String osMinor;
    public String serialNumber;
    /**
     * A nested struct that is null when no capabilities are set, which isSetCapabilities tests.
     */
    public Capabilities capabilities;

    public ExtendedInfo() {
    }

    /**
     * Sets the six descriptive strings; serialNumber and capabilities stay null, so
     * getSerialNumber on a Device holding this object returns null until setSerialNumber is
     * called.
     */
    public ExtendedInfo(String deviceClass, String osName, String manufacturer, String model, String osMajor, String osMinor) {
        this.deviceClass = deviceClass;
        this.osName = osName;
        this.manufacturer = manufacturer;
        this.model = model;
        this.osMajor = osMajor;
        this.osMinor = osMinor;
    }

    @Override
    protected String[] fieldOrder() {
        // Names all eight fields in declaration order.
        return new String[] {"deviceClass", "osName", "manufacturer", "model", "osMajor", "osMinor",
                "serialNumber", "capabilities"};
    }

    public String getDeviceClass() {
        return deviceClass;
    }

    public void setDeviceClass(String deviceClass) {
        this.deviceClass = deviceClass;
    }

    public String getOsName() {
        return osName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOsMajor() {
        return osMajor;
    }

    public void setOsMajor(String osMajor) {
        this.osMajor = osMajor;
    }

    public String getOsMinor() {
        return osMinor;
    }

    public void setOsMinor(String osMinor) {
        this.osMinor = osMinor;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    public boolean isSetCapabilities() {
        return capabilities != null;
    }
}
