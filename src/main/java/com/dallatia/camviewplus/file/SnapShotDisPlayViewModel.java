/*
 * Holds the file list, the shown index and the picture's turn behind the full-screen pager, and
 * carries out the share and save actions on the shown file. The activity reads getFiles and
 * currentPosition and watches rotation. setCurrentPosition resets the turn, and each action works
 * on getCurrentFile, returning at once when no file is shown.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FileUtils;
import com.dallatia.camviewplus.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The local file shown full screen, one page per file: which page shows, the turn of its picture,
 * and the actions on it (rotate, share, save to the gallery).
 */
public class SnapShotDisPlayViewModel {
    private final Context context;
    private final List<FileItemData> files;
    /**
     * The constructor clamps this into the list; setCurrentPosition stores whatever index the
     * pager passes.
     */
    public final ObservableInt currentPosition = new ObservableInt(0);
    /**
     * The turn of the shown picture in degrees (a multiple of 90); a new page starts unturned.
     */
    public final ObservableInt rotation = new ObservableInt(0);

    public SnapShotDisPlayViewModel(Context context, List<FileItemData> files, int position) {
        this.context = context;
        // A null list becomes an empty one, so getFiles never returns null.
        this.files = files == null ? new ArrayList<>() : files;
        // Clamps into 0..size-1: position 7 with 3 files gives 2, -4 gives 0, and an empty list
        // gives max(0, -1) = 0, which getCurrentFile then treats as no file.
        currentPosition.set(Math.max(0, Math.min(position, this.files.size() - 1)));
    }

    public List<FileItemData> getFiles() {
        return files;
    }

    public FileItemData getCurrentFile() {
        int position = currentPosition.get();
        // Returns null for an empty list, so share and save return at once.
        return position >= 0 && position < files.size() ? files.get(position) : null;
    }

    public void setCurrentPosition(int position) {
        currentPosition.set(position);
        // ObservableInt notifies only when the value changes, so a page already at 0 triggers no
        // callback.
        rotation.set(0);
    }

    public void leftRotate() {
        // Adding 270 is a quarter turn back kept in 0..359: 0 becomes 270, and 90 becomes 0.
        rotation.set((rotation.get() + 270) % 360);
    }

    public void rightRotate() {
        // A quarter turn forward; 270 wraps to 0.
        rotation.set((rotation.get() + 90) % 360);
    }

    /**
     * Shares a copy of the shown file, named device_channel_stamp.type, from the share folder.
     */
    public void shareFile() {
        FileItemData item = getCurrentFile();
        if (item == null) {
            return;
        }
        // With no external app-data path, the user gets a toast and nothing is copied.
        if (PathUtils.getExternalAppDataPath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(AppUtils.SHARE_DIR);
        String sharePath = AppUtils.SHARE_DIR + destFileName(item);
        // The copy carries the name built by destFileName, so the receiving app sees
        // device_channel_stamp.type rather than the stored file name.
        com.blankj.utilcode.util.FileUtils.copy(item.filePath.get(), sharePath);
        Uri fileUri = FileUtils.getShareFileUri(context, new File(sharePath));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType(item.isVideoFile() ? "video/*" : "image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Lets the chosen app read the content URI. NEW_TASK, added above, allows starting from a
        // context that is not an activity.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, context.getResources().getText(R.string.FILE_SHARE)));
    }

    public void addFileToGallery() {
        FileItemData item = getCurrentFile();
        if (item == null) {
            return;
        }
        if (PathUtils.getExternalAppDataPath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        List<String[]> list = new ArrayList<>();
        list.add(new String[]{item.filePath.get(), destFileName(item)});
        // The copy runs on an IO thread and the toasts show on the main thread. Emitted items are
        // ignored; only completion or an error gives feedback.
        FileUtils.addFileToGallery(context, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                }, throwable -> {
                    ToastUtils.showLong(R.string.IDS_SAVE_FAILED);
                    LogUtils.errorFormat("SnapShotDisPlayViewModel", "addFileToGallery Throwable %s", throwable.getMessage());
                }, () -> ToastUtils.showLong(R.string.IDS_SAVE_SUCCESS));
    }

    private static String destFileName(FileItemData item) {
        return item.getDeviceName() + "_" + item.getChannelName() + "_" + item.stamp.get() + "." + item.fileType.get();
    }
}
