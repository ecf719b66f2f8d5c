package eventresult;

import com.dallatia.network.dallatia.bean.ai.ApiSnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;

import java.util.List;

/**
 * One page of AI event results (snapped faces or snapped objects, with their pictures) and
 * whether more pages remain; the event list shows it and EventCache keeps it for the detail.
 */
public class CachedObjInfo {

    private Payload data;
    private boolean hasMore;

    public Payload getData() {
        return data;
    }

    public void setData(Payload data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public static class Payload {
        private List<ApiSnapedFaceInfoBean> snapedFaceInfo;
        private List<ApiSnapedObjInfoBean> snapedObjInfo;

        public List<ApiSnapedFaceInfoBean> getSnapedFaceInfo() {
            return snapedFaceInfo;
        }

        public void setSnapedFaceInfo(List<ApiSnapedFaceInfoBean> snapedFaceInfo) {
            this.snapedFaceInfo = snapedFaceInfo;
        }

        public List<ApiSnapedObjInfoBean> getSnapedObjInfo() {
            return snapedObjInfo;
        }

        public void setSnapedObjInfo(List<ApiSnapedObjInfoBean> snapedObjInfo) {
            this.snapedObjInfo = snapedObjInfo;
        }
    }
}
