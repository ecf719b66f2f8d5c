/*
 * Shows the range keys as a multiple-choice list, with each key's text from StringResourceMapper,
 * and ticks the keys given in select. onCreate keeps the raw keys in range and builds the labels
 * in the same order, so list position i always stands for range.get(i). onBackPressed walks the
 * checked positions and returns the matching keys, in range order, as select.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.select;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dallatia.camviewplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import dialog.StringResourceMapper;

/**
 * Picks several entries of a range (e.g. the alarm outputs an alarm triggers): "range" holds the
 * entries, "select" those picked so far, "title" the page title. Going back returns the picked
 * entries, in range order, as "select".
 */
public class SelectActivity extends BaseActivity {
    public static final String KEY_RANGE = "range";
    public static final String KEY_SELECT = "select";
    public static final String KEY_TITLE = "title";

    /**
     * The raw keys, index for index with the list rows; the result is built from these, not from
     * the labels.
     */
    private final List<String> range = new ArrayList<>();
    private ListView listView;

    @Override
    public int getLayoutResId() {
        // The list is made in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without a range the list is empty and the result is an empty list.
        if (intent.getStringArrayListExtra(KEY_RANGE) != null) {
            range.addAll(intent.getStringArrayListExtra(KEY_RANGE));
        }
        List<String> select = intent.getStringArrayListExtra(KEY_SELECT);
        String title = intent.getStringExtra(KEY_TITLE);
        if (title != null) {
            setTitle(title);
        }

        List<String> labels = new ArrayList<>();
        for (String key : range) {
            labels.add(StringResourceMapper.getResource(key));
        }
        listView = new ListView(this);
        // The id lets the ListView save and restore its checked rows when the activity is
        // recreated, which is why preselection below runs only on a fresh start.
        listView.setId(android.R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        if (savedInstanceState == null && select != null) {
            for (int i = 0; i < range.size(); i++) {
                // Keys are compared as strings; entries of select that are not in range are
                // dropped.
                listView.setItemChecked(i, select.contains(range.get(i)));
            }
        }
        setContentView(listView);
    }

    @Override
    public void onBackPressed() {
        ArrayList<String> selected = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < range.size(); i++) {
            // Positions never touched read as false, so only ticked rows are returned.
            if (checked.get(i)) {
                selected.add(range.get(i));
            }
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECT, selected);
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
