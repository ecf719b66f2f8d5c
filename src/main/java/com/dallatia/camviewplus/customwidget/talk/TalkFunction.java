package com.dallatia.camviewplus.customwidget.talk;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.sdkwrapper.callback.TalkCallback;

/**
 * One way to talk to a recorder: to the whole device or to one channel. Each call returns true
 * when the recorder accepted it.
 */
public interface TalkFunction {

    boolean start(RSChannel rsPlayer, TalkCallback callback);

    boolean stop();
}
