package com.dallatia.camviewplus.model;

/**
 * One entry of a channel's stream settings list, as the device answers the stream query
 * (message = channel, type 1000); parsed with Gson.
 */
public class StreamSetModel {
}
