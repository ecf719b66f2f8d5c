package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

/**
 * Posted on the EventBus about the face intelligence panel of the live view; type 1 asks the live
 * view to open it (or, for a device of the newer API, its remote settings) or tells it the panel
 * closed.
 */
public class FaceIntelligenceViewModelEvent {

    private final int eventType;

    public FaceIntelligenceViewModelEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
