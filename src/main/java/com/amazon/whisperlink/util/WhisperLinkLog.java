/*
 * Static logging front end in which every call goes to one replaceable LogHandler. By default that
 * handler writes to the java.util.logging logger named WhisperLink and ignores perf calls. The
 * handler field is volatile and setLogHandler may set it to null, so each forwarding method checks
 * it first and otherwise does nothing. Perf events are filtered by a flag that starts disabled,
 * and perf counters are filtered by name before they reach the handler. The public string
 * constants are event names, counter names and format patterns for callers.
 */
package com.amazon.whisperlink.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

public class WhisperLinkLog {
	public static final String PLATFORM_START_FAILURE_PREFIX = "PLATFORM_START_FAILURE_";
	public static final String CORE_STOP_SELF_KILLED = "CORE_STOP_SELF_KILLED";
	public static final String CORE_STOP_SELF_CHECKED = "CORE_STOP_SELF_CHECKED";

	public static final String JMDNS_START_FAILURE = "JMDNS_START_FAILURE";

    public static final String JMDNS_STOP_FAILURE = "JMDNS_STOP_FAILURE";

    public static final String MALFORMED_ANNOUNCEMENT_FORMAT = "MALFORMED_ANNOUNCEMENT_FORMAT";
    public static final String MALFORMED_DEVICE_SERVICES = "MALFORMED_DEVICE_SERVICES";

	public static final String REGISTRATION_FAILURE = "REGISTRATION_FAILURE";
	
	public static final String CLOUD_ANNOUNCEMENT_FAILURE = "CLOUD_ANNOUNCEMENT_FAILURE";
	public static final String DEVICE_OUTPUT_NULL = "DEVICE_OUTPUT_NULL";

	public static final String DPDISCOVERY_COMMUNICATION_FAILURE = "DPDISCOVERY_COMMUNICATION_FAILURE";
	public static final String DPDISCOVERY_UPDATE_ATTEMPT = "DPDISCOVERY_UPDATE_ATTEMPT";
	public static final String DPDISCOVERY_UPDATE_SUCCESS = "DPDISCOVERY_UPDATE_SUCCESS";
	public static final String DPDISCOVERY_UPDATE_FAILURE = "DPDISCOVERY_UPDATE_FAILURE";
	public static final String DPDISCOVERY_REGISTRATION_ATTEMPT = "DPDISCOVERY_REGISTRATION_ATTEMPT";
	public static final String DPDISCOVERY_REGISTRATION_SUCCESS = "DPDISCOVERY_REGISTRATION_SUCCESS";
	public static final String DPDISCOVERY_REGISTRATION_FAILURE = "DPDISCOVERY_REGISTRATION_FAILURE";
	public static final String DPDISCOVERY_GETDEVICES_ATTEMPT = "DPDISCOVERY_GETDEVICES_ATTEMPT";
	public static final String DPDISCOVERY_GETDEVICES_SUCCESS = "DPDISCOVERY_GETDEVICES_SUCCESS";
	public static final String DPDISCOVERY_GETDEVICES_FAILURE = "DPDISCOVERY_GETDEVICES_FAILURE";
	
	public static final String RSM_REQUEST_TIMED_OUT = "RSM_REQUEST_TIMED_OUT";
	public static final String RSM_SETTINGS_CACHE_BUSY = "RSM_SETTINGS_CACHE_BUSY";
	public static final String RSM_SETTINGS_CACHE_EXCEPTION = "RSM_SETTINGS_CACHE_EXCEPTION";

	public static final String DEVICE_FROM_CONNECTION_NULL = "DEVICE_FROM_CONNECTION_NULL";
	public static final String DEVICE_FROM_CONNECTION_NO_UUID = "DEVICE_FROM_CONNECTION_NO_UUID";
	public static final String DEVICE_FROM_CONNECTION_NO_ROUTES = "DEVICE_FROM_CONNECTION_NO_ROUTES";
	public static final String DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES = "DEVICE_FROM_CONNECTION_MULTIPLE_ROUTES";

	/**
	 * Tag for the messages this class writes about itself, such as handler changes and log
	 * toggles.
	 */
	private static final String LOG_TAG = "WPLOG";
	/**
	 * Default handler. The field is volatile, so a handler swapped in by setLogHandler is seen by
	 * all threads without locking. Its createPerfHandle returns null and both perf methods do
	 * nothing, so perf data is dropped until another handler is installed.
	 */
	private static volatile LogHandler logHandler = new LogHandler() {
		// With a throwable, the text is the tag, " - ", the message and a newline, followed by the
		// full printed stack trace. Without one it is just tag and message, e.g. "Net - up".
		private String format(String tag, String msg, Throwable tr){
			if (tr != null){
    			final StringWriter sw = new StringWriter();
                final PrintWriter pw = new PrintWriter(sw);
                sw.write(tag);
                sw.write(" - ");
                sw.write(msg);
                sw.write("\n");
                tr.printStackTrace(pw);
                pw.flush();
                return sw.toString();
    		} else {
    		    return tag + " - " + msg;
    		}
		}
		
        @Override
        public void warning(String tag, String msg, Throwable tr) {
            // The logger is looked up by name on each call rather than kept in a field; warnings
            // map to the WARNING level.
            Logger l = Logger.getLogger("WhisperLink");
            l.warning(format(tag, msg, tr));
        }
        
        @Override
        public void error(String tag, String msg, Throwable tr) {
            Logger l = Logger.getLogger("WhisperLink");
            // Errors map to the SEVERE level.
            l.severe(format(tag, msg, tr));
        }
        
        @Override
        public void info(String tag, String msg, Throwable tr) {
            Logger l = Logger.getLogger("WhisperLink");
            l.info(format(tag, msg, tr));
        }

        @Override
        public void debug(String tag, String msg, Throwable tr)  {          
            Logger l = Logger.getLogger("WhisperLink");
            // Debug maps to FINE, which the default java.util.logging configuration does not
            // print, so debug text stays hidden unless the logger and handler levels are lowered.
            l.fine(format(tag, msg, tr));
        }

        @Override
        public PerfHandle createPerfHandle() {
            // Returns a null handle, which getPerfHandle passes straight on, so code using a
            // handle must cope with null.
            return null;
        }

        @Override
        public void recordPerf(PerfHandle handle, String key, PerfEvent event, double val) {
            // Do nothing.
        }

        @Override
        public void logPerfEvent(String sender, String id, String event,
                PerfPhase phase) {
            // Do nothing.
        }
	};
	
	/**
	 * Private constructor; the class is used only through its static members.
	 */
	private WhisperLinkLog(){
		// no-op
	}

	/**
	 * Returns null both when no handler is set and when the default handler is in use.
	 */
	public static LogHandler.PerfHandle getPerfHandle(){
		if (logHandler != null){
			return logHandler.createPerfHandle();
		} else {
			return null;
		}
	}
	
	/**
	 * The two-argument forms pass a null throwable, so the handler formats only the tag and the
	 * message.
	 */
	public static void debug(String tag, String msg) {
		debug(tag, msg, null);
	}
	
	/**
	 * The null check is needed because setLogHandler accepts null; with no handler, every log call
	 * does nothing.
	 */
	public static void debug(String tag, String msg, Throwable tr) {
		if (logHandler != null){
			logHandler.debug(tag, msg, tr);
		}
	}
	
	public static void error(String tag, String msg) {
		error(tag, msg, null);
	}
	
	public static void error(String tag, String msg, Throwable tr) {
		if (logHandler != null){
			logHandler.error(tag, msg, tr);
		}
	}
	public static void info(String tag, String msg) {
		info(tag, msg, null);
	}
	
	public static void info(String tag, String msg, Throwable tr) {
		if (logHandler != null){
			logHandler.info(tag, msg, tr);
		}
	}
	
    /** Counters that are empty or contain "amzn.reg" are not recorded. */
	public static void recordPerf(LogHandler.PerfHandle handle, String counter, LogHandler.PerfEvent event, double val) {
	    // A null counter is dropped too. This filter runs before the handler check, so a filtered
	    // name never reaches any handler.
	    if (counter ==null || counter.length() == 0 || counter.contains("amzn.reg")) {
            return;
        }
		if (logHandler != null){
			logHandler.recordPerf(handle, counter, event, val);
		}
	}
	
    /**
     * Passes a perf event to the log handler, unless perf logs are disabled.
     * 
     * @param sender
     *            The module that writes the message
     * @param id
     *            The ID that ties various logs together
     * @param event
     *            The name of the event you are capturing
     * @param phase
     *            The phase of the event (START or END)
     */
    public static void logPerfEvent(String sender, String id, String event, LogHandler.PerfPhase phase) {
        // perfLogsDisabled starts true, so nothing is forwarded until enablePerfLogs is called.
        if (perfLogsDisabled) {
            return;
        }
    	if (logHandler != null){
			logHandler.logPerfEvent(sender, id, event, phase);
		}
	}
	
	/**
	 * Set the log handler used by this class, returns the old one.
	 */
	public static LogHandler setLogHandler(LogHandler handler){
		// The notice is logged after the swap, so it goes through the new handler; with null it
		// goes nowhere. The old handler is returned, which lets a caller put it back later.
		LogHandler oldHandler = logHandler;
		logHandler = handler;
		info(LOG_TAG, "New log handler set is :" + handler);
		return oldHandler;
	}

	/**
	 * Interface to implement for a log handler that you can register.
	 *
	 */
	public static interface LogHandler {
		/**
		 * Marker interface with no members; a handler decides what a handle holds and receives it
		 * back in recordPerf.
		 */
		public static interface PerfHandle {
		}
		
		/**
		 * May return null, as the default handler does.
		 */
		public PerfHandle createPerfHandle();
		public void recordPerf(PerfHandle handle, String counter, PerfEvent event, double val);
		public void logPerfEvent(String sender, String id, String event,
                PerfPhase phase);
		void warning(String tag, String msg, Throwable tr);
		void debug(String tag, String msg, Throwable tr);
		void error(String tag, String msg, Throwable tr);
		void info(String tag, String msg, Throwable tr);

		/**
	     * Used to specify whether an event is starting or ending.
	     */
	    public enum PerfPhase {
	        /**
	         * Each constant's toString returns its label, which here equals its name.
	         */
	        START("START"), END("END");

	        private PerfPhase(final String text) {
	            this.label = text;
	        }

	        private final String label;

	        @Override
	        public String toString() {
	            return this.label;
	        }
	    }
	    
	    /** Perf event types */
	    public static enum PerfEvent {
		    /**
		     * The kinds of perf record passed to recordPerf; what each one does is left to the
		     * handler.
		     */
		    COUNTER,
		    START_TIMER,
		    STOP_TIMER,
		    REMOVE_TIMER,
		    ADD_TIMER,
		    RECORD
		}
	}
    
    public static final String CALLBACK_NOT_PRESENT = "CALLBACK_NOT_PRESENT";
    public static final String SERVICE_NOT_PRESENT = "SERVICE_NOT_PRESENT";
    public static final String SERVICE_LAUNCH_TIME_ = "SERVICE_LAUNCH_TIME_";
    public static final String CORE_START_FAILURE = "CORE_START_FAILURE";
    public static final String CORE_START_TIME = "CORE_START_TIME";
    public static final String PLATFORM_START_TIME_ = "PLATFORM_START_TIME_";
    public static final String SERVICE_LAUNCH_TIMED_OUT_ = "SERVICE_LAUNCH_TIMED_OUT_";
    public static final String DPDISCOVERY_UPDATE_STATUS_TIME = "DPDISCOVERY_UPDATE_STATUS_TIME";
    public static final String CONNECTION_SETUP_TIME_ = "CONNECTION_SETUP_TIME_";
    public static final String CONNECTION_ATTEMPTS_ = "CONNECTION_ATTEMPTS_";
    public static final String DIAL_LAUNCH_APP_COUNT_ = "DIAL_LAUNCH_APP_COUNT_";
    public static final String DIAL_STOP_APP_COUNT_ = "DIAL_STOP_APP_COUNT_";
    public static final String CONNECTION_SUCCESS_ = "CONNECTION_SUCCESS_";
    public static final String CONNECTION_FAIL_OVER_ = "CONNECTION_FAIL_OVER_";
    public static final String CONNECTION_FAILURE_ = "CONNECTION_FAILURE_";
    public static final String SERVER_CONNECTION_SETUP_TIME_ = "SERVER_CONNECTION_SETUP_TIME_";
    public static final String SERVER_METHOD_CALL_PROCESSING_TIME_ = "SERVER_METHOD_CALL_PROCESSING_TIME_";
    public static final String ONE_PER_REMOTE_DEVICE_ = "ONE_PER_REMOTE_DEVICE_";
    public static final String TOKEN_VALIDATION_RESULT_ = "TOKEN_VALIDATION_RESULT_";
    /**
     * These are String.format patterns. For example, FORMAT_STRING_STRING with
     * CONNECTION_SUCCESS_, "inet" and "svc" yields "CONNECTION_SUCCESS_inet_svc".
     * FORMAT_INT_STRING_STRING puts an integer right after the prefix, so "X_", 3, "a" and "b"
     * give "X_3_a_b".
     */
    public static final String FORMAT_INT_STRING_STRING = "%s%d_%s_%s";
    public static final String FORMAT_STRING_STRING = "%s%s_%s";
    public static final String FORMAT_STRING_STRING_STRING = "%s%s_%s_%s";
    public static final String ACTIVITY_VIEW_PLAY_ = "ACTIVITY_VIEW_PLAY_";
    public static final String ACTIVITY_VIEW_PAUSE_ = "ACTIVITY_VIEW_PAUSE_";
    public static final String ACTIVITY_VIEW_NEXT_ = "ACTIVITY_VIEW_NEXT_";
    public static final String ACTIVITY_VIEW_PREVIOUS_ = "ACTIVITY_VIEW_PREVIOUS_";
    public static final String ACTIVITY_VIEW_SECOND_SCREEN_ = "ACTIVITY_VIEW_SECOND_SCREEN_";
    public static final String ROUTER_ACCEPT_ = "ROUTER_ACCEPT_";
    public static final String SERVER_START_FAILURE_ = "SERVER_START_FAILURE_";
    public static final String AUTH2_DEVICE_CACHE_MISS_COUNT = "AUTH2_DEVICE_CACHE_MISS_COUNT";
    public static final String AUTH2_DEVICE_CACHE_HIT_COUNT = "AUTH2_DEVICE_CACHE_HIT_COUNT";
    public static final String AUTH2_AUTH_FAIL_COUNT = "AUTH2_AUTH_FAIL_COUNT";
    public static final String AUTH2_FORCED_UPDATE_COUNT = "AUTH2_FORCED_UPDATE_COUNT";
    public static final String AUTH2_CACHED_ITEM_TIMEOUT = "AUTH2_CACHED_ITEM_TIMEOUT";
    
    public static final String WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_ = "WHISPERLINK_MAIN_THREAD_TASK_TIME_TO_RUN_";
    @Deprecated
    public static final String ACTIVITY_VIEW_ACTIVITIES_ = "ACTIVITY_VIEW_ACTIVITIES_";
    public static final String WHISPERLINK_THREADPOOL_TASK_TIME_TO_RUN_ = "WHISPERLINK_THREADPOOL_TASK_TIME_TO_RUN_";
    
    public static final String CLIENT_WPTE_ERROR_CODE_ = "CLIENT_WPTE_ERROR_CODE_";
    public static final String ROUTER_WPTE_ERROR_CODE_ = "ROUTER_WPTE_ERROR_CODE_";
    public static final Object CLIENT_TWPOCTRANSPORT_ERROR_KEY = "CLIENT_TWPOCTRANSPORT_ERROR_";
    public static final String ROUTER_TTE_ERROR_CODE_ = "ROUTER_TTE_ERROR_CODE_";
    
    public static final String INET_DISCOVERY_ = "INET_DISCOVERY_";
    public static final String INET_EXPLORERS_ = "INET_EXPLORERS_";
    
    public static final String PERF_LOGGING = "Perf Logging";
    
    /**
     * Turns off debug logs.
     */
    public synchronized static void disableDebugLogs() {
        // The notice is logged at info level before the flag changes, so it appears whatever the
        // debug setting is. The class lock only orders the toggles among themselves, since readers
        // use the volatile fields directly.
        WhisperLinkLog.info(LOG_TAG, "Turning off debug logs");
        debugLogsEnabled = false;
    }
    
    /**
     * Turns off perf logs.
     * 
     * Perf logs are off by default.
     */
    public synchronized static void disablePerfLogs() {
        // Sets the flag silently, unlike the other three toggles, which each log a notice first.
        perfLogsDisabled = true;
    }

    
    /**
     * Turns on debug logs.
     */
    public synchronized static void enableDebugLogs() {
        WhisperLinkLog.info(LOG_TAG, "Turning on debug logs");
        debugLogsEnabled = true;
    }
    
    
    /**
     * Turns on perf logs.
     * 
     * Perf logs are off by default.
     */
    public synchronized static void enablePerfLogs() {
        WhisperLinkLog.info(LOG_TAG, "Turning on the perf logs.");
        perfLogsDisabled = false;
    }
    /**
     * Starts true. logPerfEvent checks it, but recordPerf does not, so counters are forwarded
     * whenever a handler is set.
     */
    private static volatile boolean perfLogsDisabled = true;

	/**
	 * Starts false as a boolean field default. Being public and volatile, other code can read or
	 * write it directly, and every thread sees changes at once.
	 */
	public static volatile boolean debugLogsEnabled;
	
    public static void warning(String tag, String msg) {
    	warning(tag, msg, null);
    }
    /**
     * Forwards to the handler's warning method, which the default handler maps to the WARNING
     * level.
     */
    public static void warning(String tag, String msg, Throwable tr) {
    	if (logHandler != null){
    		logHandler.warning(tag, msg, tr);
    	}
    }
    
}
