package com.amazon.whisperlink.android.util;

public class PlatformUtil {
}
