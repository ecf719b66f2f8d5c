/*
 * Supplies the click listeners for the log file list: a child click opens LogDetailActivity for
 * the chosen file, and a long press copies the file into the share folder and offers it through a
 * share chooser. Both read the name from logItems, the list handed over by setLogItemModelList, so
 * the adapter's positions must index that same list.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogFileListHandler {
    /**
     * Replaced as a whole by setLogItemModelList; the listeners read whichever list was set last.
     */
    private List<LogFileItem> logItems = new ArrayList<LogFileItem>();
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;
    private Context context;

    public LogFileListHandler(Context context) {
        this.context = context;
    }

    BaseQuickAdapter.OnItemChildClickListener childClickListener = new BaseQuickAdapter.OnItemChildClickListener() {

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // A negative position or an empty list opens nothing.
            if (position >= 0) {
                if (logItems.size() > 0) {
                    Intent intent = new Intent(context, LogDetailActivity.class);
                    intent.putExtra("logFileName", logItems.get(position).logFileName.get());
                    context.startActivity(intent);
                }
            }
        }
    };

    private void shareFile(String shareFileName) {
        // Without external app storage there is nowhere to copy the file to, so a toast is shown
        // and nothing is shared.
        if (PathUtils.getExternalAppDataPath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        // A copy is shared from the share folder instead of the file in the log folder. The
        // name is the file's full path, as LogManagerActivity lists the log and crash files.
        File sourceFile = new File(shareFileName);
        final String rootPath = AppUtils.SHARE_DIR;
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(rootPath);
        // The copy keeps the source's file name, e.g. ".../log/app.log" is copied to SHARE_DIR +
        // "app.log".
        String destPath = rootPath + sourceFile.getName();
        com.blankj.utilcode.util.FileUtils.copy(sourceFile.getAbsolutePath(), destPath);
        File file = new File(destPath);

        Uri uri = FileUtils.getShareFileUri(context, file);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/txt");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.HELP_FILE_FIRST_FOUR)));
    }

    BaseQuickAdapter.OnItemLongClickListener longClickListener = new BaseQuickAdapter.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            shareFile(logItems.get(position).logFileName.get());
            // Returning false leaves the long press unconsumed for the adapter.
            return false;
        }
    };


    /**
     * The passed list itself becomes the backing list; clear() runs on the previous list just
     * before it is swapped out.
     */
    public void setLogItemModelList(List<LogFileItem> list) {
        logItems.clear();
        logItems = list;
    }
}
