/*
 * Thrift service for installing packages on a device and reporting their versions. Iface declares
 * the two calls. Client sends each call by its method name through ServiceClient's generic call.
 * Processor hands an Iface implementation to ServiceProcessor together with Iface.class and a new
 * ProcessorHandler. Both sides are built on Iface.class, so its method names and signatures are
 * the contract between them.
 */
package com.amazon.whisperplay.service.install;


import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.thrift.ServiceClient;
import com.amazon.whisperlink.thrift.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * The InstallService thrift service, the install service of a device: installs packages and tells their versions: its interface, client and processor.
 */
public class InstallService {

    public interface Iface {
        String getInstalledPackageVersion(String packageName) throws TException;

        void installPackage(String productUrl) throws TException;
    }

    public static class Client extends ServiceClient implements Iface {
        public Client(TProtocol prot) {
            // Uses the one protocol for both input and output.
            this(prot, prot);
        }

        public Client(TProtocol iprot, TProtocol oprot) {
            super(Iface.class, iprot, oprot);
        }

        /**
         * Lets thrift client code build this Client from one protocol or from an input and output
         * pair.
         */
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
        public String getInstalledPackageVersion(String packageName) throws TException {
            // The reply arrives as Object and is cast; a reply that is not a String throws
            // ClassCastException.
            return (String) call("getInstalledPackageVersion", packageName);
        }

        @Override
        public void installPackage(String productUrl) throws TException {
            // The reply, if any, is ignored.
            call("installPackage", productUrl);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
