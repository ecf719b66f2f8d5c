package com.amazon.whisperlink.services.android;

public class AndroidPlatform {
}
