/*
 * Turns a failed ApiResponse into feedback for the user: a non-cancelable dialog for recognised
 * error codes and for one exact reason text, or otherwise a short save-failed toast. showError
 * switches on the error code and builds the message from the response data. Every dialog goes
 * through the five-argument showErrorDialog, and the two shorter overloads delegate to it. A local
 * flag records whether a dialog was shown; the fallback toast appears only when none was.
 * translateChError maps mutual-feature codes to localized labels and passes unknown codes through
 * unchanged.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import model.ApiResponse;
import model.ResponseData;

import java.util.List;

public class ErrorDisplayHelper {

    /**
     * Called when the dialog's single button is tapped, before the dialog is dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * For every matched error code, response.getData() must be non-null and the limit counts it
     * reads must be non-null, because they are unboxed with intValue(). A null response, or a null
     * error code with no matching reason, yields only the toast.
     */
    public static void showError(Context context, ApiResponse<ResponseData> response) {
        boolean flag = false;
        if (response != null && response.getErrorCode() != null) {
            switch (response.getErrorCode()) {
                // The message starts with the formatted limit line. Then each channel list that is
                // non-null and non-empty adds one line of comma-joined channels, in the order the
                // getters are checked below; empty lists add no blank line.
                case "pid_lcd_pd_fd_chn_limit":
                    // The collected channel lists are part of the shown message
                    StringBuilder msgBuilder = new StringBuilder();
                    msgBuilder.append(StringUtils.getString(R.string.IDS_AI_CHN_LIMIT_ERROR, response.getData().getMaxLimitNum().intValue())).append(System.lineSeparator());
                    if (response.getData().getFdChannel() != null && response.getData().getFdChannel().size() > 0) {
                        StringBuilder fdBuilder = new StringBuilder();
                        // A comma follows every element except the last, so a list of 2 and 5
                        // becomes "2,5" and a single element gets no comma.
                        for (int i = 0; i < response.getData().getFdChannel().size(); i++) {
                            if (i == response.getData().getFdChannel().size() - 1) {
                                fdBuilder.append(response.getData().getFdChannel().get(i));
                            } else {
                                fdBuilder.append(response.getData().getFdChannel().get(i)).append(",");
                            }
                        }
                        String fd = Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FD);
                        msgBuilder.append(fdBuilder).append(System.lineSeparator());
                    }
                    if (response.getData().getPdvdChannel() != null && response.getData().getPdvdChannel().size() > 0) {
                        StringBuilder pdBuilder = new StringBuilder();
                        for (int i = 0; i < response.getData().getPdvdChannel().size(); i++) {
                            if (i == response.getData().getPdvdChannel().size() - 1) {
                                pdBuilder.append(response.getData().getPdvdChannel().get(i));
                            } else {
                                pdBuilder.append(response.getData().getPdvdChannel().get(i)).append(",");
                            }
                        }
                        String pd = Utils.getApp().getString(R.string.IDS_AI_PVD);
                        msgBuilder.append(pdBuilder).append(System.lineSeparator());
                    }
                    if (response.getData().getPidPdvdChannel() != null && response.getData().getPidPdvdChannel().size() > 0) {
                        StringBuilder pidBuilder = new StringBuilder();
                        for (int i = 0; i < response.getData().getPidPdvdChannel().size(); i++) {
                            if (i == response.getData().getPidPdvdChannel().size() - 1) {
                                pidBuilder.append(response.getData().getPidPdvdChannel().get(i));
                            } else {
                                pidBuilder.append(response.getData().getPidPdvdChannel().get(i)).append(",");
                            }
                        }
                        String pid = Utils.getApp().getString(R.string.IDS_SCHEDULE_TYPE_PID);
                        msgBuilder.append(pidBuilder).append(System.lineSeparator());
                    }
                    if (response.getData().getLcdPdvdChannel() != null && response.getData().getLcdPdvdChannel().size() > 0) {
                        StringBuilder lcdBuilder = new StringBuilder();
                        for (int i = 0; i < response.getData().getLcdPdvdChannel().size(); i++) {
                            if (i == response.getData().getLcdPdvdChannel().size() - 1) {
                                lcdBuilder.append(response.getData().getLcdPdvdChannel().get(i));
                            } else {
                                lcdBuilder.append(response.getData().getLcdPdvdChannel().get(i)).append(",");
                            }
                        }
                        String lcd = Utils.getApp().getString(R.string.IDS_AI_LCD);
                        msgBuilder.append(lcdBuilder).append(System.lineSeparator());
                    }
                    if (response.getData().getIntrusionPdvdChannel() != null && response.getData().getIntrusionPdvdChannel().size() > 0) {
                        StringBuilder lcdBuilder = new StringBuilder();
                        for (int i = 0; i < response.getData().getIntrusionPdvdChannel().size(); i++) {
                            if (i == response.getData().getIntrusionPdvdChannel().size() - 1) {
                                lcdBuilder.append(response.getData().getIntrusionPdvdChannel().get(i));
                            } else {
                                lcdBuilder.append(response.getData().getIntrusionPdvdChannel().get(i)).append(",");
                            }
                        }
                        String lcd = Utils.getApp().getString(R.string.IDS_INTRUSION);
                        msgBuilder.append(lcdBuilder).append(System.lineSeparator());
                    }
                    if (response.getData().getRegionentrancePdvdChannel() != null && response.getData().getRegionentrancePdvdChannel().size() > 0) {
                        StringBuilder lcdBuilder = new StringBuilder();
                        for (int i = 0; i < response.getData().getRegionentrancePdvdChannel().size(); i++) {
                            if (i == response.getData().getRegionentrancePdvdChannel().size() - 1) {
                                lcdBuilder.append(response.getData().getRegionentrancePdvdChannel().get(i));
                            } else {
                                lcdBuilder.append(response.getData().getRegionentrancePdvdChannel().get(i)).append(",");
                            }
                        }
                        String lcd = Utils.getApp().getString(R.string.IDS_REGIONENTRANCE);
                        msgBuilder.append(lcdBuilder).append(System.lineSeparator());
                    }
                    if (response.getData().getRegionexitingPdvdChannel() != null && response.getData().getRegionexitingPdvdChannel().size() > 0) {
                        StringBuilder lcdBuilder = new StringBuilder();
                        for (int i = 0; i < response.getData().getRegionexitingPdvdChannel().size(); i++) {
                            if (i == response.getData().getRegionexitingPdvdChannel().size() - 1) {
                                lcdBuilder.append(response.getData().getRegionexitingPdvdChannel().get(i));
                            } else {
                                lcdBuilder.append(response.getData().getRegionexitingPdvdChannel().get(i)).append(",");
                            }
                        }
                        String lcd = Utils.getApp().getString(R.string.IDS_REGIONEXITING);
                        msgBuilder.append(lcdBuilder).append(System.lineSeparator());
                    }
                    showErrorDialog(
                            context,
                            StringUtils.getString(R.string.IDS_SETTINGS_AI_SETUP_CHANNEL_ERROR_TITLE),
                            msgBuilder.toString()
                    );
                    flag = true;
                    break;
                // Same dialog title as the case above; the message is the format string filled
                // with the unboxed maximum target-detection count.
                case "target_detection_chn_limit":
                    String title = Utils.getApp().getString(R.string.IDS_SETTINGS_AI_SETUP_CHANNEL_ERROR_TITLE);
                    String message = StringUtils.getString(R.string.IDS_TARGET_DETECTION_CHN_LIMIT_ERROR, response.getData().getMaxTargetDetectionNum().intValue());
                    showErrorDialog(context, title, message);
                    flag = true;
                    break;
                // Only the first ErrorDetail's mutualArray decides the branch. If chErrorCode is
                // empty, or the toast branch runs, flag stays false, so the generic save-failed
                // toast is shown as well.
                case "part_failed":
                    if (CollectionUtils.isNotEmpty(response.getChErrorCode())) {
                        List<String> mutualArray = response.getChErrorCode().get(0).getMutualArray();
                        if (CollectionUtils.isNotEmpty(mutualArray)) {
                            StringBuilder builder = new StringBuilder();
                            // Produces channel + "(" + turn-off text, then ",label" for each
                            // mutual code, then ")". Channel 3 with codes FD and XYZ gives
                            // "3(<turn-off text>,<FD label>,XYZ)".
                            builder.append(response.getChErrorCode().get(0).getChannel())
                                    .append("(")
                                    .append(Utils.getApp().getString(R.string.ALERT_PLEASE_TURN_OFF));
                            for (String mutual : mutualArray) {
                                builder.append(",").append(translateChError(mutual));
                            }
                            builder.append(")");
                            showErrorDialog(context,
                                    StringUtils.getString(R.string.IDS_SETTINGS_AI_SETUP_CHANNEL_ERROR_TITLE),
                                    builder.toString());
                            flag = true;
                        } else {
                            StringBuilder tipBuilder = new StringBuilder();
                            // Lists every channel in the response, not just the first.
                            for (ApiResponse.ErrorDetail errorDetail : response.getChErrorCode()) {
                                tipBuilder
                                        .append(errorDetail.getChannel())
                                        .append(",");
                            }
                            // The list is known to be non-empty here, so the builder ends in a
                            // comma and removing that last character is always valid.
                            tipBuilder.deleteCharAt(tipBuilder.length() - 1);
                            ToastUtils.showShort(String.format("%s %s", tipBuilder, StringUtils.getString(R.string.IDS_SAVE_FAILED)));
                        }
                    }
                    break;
                // The title is the save-failed text plus "!". The body is the first tip filled
                // with the maximum, then an optional line naming the used channels joined by
                // commas and ending in a newline, then the closing tip, with an OK button.
                case "cloud_video_upload_chn_limit":
                    Integer maxCloudVideoUpload = response.getData().getMaxCloudVideoUpload();
                    String title1 = StringUtils.getString(R.string.IDS_SAVE_FAILED) + "!";
                    StringBuilder tipBuilder = new StringBuilder().append(StringUtils.getString(R.string.IDS_MAX_CLOUD_VIDEO_TIPS1,
                            maxCloudVideoUpload));
                    List<String> chCloudVideoUsed = response.getData().getChCloudVideoUsed();
                    if (chCloudVideoUsed != null && chCloudVideoUsed.size() > 0) {
                        StringBuilder tip2Builder = new StringBuilder();
                        tip2Builder.append(StringUtils.getString(R.string.IDS_MAX_CLOUD_VIDEO_TIPS2));
                        for (int i = 0; i < chCloudVideoUsed.size(); i++) {
                            tip2Builder.append(chCloudVideoUsed.get(i));
                            if (i < chCloudVideoUsed.size() - 1) {
                                tip2Builder.append(",");
                            }
                        }
                        tipBuilder.append(tip2Builder.append("\n"));
                    }
                    tipBuilder.append(StringUtils.getString(R.string.IDS_MAX_CLOUD_VIDEO_TIPS3));
                    showErrorDialog(context, title1, tipBuilder.toString(), R.string.IDS_OK, null);
                    flag = true;
                    break;
                default:
                    break;
            }
        }
        // Checked apart from the switch, so one response can show both a code dialog and this
        // notice. The match is exact and case-sensitive.
        if (response != null && response.getReason() != null && "Please close WDR/DWDR!".equals(response.getReason())) {
            String message = StringUtils.getString(R.string.IDS_WDR_CLOSE);
            showErrorDialog(context, StringUtils.getString(R.string.ALERT_TITLE_NOTICE), message, R.string.ALERT_TITLE_CONFIRM, null);
            flag = true;
        }

        if (!flag) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    /**
     * Uses the confirm label and no listener, so tapping the button only dismisses the dialog.
     */
    public static void showErrorDialog(Context context, String title, String message) {
        showErrorDialog(context, title, message, R.string.IDS_CONFIRM, null);
    }

    /**
     * setCancelable(false) leaves the positive action as the only way to close the dialog. The
     * listener, if any, runs before dismiss().
     */
    public static void showErrorDialog(Context context, String title, String message, @StringRes int btnTextId, OnConfirmListener onConfirmListener) {
        DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(context);
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .addAction(0, btnTextId, CustomDialogAction.ACTION_PROP_POSITIVE, new CustomDialogAction.ActionListener() {
                    @Override
                    public void onClick(CustomDialog dialog, int index) {
                        if (onConfirmListener != null) {
                            onConfirmListener.onConfirm();
                        }
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Same as the three-argument form, but the listener runs on confirm.
     */
    public static void showErrorDialog(Context context, String title, String message, OnConfirmListener listener) {
        showErrorDialog(context, title, message, R.string.IDS_CONFIRM, listener);
    }

    /**
     * Matching is exact and case-sensitive: "PD&VD" becomes the IDS_AI_PVD label, while an
     * unlisted code such as "pd&vd" is returned as is.
     */
    private static String translateChError(String mutualChannel) {
        int valueId;
        if ("FD".equals(mutualChannel)) {
            valueId = R.string.NOTIFICATIONS_PUSH_FD;
        } else if ("PD&VD".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_PVD;
        } else if ("CC".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_CC;
        } else if ("SOD".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_SOD;
        } else if ("PID".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_PID;
        } else if ("LCD".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_LCD;
        } else if ("QD".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_QD;
        } else if ("CD".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_CD;
        } else if ("LPD".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_LPD;
        } else if ("Intrusion".equals(mutualChannel)) {
            valueId = R.string.IDS_INTRUSION;
        } else if ("Region Entrance".equals(mutualChannel)) {
            valueId = R.string.IDS_REGIONENTRANCE;
        } else if ("Region Exiting".equals(mutualChannel)) {
            valueId = R.string.IDS_REGIONEXITING;
        } else if ("Exposure Compensation".equals(mutualChannel)) {
            valueId = R.string.IDS_CHANNNEL_EXPOSURE_COMPENSATION;
        } else if ("HM".equals(mutualChannel)) {
            valueId = R.string.IDS_AI_HM;
        } else {
            return mutualChannel;
        }

        return StringUtils.getString(valueId);
    }
}
