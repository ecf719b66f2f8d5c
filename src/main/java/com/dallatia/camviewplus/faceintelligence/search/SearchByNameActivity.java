/*
 * Finds faces by name in two round trips through FaceIntelligenceUtil. search sends an
 * AI_searchAddedFaces request. Its reply brings a message id and a count, and dataCallback then
 * asks for that many faces. The second reply's names replace the list rows on the UI thread. A
 * failed step ends with either an empty list or a toast. The callback is unregistered in
 * onDestroy.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AIRequestBuilder;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds faces of the face library by name, over the face-intelligence session: search
 * (AI_searchAddedFaces with the name), then the faces found are fetched (AI_getAddedFaces) and
 * listed by name.
 */
public class SearchByNameActivity extends AppCompatActivity {

    /**
     * The adapter's backing list; it is changed only inside show, on the UI thread.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private EditText nameText;

    /**
     * One callback object handles both steps. The follow-up request passes this same object, so
     * its reply reaches aiGetAddedFacesCallback.
     */
    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiSearchAddedFacesCallback(Object msgId, int result, int count) {
            // A non-success result or a count of 0 or less clears the list rather than leaving the
            // previous search's names.
            if (result != AiConstants.AortErrorCode.AORT_SUCCESS.getValue() || count <= 0) {
                show(new ArrayList<>());
                return;
            }
            try {
                // The message id from the search reply is sent back as a string, and the count
                // found is passed on unchanged.
                FaceIntelligenceUtil.INSTANCE.sendHumanFaceParam(AIRequestBuilder.aiGetAddedFaces(String.valueOf(msgId), 0, count, 1, 0, 0), this);
            } catch (JSONException e) {
                show(new ArrayList<>());
            }
        }

        @Override
        public void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback) {
            List<String> names = new ArrayList<>();
            // A missing callback, data or face list at any level ends in an empty list; null faces
            // inside the list are skipped.
            if (callback != null && callback.getData() != null && callback.getData().getFaceInfo() != null) {
                for (FaceInfoBean face : callback.getData().getFaceInfo()) {
                    if (face != null) {
                        names.add(face.getName());
                    }
                }
            }
            show(names);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.FACE_TITLE_SEARCHBYNAME);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameText = new EditText(this);
        layout.addView(nameText);
        Button search = new Button(this);
        search.setText(R.string.FACE_TITLE_SEARCHBYNAME);
        // Input is trimmed, so text made only of spaces becomes empty and search ignores it.
        search.setOnClickListener(v -> search(nameText.getText().toString().trim()));
        layout.addView(search);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        layout.addView(listView);
        setContentView(layout);
    }

    public void search(String name) {
        // With an empty name, nothing is sent and no toast is shown; the list keeps its rows.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            // The request built here has the form
            // {"msgType":"AI_searchAddedFaces","data":{"MsgId":"AI_searchAddedFaces","FaceInfo":[{"Name":name}]}}.
            JSONObject face = new JSONObject();
            face.put("Name", name);
            JSONObject data = new JSONObject();
            data.put("MsgId", "AI_searchAddedFaces");
            data.put("FaceInfo", new JSONArray().put(face));
            JSONObject request = new JSONObject();
            request.put("msgType", "AI_searchAddedFaces");
            request.put("data", data);
            // A send that does not return rs_success only shows a toast; the list keeps its
            // previous rows.
            if (FaceIntelligenceUtil.INSTANCE.sendHumanFaceParam(request.toString(), dataCallback) != RSDefine.RSErrorCode.rs_success) {
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        } catch (JSONException e) {
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    private void show(List<String> names) {
        // Posting to the UI thread means the list change and the adapter notification happen
        // there, whichever thread the callback runs on.
        runOnUiThread(() -> {
            rows.clear();
            rows.addAll(names);
            adapter.notifyDataSetChanged();
        });
    }

    public List<String> getRows() {
        return rows;
    }

    @Override
    protected void onDestroy() {
        // Removed before super so that replies arriving after the screen closes no longer reach
        // this activity.
        FaceIntelligenceUtil.INSTANCE.removeFaceParamCallbackParam(dataCallback);
        super.onDestroy();
    }
}
