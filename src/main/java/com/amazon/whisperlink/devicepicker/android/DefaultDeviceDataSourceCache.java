package com.amazon.whisperlink.devicepicker.android;

import androidx.annotation.GuardedBy;

import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperlink.util.WhisperLinkLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maintains alive data sources so they can be shared among activities.
 *
 * DeviceDataSource is a logic object. They can be shared by multiple activities
 * running in the same process. This class maintains data sources keyed by
 * their service id list, and either returns an existing data source or a new
 * instance. Each holder keeps a reference count; a data source is removed and
 * torn down once it is no longer in use.
 */
public class DefaultDeviceDataSourceCache {

    private static final String TAG = "DefaultDeviceDataSourceCache";

    /**
     * Keyed by list contents in order, so [A, B] and [B, A] get separate data sources. The
     * caller's list becomes the key and is held by the data source, so it must not change
     * afterwards.
     */
    @GuardedBy("dataSourceMap")
    private static Map<List<String>, DataSourceHolder> dataSourceMap =
            new HashMap<List<String>, DataSourceHolder>();

    /**
     * Returns DefaultDeviceDataSource to the clients. If a new data source is
     * created it is added to cache.
     */
    public static DefaultDeviceDataSource getDataSource(List<String> serviceIds) {

        WhisperLinkLog.debug(TAG,
                "getDataSource: dataSourceMap instance:" + dataSourceMap);

        // We always use null to represent "no service-id filters", translate
        // empty lists to null.
        if (serviceIds != null && serviceIds.isEmpty()) {
            serviceIds = null;
        }

        synchronized (dataSourceMap) {
            DataSourceHolder dsHolder = dataSourceMap.get(serviceIds);
            if (dsHolder == null) {
                WhisperLinkLog.debug(TAG,
                        "getDataSource: creating new data source:"
                                + serviceIds);
                dsHolder = new DataSourceHolder(serviceIds);
                dataSourceMap.put(serviceIds, dsHolder);
            }
            // Every getDataSource call must be matched by one removeDataSource call.
            dsHolder.incrementRefCount();
            return dsHolder.dataSource;
        }
    }

    /**
     * When an activity is finished, it can signal it's no longer going to use
     * this data source.
     */
    public static void removeDataSource(DefaultDeviceDataSource dataSource) {
        if (dataSource == null) {
            return;
        }

        List<String> serviceIds = dataSource.getServiceIds();

        synchronized (dataSourceMap) {
            DataSourceHolder dsHolder = dataSourceMap.get(serviceIds);
            // Unknown or already released data sources are ignored, so extra removeDataSource
            // calls do nothing.
            if (dsHolder == null) {
                return;
            }

            dsHolder.decrementRefCount();

            if (!dsHolder.isInUse()) {
                // The holder leaves the map under the lock, so the next getDataSource creates a
                // new instance instead of reusing one being torn down.
                dataSourceMap.remove(serviceIds);
                dsHolder.tearDownAsync();
            }
            WhisperLinkLog.debug(TAG,
				"removeDataSource: after remove dataSourceMap instance:" + dataSourceMap);
        }
    }

    private static class DataSourceHolder {
        private DefaultDeviceDataSource dataSource = null;
        private int refCount = 0;

        private DataSourceHolder(List<String> serviceIds) {
            dataSource = new DefaultDeviceDataSource(serviceIds);
        }

        private synchronized void decrementRefCount() {
            refCount--;
            WhisperLinkLog.debug(TAG, "decrementRefCount: sid "
                    + dataSource.getServiceIds() + " new refCount "
                    + refCount);
        }

        private synchronized void incrementRefCount() {
            refCount++;
            WhisperLinkLog.debug(TAG, "incrementRefCount: sid "
                    + dataSource.getServiceIds() + " new refCount "
                    + refCount);
        }

        private synchronized boolean isInUse() {
            return refCount > 0;
        }

        private void tearDownAsync() {
            // Teardown runs off the caller's thread, outside the dataSourceMap lock.
            TaskRunner.execute("DefaultDeviceDataSourceCache_tearDn", new Runnable() {
                @Override
                public void run() {
                    dataSource.tearDown();
                }
            });
        }
    }
}
