package com.amazon.whisperlink.port.android;

public class AndroidHashServicesProvider {
}
