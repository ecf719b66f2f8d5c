package com.amazon.whisperlink.core.android.explorers.util;

public class MdnsDeviceParser {
}
