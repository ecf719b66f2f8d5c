/*
 * Lists the saved picture and video files in two directories, wraps each as a FileItemData, and
 * sorts them. Also deletes such items off the calling thread. Listing runs synchronously. Deletion
 * is handed to the RxJava IO scheduler and returns before any file is gone, so a listing made
 * right after a delete may still show the item.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.dallatia.camviewplus.model.data.FileItemData;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalFileUtils {


    // <number>%^%<text>%^%<number>%^%<text>%^%<number> followed by a picture or video extension
    private static final String FILE_NAME_REGEX = "^(\\d+%\\^%.+%\\^%){2}\\d+(\\.png|\\.jpg|\\.mp4|\\.avi)$";
    private static final File recordDir = new File(AppUtils.IMAGE_DIR);
    private static final File snapshotDir = new File(AppUtils.VIDEO_DIR);

    /**
     * Accepts only non-empty regular files whose name matches FILE_NAME_REGEX. A zero-byte file
     * with a valid name is still left out.
     */
    private static FileFilter recordFileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            return pathname.length() != 0 && !pathname.isDirectory() && RegexUtils.isMatch(FILE_NAME_REGEX, pathname.getName());
        }
    };

    public static void deleteFile(final FileItemData fileItem) {
        // Emitting one dummy value and observing it on Schedulers.io() moves the deletion onto a
        // background thread. A video item also loses its cover file.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer o) throws Exception {
                        FileUtils.delete(fileItem.filePath.get());
                        if (fileItem.isVideoFile()) {
                            FileUtils.delete(fileItem.coverPath.get());
                        }
                    }
                });
    }

    public static void deleteFileList(final List<FileItemData> fileItems) {
        // The list is read on the IO thread after this method returns, so callers should not
        // change it afterwards.
        Observable.just(1)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer o) throws Exception {
                        for (FileItemData fileItem : fileItems) {
                            FileUtils.delete(fileItem.filePath.get());
                            if (fileItem.isVideoFile()) {
                                FileUtils.delete(fileItem.coverPath.get());
                            }
                        }
                    }
                });
    }

    public static List<FileItemData> loadFiles() {
        List<FileItemData> fileData = new ArrayList<>();
        // Entries from the directory at AppUtils.VIDEO_DIR are added before those from
        // AppUtils.IMAGE_DIR.
        List<File> snapshotFiles = FileUtils.listFilesInDirWithFilter(snapshotDir, recordFileFilter);
        for (File f : snapshotFiles) {
            fileData.add(new FileItemData(f));
        }

        List<File> recordFiles = FileUtils.listFilesInDirWithFilter(recordDir, recordFileFilter);
        for (File f : recordFiles) {
            fileData.add(new FileItemData(f));
        }

        // newest first
        Collections.sort(fileData, (fileItemData, t1) -> {
            // The largest stamp comes first, so stamps 5, 9, 7 come out as 9, 7, 5.
            // Collections.sort is stable, so items with equal stamps keep the order in which they
            // were added.
            if (fileItemData.stamp.get() > t1.stamp.get()) {
                return -1;
            } else if (fileItemData.stamp.get() == t1.stamp.get()) {
                return 0;
            } else {
                return 1;
            }
        });
        return fileData;
    }
}
