/*
 * Turns a call on a service interface into a thrift request and reply. call finds the interface
 * method by name and sends the arguments typed by its parameter types. It then reads the reply
 * typed by the method's return type and returns the value.
 */
package com.amazon.whisperlink.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

/**
 * Base of the service clients: call sends a method of the service interface with its arguments
 * and returns what the service answered.
 */
public abstract class ServiceClient extends TServiceClient {
    private final Class<?> iface;

    protected ServiceClient(Class<?> iface, TProtocol iprot, TProtocol oprot) {
        super(iprot, oprot);
        this.iface = iface;
    }

    private Method method(String name) {
        // Matches by name only, so for an overloaded name the first method getMethods yields is
        // used. A missing name throws IllegalArgumentException before anything is sent.
        for (Method m : iface.getMethods()) {
            if (m.getName().equals(name)) {
                return m;
            }
        }
        throw new IllegalArgumentException("no method " + name + " in " + iface.getName());
    }

    protected Object call(String name, Object... args) throws TException {
        Method m = method(name);
        sendBase(name, new ValueList(name + "_args", m.getGenericParameterTypes(), args, 1));
        Type ret = m.getGenericReturnType();
        // A void method reads a reply with no values and returns null.
        boolean isVoid = ret == void.class;
        ValueList result = new ValueList(name + "_result", isVoid ? new Type[0] : new Type[]{ret},
                new Object[isVoid ? 0 : 1], 0);
        receiveBase(result, name);
        if (isVoid) {
            return null;
        }
        // A missing value is returned as null only for a non-primitive plain class such as a
        // struct type. For a primitive such as boolean, or a parameterized type such as
        // List<Route>, it throws MISSING_RESULT.
        if (result.values[0] == null && !(ret instanceof Class && !((Class<?>) ret).isPrimitive())) {
            throw new TApplicationException(TApplicationException.MISSING_RESULT, name + " failed: unknown result");
        }
        return result.values[0];
    }
}
