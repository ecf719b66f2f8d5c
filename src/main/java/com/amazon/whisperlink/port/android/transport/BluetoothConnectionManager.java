/*
 * Wraps the default Bluetooth adapter and one broadcast receiver that passes device-found,
 * search-finished and bond results on to the listeners. The receiver is registered with the
 * context when the first listener arrives and unregistered when the last one leaves. The search
 * state the receiver sees is kept in discoveryRunning, beside the adapter's own isDiscovering.
 * resume restarts a search and reports a refused start through onError.
 */
package com.amazon.whisperlink.port.android.transport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Bluetooth adapter of the device: whether it is on and searching, and the devices a search
 * finds, told to the registered listeners.
 */
public class BluetoothConnectionManager {

    /** Told of the devices found and paired, the end of a search, and failures. */
    public interface Listener {
        void onDevicePaired(boolean success, BluetoothDevice device);

        void onDeviceFound(BluetoothDevice device);

        void onDiscoveryFinished();

        void onError();
    }

    private final Context context;
    /**
     * This is null on a device without Bluetooth, which is why the checks below test it first.
     */
    private final BluetoothAdapter adapter;
    /**
     * Copy-on-write so the receiver and resume can iterate while listeners are added or removed on
     * other threads.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean discoveryRunning;
    /**
     * Guarded by this object's lock in registerListener and unregisterListener, so the receiver is
     * registered at most once at a time.
     */
    private boolean receiverRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null) {
                    for (Listener l : listeners) {
                        l.onDeviceFound(device);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                discoveryRunning = true;
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                discoveryRunning = false;
                for (Listener l : listeners) {
                    l.onDiscoveryFinished();
                }
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A missing bond state counts as BOND_NONE. Only the in-progress BOND_BONDING
                // state is held back, so BOND_BONDED reports success and BOND_NONE reports
                // failure.
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                if (state != BluetoothDevice.BOND_BONDING) {
                    for (Listener l : listeners) {
                        l.onDevicePaired(state == BluetoothDevice.BOND_BONDED, device);
                    }
                }
            }
        }
    };

    public BluetoothConnectionManager(Context context) {
        this.context = context;
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public boolean isEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isDiscovering() {
        return adapter != null && adapter.isDiscovering();
    }

    /** Whether a search this manager saw start has not finished yet. */
    public boolean isDiscoveryRunning() {
        return discoveryRunning;
    }

    public synchronized void registerListener(Listener listener) {
        // Adding the same listener twice keeps one entry, so it is told only once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        // Without a context, the listener is kept but no broadcasts reach it.
        if (!receiverRegistered && context != null) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            context.registerReceiver(receiver, filter);
            receiverRegistered = true;
        }
    }

    public synchronized void unregisterListener(Listener listener) {
        listeners.remove(listener);
        // The receiver stays registered while any listener remains; removing an unknown listener
        // changes nothing else.
        if (listeners.isEmpty() && receiverRegistered) {
            context.unregisterReceiver(receiver);
            receiverRegistered = false;
        }
    }

    /** Starts a search again when the adapter is on and not searching; failures are told. */
    public void resume() {
        // Nothing happens when the adapter is missing, off or already searching; only a refused
        // startDiscovery is reported.
        if (isEnabled() && !adapter.isDiscovering() && !adapter.startDiscovery()) {
            for (Listener l : listeners) {
                l.onError();
            }
        }
    }
}
