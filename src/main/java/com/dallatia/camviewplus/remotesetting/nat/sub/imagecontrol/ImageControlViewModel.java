/*
 * Routes edits on image control settings. Every edit is first passed to the base class. Three item
 * ids then emit a navigation event to the schedule page; all other ids are forwarded to
 * ImageControlRepository. setItemDataAndReload does the same, then asks the repository to save and
 * reload, except for id 0.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.Event;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlRange;

public class ImageControlViewModel extends BaseSettingViewModel<ImageControlRange, ImageControlBean> {
    /**
     * Payload of the view event the page observes to open the schedule screen.
     */
    public static final String scheduleFragmentEvent = "to_schedule_fragment";

    @Override
    public void setItemData(int id, Object data) {
        super.setItemData(id, data);
        // These items open the schedule page instead of changing a value
        if (id == 65 || id == 71 || id == 401) {
            setViewEvent(new Event<>(scheduleFragmentEvent));
        } else {
            ((ImageControlRepository) getRepository()).setItemData(id, data, settingList, new MutableLiveData<>(false));
        }
    }

    public void setItemDataAndReload(int id, Object data) {
        setItemData(id, data);
        // Id 0 is applied like any other item, but never triggers a save and reload.
        if (id == 0) {
            return;
        }
        ((ImageControlRepository) getRepository()).saveDataAndReload(saveLiveData, settingList);
    }
}
