/*
 * Defines the AuthDaemonInternal thrift service, which answers queries keyed by a device uuid for
 * key data, serial numbers and device type. Callers use Client, built directly or through
 * Client.Factory; each of its methods hands the method name and arguments to the inherited call
 * and casts the reply. On the serving side, Processor wraps an Iface implementation together with
 * a ProcessorHandler of its own.
 */
package com.amazon.whisperlink.security.service;

import java.util.List;
import com.amazon.whisperlink.impl.ProcessorHandler;
import com.amazon.whisperlink.thrift.ServiceClient;
import com.amazon.whisperlink.thrift.ServiceProcessor;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * The AuthDaemonInternal thrift service, the authentication daemon of the platform: keys and identities of devices: its interface, client and processor.
 */
public class AuthDaemonInternal {

    public interface Iface {
        /**
         * Returns a list of strings for the device with this uuid; the Client casts the reply to
         * List<String> without checking the element types.
         */
        List<String> getKeyDataFor(String uuid) throws TException;

        String getDeviceSerialNumberFor(String uuid) throws TException;

        /**
         * This is a separate remote method from getDeviceSerialNumberFor, and the Client sends it
         * under its own name.
         */
        String getDeviceSerialNumberWithoutForceUpdateFor(String uuid) throws TException;

        String getDeviceTypeFor(String uuid) throws TException;
    }

    public static class Client extends ServiceClient implements Iface {
        /**
         * Uses one protocol object both for writing requests and for reading replies.
         */
        public Client(TProtocol prot) {
            this(prot, prot);
        }

        public Client(TProtocol iprot, TProtocol oprot) {
            super(Iface.class, iprot, oprot);
        }

        /**
         * Lets thrift code that only knows TServiceClientFactory create this Client for the given
         * protocols.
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

        @SuppressWarnings("unchecked")
        @Override
        public List<String> getKeyDataFor(String uuid) throws TException {
            // The unchecked cast only checks that the reply is a List, so an element of the wrong
            // type shows up only when it is read as a String.
            return (List<String>) call("getKeyDataFor", uuid);
        }

        @Override
        public String getDeviceSerialNumberFor(String uuid) throws TException {
            return (String) call("getDeviceSerialNumberFor", uuid);
        }

        @Override
        public String getDeviceSerialNumberWithoutForceUpdateFor(String uuid) throws TException {
            return (String) call("getDeviceSerialNumberWithoutForceUpdateFor", uuid);
        }

        @Override
        public String getDeviceTypeFor(String uuid) throws TException {
            return (String) call("getDeviceTypeFor", uuid);
        }
    }

    public static class Processor<I extends Iface> extends ServiceProcessor<Iface> {
        public Processor(I iface) {
            super(Iface.class, iface, new ProcessorHandler());
        }
    }
}
