/*
 * Shows an add-face form for one image, lets the user pick or create a face group, and saves the
 * face into that group through AddFaceViewModel. The view model's param data feeds a multi-type
 * list; its spinner and edit rows are pushed back to the view model by label, and its group row
 * opens a group picker. curGroupName links the picker, the new-group dialog and the save button,
 * which looks the name up in the page data's groups to get an id. View model signals finish the
 * host activity or show dialogs.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.WindowDialogListener;
import com.dallatia.camviewplus.customwidget.dialog.WindowDialogView;
import com.dallatia.camviewplus.databinding.FragmentAiAddFaceBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingFragment;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingAIMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.ai.addgroup.AiUploadFunctionGetResponseBean;

import app.schedule.BackInterceptUtils;
import app.schedule.BackListener;
import dialog.SaveAndQueryDialogs;

public class AddFaceFragment extends BaseRemoteSettingFragment<FragmentAiAddFaceBinding, AddFaceViewModel>
        implements BackListener {

    private static final String TAG = "AddFaceFragment";

    /**
     * The host activity, held from attach to detach so this fragment can register and then clear
     * itself as its back listener.
     */
    private AddFaceActivity mAddFaceActivity;
    /**
     * Path of the image to add, read from the arguments and passed to addFaces on save.
     */
    private String imagePath;
    /**
     * The group row, captured when it is clicked; both the picker and the new-group result write
     * the chosen name into it.
     */
    private SkipItem addGroupRemoteSettingSkipItem;
    /**
     * Name of the group the face is saved into; the save button matches it against the page data's
     * groups.
     */
    private String curGroupName;
    private RemoteSettingMultiAdapter mAddFaceAdapter;
    /**
     * Trimmed name typed in the new-group dialog, kept so the add-group success callback can show
     * and select it.
     */
    private String newGroupName;

    @Override
    public void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected void getIntentData() {
        if (getArguments() != null) {
            // With no arguments, imagePath stays null and is later passed to addFaces as is.
            imagePath = getArguments().getString("imagePath");
        }
        super.getIntentData();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ai_add_face;
    }

    @Override
    public void initListener() {
        setUpToolBarListener();
    }

    @Override
    public AddFaceViewModel getViewModel() {
        return getFragmentViewModel(AddFaceViewModel.class);
    }

    @Override
    public void registerUIChangeLiveDataCallBack() {
        super.registerUIChangeLiveDataCallBack();
        // The layout manager is set before the null check, so the list has one even when there is
        // no view model.
        mDataBinding.d.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (mViewModel == null) {
            LogUtils.debug(TAG, "AddFaceViewModel is null");
            return;
        }
        // The adapter starts with the current param data value; later values arrive through the
        // param data observer in initUiObserver.
        mAddFaceAdapter = new RemoteSettingAIMultiAdapter(mViewModel.getParamData().getValue(), getViewLifecycleOwner());
        mDataBinding.d.setAdapter(mAddFaceAdapter);
        initUiObserver();
    }


    @Override
    public void onBackForward() {
        // Reached through AddFaceActivity's back press once this fragment is registered, and after
        // a face is added; in both cases the whole activity ends.
        requireActivity().finish();
    }

    @Override
    public boolean onInterceptBack() {
        return BackInterceptUtils.isBackIntercepted(this);
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    private void initUiObserver() {
        // Each observer below is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        mViewModel.getAppearQueryException().observe(getViewLifecycleOwner(), appearException -> {
            if (appearException) {
                showQueryExceptionTipsDialog();
            }
        });

        mViewModel.getAddedGroupSuccessfully().observe(getViewLifecycleOwner(), addedGroupSuccessfully -> {
            if (addedGroupSuccessfully) {
                // After a new group is created the group row shows its name, the face is saved
                // into it, and the data is queried again so the group list includes it.
                addGroupRemoteSettingSkipItem.getContentText().set(newGroupName);
                curGroupName = newGroupName;
                mViewModel.queryData(true, false);
            }
        });

        mViewModel.getAddedFaceSuccessfully().observe(getViewLifecycleOwner(), AddedFaceSuccessfully -> {
            if (AddedFaceSuccessfully) {
                onBackForward();
            }
        });

        mViewModel.getNoSupportAddFaces().observe(getViewLifecycleOwner(), noSupport -> {
            if (noSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                // On a device without add-face support, the screen closes after the toast.
                requireActivity().finish();
            }
        });

        mViewModel.getParamData().observe(getViewLifecycleOwner(), bodyBeanList -> {
            if (mAddFaceAdapter != null) {

                // RecyclerView rejects adapter changes during a layout pass, so in that case the
                // new data is posted to run after the pass.
                if (mDataBinding.d.isComputingLayout()) {
                    mDataBinding.d.post(() -> mAddFaceAdapter.setNewData(bodyBeanList));
                } else {
                    mAddFaceAdapter.setNewData(bodyBeanList);
                }
                // The first group is the default selection until a group is chosen; with no groups,
                // curGroupName keeps its last value, which may be null.
                if (curGroupName == null && mViewModel.getPageData().getGroups() != null && mViewModel.getPageData().getGroups().size() > 0) {
                    curGroupName = mViewModel.getPageData().getGroups().get(0).getName();
                }
                // This loop runs on every new param data value and wires each row's input back
                // into the view model, keyed by the string resource of its label.
                for (MultiItemEntity item : bodyBeanList) {
                    if (item instanceof SpinnerItem) {
                        ((SpinnerItem) item).getCheckedPosition().observe(getViewLifecycleOwner(), integer -> {
                            // Only the sex spinner is forwarded; any other spinner is ignored.
                            if (((SpinnerItem) item).getLabelText().equals(getString(R.string.FACE_FACES_ADD_SEX))) {
                                mViewModel.updateSpinnerItem(R.string.FACE_FACES_ADD_SEX, integer);
                            }
                        });
                    } else if (item instanceof EditItem) {
                        ((EditItem) item).getLabelValue().observe(getViewLifecycleOwner(), s -> {
                            // Maps the row's label text back to its string resource id, which the
                            // view model uses as the field key; a label not in this chain is
                            // ignored.
                            int string;
                            if (((EditItem) item).getLabelText().equals(getString(R.string.FACE_FACES_ADD_NAME))) {
                                string = R.string.FACE_FACES_ADD_NAME;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.FACE_FACES_ADD_AGE))) {
                                string = R.string.FACE_FACES_ADD_AGE;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.FACE_FACES_ADD_COUNTRY))) {
                                string = R.string.FACE_FACES_ADD_COUNTRY;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.IDS_NATIVE_POSITION))) {
                                string = R.string.IDS_NATIVE_POSITION;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.IDS_ID_CODE))) {
                                string = R.string.IDS_ID_CODE;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.IDS_OCCUPATION))) {
                                string = R.string.IDS_OCCUPATION;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.FACE_FACES_ADD_PHONE))) {
                                string = R.string.FACE_FACES_ADD_PHONE;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.FACE_FACES_ADD_EMAIL))) {
                                string = R.string.FACE_FACES_ADD_EMAIL;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.IDS_RESIDENCE))) {
                                string = R.string.IDS_RESIDENCE;
                            } else if (((EditItem) item).getLabelText().equals(getString(R.string.FACE_FACES_ADD_REMARK))) {
                                string = R.string.FACE_FACES_ADD_REMARK;
                            } else {
                                return;
                            }
                            mViewModel.updateEditTextValue(string, s);
                        });
                    } else if (item instanceof SkipItem) {
                        ((SkipItem) item).getClickListener().removeObservers(getViewLifecycleOwner());
                        ((SkipItem) item).getClickListener().observe(getViewLifecycleOwner(), new Observer<SkipItem>() {
                            @Override
                            public void onChanged(SkipItem clickedItem) {
                                // Only the group row reacts. The picker either adds a group, which
                                // opens the name dialog, or selects one, which updates the row and
                                // curGroupName.
                                if (clickedItem.getLabelText().equals(getString(R.string.FACE_FACES_ADD_GROUP))) {
                                    addGroupRemoteSettingSkipItem = (SkipItem) item;
                                    WindowDialogView.WindowDialogView(requireActivity(), mViewModel.getPageData(), new WindowDialogListener() {
                                        @Override
                                        public void addGroup() {
                                            showEditDialog();
                                        }

                                        @Override
                                        public void selectGroup(String groupName, int position) {
                                            addGroupRemoteSettingSkipItem.getContentText().set(groupName);
                                            curGroupName = groupName;
                                        }
                                    });

                                }
                            }
                        });
                    }
                }
            }

        });
    }

    private void setUpToolBarListener() {
        // a closes without saving, b is hidden, and c saves the face.
        mDataBinding.a.setOnClickListener(v -> requireActivity().finish());
        mDataBinding.b.setVisibility(View.GONE);
        mDataBinding.c.setOnClickListener(v -> {

            // Any exception, such as a null group list or a null curGroupName, is caught and
            // reported as a save failure.
            try {
                // Every group whose name equals curGroupName triggers addFaces with its id. For
                // groups A with id 3 and B with id 7 and curGroupName B, the call is
                // addFaces(imagePath, 7L); with no match, nothing is sent.
                for (int i = 0; i < mViewModel.getPageData().getGroups().size(); i++) {
                    if (curGroupName.equals(mViewModel.getPageData().getGroups().get(i).getName())) {
                        mViewModel.addFaces(imagePath, (long) mViewModel.getPageData().getGroups().get(i).getId().intValue());
                    }
                }
            } catch (Exception e) {
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                e.printStackTrace();
            }

        });
    }

    private void showEditDialog() {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(requireActivity());
        builder
                .setTitle(R.string.LIVE_FAVORITE_ADD_NEW_GROUP)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.FACE_GROUP_ADD_ALERT_CONFIRM, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        // The name is trimmed, so "  Home " is checked and sent as "Home".
                        newGroupName = builder.getEditText().getText().toString().trim();
                        if (!TextUtils.isEmpty(newGroupName)) {
                            boolean isAdd = true;
                            // The duplicate check is an exact, case-sensitive name match; a null
                            // group list skips it and allows the add.
                            for (int i = 0; mViewModel.getPageData().getGroups() != null && i < mViewModel.getPageData().getGroups().size(); i++) {
                                if (mViewModel.getPageData().getGroups().get(i).getName().equals(newGroupName)) {
                                    isAdd = false;
                                }
                            }
                            if (isAdd) {
                                mViewModel.addGroup(newGroupName);
                                // The dialog closes only when an add is sent; an empty or
                                // duplicate name leaves it open and shows a toast.
                                dialog.dismiss();
                            } else {
                                ToastUtils.showShort(R.string.IDS_CANNOT_ADD_SAME_GROUP);
                            }

                        } else {
                            ToastUtils.showShort(R.string.FACE_GROUP_ADD_NAME_NOT_EMPTY);
                        }
                    }
                })
                .setLeftAction(R.string.FACE_GROUP_ADD_ALERT_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void showQueryExceptionTipsDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                // Retries the query, while exit closes the screen.
                mViewModel.queryData(false, true);
            }

            @Override
            public void onExit() {
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be AddFaceActivity; any other host throws
        // ClassCastException here.
        mAddFaceActivity = (AddFaceActivity) context;
        mAddFaceActivity.setFragmentBackListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener stops the activity's back press from reaching a detached fragment.
        mAddFaceActivity.setFragmentBackListener(null);
        mAddFaceActivity = null;
    }

}
