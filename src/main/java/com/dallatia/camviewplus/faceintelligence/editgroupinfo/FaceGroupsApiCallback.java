package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.network.dallatia.bean.ai.AddFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesGroupResponseBean;

/**
 * Replies of the JSON API to the group requests of FaceGroupsManager; onFailed(int) carries the
 * text to show.
 */
public interface FaceGroupsApiCallback {

    void onAddGroup(AddFacesGroupResponseBean data);

    void onGroupConfig(GetFacesGroupResponseBean data);

    void onRemoveGroup(RemoveFacesGroupResponseBean data, int position);

    void onFailed();

    void onFailed(int errorRes);
}
