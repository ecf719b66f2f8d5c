package com.dallatia.camviewplus.customwidget.list;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * What a {@link ListFragment} shows: its title, its rows and their layouts. A tap on a row and the
 * save button are handed to the OnListViewListener of the screen that opened the list.
 */
public class ListViewModel extends ViewModel implements OnItemClickCallback {

    private final MutableLiveData<String> title = new MutableLiveData<>();
    private List<EditItemViewModel> datas = new ArrayList<>();
    private List<Integer> layouts = new ArrayList<>();
    private OnListViewListener onListViewListener;

    public LiveData<String> getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title.setValue(title);
    }

    public List<EditItemViewModel> getDatas() {
        return datas;
    }

    public void setData(List<EditItemViewModel> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public List<Integer> getLayouts() {
        return layouts;
    }

    public void setLayouts(List<Integer> layouts) {
        this.layouts = layouts == null ? new ArrayList<>() : layouts;
    }

    public void setOnListViewListener(OnListViewListener onListViewListener) {
        this.onListViewListener = onListViewListener;
    }

    /**
     * The save button: hands every row, with its current state, to the listener.
     */
    public void doSave() {
        if (onListViewListener != null) {
            onListViewListener.onSave(datas);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (onListViewListener != null && position >= 0 && position < datas.size()) {
            onListViewListener.onItemClick(datas.get(position));
        }
    }

    @Override
    public void onSwitchCompatClick(int position) {
        // A switch row only changes its own state; the rows are saved together with doSave.
    }

    @Override
    public void onCheckBoxClick(int position) {
        // A check row only changes its own state; the rows are saved together with doSave.
    }

    public interface OnListViewListener {

        void onItemClick(EditItemViewModel item);

        void onSave(List<EditItemViewModel> datas);
    }
}
