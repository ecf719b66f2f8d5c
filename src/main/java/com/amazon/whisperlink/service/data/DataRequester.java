/*
 * Defines the receiving side of a data transfer as a thrift interface, a Client and a Processor;
 * each receiveData call delivers one block of bytes for a session. The Client sends through
 * ServiceClient.call, and the Processor passes calls by method name to an Iface implementation.
 */
package com.amazon.whisperlink.service.data;


import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.thrift.ServiceClient;
import com.amazon.whisperlink.thrift.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * The DataRequester thrift service, a data requester: receives the data of a transfer: its interface, client and processor.
 */
public class DataRequester {

    public interface Iface {
        void receiveData(DataInfo session, long start, byte[] data) throws TException;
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
        public void receiveData(DataInfo session, long start, byte[] data) throws TException {
            // The return type is void, so call still reads a reply before it returns, and
            // receiveData waits until the requester answers.
            call("receiveData", session, start, data);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
