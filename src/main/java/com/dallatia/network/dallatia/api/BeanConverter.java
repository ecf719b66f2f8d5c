package com.dallatia.network.dallatia.api;

import java.lang.reflect.Type;

import model.ApiResponse;

/**
 * 响应数据转换器接口
 *
 * @param <T> 目标类型
 */
public interface BeanConverter<T> {
    /**
     * 转换JSON字符串为ApiResponse对象
     *
     * @param s JSON字符串
     * @param type 目标类型
     * @return 转换后的ApiResponse对象
     */
    ApiResponse<T> convertBean(String s, Type type);
}
