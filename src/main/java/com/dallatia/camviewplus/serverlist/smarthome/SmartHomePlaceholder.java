/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

public class SmartHomePlaceholder {
}
