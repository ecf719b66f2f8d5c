package com.amazon.whisperlink.impl;

public class WhisperLinkRuntime {
}
