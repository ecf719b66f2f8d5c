package com.dallatia.camviewplus.playback;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dallatia.camviewplus.R;

/**
 * The list of intelligent record types to search by, shown when the device can tell them apart.
 * The types are the recorder's (NVR) masks; the callback turns the one picked into the mask of
 * the device played.
 */
public class IntelligenceTypeHelper {

    /**
     * All intelligent types together: the NVR mask for IPCs, which RecordConstants turns into the
     * IPC mask, and the plain intelligent bit otherwise.
     */
    private static final int ALL_IPC = 131363440;
    private static final int ALL = 128;

    private static final int[] TYPES = {16, 64, 512, 4096, 8192, 16384, 8388608, 16777216, 33554432, 67108864};
    private static final int[] NAMES = {R.string.IDS_AI_LCD, R.string.IDS_AI_SOD, R.string.IDS_AI_PID,
            R.string.IDS_AI_PD, R.string.IDS_AI_FD, R.string.IDS_AI_CC, R.string.IDS_AI_CD,
            R.string.IDS_AI_QD, R.string.IDS_AI_LPD, R.string.IDS_AI_RSD};

    public interface RecordTypeCallback {
        /**
         * The type to show as picked; 0 when none was picked yet.
         */
        int queryIntelligenceRecordType();

        void saveIntelligenceRecordType(int type);
    }

    private final RecordTypeCallback callback;
    private final boolean isIpc;

    public IntelligenceTypeHelper(RecordTypeCallback callback, boolean isIpc) {
        this.callback = callback;
        this.isIpc = isIpc;
    }

    public void showIntelligenceListDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        final int[] types = new int[TYPES.length + 1];
        final String[] names = new String[TYPES.length + 1];
        types[0] = isIpc ? ALL_IPC : ALL;
        names[0] = activity.getString(R.string.IDS_REC_INTEIL);
        for (int i = 0; i < TYPES.length; i++) {
            types[i + 1] = TYPES[i];
            names[i + 1] = activity.getString(NAMES[i]);
        }
        int current = callback.queryIntelligenceRecordType();
        int checked = -1;
        for (int i = 0; i < types.length; i++) {
            if (types[i] == current || (i == 0 && current == ALL)) {
                checked = i;
                break;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.IDS_REC_INTEIL)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    callback.saveIntelligenceRecordType(types[which]);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
