package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TypeItemViewModel;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits one face of a group (fragment_faceinfomodify): its fields as rows, and a selection view
 * shown over them while a choice is made (the choices of the row tapped come to the screen as a
 * SHOW_SELECTION event, the pick back to select). The additional row asks the screen for the
 * face's extra pictures (EXT_FACE_INFOS). Saving sends the face back (AI_modifyFaces); on success
 * the screen gets the face and its list position back through the ViewCallback.
 */
public class FaceInfoModifyViewModel extends BaseViewModel {

    static final String SHOW_SELECTION = "show selection";
    static final String EXT_FACE_INFOS = "ext face infos";

    public final ObservableBoolean showSelectionView = new ObservableBoolean(false);
    public MultipleItemAdapter<EditItemViewModel> mAdapter;

    private final Context mContext;
    private final FaceInfoBean faceInfoBean;
    private final int position;
    private final List<EditItemViewModel> dataList = new ArrayList<>();
    private final AIHelper mAIHelper = new AIHelper(FaceIntelligenceUtil.INSTANCE);
    private OnSavedListener onSavedListener;

    public interface OnSavedListener {
        void onSaved(FaceInfoBean faceInfoBean, int position);
    }

    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiModifyFacesCallback(Object msgId, int count, List<Integer> results, List<String> ids) {
            mAIHelper.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            if (results == null || results.isEmpty() || results.get(0) != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
                return;
            }
            if (onSavedListener != null) {
                onSavedListener.onSaved(faceInfoBean, position);
            }
        }
    };

    public FaceInfoModifyViewModel(Context context, FaceInfoBean faceInfoBean, int position, ViewCallback viewCallback) {
        super(viewCallback);
        this.mContext = context;
        this.faceInfoBean = faceInfoBean;
        this.position = position;
        List<EditItemViewModel> items = InfoEditItemDataServer.getModifyFacesInfoEditItemData(context, faceInfoBean, false);
        if (items != null) {
            dataList.addAll(items);
        }
        mAdapter = new MultipleItemAdapter<>(R.layout.layout_edittexttype1, R.layout.layout_edittexttype2, R.layout.layout_textviewtype1,
                R.layout.layout_switchtype1, dataList, this);
    }

    public void setOnSavedListener(OnSavedListener onSavedListener) {
        this.onSavedListener = onSavedListener;
    }

    public List<EditItemViewModel> getDataList() {
        return dataList;
    }

    /**
     * A tap on the sex row shows its choices (index 0 male, 1 female); on the additional row, the
     * face's extra pictures.
     */
    @Override
    public void onItemClick(int position) {
        int dataType = dataList.get(position).getDataType();
        if (dataType == R.string.FACE_FACES_ADD_SEX) {
            String[] sexes = {mContext.getString(R.string.FACE_DATA_SEX_MALE), mContext.getString(R.string.FACE_DATA_SEX_FEMALE)};
            setViewEvent(new ViewEvent<>(SHOW_SELECTION, SeletionItemDataServer.getSelectionItem(dataType, sexes), position));
            showSelectionView.set(true);
        } else if (dataType == R.string.FACE_FACES_ADD_ADDITIONAL) {
            setViewEvent(new ViewEvent<>(EXT_FACE_INFOS, faceInfoBean, position));
        }
    }

    /**
     * The choice picked in the selection view: the face takes it, its row shows it, the view hides.
     */
    public void select(SelectionItemViewModel choice) {
        if (choice.getDataType() == R.string.FACE_FACES_ADD_SEX) {
            faceInfoBean.setSex((Integer) choice.getData());
        }
        ((TypeItemViewModel) InfoEditItemDataServer.getItemModelByKey(dataList, choice.getDataType())).viewStatus.tvCenterTextContent.set(choice.content.get());
        showSelectionView.set(false);
    }

    /**
     * Takes the edited rows into the face, as the add-face form does (a name is needed, the remark
     * goes as typed), and sends it.
     */
    public void save() {
        EditItemViewModel nameItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_NAME);
        if (nameItem instanceof EditTextType1ItemViewModel) {
            String name = ((EditTextType1ItemViewModel) nameItem).viewStatus.etCenterTextContent.get();
            if (name == null || name.trim().isEmpty()) {
                showToast(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL);
                return;
            }
            faceInfoBean.setName(name.trim());
        }
        EditItemViewModel remarkItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_FACES_ADD_REMARK);
        if (remarkItem instanceof EditTextType2ItemViewModel) {
            faceInfoBean.setRemark(((EditTextType2ItemViewModel) remarkItem).viewStatus.etCenterTextContent.get());
        }
        List<FaceInfoBean> faces = new ArrayList<>();
        faces.add(faceInfoBean);
        showProgressDialog();
        if (mAIHelper.aiAddFaces("AI_modifyFaces", 0, 0, faces, dataCallback) != RSDefine.RSErrorCode.rs_success) {
            dismissProgressDialog();
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mAIHelper.removeFaceParamCallbackParam(dataCallback);
    }
}
