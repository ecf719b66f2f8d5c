/*
 * Sets up and runs the WhisperLink platform on Android. initialize must run first: it installs
 * AndroidLogger, builds the class-keyed feature map, loads or creates a persisted UUID for the
 * local Device, starts the FeatureManager lifecycle and parses the app's "whisperplay" XML into
 * hostable services. start then rebuilds a background HandlerThread that runs the network and time
 * broadcast receivers, registers the parsed services with the core registrar, and starts the hash
 * store asynchronously. stop stops the lifecycle, tears down the receivers and thread, and stops
 * the store; getStatus hands out a copy of the local Device with current external routes.
 */
package com.amazon.whisperlink.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.amazon.whisperlink.core.android.listener.TimeChangeListener;
import com.amazon.whisperlink.core.platform.CorePlatform;
import com.amazon.whisperlink.core.platform.HashServicesAccessor;
import com.amazon.whisperlink.core.platform.LifecycleManager;
import com.amazon.whisperlink.platform.feature.DefaultFeatureService;
import com.amazon.whisperlink.platform.feature.FeatureHost;
import com.amazon.whisperlink.platform.feature.FeatureManager;
import com.amazon.whisperlink.platform.feature.FeatureSupport;
import com.amazon.whisperlink.platform.feature.SecurityFeature;
import com.amazon.whisperlink.port.android.AndroidHashServicesProvider;
import com.amazon.whisperlink.port.android.listener.NetworkStateChangeListener;
import com.amazon.whisperlink.rcm.RemoteConfigManager;
import com.amazon.whisperlink.service.Capabilities;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.ExtendedInfo;
import com.amazon.whisperlink.service.InetRoute;
import com.amazon.whisperlink.transport.TransportChannel;
import com.amazon.whisperlink.transport.TransportManager;
import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperlink.util.WhisperLinkLog;
import hosting.ServiceXmlParser;
import identity.UuidGenerator;
import info.PlatformInfo;
import app.meta.AnnotationHolder;
import org.apache.thrift.transport.TTransportException;
import policy.RefreshPolicy;

import java.util.HashMap;
import java.util.Map;

/**
 * Generic Android platform implementation.
 */
@AnnotationHolder.MethodOrTypeMarker
public class GenericAndroidPlatform implements Platform<PlatformContext>,
		PlatformInfo {

	private static final String TAG = "GenericAndroidPlatform";
	private static final String DEFAULT_PACKAGE = "com.amzn.wp.default";
	private static final String UUID_FILE_NAME = "CymeRenUUIDFile";
	private static final String UUID_KEY = "uuid";
	public static final String COMPUTER_TYPE = "Computer";
	public static final String ANDROID_TYPE = "Android";
	public static final String AOSP_SSO_TYPE = "AOSP";

	private Context context;
	private HandlerThread handlerThread;
	private Handler handler;
	private NetworkStateChangeListener networkStateListener;
	protected TimeChangeListener timeChangeListener;
	/**
	 * Feature registry read by getFeature and hasFeature; it stays null until initialize, so both
	 * throw if called earlier.
	 */
	private Map<Class<? extends PlatformFeature>, PlatformFeature> services;
	private String configuration;
	private FeatureManager feature;
	private Device localDevice;
	/**
	 * start reads its services lists, so start needs initialize to have run.
	 */
	private ServiceXmlParser xmlParser = null;

	private AndroidHashServicesProvider hashServicesProvider;

	/**
	 * The thread is started before the Handler is built because a HandlerThread's looper only
	 * exists once the thread runs.
	 */
	private HandlerThread createHandlerThread() {
		handlerThread = new HandlerThread(TAG);
		handlerThread.start();
		return handlerThread;
	}

	/**
	 * This overwrites handlerThread without quitting the old one, so callers must call
	 * stopHandlerThread first, as start does.
	 */
	private Handler createHandler() {
		handlerThread = createHandlerThread();
		handler = new Handler(handlerThread.getLooper());
		return handler;
	}

	/**
	 * Returns false instead of throwing on null input or when Android rejects the unregister, for
	 * example for a receiver that was never registered. Both teardown callers clear their field
	 * whatever the result.
	 */
	private boolean unregisterReceiver(Context context, BroadcastReceiver receiver) {
		if (context == null || receiver == null) {
			WhisperLinkLog.debug(TAG,
					"Fail to deregister receiver due to invalid input, context=" + context + ", receiver="
							+ receiver);
			return false;
		}
		try {
			context.unregisterReceiver(receiver);
		}catch (Exception e) {
			WhisperLinkLog.warning(TAG, "Could not deregister receiver", e);
			return false;
		}
		return true;
	}

	private void initRemoteConfiguration() {
		final Map<String, String> requestAttrs = new HashMap<String, String>();
		requestAttrs.put("sso_type", AOSP_SSO_TYPE);
		requestAttrs.put("device_id", getVersion());
		requestAttrs.put("android_version", Build.VERSION.RELEASE);
		requestAttrs.put("wp_version", "2.6.260025.00");
		RemoteConfigManager.getInstance().initialize(context, requestAttrs, true);
		WhisperLinkLog.debug(TAG, "initRemoteConfiguration().");
		configuration = RemoteConfigManager.getInstance().registerListener(new ConfigurationUpdateListener());
	}

	private class ConfigurationUpdateListener implements RemoteConfigManager.ConfigurationCallback {
		@Override
		public void onConfigurationUpdated(String regionOverride) {
			WhisperLinkLog.info(TAG, "onConfigurationUpdated().");
			if (regionOverride != null && !regionOverride.equals(configuration)) {
				configuration = regionOverride;
				PlatformManager.peekInstance().getConnectionPolicy().setRegion(regionOverride);
			}
		}
	}

	/**
	 * Nulling the field makes a second stop or start skip the quit.
	 */
	private void stopHandlerThread() {
		if (handlerThread != null) {
			handlerThread.quit();
			handlerThread.interrupt();
			handlerThread = null;
		}
	}

	/**
	 * The logger is installed before anything else logs, so messages from the rest of
	 * initialization reach Android's Log.
	 */
	private void initServices(AndroidLogger logger) {
		WhisperLinkLog.setLogHandler(logger);
		services = logger.createPlatformMap();

		// The accessor reads hashServicesProvider at call time, so it returns null until
		// initialize assigns the provider.
		services.put(HashServicesAccessor.class, new HashServicesAccessor() {
			@Override
			public HashServicesStore getHashServicesStore() {
				return GenericAndroidPlatform.this.hashServicesProvider;
			}
		});
		services.put(SecurityFeature.class, new DefaultFeatureService());
	}

	/**
	 * Registers only when no listener exists, and its callbacks run on the given handler's thread.
	 * A failed registration clears the field and rethrows, so start fails rather than running
	 * without network events.
	 */
	private void setupNetworkListener(Handler handler) {
		WhisperLinkLog.debug(TAG, "Seting up network state change listener, listner=" + networkStateListener);
		if (networkStateListener == null) {
			networkStateListener = new GenericAndroidNetworkStateChangeListener(context, handler, this);
			try {
				WhisperLinkLog.info(TAG, "Registering network state change listener, listener="
						+ networkStateListener);
				context.registerReceiver(networkStateListener, networkStateListener.getIntentFilter(), null, handler);
			} catch (Exception e) {
				networkStateListener = null;
				throw new RuntimeException("Starting NetworkStateChangeListener failed", e);
			}
		}
	}

	/**
	 * Same pattern as the network listener: register once on the handler thread, and clear and
	 * throw on failure.
	 */
	private void setupTimeListener(Handler handler) {
		if (timeChangeListener == null) {
			timeChangeListener = new TimeChangeListener();
			try {
				context.registerReceiver(timeChangeListener, timeChangeListener.getIntentFilter(), null, handler);
			} catch (Exception e) {
				timeChangeListener = null;
				throw new RuntimeException("Starting timeChangeListener failed");
			}
		}
	}

	/**
	 * The UUID is kept in private SharedPreferences, so the device identity survives restarts. On
	 * the first run no key is found, so a UUID is generated, saved with a synchronous commit, and
	 * isNew is logged as true. Later runs read the stored value.
	 */
	private void setupLocalDevice() {
		// load or generate the UUID
		String uuid;
		boolean isNew = false;
		SharedPreferences sp = getContext().getSharedPreferences(UUID_FILE_NAME, Context.MODE_PRIVATE);
		uuid = sp.getString(UUID_KEY, null);
		if (uuid == null) {
			uuid = UuidGenerator.generateUuid(context);
			isNew = true;
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(UUID_KEY, uuid);
			editor.commit();
		}
		WhisperLinkLog.info(TAG, "setupLocalDevice() UUID=" + uuid + " isNew=" + isNew);

		// create the Device object
		localDevice = new Device("", uuid, 0);
		localDevice.setProperties(new HashMap<String, String>());
		// create the ExtendedInfo object
		ExtendedInfo eInfo = new ExtendedInfo(COMPUTER_TYPE, ANDROID_TYPE, Build.MANUFACTURER, Build.MODEL,
				Build.VERSION.RELEASE, Build.VERSION.INCREMENTAL);
		eInfo.setCapabilities(new Capabilities());

		eInfo.capabilities.setFlags((short) 1);
		localDevice.setExInfo(eInfo);
	}

	/**
	 * The field is cleared even if unregistering fails, so the next setup registers a fresh
	 * receiver.
	 */
	private void teardownNetworkListener() {
		WhisperLinkLog.info(TAG, "Tearing down network state change listener, listner=" + networkStateListener);
		if (networkStateListener != null) {
			unregisterReceiver(context, networkStateListener);
			networkStateListener = null;
		}
	}

	private void teardownTimeListener() {
		WhisperLinkLog.info(TAG, "Tearing down time change listener");
		if (timeChangeListener != null) {
			unregisterReceiver(context, timeChangeListener);
			timeChangeListener = null;
		}
	}

	@Override
	public void release() {
	}

	@Override
	public String getAccountName() {
		// Reads localDevice, so it needs initialize to have run.
		return localDevice.accountName;
	}

	@Override
	public String getRegion() {
		return configuration;
	}

	@Override
	public String getDeviceName() {
		return null;
	}

	/**
	 * 3 * 60 * 60 * 1000 = 10,800,000 ms, which is three hours.
	 */
	public RefreshPolicy getRefreshPolicy() {
		return new RefreshPolicy() {
			@Override
			public int getRefreshIntervalMillis() {
				return 3 * 60 * 60 * 1000;
			}
		};
	}

	@Override
	public void initialize(PlatformContext config) {
		// Order matters here: the services map must exist before the puts below, and
		// setupLocalDevice must run before FeatureManager, which takes localDevice.
		context = config.context;
		initServices(new AndroidLogger(context));
		WhisperLinkLog.info(TAG, "Initializing.");

		setupLocalDevice();
		feature = new FeatureManager(context, localDevice);
		services.put(LifecycleManager.class, feature);
		services.put(FeatureSupport.class, feature);
		services.put(FeatureHost.class, feature);
		services.put(PlatformInfo.class, this);
		// start later starts the lifecycle only when it is not already started, so a start right
		// after initialize does not start it twice.
		feature.getLifecycle().start();
		hashServicesProvider = new AndroidHashServicesProvider(context);

		xmlParser = new ServiceXmlParser(context, new DefaultPlatformFactory());

		// Any failure here is caught and logged. initialize still completes, and the parser keeps
		// whatever lists it has, which start then registers.
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			// The "whisperplay" meta-data value is the resource id of the service XML.
			if (ai.metaData != null && ai.metaData.containsKey("whisperplay")) {
				Resources resources = pm.getResourcesForApplication(ai);
				// This local "services" is the XML parser; inside this block it hides the feature
				// map field of the same name.
				XmlResourceParser services = resources.getXml(ai.metaData.getInt("whisperplay"));
				xmlParser.parse(services, ai.packageName);
				WhisperLinkLog.debug(TAG, "Found " + xmlParser.services.size() + " services, and "
						+ xmlParser.dialServices.size() + " dial services in " + ai.packageName + " xml");
			} else {
				WhisperLinkLog.info(TAG, "No WhisperPlay XML, will not be hosting any services");
			}
		} catch (Exception e) {
			WhisperLinkLog.error(TAG, "Error parsing Application XML file. No services will be hosted", e);
		}
		WhisperLinkLog.info(TAG, "Initialized.");
	}

	@Override
	public <F extends PlatformFeature> F getFeature(Class<F> featureType) {
		// Returns null for unregistered types. start and stop depend on LifecycleManager, which
		// initialize puts in the map.
		return (F) services.get(featureType);
	}

	@Override
	public <F extends PlatformFeature> boolean hasFeature(Class<F> featureType) {
		return services.containsKey(featureType);
	}

	@Override
	public Context getContext() {
		return context;
	}

	@Override
	public String getPlatformId() {
		// Before initialize sets context, the fixed default package name is returned.
		return context != null ? context.getPackageName() : DEFAULT_PACKAGE;
	}

	@Override
	public Device getStatus(boolean refresh) {
		// Locking localDevice keeps route updates and the copy together for concurrent getStatus
		// calls. The refresh argument is not read.
		synchronized (localDevice) {
			addExternalRoutes();
			return new Device(localDevice);
		}
	}

	/**
	 * Update the local routes with the latest external routes.
	 */
	public void addExternalRoutes() {
		TransportChannel[] tcs = TransportManager.getInstance().getChannels();
		// With no channels, the routes already stored on localDevice are left unchanged.
		if (tcs == null || tcs.length == 0) {
			WhisperLinkLog.error(TAG, "No external channel is available");
			return;
		}
		// Only external channels that report a non-null route are stored, keyed by channel name. A
		// failure on one channel is logged and the loop moves on to the rest.
		for (TransportChannel tc : tcs) {
			if (tc.isExternal()) {
				try {
					InetRoute r = tc.getRoute();
					if (r != null) {
						localDevice.putRoute(tc.getChannelName(), r);
					}
				} catch (TTransportException e) {
					WhisperLinkLog.warning(TAG, "Couldn't add route for channel: " + tc.getChannelName() + ". Reason :" + e.getMessage());
				}
			}
		}
	}

	@Override
	public String getVersion() {
		// Returns the local device UUID, which initRemoteConfiguration also sends as device_id.
		return localDevice.uuid;
	}

	@Override
	public void start() {
		WhisperLinkLog.debug(TAG, "Starting.");
		LifecycleManager lm = getFeature(LifecycleManager.class);
		if (!lm.getLifecycle().isStarted())
			lm.getLifecycle().start();
		// Tearing down before setting up lets start be called again without duplicate receivers or
		// leftover threads; each start gets a new handler thread.
		if (context != null) {
			teardownNetworkListener();
			teardownTimeListener();
			stopHandlerThread();
			handler = createHandler();
			setupNetworkListener(handler);
			setupTimeListener(handler);
		}
		CorePlatform.getInstance().getRegistrar().registerServices(xmlParser.services, xmlParser.dialServices);

		// The hash store is started on TaskRunner rather than on the caller's thread; stop does
		// the same for shutdown.
		TaskRunner.execute("GenericAndroidPlatform_hashStart", new Runnable() {
			@Override
			public void run() {
				hashServicesProvider.start();
			}
		});

		WhisperLinkLog.debug(TAG, "Started.");
	}

	@Override
	public void stop() {
		LifecycleManager lm = getFeature(LifecycleManager.class);
		// Unlike start, stop calls stop on the lifecycle without first checking its state.
		lm.getLifecycle().stop();

		WhisperLinkLog.debug(TAG, "Stopping.");
		if (context != null) {
			teardownNetworkListener();
			teardownTimeListener();
			stopHandlerThread();
		}

		TaskRunner.execute("GenericAndroidPlatform_hashStop", new Runnable() {
			@Override
			public void run() {
				hashServicesProvider.stop();
			}
		});
		WhisperLinkLog.debug(TAG, "Stopped.");
	}

	@Override
	public boolean isCompatible(Device device) {
		// Matches only on UUID; a null device or a null UUID gives false.
		return device != null && device.uuid != null && device.uuid.equals(localDevice.uuid);
	}
}
