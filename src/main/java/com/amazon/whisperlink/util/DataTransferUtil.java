/*
 * Finds which device and route export a service's data, and pulls that data into a local file.
 * getData strips the service id, looks up the exporter through the source device's device manager
 * with fetchDataSource, then hands it to startDataTransfer. That method opens a file writer, hosts
 * it as a callback service in a local WhisperServer, and asks the remote DataExporter to push the
 * data to that callback. Completion is asynchronous: the caller hears of it only through
 * DataTransferCallback.onComplete, after which the server stops itself.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceManager;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.data.DataExporter;
import com.amazon.whisperlink.service.data.DataInfo;
import com.amazon.whisperlink.services.ManagedService;
import com.amazon.whisperlink.services.WhisperServer;
import com.amazon.whisperlink.services.datatransfer.DataTransferCallback;
import com.amazon.whisperlink.services.datatransfer.DataRequesterService;
import com.amazon.whisperlink.services.datatransfer.DataWriter;
import com.amazon.whisperlink.services.datatransfer.FileWriterFactory;
import connection.ConnectionFailedException;
import java.io.IOException;
import org.apache.thrift.TException;

public class DataTransferUtil {
    private static final String TAG = "DataTransferUtil";

    /**
     * Returns the data source record for the service in srcRoot, or null after logging if
     * connecting or the call fails; the connection is closed in finally once it has been built.
     */
    public static DeviceRecord resolveDataSource(Route srcRoot) {
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> conn = null;
        try {
            // Connection to the device manager
            conn = new ServiceConnection(
                    DeviceInfoUtil.buildDeviceManagerServiceDescription(),
                    new DeviceManager.Client.Factory());
            DeviceManager.Iface client = conn.connect();
            // Copy the source route
            Route newSrcRoot = new Route(srcRoot);

            // Keep only the decomposed service id.
            newSrcRoot.sid = DeviceInfoUtil.parseActivityId(srcRoot.sid).serviceId;
            WhisperLinkLog.debug(TAG, "New desc after decomposing :" + newSrcRoot
                    + ": old  :" + srcRoot);
            DeviceRecord dataSource = client.getDataSource(newSrcRoot.sid);
            WhisperLinkLog.debug(TAG, "dataSoruce :"
                    + DeviceInfoUtil.describeDeviceCallback(dataSource));
            return dataSource;
        } catch (ConnectionFailedException te) {
            WhisperLinkLog.error(TAG,
                    "Connection failed when notifying subscribers, reason="
                            + te.getReason());
        } catch (TException ex) {
            WhisperLinkLog.error(TAG, "TException when calling back "
                    + "subscribers to notify properties changed.", ex);
        } catch (Exception ex) {
            WhisperLinkLog.error(TAG, "Exception when calling back "
                    + "subscribers to notify properties changed.");
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
        return null;
    }

    /**
     * Unlike resolveDataSource, this overwrites srcRoot.sid in the caller's own route. If
     * fetchDataSource returns null, startDataTransfer throws IllegalArgumentException.
     */
    public static void getData(Route srcRoot, Device srcDevice, String key, String filePath,
            DataTransferCallback callback) {
        // Keep only the decomposed service id.
        srcRoot.sid = DeviceInfoUtil.parseActivityId(srcRoot.sid).serviceId;
        WhisperLinkLog.debug(TAG, "getData: Source service :" + srcRoot
                + ": source device :" + DeviceInfoUtil.describeDevice(srcDevice)
                + ": data key :" + key + ": output file :" + filePath);
        DeviceRecord source = fetchDataSource(srcDevice, srcRoot.sid);
        startDataTransfer(srcRoot, key, source, filePath, callback);
    }

    /**
     * Returns once the transfer has been initiated, without waiting for the data. A failure
     * opening the file or starting the server is logged and ends the method without calling the
     * callback.
     */
    public static void startDataTransfer(Route srcRoot, String key,
            DeviceRecord source, final String filePath, final DataTransferCallback callback) {
        FileWriterFactory exportFactory = new FileWriterFactory();
        WhisperLinkLog.debug(TAG, "Getting extended info : source :"
                + srcRoot + ": key :" + key + ": exporter :"
                + DeviceInfoUtil.describeDeviceCallback(source) + ": file path :" + filePath);
        // Checked before the file is opened, so a bad record leaves no writer or server behind.
        if (source == null || source.device == null || source.route == null) {
            throw new IllegalArgumentException("Data Exporter is not valid :"
                    + DeviceInfoUtil.describeDeviceCallback(source));
        }
        final DataWriter output;
        final DataRequesterService writer;
        try {
            output = exportFactory.openWriter(filePath);
            writer = new DataRequesterService(output);
        } catch (IOException ioe) {
            WhisperLinkLog.error(TAG, "Exception when instantiating data writer", ioe);
            return;
        }
        // The writer is the only service in this bundle; its device callback is the address the
        // exporter is given.
        final WhisperServer server = DeviceInfoUtil.createServiceBundle(TAG, new ManagedService[]{writer});
        // The server stops itself when a transfer completes. If initiateTransfer fails below,
        // it is stopped and the writer closed there.
        writer.setCompletionListener(new DataRequesterService.CompletionListener() {

            // Notifies the caller with the file path first, then stops the server that hosted the
            // writer.
            @Override
            public void onSessionComplete(DataInfo xInfo) {
                WhisperLinkLog.debug(TAG, "Transfer complete for session :"
                        + xInfo);
                callback.onComplete(filePath);
                server.stop();
            }
        });
        try {
            server.start();
            WhisperLinkLog.debug(TAG, "Started callback handler");
        } catch (TException te) {
            WhisperLinkLog.error(TAG, "Exception when starting the callback handler", te);
            return;
        }
        ServiceConnection<DataExporter.Iface, DataExporter.Client> conn = new ServiceConnection(
                source.device, source.route, new DataExporter.Client.Factory());
        DataInfo xInfo = null;
        try {
            DataExporter.Iface client = conn.connect();
            // The returned DataInfo identifies the session and is handed to the writer right
            // after.
            xInfo = client.initiateTransfer(srcRoot, key, writer.getDeviceCallback());
            WhisperLinkLog.debug(TAG, "Initiated data transfer. Session :" + xInfo);
            writer.setSession(xInfo);
        } catch (TException te) {
            WhisperLinkLog.error(TAG, "Exception when connecting to data exporter", te);
            server.stop();
            try {
                output.close();
            } catch (IOException ioe) {
                WhisperLinkLog.error(TAG, "Exception when closing data writer", ioe);
            }
        } finally {
            // Closes only the exporter connection; on success the local server keeps running until
            // the session completes.
            conn.close();
        }
    }

    /**
     * Returns null after logging if the source device's manager cannot be reached or the call
     * throws a TException.
     */
    public static DeviceRecord fetchDataSource(Device srcDevice, String srcService) {
        ServiceConnection<DeviceManager.Iface, DeviceManager.Client> conn = null;
        try {
            // Connection to the device manager of the source device
            conn = new ServiceConnection(srcDevice,
                    DeviceInfoUtil.buildDeviceManagerServiceDescription(),
                    new DeviceManager.Client.Factory());
            DeviceManager.Iface client = conn.connect();
            DeviceRecord source = client.getDataSource(srcService);
            WhisperLinkLog.debug(TAG, "Callback obtained for data source is :" +
                    DeviceInfoUtil.describeDeviceCallback(source));
            return source;
        } catch (TException te) {
            WhisperLinkLog.error(TAG, "Exception when connecting to Device Manager", te);
        } finally {
            if (conn != null) {
                conn.close();
            }
        }
        return null;
    }
}
