/*
 * Lets a dynamic proxy stand in for a BaseAppConfig by replaying each call on the held instance.
 */
package com.dallatia.camviewplus.utils.configapp;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

// Forwards every proxied call to the wrapped config.
public class AppConfigInvocationHandler implements InvocationHandler {

    private BaseAppConfig config;

    public AppConfigInvocationHandler(BaseAppConfig config) {
        this.config = config;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Method.invoke accepts the null args passed for no-argument methods as zero arguments.
        return method.invoke(config, args);
    }

}
