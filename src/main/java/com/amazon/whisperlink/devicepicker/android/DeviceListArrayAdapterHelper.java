package com.amazon.whisperlink.devicepicker.android;

import android.content.Context;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.util.WhisperLinkLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Helper to Device ListView items adapter. This is a helper class for device
 * picker list views with several features. You can add multiple custom data
 * sources.
 *
 * To register you can use
 * <ol>
 * <li>Add a sercice Id.</li>
 * <li>Add a custom data source through addDataSource()</li>
 * <li>Set DevicePickerFilter. {@link DeviceFilter}</li>
 * <li>Set allowed transports through setAllowedTransports()</li>
 * </ol>
 * A default data source is created for the given service Ids and is set up
 * once this helper is set up.
 */

public class DeviceListArrayAdapterHelper implements DeviceDataSourceListener {

    private static final String TAG = "DeviceListArrayAdapterHelper";

    private final DeviceListArrayAdapter adapter;

    private DeviceFilter deviceFilter;

    private DefaultDeviceDataSource dataSource;

    private final List<DeviceDataSource> dataSources;

    /**
     * includeLocalDevice and allowedTransports are held here until a default data source is
     * created, then copied into it.
     */
    private boolean includeLocalDevice = false;

    private Set<String> allowedTransports;

    private volatile boolean started = false;

    DeviceListArrayAdapterHelper(Context context, DeviceListArrayAdapter adapt) {
        this.adapter = adapt;
        dataSources = new ArrayList<DeviceDataSource>();
    }

    /**
     * Filter a list of devices before adding it to the picker list.
     */
    private void filterAndAddToAdapter(final List<Device> devices) {
        WhisperLinkLog.debug(
                TAG,
                "filterAndAddToAdapter - received device count:"
                        + devices.size());

        // The adapter is changed only on the main thread, where filtering and duplicate checks
        // also run.
        ResourceUtil.runOnMainThread(new Runnable() {

            private boolean shouldAdd(Device device) {
                // getPosition below zero keeps a device from being added twice, however many
                // sources report it.
                return (adapter.getPosition(device) < 0)
                        && (deviceFilter == null || deviceFilter
                                .accepts(device));
            }

            @Override
            public void run() {
                WhisperLinkLog.logPerfEvent(TAG,
						"DevicePicker_CustomFilter",
						"Perf Logging",
						WhisperLinkLog.LogHandler.PerfPhase.START);

                for (Device device : devices) {
                    if (shouldAdd(device)) {
                        adapter.add(device);
                    }
                }

                WhisperLinkLog.logPerfEvent(TAG,
						"DevicePicker_CustomFilter",
						"Perf Logging",
						WhisperLinkLog.LogHandler.PerfPhase.END);

                // The list is sorted again after every batch, including single-device adds.
                adapter.sort();
                adapter.notifyDataSetChanged();

                // Ends the perf phase that RegistrarCallback.serviceAdded starts.
                WhisperLinkLog.logPerfEvent(TAG,
						"DevicePicker_AddToDialog",
						"Perf Logging",
						WhisperLinkLog.LogHandler.PerfPhase.END);
            }
        });
    }

    private synchronized void setUpDefaultDataSource(
            List<String> serviceIds) {
        WhisperLinkLog.debug(TAG,
                "setUpDefaultDataSource - set up new defaultDS");
        // Holds one cache reference; tearDownDefaultDataSource releases it.
        dataSource = DefaultDeviceDataSourceCache.getDataSource(serviceIds);
        dataSource.addListener(this);
        dataSource.setLocalDeviceEnabled(includeLocalDevice);
        dataSource.setAllowedTransports(allowedTransports);
        // If the helper is not started yet, setUp starts this data source later.
        if (started) {
            dataSource.setUp();
        }
        // When the data source is not running, this only sets needsFill, so the fill happens at
        // setUp.
        dataSource.refresh(serviceIds);
    }

    private synchronized void tearDownDefaultDataSource() {
        WhisperLinkLog.debug(TAG,
                "tearDownDefaultDataSource - clean up old defaultDS");
        if (dataSource != null) {
            // The listener is removed first, because the shared data source may stay alive for
            // other holders.
            dataSource.removeListener(this);
            DefaultDeviceDataSourceCache.removeDataSource(dataSource);
            dataSource = null;
        }
    }

    @Override
    public void deviceRemoved(DeviceDataSource source, final Device device) {
        ResourceUtil.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                WhisperLinkLog.debug(TAG, "deviceRemoved");

                adapter.remove(device);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void deviceAdded(DeviceDataSource source,
                            final Device device) {
        WhisperLinkLog.debug(TAG, "deviceAdded");

        List<Device> dl = new ArrayList<Device>();
        dl.add(device);
        filterAndAddToAdapter(dl);
    }

    @Override
    public void devicesUpdated(DeviceDataSource source) {
        WhisperLinkLog.debug(TAG, "update");

        filterAndAddToAdapter(source.getDevices());
    }

    /**
     * You can add additional data sources.
     *
     * @param source
     */
    public void addDataSource(DeviceDataSource source) {
        WhisperLinkLog.debug(TAG, "addDataSource");

        if (!dataSources.contains(source)) {
            source.addListener(this);
            dataSources.add(source);
            filterAndAddToAdapter(source.getDevices());
        }
    }

    /**
     * This will return the service ID that a device is added to the picker
     * list. If default data source created the list is used.
     *
     * @param deviceUuid
     *            Device that belongs to this service ID.
     *
     * @return Service Id of this device.
     */
    public synchronized String getDeviceServiceId(String deviceUuid) {
        return dataSource != null ? dataSource.getDeviceServiceId(deviceUuid)
                : null;
    }

    public void onDetach() {
        WhisperLinkLog.debug(TAG, "onDetach");
    }

    /**
     * Clear local cache and adapter.
     */
    public void clear() {
        // Listeners already registered on these sources are not removed.
        dataSources.clear();
        adapter.clear();
    }

    /**
     *
     * @param df
     *            Device filter for this device picker.
     */
    public void setDeviceFilter(DeviceFilter df) {
        WhisperLinkLog.debug(TAG, "setCustomFilter");
        deviceFilter = df;
    }

    /**
     * Service Id for devices that will be in default source.
     *
     * @param serviceIds
     *            Service ID.
     */
    public synchronized void setServiceIds(List<String> serviceIds) {
        WhisperLinkLog.debug(TAG, "setServiceIds : " + serviceIds);

        // With the same ids, the data source is kept and refreshed. Otherwise the old one is
        // released before a new one is taken.
        if (dataSource != null && dataSource.hasSameServiceIds(serviceIds)) {
            WhisperLinkLog
                    .debug(TAG,
                            "setServiceIds - reusing same defaultDS as sids are the same");
            dataSource.requestRefresh();
        } else {
            tearDownDefaultDataSource();
            setUpDefaultDataSource(serviceIds);
        }
    }

    public final synchronized void setAllowedTransports(Set<String> transports) {
        WhisperLinkLog.debug(TAG, "setUp");
        // Only the next default data source created uses this value; the current one is not
        // updated.
        this.allowedTransports = transports;
    }

    /**
     * Starts the default data source, so the picker list is auto updated.
     */
    public synchronized void setUp() {
        WhisperLinkLog.debug(TAG, "setUp");
        if (dataSource != null) {
            dataSource.setUp();
        }
        // Set even when no data source exists yet, so setUpDefaultDataSource starts the next one.
        started = true;
    }

    /**
     * Enable local device to be listed as well.
     * @param enabled
     *            True, to include local device.
     */
    public synchronized void setIncludeLocalDevice(boolean enabled) {
        if (dataSource == null) {
            this.includeLocalDevice = enabled;
        } else {
            // Only the current data source is updated. The stored flag keeps its old value for
            // data sources created by later setServiceIds calls.
            dataSource.setLocalDeviceEnabled(enabled);
        }
    }

    /**
     * Undo registrations with Registrar.
     */
    public synchronized void tearDown() {
        WhisperLinkLog.debug(TAG, "tearDown");

        tearDownDefaultDataSource();

        started = false;
    }
}
