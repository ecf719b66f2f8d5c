package com.amazon.whisperlink.port.android.transport;

public class BluetoothChannel {
}
