package com.dallatia.camviewplus.serverlist.smarthome;

import androidx.databinding.BaseObservable;

/**
 * View model bound to the smart-home option screen. The screen's list is filled by
 * SmartHomeOptionActivity itself, so the model carries no state of its own.
 */
public class SmartHomeOptionViewModel extends BaseObservable {
}
