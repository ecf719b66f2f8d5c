package whisperplay.api;

import java.util.Map;

/**
 * An endpoint on which a device registers callbacks and from which proxies are obtained.
 */
public interface DeviceEndpoint
{
    /**
     * Returns the endpoint name, previously specified using setEndpointName.
     * @return endpoint name
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public String getEndpointName();

    /**
     * Sets the endpoint name.
     *
     * @param name the endpoint name
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public void setEndpointName(String name);

    /**
     * Returns a DeviceEndpoint rather than void, so further calls can follow in one expression.
     */
    public DeviceEndpoint withOptions(com.amazon.whisperlink.util.ConnectionConfig options);

    public String getName();

    public String getType();

    public EndpointAttributes getIdentity();

    public <T> void register(T callback, Map<String, String> attribs);

    public short getVersion();

    public <T> T getProxy(Class<T> t) throws org.apache.thrift.TException;

    public <T> T getProxyWithAttributes(Class<T> t, final Map<String, String> attribs) throws org.apache.thrift.TException;

    public <T> void addCallback(T callback);

    /**
     * Tells whether the endpoint is active.
     */
    public boolean isActive();

    /**
     * Keys for getValue on the attributes returned by getIdentity. Lookups are plain string
     * matches, so spelling and case must be exact.
     */
    static interface EndpointAttributes
    {
        public static final String KEY_DEVICE_FRIENDLY_NAME =
            "deviceFriendlyName";

        public static final String KEY_DEVICE_AMAZON_TYPE =
            "deviceAmazonType";

        public static final String KEY_IPV4_ADDRESS =
            "IPv4Address";

        public static final String KEY_APP_DATA =
            "appData";

        public static final String KEY_TCOMM_DEVICE_SERIAL =
            "tcommDeviceSerial";

        public String getValue(String key);
    }

    /**
     * Interface fields are implicitly public, static and final, so these are constants even
     * without the final keyword.
     */
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public static String DEVICE_CALLBACK_NAME = "DeviceCallback";

    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    public static String SERVICE_ENDPOINT_NAME = "ServiceEndpoint";
}
