/*
 * Defines the exporter side of a data transfer as a thrift interface, a Client and a Processor.
 * initiateTransfer returns a DataInfo for the session, and its sessionId is the value
 * cancelTransfer takes later. The Client sends each call through ServiceClient.call, and the
 * Processor passes incoming calls to an Iface implementation by method name.
 */
package com.amazon.whisperlink.service.data;

import com.amazon.whisperlink.service.DeviceRecord;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.thrift.ServiceClient;
import com.amazon.whisperlink.thrift.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * The DataExporter thrift service, a data exporter: sends data to a requester: its interface, client and processor.
 */
public class DataExporter {

    public interface Iface {
        DataInfo initiateTransfer(Route activity, String key, DeviceRecord requester) throws TException;

        void cancelTransfer(int sessionId) throws TException;
    }

    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
            this(prot, prot);
        }

        public Client(TProtocol iprot, TProtocol oprot) {
            super(Iface.class, iprot, oprot);
        }

        public static class Factory implements TServiceClientFactory<Client> {
            @Override
            public Client getClient(TProtocol prot) {
                return new Client(prot);
            }

            @Override
            public Client getClient(TProtocol iprot, TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        @Override
        public DataInfo initiateTransfer(Route activity, String key, DeviceRecord requester) throws TException {
            // DataInfo is a plain class return type, so an empty reply yields null here rather
            // than an exception.
            return (DataInfo) call("initiateTransfer", activity, key, requester);
        }

        @Override
        public void cancelTransfer(int sessionId) throws TException {
            // cancelTransfer is void, so call still reads the reply but returns null, which is
            // dropped.
            call("cancelTransfer", sessionId);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
