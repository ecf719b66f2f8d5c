package com.dallatia.network.dallatia.function;

/**
 * 无字段的请求数据，序列化为{}
 */
public class EmptyBean {
}
