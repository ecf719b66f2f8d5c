/*
 * Represents one remote device as an install target and runs its remote install calls
 * asynchronously. Each request becomes an InstallCall that submitCall hands to a per-device
 * single-thread executor. The executor opens a fresh connection to the device's install service,
 * invokes the call and closes the connection. The executor builds InstallFuture tasks, so callers
 * get futures that can also notify a listener on completion. Identity is the device UUID.
 */
package com.amazon.whisperplay.install.impl;

import android.util.Log;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.util.ServiceConnection;
import com.amazon.whisperplay.service.install.InstallException;
import com.amazon.whisperplay.service.install.InstallService;

import install.InstallTarget;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

public class InstallDevice implements InstallTarget {
    private Device device;
    private ExecutorService executor;
    private static final String tag = "com.amazon.whisperplay.install.impl.b";
    protected InstallDevice(Device device) {
        this.device = device;
        this.executor = new InstallExecutor();
    }
    /**
     * Errors reach the caller through the future: InstallException and any other exception become
     * an IOException carrying exceptionMsg, while VersionNotFoundException becomes the result
     * "PACKAGE_NOT_INSTALLED". The cast to InstallTarget.Future holds because InstallExecutor
     * creates InstallFuture tasks.
     */
    private <T> InstallTarget.Future<T> submitCall(final InstallCall<T> callService, final String exceptionMsg) {
        return (InstallTarget.Future) this.executor.submit(new Callable<T>() {
            @Override
            public T call() throws IOException {
                ServiceConnection<InstallService.Iface, InstallService.Client> connection = InstallAdapter.openConnection(InstallDevice.this.device);
                Log.d(InstallDevice.tag, "callService.run() - connection=" + connection);
                try {
                    InstallService.Client client = (InstallService.Client) connection.connect();
                    Log.d(InstallDevice.tag, "callService.run() - client=" + client);
                    return callService.invoke(client);
                } catch (VersionNotFoundException ex) {
                    // a missing version is reported as not installed below
                } catch (InstallException ex) {
                    Log.e(InstallDevice.tag, "InstallException: ", ex);
                    throw new IOException(exceptionMsg, ex);
                } catch (Exception ex) {
                    Log.e(InstallDevice.tag, "Exception: ", ex);
                    throw new IOException(exceptionMsg, ex);
                } finally {
                    // Runs on every path, so each call opens and releases its own connection.
                    connection.close();
                }
                // Reached only after VersionNotFoundException, which only
                // getInstalledPackageVersion throws, so T is String here.
                return (T) "PACKAGE_NOT_INSTALLED";
            }
        });
    }

    @Override
    public InstallTarget.Future<String> getInstalledPackageVersion(final String packageName) {
        return submitCall(new InstallCall<String>() {
            @Override
            public String invoke(InstallService.Client client) throws InstallException, TException, VersionNotFoundException {
                String version;
                try {
                    version = client.getInstalledPackageVersion(packageName);
                } catch (TApplicationException tex) {
                    // A TApplicationException of type 5 is treated as a missing version and ends
                    // up as "PACKAGE_NOT_INSTALLED"; any other type is rethrown as a TException
                    // and so reaches the caller as an IOException.
                    if (tex.getType() == 5) {
                        throw new VersionNotFoundException("NotFoundInstalledPackageVersionException", tex);
                    }
                    throw new TException("TApplicationException", tex);
                }
                // An empty version becomes "PACKAGE_NOT_INSTALLED"; null and non-empty values pass
                // through unchanged.
                return (version == null || !version.equals("")) ? version : "PACKAGE_NOT_INSTALLED";
            }
        }, "Cannot get installed package version from remote install service");
    }

    @Override
    public InstallTarget.Future<Void> installProduct(final String productUrl) {
        return submitCall(new InstallCall<Void>() {
            @Override
            public Void invoke(InstallService.Client client) throws InstallException, TException {
                client.installPackage(productUrl);
                return null;
            }
        }, "Cannot install product from remote install service");
    }

    @Override
    public String getId() {
        return this.device.getUuid();
    }

    @Override
    public String getName() {
        return this.device.getFriendlyName();
    }

    /**
     * Any InstallTarget with the same id is equal, consistent with hashCode, so separate wrappers
     * of one device compare equal.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (!(otherObject instanceof InstallTarget)) {
            return false;
        }
        return getId().equals(((InstallTarget) otherObject).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return this.device.getFriendlyName() + " (" + this.device.getUuid() + ")";
    }

    private interface InstallCall<T> {
        T invoke(InstallService.Client client) throws InstallException, TException, VersionNotFoundException;
    }

    private class VersionNotFoundException extends Exception {
        private VersionNotFoundException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * One core and one maximum thread with an unbounded queue, so calls on a device run one at a
     * time in submission order and are never rejected for capacity.
     */
    private class InstallExecutor extends ThreadPoolExecutor {
        public InstallExecutor() {
            super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        }

        @Override
        public <T> java.util.concurrent.Future<T> submit(Callable<T> task) {
            return super.submit(task);
        }

        /**
         * Both newTaskFor overrides make submit return an InstallFuture, which submitCall relies
         * on.
         */
        @Override
        protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
            return new InstallFuture<>(runnable, value);
        }

        @Override
        protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
            return new InstallFuture<>(callable);
        }

        /**
         * Shuts the worker thread down when the executor is garbage collected.
         */
        @Override
        public void finalize() {
            shutdown();
        }
    }

    private class InstallFuture<T> extends FutureTask<T> implements InstallTarget.Future<T> {
        private InstallTarget.FutureListener<T> listener;

        public InstallFuture(Callable<T> callable) {
            super(callable);
            this.listener = null;
        }

        public InstallFuture(Runnable runnable, T result) {
            super(runnable, result);
            this.listener = null;
        }

        /**
         * FutureTask calls this once the task completes, whether by success, failure or
         * cancellation.
         */
        @Override
        protected synchronized void done() {
            if (this.listener != null) {
                this.listener.futureIsNow(this);
            }
        }

        /**
         * Synchronized with done: if the task has already finished, the listener is called at
         * once, otherwise it is stored for done to call. Each listener is called at most once, and
         * a stored listener replaced before completion is never called.
         */
        @Override
        public synchronized void setListener(InstallTarget.FutureListener<T> listener) {
            if (isDone()) {
                listener.futureIsNow(this);
            } else {
                this.listener = listener;
            }
        }
    }
}
