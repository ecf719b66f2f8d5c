package com.amazon.whisperplay.hosting;

public class ServiceDescription {
}
