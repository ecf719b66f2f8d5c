/*
 * Hosts the user policy settings list. On view creation it hands the activity-scoped
 * UserViewModel's repository to its own UserPolicyViewModel, sets up the recycler with the policy
 * adapter, observes the view model and registers back handling. Each item list that arrives
 * replaces the adapter data, and the LiveData of its rows is then observed so that toggles and
 * value changes go back through updateEnable and updateChannelEnable. Back from the title bar and
 * the system back button both go through handleOnBack, which offers to save unsaved changes before
 * navigating to "userList".
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseLifecycleFragment;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.PolicySettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.CheckItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.PolicyChannelItem;

import dialog.PageViewModel;
import dialog.SaveAndQueryDialogs;

public class UserPolicyFragment extends BaseLifecycleFragment<UserPolicyFragmentBinding, UserPolicyViewModel> {

    private static final String TAG = "UserPolicyFragment";

    private PolicySettingMultiAdapter mAdapter;

    @Override
    protected Class<UserPolicyViewModel> getModelClass() {
        return UserPolicyViewModel.class;
    }

    @Override
    public void bindViewModel() {
        // Title bar callbacks: save and refresh go to the view model, and back shares handleOnBack
        // with the system back button.
        PageViewModel pageViewModel = new PageViewModel() {
            @Override
            public int getTitleName() {
                return R.string.IDS_SETTINGS_SYS_USER_POLICY;
            }

            @Override
            public void onBack() {
                handleOnBack();
            }

            @Override
            public void onSave() {
                super.onSave();
                mViewModel.onSave();
            }

            @Override
            public void onRefresh() {
                mViewModel.loadData();
            }
        };
        mDataBinding.setTitle(pageViewModel);
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remote_setting_fragment_user_policy;
    }

    @Override
    public String getLogTag() {
        return TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserViewModel userViewModel = getActivityViewModel(UserViewModel.class);
        // Gives this page the same repository instance that the activity-scoped UserViewModel
        // holds, before any loading or observing starts here.
        mViewModel.setRepository(userViewModel.getUserRepository());

        initRecycler();
        initData();
        addBackPressCallback();
    }

    private void initData() {
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed,
        // and a recreated view registers fresh ones.
        mViewModel.getItemList().observe(getViewLifecycleOwner(), list -> {
            mAdapter.setNewData(list);
            // The item observers are attached to the items of each list that arrives.
            addObserver();
        });
        // Forwards the policy state to the activity-level UserViewModel.userState, where other
        // user screens can read it.
        mViewModel.policyState.observe(getViewLifecycleOwner(),aBoolean -> {
            getActivityViewModel(UserViewModel.class).userState.setValue(aBoolean);
        });
    }

    private void initRecycler() {
        mAdapter = new PolicySettingMultiAdapter(null, getViewLifecycleOwner());
        // A click on the checkbox flips the channel's selected value and reports it; it is ignored
        // when the current value is null, since unboxing it would fail.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.cb_select) {
                // Only clicks on cb_select get here, and the cast assumes that row holds a
                // PolicyChannelItem.
                PolicyChannelItem channelItem = (PolicyChannelItem) adapter.getData().get(position);
                if (channelItem != null && channelItem.getSelected().getValue() != null) {
                    boolean selected = !channelItem.getSelected().getValue();
                    channelItem.getSelected().setValue(selected);
                    mViewModel.updateEnable(channelItem.getId(), selected);

                }
            }
        });
        mDataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        mDataBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected boolean showView(ViewEvent viewEvent) {
        String type = viewEvent.getType();
        if ("updateList".equals(type)) {
            if(mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if ("queryException".equals(type)) {
            showExceptionDialog();
        }
        return super.showView(viewEvent);
    }

    /**
     * Check rows report their boolean through updateEnable. Channel rows report both their
     * selected flag and their value through separate observers. A new LiveData observer receives
     * the current value once it is active, so each observer can fire right after registration with
     * the existing value.
     */
    private void addObserver() {
        for (CheckItem item : mViewModel.getSettingCheckItems()) {
            item.getLabelValue().observe(getViewLifecycleOwner(), aBoolean -> {
                mViewModel.updateEnable(item.getId(), aBoolean);
            });
        }

        for (PolicyChannelItem item : mViewModel.getSettingPolicyItems()) {
            item.getSelected().observe(getViewLifecycleOwner(), aBoolean -> {
                mViewModel.updateEnable(item.getId(), aBoolean);
            });

            item.getLabelValue().observe(getViewLifecycleOwner(), value -> {
                mViewModel.updateChannelEnable(item.getId(), value);
            });
        }
    }

    private void addBackPressCallback() {
        // Enabled from the start, so every back press while this view exists goes to handleOnBack;
        // the callback is removed with the view lifecycle.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        handleOnBack();
                    }
                });
    }

    /**
     * With unsaved changes, the dialog either saves through the view model or leaves without
     * saving; with no changes it goes straight back to the user list.
     */
    private void handleOnBack() {
        if (mViewModel.isDataChanged()) {
            SaveAndQueryDialogs.showSaveTipsDialog(getActivity(), new SaveAndQueryDialogs.SaveActionListener() {
                @Override
                public void onSave() {
                    mViewModel.onSave();
                }

                @Override
                public void onUnSave() {
                    getActivityViewModel(UserViewModel.class).navigate("userList");
                }
            });
        } else {
            getActivityViewModel(UserViewModel.class).navigate("userList");
        }
    }

    /**
     * Refresh reloads the data, and exit finishes the whole activity.
     */
    private void showExceptionDialog() {
        SaveAndQueryDialogs.showQueryExceptionTipsDialog(requireActivity(), new SaveAndQueryDialogs.QueryErrorListener() {
            @Override
            public void onRefresh() {
                mViewModel.loadData();
            }

            @Override
            public void onExit() {
                requireActivity().finish();
            }
        });
    }
}
