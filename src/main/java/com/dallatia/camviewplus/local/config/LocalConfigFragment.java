/*
 * Shows one list of LocalConfigItemModel rows in a RecyclerView and turns taps into stored
 * preferences. The hosting activity supplies the rows through initData and listens for parent-row
 * taps, then pushes a new instance of this fragment with the children. The view type and child
 * flag travel in the arguments bundle, while the row list is held only in a field. Tapping a plain
 * row saves its index and re-marks the selection through updateData. Tapping a child saves the
 * choice and pops back, and the parent list's onResume re-reads preferences to refresh its marks.
 */
package com.dallatia.camviewplus.local.config;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.LocalConfigAdapter;
import com.dallatia.camviewplus.base.BaseFragment;
import com.dallatia.camviewplus.model.LocalConfigItemModel;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.util.List;
import java.util.Objects;

public class LocalConfigFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView mRvConfig;
    private List<LocalConfigItemModel> mConfigList;
    private int mViewType;
    private ConfigChangeListener mConfigInterface;
    /**
     * Set in onAttach and cleared in onDetach; it is the Context for every preference read and
     * write, so taps and onResume need the fragment to be attached.
     */
    private LocalConfigActivity activity;
    private int index = 0;

    private LocalConfigAdapter adapter;

    private final static String TAG = "LocalConfigFragment";

    @Override
    public String getLogTag() {
        return TAG;
    }

    /**
     * Both values go into the arguments bundle and are read back in onResume; the row list is not
     * stored there.
     */
    public static LocalConfigFragment newInstance(int mViewType, boolean isChild) {
        Bundle bundle = new Bundle();
        bundle.putInt("localConfigType", mViewType);
        bundle.putBoolean("localConfigIsChild", isChild);
        LocalConfigFragment fragment = new LocalConfigFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be called before the view is created, because initRvConfig hands this list to the
     * adapter and onItemChildClick indexes into it by adapter position.
     */
    public void initData(List<LocalConfigItemModel> dataList) {
        mConfigList = dataList;
    }

    public void setChangeFragInterface(ConfigChangeListener mConfigInterface) {
        this.mConfigInterface = mConfigInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_local_config, container, false);
        mRvConfig = view.findViewById(R.id.rv_config);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here, after onCreateView has found the RecyclerView and before
        // onResume calls notifyDataSetChanged on it.
        initRvConfig();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be LocalConfigActivity; any other host throws
        // ClassCastException.
        activity = (LocalConfigActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume: ");
        // mViewType is only read here, so it holds the int default 0 until the first resume.
        mViewType = getArguments().getInt("localConfigType");
        boolean isChild = getArguments().getBoolean("localConfigIsChild", false);

        if (mConfigList != null) {
            // Refreshes every list on the stream-quality page but only top-level lists on the
            // other pages; child lists there keep the selection made by the tap.
            if (mViewType == 0 || !isChild) {
                switch (mViewType) {
                    case 2:
                        index = PreferenceUtils.getInt(activity,
                                "configLaunch", AppConfig.product.getDefaultLaunchType());
                        break;
                    case 0:
                        index = PreferenceUtils.getInt(activity,
                                "configMaxSizeStreamType",
                                AppConfig.product.getDefaultStreamTypeInFullWindow());
                        break;
                    case 1:
                        index = PreferenceUtils.getInt(activity,
                                "configVideoAspectRatio", AppConfig.product.getDefaultVideoSize());
                        break;
                }
                updateData(index);
                adapter.notifyDataSetChanged();
            }
        }
        super.onResume();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores the tap when no list is loaded or the position is negative.
        if (mConfigList == null || mConfigList.size() <= 0 || position < 0) {
            return;
        }
        boolean isNone = false;
        LocalConfigItemModel model = mConfigList.get(position);
        // A parent row opens its children as a new list; a parent with no children does nothing.
        if (model.isParent.get()) {
            List<LocalConfigItemModel> dataList = model.getmChildItemModel();
            if (dataList.size() > 0) {
                // isNone ends true only when none of the children is selected.
                isNone = true;
                for (LocalConfigItemModel configItemModel : dataList) {
                    if (configItemModel.getIsSelect()) {
                        isNone = false;
                        break;
                    }
                }
                // On the launch page, opening the group or device list already stores that
                // parent's index as the launch type, before any child is picked.
                if (mViewType == 2) {
                    PreferenceUtils.setInt(activity, "configLaunch", model.getIndex());
                }
                // When nothing is selected, the first child is selected and saved, so the stored
                // setting matches what the child list shows; on page 0 that is stream type 0.
                if (isNone) {
                    if (mViewType == 0) {
                        dataList.get(0).setIsSelect(true);
                        PreferenceUtils.setInt(activity, "configMaxSizeStreamType", 0);
                    } else if (mViewType == 2) {
                        dataList.get(0).setIsSelect(true);
                        // Tests the tapped row's index, so the fallback id is written under the
                        // key that matches this parent.
                        if (model.getIndex() == 1) {
                            PreferenceUtils.setLong(activity, "configLaunchGroupId",
                                    dataList.get(0).getValue());
                        } else if (model.getIndex() == 2) {
                            PreferenceUtils.setLong(activity, "configLaunchDeviceId",
                                    dataList.get(0).getValue());
                        }
                    }
                }
                mConfigInterface.changeFragment(dataList, true);
            }
        } else {
            // A child row stores the choice and then returns to the parent list.
            if (model.getIsChild()) {
                if (mViewType == 0) {
                    // Rows in a child list are not parents, so updateData only marks the row whose
                    // index was tapped.
                    updateData(model.getIndex());
                    PreferenceUtils.setInt(activity, "configMaxSizeStreamType", model.getIndex());
                } else if (mViewType == 2) {
                    // The parent index given when the child was built decides the key: 1 for
                    // groups and 2 for devices. The selection is made exclusive within this list
                    // before the primary key is saved.
                    if (model.getParentIndex() == 1) {
                        for (LocalConfigItemModel configItemModel : mConfigList) {
                            configItemModel.setIsSelect(false);
                        }
                        model.setIsSelect(true);
                        PreferenceUtils.setLong(activity, "configLaunchGroupId",
                                model.getValue());
                    } else if (model.getParentIndex() == 2) {
                        for (LocalConfigItemModel configItemModel : mConfigList) {
                            configItemModel.setIsSelect(false);
                        }
                        model.setIsSelect(true);
                        PreferenceUtils.setLong(activity, "configLaunchDeviceId",
                                model.getValue());
                    }
                }

                adapter.notifyDataSetChanged();

                // Pops the child fragment; the parent list's onResume then reloads the stored
                // value through updateData.
                activity.onBackPressed();
            } else {
                // A top-level plain row is marked and its index is saved under this page's key.
                // Example: tapping index 2 on page 0 stores 2 and clears the auto row and its
                // children.
                updateData(model.getIndex());
                adapter.notifyDataSetChanged();

                switch (mViewType) {
                    case 0:
                        PreferenceUtils.setInt(activity, "configMaxSizeStreamType", model.getIndex());
                        break;
                    case 1:
                        PreferenceUtils.setInt(activity, "configVideoAspectRatio", model.getIndex());
                        break;
                    case 2:
                        PreferenceUtils.setInt(activity, "configLaunch", model.getIndex());
                        break;
                    default:
                        break;
                }

            }
        }
    }

    private void initRvConfig() {
        adapter = new LocalConfigAdapter(R.layout.item_local_config, mConfigList);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line, Objects.requireNonNull(getContext()).getTheme()));
        mRvConfig.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvConfig.setLayoutManager(layoutManager);
        mRvConfig.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Marks which rows are selected for a stored or tapped index, matching on each row's getIndex
     * rather than its list position.
     */
    private void updateData(int index) {
        switch (mViewType) {
            case 0:
                // Example: for index 1 on page 0, the auto row (index -1) does not match and is
                // cleared. Its child with index 1 then reselects it and copies the child's title
                // into it, and rows 2 and 3 are cleared.
                for (LocalConfigItemModel configItemModel : mConfigList) {
                    if (configItemModel.getIndex() == index) {
                        configItemModel.setIsSelect(true);
                    } else {
                        if (configItemModel.isParent.get()) {
                            configItemModel.setIsSelect(false);
                            configItemModel.setTitleValue("");
                            for (LocalConfigItemModel child : configItemModel.getmChildItemModel()) {
                                if (child.getIndex() == index) {
                                    child.setIsSelect(true);
                                    configItemModel.setIsSelect(true);
                                    configItemModel.setTitleValue(child.getTitle().get());
                                } else {
                                    child.setIsSelect(false);
                                }
                            }
                        } else {
                            configItemModel.setIsSelect(false);
                        }
                    }
                }
                break;
            case 1:
            // Placing default before case 2 does not capture 2, because a switch matches labels
            // regardless of order. Only types other than 0 and 2 use this plain exclusive
            // selection.
            default:
                for (LocalConfigItemModel configItemModel : mConfigList) {
                    if (configItemModel.getIndex() == index) {
                        configItemModel.setIsSelect(true);
                    } else {
                        configItemModel.setIsSelect(false);
                    }
                }
                break;
            case 2:
                // 在遇到选中的子项之前，标题先取第一个子项（选中项与未选中项各用一个标记）
                boolean isNoneInSelected = true;
                boolean isNoneInOthers = true;
                for (LocalConfigItemModel configItemModel : mConfigList) {
                    if (configItemModel.getIndex() == index) {
                        configItemModel.setIsSelect(true);
                        if (configItemModel.isParent.get()) {
                            // Example: for children A, B (selected) and C, the title becomes A,
                            // then B, and C leaves it unchanged, so the selected child's name
                            // wins. With none selected, the title stays A.
                            for (LocalConfigItemModel child : configItemModel.getmChildItemModel()) {
                                if (child.getIsSelect()) {
                                    configItemModel.setTitleValue(child.getTitle().get());
                                    isNoneInSelected = false;
                                } else {
                                    if (isNoneInSelected) {
                                        if (configItemModel.getmChildItemModel().size() > 0) {
                                            configItemModel.setTitleValue(configItemModel.getmChildItemModel().get(0).getTitle().get());
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A row that does not match is deselected, but as a parent it still shows
                        // its selected child's name, so the group and device rows keep naming
                        // their stored choice.
                        configItemModel.setIsSelect(false);
                        if (configItemModel.isParent.get()) {
                            for (LocalConfigItemModel child : configItemModel.getmChildItemModel()) {
                                if (child.getIsSelect()) {
                                    configItemModel.setTitleValue(child.getTitle().get());
                                    isNoneInOthers = false;
                                } else {
                                    if (isNoneInOthers) {
                                        if (configItemModel.getmChildItemModel().size() > 0) {
                                            configItemModel.setTitleValue(configItemModel.getmChildItemModel().get(0).getTitle().get());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
