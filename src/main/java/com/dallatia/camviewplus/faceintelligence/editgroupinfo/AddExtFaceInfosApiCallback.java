package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.network.dallatia.bean.ai.AddExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetExtraFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveExtraFacesResponseBean;

/**
 * Replies of the JSON API to the extra-picture requests of AddExtFaceInfosManager; onFailed(int)
 * carries the text to show.
 */
public interface AddExtFaceInfosApiCallback {

    void onGetExtFaces(GetExtraFacesResponseBean data);

    void onAddExtFaces(AddExtraFacesResponseBean data);

    void onDeleteExtFaces(RemoveExtraFacesResponseBean data);

    void onFailed();

    void onFailed(int errorRes);
}
