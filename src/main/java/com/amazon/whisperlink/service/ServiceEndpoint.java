package com.amazon.whisperlink.service;

public class ServiceEndpoint {
}
