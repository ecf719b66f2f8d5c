package com.amazon.whisperlink.util;

/**
 * A message that EventManager.fireMessageReceived hands, as the same object, to every
 * MessageListener. Its callers read nothing of it, so it declares no members.
 */
public class Message {
}
