/*
 * Passes thrift requests to an implementation by reflection. The constructor maps each method name
 * of the service interface to its Method. process reads one message, looks up that name, reads the
 * arguments typed by the method's parameters and invokes it. It answers with a REPLY carrying the
 * same sequence id, or with an EXCEPTION message through fail. Oneway calls get no answer once the
 * method has been invoked, whether it succeeded or not.
 */
package com.amazon.whisperlink.thrift;

import com.amazon.whisperlink.impl.ProcessorHandler;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves the methods of a service interface: each call read from the protocol is made on the
 * implementation and its result written back. A failure of a call that expects a reply is
 * answered with a TApplicationException; a failure of the call is told to the handler.
 */
public class ServiceProcessor<T> implements TProcessor {
    private final Map<String, Method> methods = new HashMap<>();
    private final T impl;
    private final ProcessorHandler handler;

    public ServiceProcessor(Class<T> serviceClass, T impl, ProcessorHandler handler) {
        this.impl = impl;
        this.handler = handler;
        for (Method m : serviceClass.getMethods()) {
            // Keyed by name alone, so of overloaded methods only the last one getMethods yields is
            // kept.
            methods.put(m.getName(), m);
        }
    }

    @Override
    public void process(TProtocol in, TProtocol out) throws TException {
        TMessage msg = in.readMessageBegin();
        Method m = methods.get(msg.name);
        if (m == null) {
            // The unread arguments are skipped as one struct so the stream stays aligned for the
            // next message; this error is answered even for oneway messages.
            TProtocolUtil.skip(in, TType.STRUCT);
            in.readMessageEnd();
            fail(out, msg, new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                    "Invalid method name: '" + msg.name + "'"));
            return;
        }
        Type[] params = m.getGenericParameterTypes();
        // One slot per parameter. A parameter missing from the message stays null, and a primitive
        // parameter left null makes invoke throw IllegalArgumentException, which is answered as
        // INTERNAL_ERROR.
        ValueList args = new ValueList(msg.name + "_args", params, new Object[params.length], 1);
        args.read(in);
        in.readMessageEnd();
        Object ret;
        try {
            ret = m.invoke(impl, args.values);
        } catch (InvocationTargetException e) {
            if (handler != null) {
                // Only exceptions thrown by the implementation reach the handler, unwrapped to
                // their cause; the reflection failures caught below do not.
                handler.onException(msg.name, e.getCause());
            }
            if (msg.type != TMessageType.ONEWAY) {
                fail(out, msg, new TApplicationException(TApplicationException.INTERNAL_ERROR,
                        "Internal error processing " + msg.name + ": " + e.getCause()));
            }
            return;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            if (msg.type != TMessageType.ONEWAY) {
                fail(out, msg, new TApplicationException(TApplicationException.INTERNAL_ERROR,
                        "Cannot call " + msg.name + ": " + e));
            }
            return;
        }
        // Oneway calls end here, so even a return value is never written.
        if (msg.type == TMessageType.ONEWAY) {
            return;
        }
        Type rt = m.getGenericReturnType();
        boolean isVoid = rt == void.class;
        // The result holds the return value for a non-void method, or no values for a void one.
        ValueList result = new ValueList(msg.name + "_result", isVoid ? new Type[0] : new Type[]{rt},
                isVoid ? new Object[0] : new Object[]{ret}, 0);
        // Reusing msg.seqid lets the client match this reply to its request.
        out.writeMessageBegin(new TMessage(msg.name, TMessageType.REPLY, msg.seqid));
        result.write(out);
        out.writeMessageEnd();
        // Flushing pushes a buffered transport's bytes out; without it the client could wait for a
        // reply still sitting in the buffer.
        out.getTransport().flush();
    }

    /**
     * Writes x as an EXCEPTION message with the request's name and sequence id, then flushes like
     * a normal reply.
     */
    private static void fail(TProtocol out, TMessage msg, TApplicationException x) throws TException {
        out.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
        x.write(out);
        out.writeMessageEnd();
        out.getTransport().flush();
    }
}
