package com.amazon.whisperlink.services.datatransfer;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Registrar;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.service.activity.ActivityIdentifier;
import com.amazon.whisperlink.service.data.DataExporter;
import com.amazon.whisperlink.service.data.DataInfo;
import com.amazon.whisperlink.service.data.DataRequester;
import com.amazon.whisperlink.services.DescribedService;
import com.amazon.whisperlink.services.ServiceInfo;
import com.amazon.whisperlink.util.DeviceInfoUtil;
import com.amazon.whisperlink.util.EncryptionUtil;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperlink.util.TaskBase;
import com.amazon.whisperlink.util.TaskRunner;
import com.amazon.whisperlink.util.WhisperLinkLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

public class DataExporterService extends DescribedService implements DataExporter.Iface {
	
	/**
	 * Indicates whether at least one provider has been registered.
	 */
	private volatile boolean registered;
	
	/**
	 * A map of the services that are exported for data transfers.  The key here is the service id
	 */
	private Map<String, ServiceInfo> providers;
	
	/**
	 * Map of active transfer sessions.  This is used mainly for cancelling a session.  The key indicates the sessionId
	 */
	private Map<Integer, TransferTask> activeTransfers;
	
	/**
	 * Next session id to hand out.  Starts at a random value.
	 */
	private int sessionIdCounter;
	
	private static final String TAG = "DataExporterService";
	
	private ReaderFactory readerFactory;
	
	public DataExporterService(ReaderFactory readerFactory) {
		this.providers = new HashMap<String, ServiceInfo>();
		this.activeTransfers = new ConcurrentHashMap<Integer, TransferTask>();
		this.sessionIdCounter = (int) Math.round(EncryptionUtil.secureRandom.nextDouble() * 100);
		this.readerFactory = readerFactory;
	}
	
	/**
	 * Register provider for getting data from.
	 * @param activityId The activity to register for.  This activity specifies the services capable of providing data transfers
	 * @param exportService A Service info describing a resolve name service.  This is used for getting the file path for the 
	 * key being used
	 */
	public void registerProvider(Route activityId, ServiceInfo exportService) {
		providers.put(activityId.sid, exportService);
		if (!registered) {
			registered = true;
		}
	}


	@Override
	public void cancelTransfer(int sessionId) throws TException {
		TransferTask task = activeTransfers.get(sessionId);
		if (task != null) {
			task.interrupt();
		}
	}
	
	public boolean isRegistered() {
		return registered;
	}

	@Override
	public void onServerStarted() {
		ServiceConnection<Registrar.Iface, Registrar.Client> registrar = null;
		try {
			registrar = DeviceInfoUtil.createRegistrarClient();
            final Registrar.Iface iface = registrar.connect();
            final List<String> activities = new ArrayList<String>();
            activities.addAll(providers.keySet());
            iface.registerDataExporter(this.getDeviceCallback().route, activities);
		} catch (TException e) {
			WhisperLinkLog.error(TAG, "Exception connecting to Registrar", e);
		} finally {
			if (registrar != null) {
				registrar.close();
			}
		}
	}

	@Override
	public void onServerStopped() {
		ServiceConnection<Registrar.Iface, Registrar.Client> registrar = null;
		try {
			registrar = DeviceInfoUtil.createRegistrarClient();
            final Registrar.Iface iface = registrar.connect();
            iface.deregisterDataExporter(this.getDeviceCallback().route);
		} catch (TException e) {
			WhisperLinkLog.error(TAG, "Exception connecting to Registrar", e);
		} finally {
			if (registrar != null) {
				registrar.close();
			}
		}
	}

	@Override
	public void initialize() {
		
	}

	@Override
	public Object getState() {
		return this;
	}

	@Override
	public DataInfo initiateTransfer(Route activityId, String fileName, DeviceRecord srcFileLocation)
			throws TException {
		WhisperLinkLog.debug(TAG, "Initiate transfer for :" + activityId + ": key :" + fileName + ": requester :" + DeviceInfoUtil.describeDeviceCallbackLegacy(srcFileLocation));
		
		if (activityId == null) {
			return null;
		}
		ActivityIdentifier identifier = DeviceInfoUtil.parseActivityId(activityId.sid);
		
		WhisperLinkLog.debug(TAG, "key after decomposing :" + identifier);
		if (identifier == null) {
			return null;
		}
		
		String serviceId = identifier.serviceId;
		
		if (serviceId == null) {
			return null;
		}
		
		ServiceInfo provider = providers.get(serviceId);
		
		WhisperLinkLog.debug(TAG, "provider for service :" + provider);
		if (provider == null) {
			return null;
		}
		
		final String path =  provider.resolveName(fileName);
		WhisperLinkLog.debug(TAG, "File PATH obtained is :" + path);
		if (path == null) {
			return null;
		}
		
		/*
		 * prepare for thread.
		 */
		final DataInfo transferInfo = new DataInfo();
		transferInfo.requester = srcFileLocation;
		transferInfo.key = fileName;
		synchronized (this) {
			transferInfo.sessionId = sessionIdCounter++;
		}
		transferInfo.totalBytes = 0;
		
		TransferSession session = new TransferSession();
		session.info = transferInfo;
		session.bytesTransferred = 0;
		DataReader reader;
		try {
			reader = readerFactory.openReader(path);
			transferInfo.totalBytes = reader.getSize();
		} catch (IOException e) {
			WhisperLinkLog.error(TAG, "Exception when getting a reader instance for :" + path + ". Message :" + e.getMessage(), e);
			return null;
		}
		TransferTask task = new TransferTask(session, reader, new TransferCompletionListener() {
			@Override
			public void onTransferComplete(TransferSession complete) {
				WhisperLinkLog.debug(TAG, "Transfer completed :" + complete.info + ": total :" + complete.bytesTransferred);
				activeTransfers.remove(complete.info.sessionId);
			}
			
		});
		
		this.activeTransfers.put(transferInfo.sessionId, task);
		TaskRunner.runTask(TAG + "_worker", task);
		return transferInfo;
	}

	@Override
	public TProcessor getProcessor() {
		return new DataExporter.Processor<DataExporterService>(this);
	}
	
	/**
	 * Internal completion listener to inform the class when a transfer has completed.  The purpose of this
	 * is to remove the stored reference to the active transfer.
	 */
	private interface TransferCompletionListener {
		public void onTransferComplete(TransferSession session);
	}

	/**
	 * Container class to encapsulate session data.  This is used by the datareader task to give the progress so far.
	 */
	private static class TransferSession {
		private DataInfo info;
		private long bytesTransferred;
		
		public long getBytesTransferred() {
			return bytesTransferred;
		}
		
		public DataInfo getInfo() {
			return info;
		}
		
		public void setBytesTransferred(long bytes) {
			this.bytesTransferred = bytes;
		}
	}

	/**
	 * Task used for sending the data of one transfer session to the requesting device.
	 */
	private static class TransferTask extends TaskBase.Task {

		/**
		 * Size of the byte buffer array to allocate for transfering.
		 */
		private static final int BUFFER_SIZE = 1024;
		
		private boolean running;
		
		private DataReader reader;
		
		private TransferSession session;
		
		private TransferCompletionListener listener;
		
		private Device device;
		private Route destinationService;
		
		public TransferTask(TransferSession session, DataReader reader, TransferCompletionListener listener) {
			this.device = null;
			this.destinationService = null;
			this.session = session;
			this.running = true;
			this.reader = reader;
			this.listener = listener;
			if (session.info.requester != null) {
				this.device = session.info.requester.device;
				this.destinationService = session.info.requester.route;
			}
			
			if (this.device == null) {
				throw new IllegalArgumentException("Destination device cannot be null");
			}
			
			if (this.destinationService == null) {
				throw new IllegalArgumentException("Destination service cannot be null");
			}
		}
		
		@Override
		public void interrupt() {
			WhisperLinkLog.debug(TAG, "Interrupted for :" + session.info);
			this.running = false;
		}
		
		@Override
		public void run() {
			WhisperLinkLog.debug(TAG, "Starting transfer for :" + destinationService
					+ ": device :" + device
					+ ": session :" + session.info);
			
			final ServiceConnection<DataRequester.Iface, DataRequester.Client> connection = 
					new ServiceConnection<DataRequester.Iface, DataRequester.Client>(device, destinationService, new DataRequester.Client.Factory());
			byte[] buffer = new byte[BUFFER_SIZE];
			int read = 0;
			
			try {
				DataRequester.Iface requester = connection.connect();
				while(true) {
					// Errors are logged and end the transfer; the loop goes on while running and the last read returned data
					try {
						read = reader.read(buffer);
						WhisperLinkLog.debug(TAG, "Bytes read from reader :" + read);
						if (read > 0) {
							requester.receiveData(session.getInfo(), session.getBytesTransferred() + 1, Arrays.copyOf(buffer, read));
							session.setBytesTransferred(session.getBytesTransferred() + read);
							WhisperLinkLog.debug(TAG, "Bytes transferred so far :" + session.getBytesTransferred() + ". Total bytes :" + session.info.totalBytes);
						}
					} catch (IOException e) {
						WhisperLinkLog.error(TAG, "Exception when reading from file", e);
						read = -1;
					} catch (TException e) {
						WhisperLinkLog.error(TAG, "Exception when contacting receiver to send bytes", e);
						read = -1;
					}
					
					if (!running || read <= 0) {
						break;
					}
				}
				if (listener != null) {
					listener.onTransferComplete(session);
				}
			} catch (TException e) {
				WhisperLinkLog.error(TAG, "Exception when connecting to destination", e);
			} finally {
				connection.close();
				
				try {
					reader.close();
				} catch (IOException e) {
					WhisperLinkLog.error(TAG, "Exception when closing reader", e);
				}
			}
		}
		
	}
}
