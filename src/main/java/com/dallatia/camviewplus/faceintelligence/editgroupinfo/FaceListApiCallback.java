/*
 * Each reply method receives the data part of one JSON API response, called from the success
 * branch of the matching FaceListManager request; a request that throws, errors or can't be sent
 * reaches onFailed(int) instead.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import com.dallatia.network.dallatia.bean.ai.ChangeFacesGroupResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexAddedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.RemoveFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SearchAddedFacesResponseBean;

/**
 * Replies of the JSON API to the face requests of FaceListManager; onFailed(int) carries the text
 * to show.
 */
public interface FaceListApiCallback {

    void onSearchAddedFaces(SearchAddedFacesResponseBean responseBean);

    void onGetAddedFaces(GetByIndexAddedFacesResponseBean response);

    void onGetAddedFacesById(GetByIdAddedFacesResponseBean responseBean);

    void onRemoveFaces(RemoveFacesResponseBean responseBean);

    void onChangeFacesGroup(ChangeFacesGroupResponseBean responseBean);

    void onFailed();

    /**
     * FaceListManager passes the same string resource here for every failure, on either transport.
     */
    void onFailed(int errorRes);
}
