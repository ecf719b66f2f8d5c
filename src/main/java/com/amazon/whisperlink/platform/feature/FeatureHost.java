package com.amazon.whisperlink.platform.feature;

public class FeatureHost {
}
