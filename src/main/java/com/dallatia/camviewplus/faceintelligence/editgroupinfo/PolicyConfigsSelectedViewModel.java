package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the policy of the group being edited (activity_policyconfigsselected): allow, deny and,
 * where the device offers it, the advanced policy; the choice (a DldtPermission value) is posted
 * to selectedPolicy.
 */
public class PolicyConfigsSelectedViewModel extends ViewModel {

    public final MutableLiveData<Integer> selectedPolicy = new MutableLiveData<>();
    private final List<SelectionItemViewModel> items = new ArrayList<>();

    public void init(int dataType, String[] policyNames, AbstractFaceGroupInfoStrategy strategy) {
        items.clear();
        items.addAll(SeletionItemDataServer.getPolicySelectionItem(dataType, policyNames, strategy));
        if (strategy.getGroupBean() != null) {
            selectedPolicy.setValue(strategy.getGroupBean().getPolicy());
        }
    }

    public List<SelectionItemViewModel> getItems() {
        return items;
    }

    public void select(int position) {
        if (position >= 0 && position < items.size() && items.get(position).getData() instanceof Integer) {
            selectedPolicy.setValue((Integer) items.get(position).getData());
        }
    }
}
