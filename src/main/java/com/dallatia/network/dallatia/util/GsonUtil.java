/*
 * Keeps one Gson, built once when the class loads and shared by all callers, and hands out fresh
 * builders with the same setting, which turns off HTML escaping so characters such as < and = stay
 * literal in JSON.
 */
package com.dallatia.network.dallatia.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 共享的Gson实例；需要注册类型适配器时用getGsonBuilder另建一个。
 */
public class GsonUtil {
    private static final Gson GSON = getGsonBuilder().create();

    public static Gson getGson() {
        return GSON;
    }

    /**
     * @return 与getGson相同配置的新GsonBuilder
     */
    public static GsonBuilder getGsonBuilder() {
        return new GsonBuilder().disableHtmlEscaping();
    }
}
