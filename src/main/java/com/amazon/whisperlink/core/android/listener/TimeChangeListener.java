package com.amazon.whisperlink.core.android.listener;

public class TimeChangeListener {
}
