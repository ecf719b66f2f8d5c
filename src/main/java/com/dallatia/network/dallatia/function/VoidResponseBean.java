package com.dallatia.network.dallatia.function;

/**
 * 只关心result等状态、不带数据的应答
 */
public class VoidResponseBean {
}
