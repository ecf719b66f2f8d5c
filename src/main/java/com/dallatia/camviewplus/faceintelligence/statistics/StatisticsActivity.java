/*
 * Sends one statistics request when the screen is created, choosing its kind by "requestCode". The
 * reply arrives through dataCallback, hours formats the per-hour array, and show writes the text
 * into the single TextView on the UI thread. Nothing is sent when there is no current channel. The
 * callback is unregistered in onDestroy.
 */
package com.dallatia.camviewplus.faceintelligence.statistics;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetHeatMapStatistics;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AiGetCcStatistics;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AIRequestBuilder;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.google.gson.JsonArray;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

/**
 * Today's statistics of the current channel, asked over the face-intelligence session:
 * "requestCode" 1288 the people/vehicle counting (AI_getCCStatistics), 1289 the heat map
 * (AI_getHeatMapStatistics, the whole day). The counting shows each hour's count and the day's
 * total; the heat map each hour's figure.
 */
public class StatisticsActivity extends AppCompatActivity {

    private TextView textView;

    /**
     * Every reply, including a failure, replaces the whole text rather than adding to it.
     */
    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        // If "Count" is missing, getAsJsonArray returns null and only the total line is shown.
        // With Count [3, 5] and Total 8 the text is "00:00  3", "01:00  5", then "00:00 - 24:00
        // 8", each on its own line.
        @Override
        public void aiGetCcStatisticsCallback(AiGetCcStatistics statistics) {
            // each hour's count, then the day's total
            show(hours(statistics.getData().getAsJsonArray("Count"))
                    .append("00:00 - 24:00  ").append(statistics.getData().get("Total")).toString());
        }

        // trim removes the newline that hours leaves after the last line.
        @Override
        public void aiGetHeatMapCallback(AIGetHeatMapStatistics statistics) {
            // each hour's figure, from 00:00, the first hour asked
            show(hours(statistics.getData().getAsJsonArray("HeatMap")).toString().trim());
        }

        @Override
        public void aiParamFailedCallback(String result, String reason) {
            // The failure reason replaces any earlier text.
            show(reason);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int requestCode = getIntent().getIntExtra("requestCode", 1288);
        // Any code other than 1289, including the default, gets the statistics title and the
        // counting request.
        setTitle(requestCode == 1289 ? R.string.FACE_TITLE_HEAT_MAP : R.string.FACE_TITLE_STATISTICS);
        textView = new TextView(this);
        setContentView(textView);
        request(requestCode);
    }

    private void request(int requestCode) {
        FaceIntelligenceUtil util = FaceIntelligenceUtil.INSTANCE;
        RSChannel channel = util.getRsChannel();
        // With no current channel, nothing is sent and the text stays empty.
        if (channel == null) {
            return;
        }
        int chn = channel.getModel().getChannelNO();
        // Today's date comes from the device clock and time zone; the English locale keeps the
        // digits in ASCII whatever the device language.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        String json;
        try {
            json = requestCode == 1289
                    ? AIRequestBuilder.aiGetHeatMapStatistics("AI_getHeatMapStatistics", chn, date, 0, 23, "daily", "human", 1)
                    : AIRequestBuilder.aiGetCCStatistics("AI_getCCStatistics", chn, date, "daily", "human");
        } catch (JSONException e) {
            return;
        }
        // A failed send shows a toast that uses the same error string resource as the name search.
        if (util.sendHumanFaceParam(json, dataCallback) != RSDefine.RSErrorCode.rs_success) {
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    /** A line of each hour's figure ("HH:00  n"), from 00:00. */
    private static StringBuilder hours(JsonArray figures) {
        StringBuilder lines = new StringBuilder();
        // A null array skips the loop and returns an empty builder.
        for (int i = 0; figures != null && i < figures.size(); i++) {
            // The array index is used as the hour: [4, 0, 7] gives "00:00  4", "01:00  0" and
            // "02:00  7", each ending in a newline.
            lines.append(String.format(Locale.ENGLISH, "%02d:00  %d\n", i, figures.get(i).getAsInt()));
        }
        return lines;
    }

    private void show(String text) {
        // Replies may arrive on another thread, so the TextView is updated on the UI thread.
        runOnUiThread(() -> textView.setText(text));
    }

    @Override
    protected void onDestroy() {
        // Removed before super so that replies arriving later no longer call show on a destroyed
        // screen.
        FaceIntelligenceUtil.INSTANCE.removeFaceParamCallbackParam(dataCallback);
        super.onDestroy();
    }
}
