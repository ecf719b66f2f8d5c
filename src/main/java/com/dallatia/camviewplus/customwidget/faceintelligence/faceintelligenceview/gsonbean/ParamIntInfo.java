package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

/**
 * The AI functions of each channel (getParamIntInfo): funSwitchDisplay has one bit per function that the channel offers (bit 0 perimeter, 1 line crossing, 2 left object, 3 human and vehicle, 4 face, 5 cross counting).
 */
public class ParamIntInfo extends BaseBean<ChannelData<ParamIntInfo.Channel>> {

    public static class Channel extends ChannelSwitch {

        private int funSwitchDisplay;

        public int getFunSwitchDisplay() {
            return funSwitchDisplay;
        }

        public void setFunSwitchDisplay(int funSwitchDisplay) {
            this.funSwitchDisplay = funSwitchDisplay;
        }
    }
}
