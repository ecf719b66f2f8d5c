/*
 * Keeps the state of the file screen in data-binding observables and carries out the screen's
 * actions: loading and filtering the file list, switching between list and grid, select-all,
 * saving selected files to the gallery, sharing, deleting, and opening a file in the viewer.
 * fileItems holds the list on show, each FileItemData carries its own selected flag, and selectAll
 * either reflects those flags or drives them. clickSelectAll records which of the two cases
 * applies. Saving to the gallery runs on an IO scheduler and reports its progress through
 * loadingState. As a FileItemListener, it also receives item clicks and selection changes from the
 * adapters.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.FileUtils;
import com.dallatia.camviewplus.utils.LocalFileUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileViewModel extends BaseObservable implements FileItemListener {

    private final Context context;
    /**
     * True only between selectAllClick and the next checkSelectAll, so observers can tell a button
     * toggle from a change driven by the items.
     */
    private boolean clickSelectAll;
    /**
     * Lets the first initData rely on set() alone to notify observers.
     */
    private boolean firstLoad;
    /**
     * True selects the linear list, and false selects the grid.
     */
    public final ObservableBoolean linearMode = new ObservableBoolean(true);
    public final ObservableBoolean selectAll = new ObservableBoolean();
    public final ObservableField<List<FileItemData>> fileItems = new ObservableField<>();

    public boolean isClickSelectAllButton() {
        return clickSelectAll;
    }
    public AlarmInfoRepostiory alarmRepository = AlarmInfoRepostiory.INSTANCE;

    public FileViewModel(Context context) {
        this.context = context;
        firstLoad = true;
    }

    /**
     * SingleLiveEvent that is true while a gallery save is running and false once it completes or
     * fails.
     */
    public MutableLiveData<Boolean> loadingState = new SingleLiveEvent<>();


    public void initData() {
        // Every call reloads from storage, which drops any active search filter and clears
        // select-all.
        fileItems.set(LocalFileUtils.loadFiles());
        selectAll.set(false);

        // On later loads, notifyChange makes sure observers refresh even if set() did not notify
        // because the same list instance came back.
        if (firstLoad) {
            firstLoad = false;
        } else {
            fileItems.notifyChange();
        }
    }

    public void addFileToGallery() {
        // A null external app data path is treated as storage being unavailable, so the save stops
        // with a toast.
        if (PathUtils.getExternalAppDataPath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        // The selected items are copied into their own list before the background work starts, as
        // the existing comment notes.
        List<FileItemData> copyList = new ArrayList<>();
        boolean noFilesToSave = true;
        for (FileItemData itemData : fileItems.get()) {
            if (itemData.selected.get()) {//复制列表，之后进行子线程操作
                copyList.add(itemData);
                noFilesToSave = false; //至少存在一个选中的
            }
        }
        if (noFilesToSave) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT); //当未选择文件时，点击保存按钮进行提醒
            return;
        }
        Observable.fromIterable(copyList)
                .map(fileItemData -> {
                    // The target name is device_channel_stamp.type; for example, device "Cam1",
                    // channel "CH2", stamp "123" and type "jpg" give "Cam1_CH2_123.jpg".
                    String destFileName = fileItemData.getDeviceName() + "_"
                            + fileItemData.getChannelName() + "_"
                            + fileItemData.stamp.get() + "."
                            + fileItemData.fileType.get();
                    // Each element is a pair of source path and target file name, collected by
                    // toList so FileUtils receives all pairs in one call.
                    return new String[]{fileItemData.filePath.get(), destFileName};
                })
                .toList()
                //转换结束
                .flatMapObservable(list -> FileUtils.addFileToGallery(context, list)) //添加至相册中
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs synchronously inside subscribe on the calling thread,
                        // so loading shows before any copy begins.
                        loadingState.setValue(true);
                    }

                    @Override
                    public void onNext(Boolean integer) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingState.setValue(false);
                        ToastUtils.showLong(R.string.IDS_SAVE_FAILED);
                        LogUtils.errorFormat("FileViewModel",
                                "addFileToGallery Throwable %s", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loadingState.setValue(false);
                        ToastUtils.showLong(R.string.IDS_SAVE_SUCCESS);
                    }
                });
    }


    public void selectAllClick() {
        // An empty list ignores the click, so selectAll cannot turn on when there is nothing to
        // select.
        if (fileItems.get().size() <= 0) {
            return;
        }
        //标记本次变化由全选按钮触发，checkSelectAll时清除
        clickSelectAll = true;
        selectAll.set(!selectAll.get());
    }

    public void linearIvClick() {
        linearMode.set(true);
    }

    public void gridIvClick() {
        linearMode.set(false);
    }

    private String getDateNumStr(String time) {
        // Removes every character that is not a digit; for example, "12:30:45" becomes "123045".
        Pattern pattern = Pattern.compile("[^0-9]");
        Matcher matcher = pattern.matcher(time);
        return matcher.replaceAll("").trim();
    }

    /**
     * 增加搜索，对数据重新dataChanged
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change reloads the full list and filters it again, so deleting characters
        // widens the results, and empty text leaves the full list.
        initData();
        int len = s.length();
        if (len == 0) {
            return;
        }
        List<FileItemData> newList = new ArrayList<>();
        /**
         * 使用空白字符作为多项指定的分隔符，每一项都须出现在 设备名-通道名+时间 或 设备名-通道名+时间数字部分 中。
         */
        String[] input = s.toString().toLowerCase().split("\\s");

        for (FileItemData itemData : fileItems.get()) {
            boolean hasContainsAll = true;
            // Only the name part is lower-cased. createTime is used as stored, which leaves its
            // digits comparable with the lower-cased input.
            String name = (itemData.getDeviceName() + "-" + itemData.getChannelName()).toLowerCase();
            String timeHasNum = itemData.createTime.get();
            String nameTime = name + getDateNumStr(timeHasNum);
            String nameTimeOrigin = name + timeHasNum;
            // Every term must appear in either the digit-only form or the original form. For
            // example, input "cam 1230" matches device-channel "cam1-ch1" with time "12:30",
            // because "cam1-ch11230" contains both terms.
            for (String inputStr : input) {
                if (nameTime.contains(inputStr) || nameTimeOrigin.contains(inputStr)) {
                    continue;
                }
                hasContainsAll = false;
                break;
            }
            if (hasContainsAll) {
                newList.add(itemData);
            }
        }
        // Setting a new list notifies the fragment, which rebuilds the RecyclerView with the
        // filtered items.
        fileItems.set(newList);
    }

    //=========================files分享模块============================
    public void shareSelect() {
        if (PathUtils.getExternalAppDataPath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        List<String> copyList = new ArrayList<>();
        boolean isVideo = false; //是否为video
        // The share folder must exist before the selected files are copied into it.
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(AppUtils.SHARE_DIR);
        for (int i = 0; i < fileItems.get().size(); i++) {
            FileItemData fileItemData = fileItems.get().get(i);
            if (fileItemData.selected.get()) {
                if (!isVideo && fileItemData.isVideoFile()) {
                    isVideo = true;
                }
                String sdcardFileStr = AppUtils.SHARE_DIR
                        + fileItemData.getDeviceName() + "_"
                        + fileItemData.getChannelName() + "_"
                        + fileItemData.stamp.get() + "."
                        + fileItemData.fileType.get();
                // Copies run synchronously on the calling thread, before the chooser opens.
                com.blankj.utilcode.util.FileUtils.copy(fileItemData.filePath.get(),
                        sdcardFileStr); //加到待分享的列表中
                copyList.add(sdcardFileStr);
            }
        }
        if (copyList.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType(isVideo ? "video/*" : "image/*");
        // One file is sent as a single stream with ACTION_SEND, and several files are sent as a
        // Uri list with ACTION_SEND_MULTIPLE.
        if (copyList.size() == 1) {
            File uri = new File(copyList.get(0));
            Uri fileUri = FileUtils.getShareFileUri(context, uri);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        } else if (copyList.size() > 1) {
            ArrayList<Uri> imageUris = new ArrayList<>();
            for (String str : copyList) {
                File uri = new File(str);
                Uri fileUri = FileUtils.getShareFileUri(context, uri);
                imageUris.add(fileUri);
            }
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        }
        // Lets the receiving app read the shared Uris.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent,
                context.getResources().getText(R.string.FILE_SHARE)));
    }

    //=========================files删除模块============================
    public void deleteSelect() {
        // The selection is collected before the dialog opens, so confirming deletes exactly the
        // items that were selected at that moment.
        final List<FileItemData> fileItemDataListTobeDeleted = new ArrayList<>();
        for (int i = 0; i < fileItems.get().size(); i++) {
            if (fileItems.get().get(i).selected.get()) {
                fileItemDataListTobeDeleted.add(fileItems.get().get(i));
            }
        }
        if (fileItemDataListTobeDeleted.size() == 0) {
            ToastUtils.showShort(R.string.FILE_NOTICE_CONTENT);
            return;  //提醒(未选择任何一项)
        }
        CustomDialog.MessageDialogBuilder builder;
        builder = new CustomDialog.MessageDialogBuilder(context);
        builder.setTitle(R.string.FILE_ALERTOR_TITLE)
                .setMessage(R.string.FILE_ALERTOR_CONTENT_ALL)
                .addAction(0, R.string.FILE_ALERTOR_CONFORM,
                        CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                            // The list is changed in place rather than replaced, so set() would
                            // not notify, and notifyChange is called by hand.
                            fileItems.get().removeAll(fileItemDataListTobeDeleted); //viewmodel删除该项
                            fileItems.notifyChange(); //手动刷新
                            LocalFileUtils.deleteFileList(fileItemDataListTobeDeleted); //sd卡删除该文件
                            // Select-all is reset because the selected items are gone.
                            selectAll.set(false);
                            dialog.dismiss();
                        }).setLeftAction(R.string.FILE_ALERTOR_CANCEL,
                CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss());
        builder.show();
    }

    @Override
    public void fileItemClick(FileItemData fileItemData) {
        // The viewer receives the current, possibly filtered, list through a static field plus the
        // clicked index; indexOf relies on FileItemData equality.
        int position = fileItems.get().indexOf(fileItemData);
        SnapShotDisPlayActivity.shownFiles = fileItems.get();
        Intent intent = new Intent(context, SnapShotDisPlayActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent); //Snap shot grid display item click event
    }

    @Override
    public void checkSelectAll() {
        // Clearing the flag keeps the fragment from pushing the selectAll value set here back into
        // the adapter.
        clickSelectAll = false;
        // One unselected item sets selectAll to false. If every item is selected, or the list is
        // empty, the loop finishes and selectAll becomes true.
        for (FileItemData fileItemData : fileItems.get()) {
            if (!fileItemData.selected.get()) {
                selectAll.set(false);
                return;
            }
        }
        selectAll.set(true);

    }
}
