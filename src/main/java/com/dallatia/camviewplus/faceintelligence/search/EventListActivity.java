/*
 * Builds a plain list screen from the records HistoryEventManager holds when the screen is
 * created, with one text row per record, and turns a tap into a playback request. The request code
 * is read once from the starting intent. It is forwarded unchanged with every tap, together with
 * the tapped row index, so that index must match the record's index in the same data list.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dallatia.camviewplus.faceintelligence.manager.HistoryEventManager;
import com.dallatia.camviewplus.functions.playback.RecordInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm events found by HistoryEventManager (one row per record, by its time); a tap plays
 * that event (FaceThumbnailsPlayActivity, with the same "requestCode" and the row as "position").
 */
public class EventListActivity extends AppCompatActivity {

    /**
     * Row texts handed to the adapter; filled once in onCreate, so records added to
     * HistoryEventManager afterwards are not shown. getRows returns this same list instance.
     */
    private final List<String> rows = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1537 is used only when the starting intent carries no "requestCode" extra.
        final int requestCode = getIntent().getIntExtra("requestCode", 1537);
        for (RecordInfo record : HistoryEventManager.INSTANCE.getDatalist()) {
            // A null record still gets an empty row, so row positions stay aligned with data-list
            // indices: records [A, null, B] give rows 0, 1, 2, and tapping row 2 sends position 2,
            // which is B's index.
            rows.add(record == null ? "" : record.getTime());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, FaceThumbnailsPlayActivity.class);
            intent.putExtra("requestCode", requestCode);
            intent.putExtra("position", position);
            startActivity(intent);
        });
        setContentView(listView);
    }

    public List<String> getRows() {
        return rows;
    }
}
