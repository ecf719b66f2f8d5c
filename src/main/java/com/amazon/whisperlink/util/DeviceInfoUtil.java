/*
 * Static helpers shared across WhisperLink code. They format devices, records and routes for log
 * messages, build the Route descriptions for the device manager, state provider and registrar, and
 * classify services by their flag and capability bits. Each registrar or device-manager helper
 * opens its own ServiceConnection, makes one call and closes it in a finally block, so no
 * connection outlives a call. The class also selects Thrift protocols by short id, joins and
 * splits activity ids, and assembles WhisperServer bundles from ManagedService arrays. Its only
 * state is constants; local-device questions go through the PlatformManager singleton.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.platform.PlatformManager;
import com.amazon.whisperlink.platform.feature.DataTransferFeature;
import com.amazon.whisperlink.service.Capabilities;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCapability;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.ExtendedInfo;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.ServiceRegistry;
import com.amazon.whisperlink.service.RouteBase;
import com.amazon.whisperlink.service.ServiceCapability;
import com.amazon.whisperlink.service.ServiceCategory;
import com.amazon.whisperlink.service.activity.ActivityIdentifier;
import com.amazon.whisperlink.services.ManagedService;
import com.amazon.whisperlink.services.ServiceInfo;
import com.amazon.whisperlink.services.WhisperServer;
import com.amazon.whisperlink.services.WhisperServer.ServerBuilder;
import com.amazon.whisperlink.services.datatransfer.ReaderFactory;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.RequestHeaderProtocol;
import com.amazon.whisperlink.transport.ResponseHeaderProtocol;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TJSONProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TSimpleJSONProtocol;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class DeviceInfoUtil {
   /**
    * Holds the same text as the literal tag that the methods below pass to WhisperLinkLog.
    */
   private static final String logTag = "WhisperLinkUtil";
   private static final String stateServiceId = "amzn.state";
   private static final String stateProviderName = "StateProvider";
   private static final short stateMajorVersion = 1;
   private static final short stateMinorVersion = 1;
   private static final int defaultThreadCount = 10;
   /**
    * Upper bound in characters enforced by truncateAppData.
    */
   private static final int maxAppDataLength = 1024;
   public static final String binaryProtocolId = "bp";
   public static final String hqpProtocolId = "hqp";
   public static final String hrpProtocolId = "hrp";
   public static final String channelKey = "channel";
   public static final String deviceKey = "device";
   public static final String uuidKey = "uuid";
   public static final String nameKey = "name";
   public static final String activityKeyName = "activityKey";
   public static final String mobileIntentAction = "com.amazon.whisperplay.intent.mobile";
   public static final String controlIntentAction = "com.amazon.whisperlink.intent.action.CONTROL";
   public static final String mobileIntentExtra = "com.amazon.whisperplay.intent.mobile.extra";
   /**
    * Placed between an app id and an activity id; joinActivityId and parseActivityId spell this
    * text out as a literal, so all three must stay identical.
    */
   private static final String activitySeparator = "##amzn_wplay##";
   public static final String separator = "_";
   /**
    * A service id that starts with either this prefix or legacyCallbackPrefix is treated as a
    * callback by isCallbackId.
    */
   public static final String callbackPrefix = "wlink_cb_";
   public static final String legacyCallbackPrefix = "cb_";
   public static final String deviceSerialKey = "tcommDeviceSerial";
   public static final String coreServicePackage = "com.amazon.whisperlink.core.android";
   public static final String coreServiceClassName = "com.amazon.whisperlink.core.android.WhisperLinkCoreService";
   public static final String wpSenderId = "WP_SENDER";
   public static final String serviceIdKey = "sid";
   public static final String appAvailableKey = "aa";
   public static final String serviceStateKey = "ss";
   public static final String requestIdPrefix = "req-";
   public static final String canSleepProperty = "wp.property.can_sleep";
   public static final String dialServerEnabledProperty = "wp.property.dial.server_enabled";
   public static final String dialServerProperty = "wp.property.dial.server";
   public static final String enabledKey = "enabled";
   public static final String internalChannelsProperty = "wp.property.channels.internal";
   public static final String externalChannelsProperty = "wp.property.channels.external";
   public static final String configKey = "config";
   public static final String coreServicesProperty = "wp.property.core.services";
   public static final String coreExplorersProperty = "wp.property.core.explorers";
   public static final String explorerKey = "explorer";
   public static final String serviceKey = "service";

   /**
    * Kept only as an alias; the output is identical to describeDevice.
    */
   @Deprecated
   public static String describeDeviceLegacy(Device d) {
      return describeDevice(d);
   }

   public static String describeDevice(Device d) {
      // Null-safe. The local flag comes from isLocalDevice, so it asks PlatformManager on every
      // call.
      return d == null?"[device=null]":"[device: local=" + isLocalDevice(d) + ", uuid=" + d.getUuid() + "]";
   }

   @Deprecated
   public static String describeDeviceWithRoutesLegacy(Device d) {
      return describeDeviceWithRoutes(d);
   }

   public static String describeDeviceWithRoutes(Device d) {
      if(d == null) {
         return "[device=null]";
      }
      StringBuffer buffer = new StringBuffer(describeDevice(d));
      // drop the closing bracket so the routes can be appended inside it
      buffer.deleteCharAt(buffer.length() - 1);
      // Example: "[device: local=false, uuid=U]" loses its final "]" and becomes "[device:
      // local=false, uuid=U, routes={...}]".
      return buffer.append(", routes=").append(describeRoutes(d.getRoutes())).append("]").toString();
   }

   private static String describeRoutes(Map<String, InetRoute> routes) {
      // A null map gives an empty string, so the routes part reads "routes=" with nothing after
      // it.
      if(routes == null) {
         return "";
      } else if(!routes.containsKey("inet")) {
         return routes.toString();
      } else {
         // Only the "inet" entry has resolve called on it before the map is rendered; other
         // entries are printed as they are.
         InetRoute inetRoute = routes.get("inet");
         inetRoute.resolve();
         return routes.toString();
      }
   }

   @Deprecated
   public static String describeDeviceCallbackLegacy(DeviceRecord drec) {
      return describeDeviceCallback(drec);
   }

   public static String describeDeviceCallback(DeviceRecord drec) {
      // A null record gives "[devicecb=null]". Otherwise the nested device uses describeDevice,
      // and route, channel and connInfo are appended with their own toString.
      return drec == null?"[devicecb=null]":(new StringBuffer("[devicecb: device=")).append(describeDevice(drec.getDevice())).append(", cb=").append(drec.getRoute()).append(", channel=").append(drec.getChannel()).append(", connInfo=").append(drec.getConnInfo()).append("]").toString();
   }

   public static boolean isDataServiceType(int type) {
      // True when the type has any one of the low, medium or high priority bits set.
      return FlagUtil.hasAnyFlag(type, new ServiceCategory[]{ServiceCategory.PRIORITY_MEDIUM, ServiceCategory.PRIORITY_HIGH, ServiceCategory.PRIORITY_LOW});
   }

   public static boolean isExcludedServiceType(int type) {
      // True only when neither the STATE_PROVIDER nor the INTERNAL bit is set. For example, a type
      // carrying INTERNAL returns false.
      return !FlagUtil.hasAnyFlag(type, new ServiceCategory[]{ServiceCategory.STATE_PROVIDER, ServiceCategory.INTERNAL});
   }

   public static boolean isDeviceManagerService(Route serviceDescription) {
      return serviceDescription != null?isDeviceManagerId(serviceDescription.sid):false;
   }

   public static boolean isDeviceManagerId(String serviceId) {
      // Builds a fresh description just to read its sid ("amzn.dmgr"). A null id returns false
      // because equals(null) is false.
      return buildDeviceManagerServiceDescription().getSid().equals(serviceId);
   }

   public static String getDeviceManagerServiceId() {
      return "amzn.dmgr";
   }

   /**
    * Each call returns a new Route, so callers may change it freely. Both version and minimum
    * supported version are 2.
    */
   public static Route buildDeviceManagerServiceDescription() {
      Route svcd = new Route();
      svcd.sid = "amzn.dmgr";
      svcd.flags = ServiceCategory.DEVICE_MANAGER.getValue();
      svcd.setVersion((short)2);
      svcd.setMinSupportedVersion((short)2);
      return svcd;
   }

   public static boolean isExcludedService(Route sd) {
      // A null route counts as not excluded.
      return sd != null?isExcludedServiceType(sd.getFlags()):false;
   }

   /**
    * Description of the state provider service; both version and minimum supported version are 1.
    */
   public static Route buildStateServiceDescription() {
      Route svcd = new Route();
      svcd.sid = "amzn.state";
      svcd.friendlyName = "StateProvider";
      svcd.flags = ServiceCategory.STATE_PROVIDER.getValue();
      svcd.setVersion((short)1);
      svcd.setMinSupportedVersion((short)1);
      return svcd;
   }

   public static boolean isRemoteService(Route sd) {
      if(sd != null) {
         String serviceId = sd.getSid();
         // Any non-empty sid that lacks both callback prefixes counts as remote; a null route or
         // an empty sid gives false.
         if(!StringUtils.isEmpty(serviceId) && !isCallbackId(serviceId)) {
            return true;
         }
      }

      return false;
   }

   public static boolean isCallbackService(Route sd) {
      return sd != null?isCallbackId(sd.getSid()):false;
   }

   public static boolean isCallbackId(String serviceId) {
      // Null or empty ids are never callbacks. For example, "cb_x" matches, while "wlink_cbx"
      // matches neither prefix.
      return StringUtils.isEmpty(serviceId)?false:serviceId.startsWith("wlink_cb_") || serviceId.startsWith("cb_");
   }

   // Returns the part after the last "_" of a callback id, null for legacy "cb_" ids
   public static String getCallbackOwnerId(String serviceId) {
      // Ids that are not callbacks come back unchanged; for example, "amzn.dmgr" returns
      // "amzn.dmgr".
      if(!isCallbackId(serviceId)) {
         return serviceId;
      }
      if(!StringUtils.isEmpty(serviceId) && serviceId.startsWith("cb_")) {
         return null;
      }
      // Example: for "wlink_cb_abc" the last "_" is at index 8, so the result is "abc";
      // "wlink_cb_a_b" yields "b".
      int lastIndexOf = serviceId.lastIndexOf("_");
      if(lastIndexOf > 0) {
         return serviceId.substring(lastIndexOf + 1);
      }
      return null;
   }

   public static boolean isStateService(Route sd) {
      // The route must be non-null. The test is on the APP_AVAILABLE flag, not on STATE_PROVIDER.
      return FlagUtil.hasFlag(sd.getFlags(), ServiceCategory.APP_AVAILABLE);
   }

   public static String buildAvailabilityHeader(Route sd) {
      if(isStateService(sd)) {
         // Commas in the sid become '?' because pairs in this header are separated by commas. A
         // sid of "a,b" yields "sid:a?b,aa:y". Routes without APP_AVAILABLE get null.
         return "sid:" + escapeCommas(sd.getSid()) + ",aa:y";
      }
      return null;
   }

   public static boolean pingDeviceManager(Device d, String uuid, int waitTimeSecs) {
      Route svcd = buildDeviceManagerServiceDescription();
      // A new device-manager connection is built for each ping and is never reused.
      ServiceConnection dmclient = new ServiceConnection(d, svcd, new DeviceManager.Client.Factory(), false);

      try {
         // uuid is passed as the first argument of connectOnChannel and null as the second. The
         // wait bounds how long the connect may take.
         DeviceManager.Iface deviceManager = (DeviceManager.Iface)dmclient.connectOnChannel(uuid, (String)null, waitTimeSecs);
         if(deviceManager == null) {
            return false;
         }
      } catch (TException ex) {
         WhisperLinkLog.warning("WhisperLinkUtil", "cannot connect to DeviceManager of device: " + describeDevice(d));
         return false;
      } finally {
         // Runs on every path, including the early false return and the TException branch; other
         // exceptions still propagate after the close.
         dmclient.close();
      }

      return true;
   }

   public static Device getDeviceFromTransport(TTransport transport) {
      // Only a WhisperLinkTransport exposes the remote side's name and uuid. The returned Device
      // carries just those two fields, and null or any other transport gives null.
      if(transport != null && transport instanceof WhisperLinkTransport) {
         Device d = new Device();
         WhisperLinkTransport httpTransport = (WhisperLinkTransport)transport;
         d.friendlyName = httpTransport.getRemoteFriendlyName();
         d.uuid = httpTransport.getRemoteUuid();
         return d;
      } else {
         return null;
      }
   }

   public static TransportChannel getPreferredTransport() throws TTransportException {
      // First tries the platform's default transport id, then falls back to the first registered
      // transport, and throws only when none are registered.
      String transportId = PlatformManager.peekInstance().getDefaultTransportId();
      TransportChannel transport = TransportManager.getInstance().getTransport(transportId);
      if(transport == null) {
         TransportChannel[] transports = TransportManager.getInstance().getTransports();
         if(transports == null || transports.length == 0) {
            throw new TTransportException("No transport found");
         }
         return transports[0];
      }
      return transport;
   }

   public static ServiceConnection<Registrar.Iface, Registrar.Client> createRegistrarClient() throws TException {
      return openRegistrarClient(true);
   }

   public static ServiceConnection<Registrar.Iface, Registrar.Client> openRegistrarClient(boolean waitForFeature) throws TException {
      // With waitForFeature false, the connection is returned without connect having been called,
      // and the caller decides when to connect.
      ServiceConnection registrarClient = new ServiceConnection(buildRegistrarServiceDescription(), new Registrar.Client.Factory());
      if(waitForFeature) {
         registrarClient.connect();
      }

      return registrarClient;
   }

   public static void unregisterDeviceCallback(DeviceRecord drec) throws TException {
      WhisperLinkLog.debug("WhisperLinkUtil", "removing registrar callback");
      ServiceConnection registrarClient = new ServiceConnection(buildRegistrarServiceDescription(), new Registrar.Client.Factory());

      try {
         // An exception from connect or deregisterCallback propagates to the caller, but only
         // after the finally block has closed the connection.
         Registrar.Iface registrar = (Registrar.Iface)registrarClient.connect();
         WhisperLinkLog.debug("WhisperLinkUtil", "connected to registrar");
         registrar.deregisterCallback(drec);
      } finally {
         registrarClient.close();
      }

   }

   public static void registerDeviceCallback(DeviceRecord drec) throws TException {
      registerDeviceCallbackWithListener(drec, (ServiceConnection.ConnectionListener<Registrar.Iface>)null);
   }

   public static void registerDeviceCallbackWithListener(DeviceRecord drec, ServiceConnection.ConnectionListener<Registrar.Iface> listener) throws TException {
      // createRegistrarClient has already called connect, so getClient can be used directly.
      ServiceConnection registrarClient = createRegistrarClient();

      try {
         Registrar.Iface registrar = (Registrar.Iface)registrarClient.getClient();
         registrar.registerCallback(drec);
         if(listener != null) {
            // The listener runs while the connection is still open, and close follows right after
            // it returns.
            listener.onClient((Registrar.Iface)registrarClient.getClient());
         }
      } finally {
         registrarClient.close();
      }

   }

   public static Device getLocalDevice(boolean newInfo) {
      PlatformManager pm = PlatformManager.peekInstance();
      // peekInstance may return null, in which case the result is null rather than an exception.
      // newInfo is handed to getServiceInfo unchanged.
      return pm != null?pm.getServiceInfo(newInfo):null;
   }

   public static String getLocalDeviceId() {
      PlatformManager pm = PlatformManager.peekInstance();
      return pm != null?pm.getUserId():null;
   }

   public static boolean isLocalDevice(Device d) {
      // Uses getInstance rather than peekInstance. A null manager makes every device non-local.
      PlatformManager pm = PlatformManager.getInstance();
      return pm != null?pm.canHandle(d):false;
   }

   public static boolean isLocalDeviceId(String uuid) {
      // Null or empty ids return false without consulting the platform.
      return StringUtils.isEmpty(uuid)?false:uuid.equals(getLocalDeviceId());
   }

   public static Integer getServicePriority(Route routeBase) {
      int flags = routeBase.getFlags();
      // LOW maps to 100, MEDIUM to 1000, HIGH to 1337, and no priority bit to 0. LOW is tested
      // first, so a route with both LOW and HIGH ranks 100.
      return !FlagUtil.hasFlag(flags, ServiceCategory.PRIORITY_LOW)?(!FlagUtil.hasFlag(flags, ServiceCategory.PRIORITY_MEDIUM)?(FlagUtil.hasFlag(flags, ServiceCategory.PRIORITY_HIGH)?1337:0):1000):100;
   }

   public static int localityRank(Device d) {
      // Compares d with a freshly fetched local device description, because newInfo is true.
      Device localDevice = getLocalDevice(true);
      return rankDeviceMatch(d, localDevice);
   }

   public static int rankDeviceMatch(Device d, Device other) {
      // A device the platform can handle ranks highest regardless of other.
      if(isLocalDevice(d)) {
         return 1337;
      } else {
         String uuid = other.getUuid();
         String serialNumber = other.getSerialNumber();
         // Here other must be non-null. A uuid match ranks 1337, else a serial-number match ranks
         // 1000, else 0.
         return uuid != null && uuid.equals(d.getUuid())?1337:(serialNumber != null && serialNumber.equals(d.getSerialNumber())?1000:0);
      }
   }

   public static boolean meetsPriorityLimit(Route routeBase, int priorityLimit) {
      int svcPriority = getServicePriority(routeBase).intValue();
      // With limit 0, only unprioritised (0) or low (100) routes pass. Otherwise the priority must
      // not exceed the limit: with limit 1000, medium (1000) passes and high (1337) fails.
      return priorityLimit == 0 && (svcPriority == 0 || svcPriority == 100)?true:svcPriority <= priorityLimit;
   }

   public static String getDeviceType(Device d) {
      // d must be non-null. Any missing level (extended info, capabilities or dictionary) gives
      // null.
      ExtendedInfo exinfo = d.getExInfo();
      if(exinfo == null) {
         return null;
      } else {
         Capabilities caps = exinfo.getCapabilities();
         if(caps == null) {
            return null;
         } else {
            Map capMap = caps.getDictionary();
            if(capMap == null) {
               return null;
            } else {
               String type = (String)capMap.get("dev.amazon.device.type");
               // An empty type string is reported as null, so callers only need one check.
               return StringUtils.isEmpty(type)?null:type;
            }
         }
      }
   }

   public static boolean supportsDataTransfer(Route routeBase) {
      // Reads the capability flags, not the service category flags used by the priority helpers.
      return FlagUtil.hasFlag(routeBase.getCapabilityFlags(), ServiceCapability.DATA_TRANSFER);
   }

   public static boolean isRelayService(Route routeBase) {
      return FlagUtil.hasFlag(routeBase.getCapabilityFlags(), ServiceCapability.RELAY);
   }

   public static String getDeviceSerial(Device d) {
      // Null-safe at every level, using the isSet checks before reading the nested values.
      if(d != null && d.isSetExInfo()) {
         ExtendedInfo extendedInfo = d.getExInfo();
         if(!extendedInfo.isSetCapabilities()) {
            return null;
         } else {
            Capabilities capabilities = extendedInfo.getCapabilities();
            Map deviceInformation = capabilities.getDictionary();
            // This key has the same text as deviceSerialKey.
            return deviceInformation == null?null:(String)deviceInformation.get("tcommDeviceSerial");
         }
      } else {
         return null;
      }
   }

   public static boolean hasExtendedCapability(int capabilityFlags) {
      return FlagUtil.hasFlag(capabilityFlags, ServiceCapability.EXTENDED);
   }

   public static boolean hasGatewayCapability(int capabilityFlags) {
      return FlagUtil.hasFlag(capabilityFlags, DeviceCapability.GATEWAY);
   }

   /**
    * Tests the ServiceCapability.BASIC bit of the given flags.
    */
   public static boolean hasCapabilityFlag(int capabilityFlags) {
      return FlagUtil.hasFlag(capabilityFlags, ServiceCapability.BASIC);
   }

   public static boolean hasMultiplexCapability(int capabilityFlags) {
      return FlagUtil.hasFlag(capabilityFlags, DeviceCapability.MULTIPLEX);
   }

   private static String escapeCommas(String value) {
      // value must be non-null; each ',' is replaced by '?'.
      return value.replace(',', '?');
   }

   public static String plainActivityId(String appId) {
      // With no activity part, the result is appId itself.
      return joinActivityId(appId, (String)null);
   }

   public static String joinActivityId(String appId, String activityId) {
      if(appId == null) {
         return null;
      } else {
         // Example: ("app", "act") gives "app##amzn_wplay##act". A null appId gives null even when
         // an activity id is given.
         return activityId == null?appId:appId + "##amzn_wplay##" + activityId;
      }
   }

   public static ServiceConnection<DeviceManager.Iface, DeviceManager.Client> createDeviceManagerConnection(Device device) {
      // Restricts this connection to the "inet" transport only.
      ArrayList transports = new ArrayList();
      transports.add("inet");
      return new ServiceConnection(device, buildDeviceManagerServiceDescription(), new DeviceManager.Client.Factory(), transports);
   }

   public static TProtocol createRequestHeaderProtocol(TTransport transport) throws TException {
      // Header protocols read and write on the raw transport, so a WhisperLinkTransport wrapper is
      // refused with a TException.
      if(transport instanceof WhisperLinkTransport) {
         throw new TException("Must use base layer transport for reading and writing connection headers");
      } else {
         return new RequestHeaderProtocol(transport);
      }
   }

   public static TProtocol createResponseHeaderProtocol(TTransport transport) throws TException {
      if(transport instanceof WhisperLinkTransport) {
         throw new TException("Must use base layer transport for reading and writing response headers");
      } else {
         return new ResponseHeaderProtocol(transport);
      }
   }

   public static String hash(String value) {
      try {
         // Hashes the UTF-8 bytes of value with SHA-256.
         byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8"));
         // BigInteger(1, ...) treats the digest as positive, and %064x left-pads it to 64 hex
         // digits, so a digest starting with a zero byte still yields 64 characters.
         return String.format("%064x", new BigInteger(1, digest));
      } catch (Exception e) {
         WhisperLinkLog.error("WhisperLinkUtil", "hash", e);
         return "";
      }
   }

   public static Device findDeviceByUuid(String uuid) {
      Device matchingDevice = null;
      // Empty or null uuids return null without contacting the registrar.
      if(StringUtils.isEmpty(uuid)) {
         return null;
      } else {
         ServiceConnection registrarClient = null;

         try {
            // The inner try turns TException into a warning with a null result; the outer finally
            // closes the connection even if another exception escapes.
            try {
               registrarClient = createRegistrarClient();
               matchingDevice = findDeviceOnRegistrar(uuid, (Registrar.Iface)registrarClient.getClient());
            } catch (TException ex) {
               WhisperLinkLog.warning("WhisperLinkUtil", "Cannot obtain device object from Registrar, uuid=" + uuid);
            }
         } finally {
            if(registrarClient != null) {
               registrarClient.close();
            }

         }

         return matchingDevice;
      }
   }

   public static Route buildRegistrarServiceDescription() {
      Route serviceDescription = new Route();
      serviceDescription.sid = "amzn.reg";
      // A new Route on each call. Security 1 is the bit that isSecure tests, so isSecure reports
      // this registrar description as secure.
      serviceDescription.flags = 3;
      serviceDescription.security = 1;
      return serviceDescription;
   }

   public static byte[] toUtf8Bytes(String s) {
      try {
         // "UTF8" is a charset every Java runtime supports, so the checked exception is only
         // rethrown unchecked.
         return s.getBytes("UTF8");
      } catch (UnsupportedEncodingException ex) {
         throw new RuntimeException(ex);
      }
   }

   public static String bytesToUtf8String(byte[] bytes) {
      try {
         return new String(bytes, "UTF8");
      } catch (UnsupportedEncodingException ex) {
         throw new RuntimeException(ex);
      }
   }

   public static String getProtocolName(TProtocol protocol) {
      // Maps Thrift protocol classes to short ids: "bp", "cp", "jp", and "sjp" with an error log.
      // Any other class gives null.
      if(protocol instanceof TBinaryProtocol) {
         return "bp";
      } else if(protocol instanceof TCompactProtocol) {
         return "cp";
      } else if(protocol instanceof TJSONProtocol) {
         return "jp";
      } else {
         if(protocol instanceof TSimpleJSONProtocol) {
            WhisperLinkLog.error("WhisperLinkUtil", "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
            return "sjp";
         }

         return null;
      }
   }

   public static boolean isSupportedProtocol(String protocolName) {
      // Accepts exactly the ids listed by getSupportedProtocols. "sjp" is logged and rejected, and
      // any other value, including null, gives false.
      if("bp".equals(protocolName)) {
         return true;
      } else if("cp".equals(protocolName)) {
         return true;
      } else {
         if("jp".equals(protocolName)) {
            return true;
         }

         if("sjp".equals(protocolName)) {
            WhisperLinkLog.error("WhisperLinkUtil", "Error, this version of Thrift does not support reading TSimpleJSONProtocol correctly");
         }

         return false;
      }
   }

   public static TProtocol createProtocol(String protocolName, TTransport transport) {
      // Returns null for a null, empty, unsupported or "sjp" id, so callers must check the result.
      if(!StringUtils.isEmpty(protocolName) && isSupportedProtocol(protocolName)) {
         if("bp".equals(protocolName)) {
            return new TBinaryProtocol(transport);
         } else if("cp".equals(protocolName)) {
            return new TCompactProtocol(transport);
         } else {
            return "jp".equals(protocolName)?new TJSONProtocol(transport):null;
         }
      } else {
         return null;
      }
   }

   public static TProtocol createBinaryProtocol(TTransport transport) {
      return new TBinaryProtocol(transport);
   }

   public static String getSupportedProtocols() {
      return "bp,cp,jp";
   }

   public static Route findServiceDescription(RouteBase filter) {
      // Fails fast, before any registrar connection, when the filter names no device.
      if(filter.getDevice() == null) {
         throw new IllegalArgumentException("Filter must specify device for description lookup");
      } else {
         List list = null;
         ServiceConnection registrarClient = null;

         try {
            registrarClient = createRegistrarClient();
            list = ((Registrar.Iface)registrarClient.getClient()).getServices(filter);
         } catch (TException ex) {
            WhisperLinkLog.error("WhisperLinkUtil", "Failed to get Registrar Connection in description lookup", ex);
         } finally {
            if(registrarClient != null) {
               registrarClient.close();
            }

         }

         // Returns a route only when exactly one service matches; zero matches, several matches or
         // a failed lookup all give null.
         return list != null && list.size() == 1?(Route)list.get(0):null;
      }
   }

   public static void refreshDevice(DeviceRecord cbd) {
      // cbd and its device must be non-null. The lookup goes through findDeviceByUuid, so
      // registrar errors show up here only as a null result.
      Device updated = findDeviceByUuid(cbd.device.getUuid());
      if(updated == null) {
         WhisperLinkLog.debug("WhisperLinkUtil", "Cannot refresh device " + describeDevice(cbd.device) + " as it is not present in Registrar.");
      } else {
         // The record's device is replaced only when the registrar knows it; otherwise the old
         // device stays.
         cbd.setDevice(updated);
      }
   }

   static Device findDeviceOnRegistrar(String uuid, Registrar.Iface reg) throws TException {
      // Returns whatever the registrar reports for this uuid, and TException propagates to the
      // caller.
      return reg.getDevice(uuid);
   }

   public static void pushDevicesToRegistrar(List<Device> devices) {
      ServiceConnection registrarClient = null;

      try {
         // Failures are only logged, so the caller cannot tell whether the devices were added.
         registrarClient = createRegistrarClient();
         Registrar.Iface registrar = (Registrar.Iface)registrarClient.connect();
         registrar.addDevices(devices);
      } catch (TException ex) {
         WhisperLinkLog.error("WhisperLinkUtil", "Could not connect to Registrar", ex);
      } finally {
         if(registrarClient != null) {
            registrarClient.close();
         }

      }

   }

   public static void initializeConsumer(String initValue) {
      // A null or empty value is a no-op; registrar errors are logged and not rethrown.
      if(!StringUtils.isEmpty(initValue)) {
         ServiceConnection registrarClient = null;

         try {
            registrarClient = createRegistrarClient();
            Registrar.Iface registrar = (Registrar.Iface)registrarClient.getClient();
            registrar.initConsumer(initValue);
         } catch (TException ex) {
            WhisperLinkLog.error("WhisperLinkUtil", "Exception when initializing whisperlink consumer :" + initValue, ex);
         } finally {
            if(registrarClient != null) {
               registrarClient.close();
            }

         }

      }
   }

   public static String truncateAppData(String appData, String tag) {
      // Strings longer than 1024 characters keep their first 1024; for example, 1500 characters
      // become 1024. Null, empty or exactly-1024 values come back unchanged.
      if(!StringUtils.isEmpty(appData) && appData.length() > maxAppDataLength) {
         WhisperLinkLog.warning(tag, String.format("AppData too long, truncating to supported length %d", new Object[]{Integer.valueOf(1024)}));
         appData = appData.substring(0, maxAppDataLength);
      }
      return appData;
   }

   public static WhisperServer createServiceBundle(String name, ManagedService[] processors) {
      // Every bundle factory funnels into buildProcessorBundle; the variants without an explicit
      // count pass defaultThreadCount (10).
      return createServiceBundleWithTimeout(name, processors, defaultThreadCount);
   }

   public static ServerBuilder createProcessorBundle(String name, ManagedService[] processors) {
      return buildProcessorBundle(name, processors, defaultThreadCount, (ReaderFactory)null);
   }

   public static WhisperServer createDefaultServiceBundle(ManagedService[] processors) {
      return createServiceBundleWithTimeout((String)null, processors, defaultThreadCount);
   }

   public static WhisperServer createDefaultServiceBundleWithTimeout(ManagedService[] processors, int timeoutSeconds) {
      return createServiceBundleWithOptions((String)null, processors, timeoutSeconds, (ReaderFactory)null);
   }

   public static WhisperServer createServiceBundleWithTimeout(String name, ManagedService[] processors, int timeoutSeconds) {
      return createServiceBundleWithOptions(name, processors, timeoutSeconds, (ReaderFactory)null);
   }

   public static WhisperServer createServiceBundleWithOptions(String name, ManagedService[] processors, int timeoutSeconds, ReaderFactory readerFactory) {
      return new WhisperServer(buildProcessorBundle(name, processors, timeoutSeconds, readerFactory));
   }

   public static ServerBuilder buildProcessorBundle(String name, ManagedService[] processors, int timeoutSeconds, ReaderFactory readerFactory) {
      ArrayList services = new ArrayList();
      // processors must be a non-null array, though its elements may be null.
      int length = processors.length;

      for(int index = 0; index < length; ++index) {
         ServiceInfo processor = processors[index];
         // Null entries are skipped, so they never reach the server builder.
         if(processor != null) {
            services.add(processor);
            WhisperLinkLog.info("WhisperLinkUtil", "Adding processor to WPServer :" + processor + ": is data provider :" + processor.isDataProvider());
         }
      }

      // PlatformManager.peekInstance must be non-null here. The data processor is added only when
      // the platform supports DataTransferFeature.
      if(PlatformManager.peekInstance().supportsService(DataTransferFeature.class)) {
         DataTransferFeature providerHub = PlatformManager.peekInstance().getService(DataTransferFeature.class);
         // Receives the whole original array, null entries included, and may return null, in which
         // case nothing is added.
         ManagedService dataProcessor = providerHub.createDataProcessor(processors, readerFactory);
         if(dataProcessor != null) {
            services.add(dataProcessor);
         }
      }

      // The int argument goes to setThreadCount. The name may be null when it comes from the
      // default-bundle variants.
      return (new ServerBuilder(services)).setThreadCount(timeoutSeconds).setName(name);
   }

   public static boolean containsServiceId(List<Route> svcds, String identifier) {
      if(svcds == null) {
         return false;
      }

      for(Route rb : svcds) {
         // This is a substring match, not equality: identifier "dmgr" matches "amzn.dmgr". Each
         // sid and identifier must be non-null, and the first hit returns true.
         if(rb.sid.contains(identifier)) {
            WhisperLinkLog.debug("WhisperLinkUtil", "service id=" + rb.sid);
            return true;
         }
      }

      return false;
   }

   public static ActivityIdentifier parseActivityId(String activityId) {
      // Null or empty input gives null.
      if(activityId != null && activityId.length() != 0) {
         // Splits at the first separator, so any later separator stays inside the activity part.
         int separatorIndex = activityId.indexOf("##amzn_wplay##");
         String publisherId = activityId;
         String strippedActivityId = null;
         // Without a separator, the whole string is the publisher id and the activity id is null.
         if(separatorIndex != -1) {
            publisherId = activityId.substring(0, separatorIndex);
            // Example: "app##amzn_wplay##act" gives publisher "app" and activity "act";
            // "app##amzn_wplay##" gives activity null.
            strippedActivityId = activityId.substring(separatorIndex + "##amzn_wplay##".length());
            if(strippedActivityId == null || strippedActivityId.length() == 0) {
               strippedActivityId = null;
            }
         }

         WhisperLinkLog.info("WhisperLinkUtil", "Publisher Id :" + publisherId + ": Activity Id :" + strippedActivityId);
         ActivityIdentifier newActivityId = new ActivityIdentifier(publisherId, null);
         newActivityId.activityId = strippedActivityId;
         return newActivityId;
      } else {
         return null;
      }
   }

   /**
    * A connection to the service registry of this device, which the registrar serves.
    */
   public static ServiceConnection<ServiceRegistry.Iface, ServiceRegistry.Client> getServiceRegistryConnection() throws TException {
      // Reuses the registrar route with the ServiceRegistry client factory. The connection is
      // returned already connected, and closing it is up to the caller.
      ServiceConnection<ServiceRegistry.Iface, ServiceRegistry.Client> connection =
            new ServiceConnection<ServiceRegistry.Iface, ServiceRegistry.Client>(buildRegistrarServiceDescription(), new ServiceRegistry.Client.Factory());
      connection.connect();
      return connection;
   }

   /**
    * Whether the security flags of a service ask for secure (encrypted) channels.
    */
   public static boolean isSecure(Integer security) {
      // Null gives false. Security 3 has bit 1 and returns true; security 2 returns false.
      return security != null && (security & SECURITY_CHANNEL_ENCRYPTION) != 0;
   }

   /**
    * Whether a service asks for encryption of its own data, which this version does not support.
    */
   public static boolean requiresServiceEncryption(Route service) {
      // Tests bit 2, so security 2 or 3 returns true; a null route returns false.
      return service != null && (service.getSecurity() & SECURITY_SERVICE_ENCRYPTION) != 0;
   }

   /**
    * Whether callers must authenticate to use a service of this access level; public services
    * need no authentication.
    */
   public static boolean isAuthenticationRequired(Integer accessLevel) {
      // A null access level gives false. Otherwise authentication is required unless the PUBLIC
      // bit is set.
      return accessLevel != null && !FlagUtil.hasFlag(accessLevel, ServiceCategory.PUBLIC);
   }

   /**
    * Whether a service is the authentication service of the platform.
    */
   public static boolean isAuthRoute(Route service) {
      // A null route gives false; otherwise the sid is compared exactly with AUTH_SERVICE_ID.
      return service != null && AUTH_SERVICE_ID.equals(service.getSid());
   }

   /**
    * The account a device is registered to, or null.
    */
   public static String getDeviceAccount(Device device) {
      // accountName wins whenever it is non-null, even if empty; the account hint is used only
      // when accountName is null.
      return device == null ? null : (device.accountName != null ? device.accountName : device.getAccountHint());
   }

   /**
    * Bit masks over a route's security value, read by isSecure and requiresServiceEncryption.
    */
   private static final int SECURITY_CHANNEL_ENCRYPTION = 1;
   private static final int SECURITY_SERVICE_ENCRYPTION = 2;
   private static final String AUTH_SERVICE_ID = "amzn.auth.in";
}
