package com.amazon.whisperlink.services;

public class BundledService {
}
