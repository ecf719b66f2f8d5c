/*
 * Copies JPEG and MP4 files into the shared gallery and provides a few small file helpers. On API
 * 29 and later, a MediaStore row is inserted under Pictures or Movies and the source bytes are
 * streamed into that row's content URI. Below API 29, the file is copied into an app folder under
 * the public Pictures or Movies directory and then passed to MediaScannerConnection. The gallery
 * work is wrapped in RxJava Observables, so nothing runs until a caller subscribes, and each one
 * ends with a Boolean result or an error. The other helpers build share URIs, create files and
 * folders, read a descriptor as text and overwrite a text file.
 */
package com.dallatia.camviewplus.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PathUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtils {

    /**
     * Log tag for most logging calls in this class; makeRootDirectory logs without it.
     */
    private static String TAG = "FileUtil";
    public static final String VIDEO_SUFFIX = ".mp4";
    public static final String IMAGE_SUFFIX = ".jpg";
    /**
     * The FORMAT constants are compared with extensions taken from file paths, so they have no
     * dot, while the SUFFIX forms above include the leading dot.
     */
    public static final String VIDEO_FORMAT = "mp4";
    public static final String IMAGE_FORMAT = "jpg";

    // For androidQ, add new 'files' to media to be visible in Gallery APP
    @SuppressLint("CheckResult")
    public static Observable<Boolean> addFileToGallery(final Context context,
                                                       final String filePath,
                                                       final String fileName) {
        // On API 29 and later the MediaStore row is created inside the Observable, so the insert
        // happens only at subscription. The extension of filePath, not fileName, picks the
        // collection: "clip.mp4" creates a Movies row with fileName as its display name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Observable.<Uri>create(emitter -> {
                Uri uri = addFileToGalleryWithMediaStore(context, fileName,
                        com.blankj.utilcode.util.FileUtils.getFileExtension(filePath));
                // A null URI covers two cases, an extension other than jpg or mp4 and a failed
                // insert, and both become an error here instead of a false result.
                if (uri != null) {
                    emitter.onNext(uri);
                } else {
                    emitter.onError(new Exception("addFileToGalleryWithMediaStore"));
                }
            }).flatMap(uri -> {
                // A failed copy is reported as false rather than as an error, so subscribers must
                // check the emitted value.
                return Observable.just(copyFileWithUri(context, filePath, uri));
            });
        } else {   // API < 29, use MediaScannerConnection API
            return addFileToGalleryWithMediaScanner(context, filePath, fileName,
                    com.blankj.utilcode.util.FileUtils.getFileExtension(filePath));
        }
    }

    /**
     * @param list list of String[]. Read String[] with {srcFilePath, destFileName}
     */
    @SuppressLint("CheckResult")
    public static Observable<Boolean> addFileToGallery(final Context context,
                                                       final List<String[]> list) {
        // Entries whose source path does not exist are dropped without notice before any row is
        // created. Each remaining entry gets its own row and copy, and the per-file results are
        // folded into one Boolean. Unlike the single-file form, a null URI here is not an error,
        // because copyFileWithUri turns it into false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Observable.fromIterable(list)
                    .filter(array -> new File(array[0]).exists())       // filePath exists
                    .flatMap(array -> {
                        // Each array must hold at least two elements: the source path first, the
                        // display name second.
                        String srcFilePath = array[0];
                        String fileType = com.blankj.utilcode.util.FileUtils.getFileExtension(srcFilePath);
                        String fileName = array[1];
                        Uri uri = addFileToGalleryWithMediaStore(context, fileName,
                                fileType);
                        return Observable.just(copyFileWithUri(context, srcFilePath, uri));
                    })
                    .toList()
                    .flatMapObservable(resultList -> {
                        // Starts at true and stops at the first false, so an empty list, including
                        // one where every source was missing, yields true.
                        boolean success = true;
                        for (Boolean result : resultList) {
                            if (!result) {
                                success = false;
                                break;
                            }
                        }
                        return Observable.just(success);
                    });
        } else {   // API < 29, use MediaScannerConnection API
            return addFileToGalleryWithMediaScanner(context, list);
        }
    }


    @SuppressLint("CheckResult")
    private static Observable<Boolean> addFileToGalleryWithMediaScanner(Context context,
                                                                        String filePath,
                                                                        String fileName,
                                                                        String suffix) {
        // Copy and scan are chained. The first stage copies the file and emits the destination
        // path, and the second stage asks the media scanner to index that path, so a failed copy
        // errors out before any scan.
        return Observable.<String>create(emitter -> {
                    // Both target folders, app-named subfolders of the public Pictures and Movies
                    // directories, are created on every subscription whichever one the file goes
                    // into.
                    File saveDir = new File(PathUtils.getExternalPicturesPath(), "examplemobileappGoogle");
                    File movieDir = new File(PathUtils.getExternalMoviesPath(), "examplemobileappGoogle");
                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(saveDir);
                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(movieDir);

                    File destFile = null;
                    // Only an exact "jpg" extension goes to the pictures folder; "jpeg" or "JPG"
                    // goes to the movies folder.
                    if (IMAGE_FORMAT.equals(suffix)) {
                        destFile = new File(saveDir, fileName);
                    } else {
                        destFile = new File(movieDir, fileName);
                    }

                    LogUtils.infoFormat(TAG, "copyFile from [%s] to [%s]",
                            filePath, destFile.getAbsolutePath());
                    if (com.blankj.utilcode.util.FileUtils.copy(new File(filePath), destFile)) {
                        emitter.onNext(destFile.getAbsolutePath());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Exception("copyFile failed"));
                    }
                })
                .flatMap(destPath -> {
                    // The scan callback emits true and then completes.
                    return Observable.<Boolean>create(emitter -> {
                        String[] paths = new String[]{destPath};
                        String mimeType = null;
                        // For suffix "jpg" the MIME type is "image/jpg"; "mp4" gives "video/mp4",
                        // and any other extension is also labelled as video.
                        if (IMAGE_FORMAT.equals(suffix)) {
                            mimeType = "image/" + suffix;
                        } else {
                            mimeType = "video/" + suffix;
                        }
                        String[] fileTypes = new String[]{mimeType};
                        // The emitter is finished only from the scan callback, so the Observable
                        // stays open until the scanner reports back.
                        MediaScannerConnection.scanFile(
                                context, paths, fileTypes,
                                (path, uri) -> {
                                    emitter.onNext(true);
                                    emitter.onComplete();
                                });
                    });
                });
    }

    /**
     * @param list list of String[]. Read String[] with {srcFilePath, destFileName}
     */
    @SuppressLint("CheckResult")
    private static Observable<Boolean> addFileToGalleryWithMediaScanner(Context context,
                                                                        List<String[]> list) {

        // Missing sources are dropped, each remaining file is copied into the pictures or movies
        // folder, and then all destination paths are scanned in one request. A copy failure throws
        // inside flatMap, which ends the whole stream with an error before any scan is requested.
        return Observable.fromIterable(list)
                .filter(array -> new File(array[0]).exists())       // filePath exists
                .flatMap(array -> {
                    // The folders are created per entry so each copy finds its target folder in
                    // place.
                    File saveDir = new File(PathUtils.getExternalPicturesPath(), "examplemobileappGoogle");
                    File movieDir = new File(PathUtils.getExternalMoviesPath(), "examplemobileappGoogle");
                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(saveDir);
                    com.blankj.utilcode.util.FileUtils.createOrExistsDir(movieDir);

                    String fileType = com.blankj.utilcode.util.FileUtils.getFileExtension(array[0]);
                    String fileName = array[1];

                    File destFile = null;
                    if (IMAGE_FORMAT.equals(fileType)) {
                        destFile = new File(saveDir, fileName);
                    } else {
                        destFile = new File(movieDir, fileName);
                    }

                    if(com.blankj.utilcode.util.FileUtils.copy(new File(array[0]), destFile)) {
                        return Observable.just(destFile.getAbsolutePath());
                    } else {
                        throw new Exception("copyFile failed");
                    }
                })
                .toList()
                .flatMapObservable(filePathList -> Observable.fromIterable(filePathList)
                        .map(filePath -> {
                            String fileType = com.blankj.utilcode.util.FileUtils.getFileExtension(filePath);
                            if (IMAGE_FORMAT.equals(fileType)) {
                                return "image/" + fileType;
                            } else {
                                return "video/" + fileType;
                            }
                        })
                        .toList()
                        .flatMapObservable(fileTypeList -> Observable.<Boolean>create(emitter -> {
                            String[] filePaths = new String[filePathList.size()];
                            String[] fileTypes = new String[fileTypeList.size()];
                            filePathList.toArray(filePaths);
                            fileTypeList.toArray(fileTypes);

                            LogUtils.errorFormat(TAG, "filePathList: %s", filePathList.toString());
                            LogUtils.errorFormat(TAG, "fileTypes: %s", fileTypeList.toString());
                            // true is emitted and the stream completes once every path has been
                            // scanned.
                            final AtomicInteger remaining = new AtomicInteger(filePaths.length);
                            MediaScannerConnection.scanFile(
                                    context, filePaths, fileTypes,
                                    (s, uri) -> {
                                        LogUtils.errorFormat(TAG, "onScanCompleted, path: %s", s);
                                        // With three paths the counter goes 3, 2, 1, 0, and only
                                        // the callback that reaches 0 emits.
                                        if (remaining.decrementAndGet() == 0) {
                                            emitter.onNext(true);
                                            emitter.onComplete();
                                        }
                                    });
                        }))
                );
    }

    /**
     * Picks the image or video collection by exact extension match and returns null for any other
     * extension. The single-file caller turns that null into an error, while the list caller turns
     * it into a false result.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Uri addFileToGalleryWithMediaStore(Context context,
                                                      String fileName,
                                                      String fileType) {
        Uri uri = null;
        if (IMAGE_FORMAT.equals(fileType)) {
            uri = addImagesToGalleryWithMediaStore(context, fileName);
        } else if(VIDEO_FORMAT.equals(fileType)) {
            uri = addVideoToGalleryWithMediaStore(context, fileName);
        }
        return uri;
    }

    /**
     * Inserts an image row into external storage under the Pictures relative path, with display
     * name and description both set to fileName and a fixed image/jpeg MIME type. The returned URI
     * is where copyFileWithUri later writes the bytes, and insert may return null.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Uri addImagesToGalleryWithMediaStore(Context context, String fileName) {
        Uri uri = null;
        ContentResolver mContentResolver = context.getContentResolver();
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        mContentValues.put(MediaStore.Images.Media.DESCRIPTION, fileName);
        mContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mContentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        uri = mContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mContentValues);
        return uri;
    }

    /**
     * Same as the image insert, but in the video collection under the Movies relative path with a
     * fixed video/mp4 MIME type.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static Uri addVideoToGalleryWithMediaStore(Context context, String fileName) {
        Uri uri = null;
        ContentResolver mContentResolver = context.getContentResolver();
        ContentValues mContentValues = new ContentValues();
        mContentValues.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
        mContentValues.put(MediaStore.Video.Media.DESCRIPTION, fileName);
            mContentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        mContentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);

        uri = mContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mContentValues);
        return uri;
    }


    /**
     * Copies is to os in 1444-byte chunks until read returns -1, flushing after each write. Once
     * both streams are present, they are closed in every case, so the caller no longer owns them
     * afterwards. Returns false for a null stream or an IOException during the copy.
     */
    private static boolean copyFileWithStream(OutputStream os, InputStream is) {
        if (os != null && is != null) {
            try {
                byte[] buffer = new byte[1444];
                int len = 0;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                    os.flush();
                }
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    os.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Opens the MediaStore row for writing and streams the source file into it. Returns false for
     * a null URI, an output stream that cannot be opened, a missing source file or any exception,
     * and the finally block closes whatever was opened.
     */
    private static boolean copyFileWithUri(Context context, String srcFilePath, Uri desUri) {
        if (desUri == null)
            return false;

        ContentResolver mContentResolver = context.getContentResolver();
        OutputStream out = null;
        InputStream is = null;
        try {
            out = mContentResolver.openOutputStream(desUri);
            if (out != null) {
                File srcFile = new File(srcFilePath);
                if (srcFile.exists()) {
                    is = new FileInputStream(srcFile);
                    return copyFileWithStream(out, is);
                }
                // The source file is missing, so the opened output is closed and no bytes are
                // written.
                out.close();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only when openOutputStream returned null.
        return false;
    }

    /**
     * Uses the query only to confirm that the URI resolves to at least one row, then opens the URI
     * read-only and returns its text through readFileContent. Returns an empty string when the
     * query finds nothing or anything throws, and can also return null when readFileContent fails.
     */
    public static String getContentResolverInfo(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r");
                return readFileContent(pfd.getFileDescriptor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    /**
     * From API 24 a FileProvider content URI is returned, built with a fixed authority that must
     * match a provider declared in the manifest; older versions get a plain file URI.
     * getUriForFile throws IllegalArgumentException for a file outside the provider's configured
     * paths.
     */
    public static Uri getShareFileUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, "com.client.satvision.fileprovider", file)
                : Uri.fromFile(file);
    }

    /**
     * Joins filePath and fileName by plain concatenation, so filePath must end with a separator,
     * for example "/sdcard/logs/" + "a.txt". An existing file is left untouched, and if creation
     * fails the File object is still returned.
     */
    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }  //生成文件

    /**
     * Creates only the last directory level: mkdir returns false rather than throwing when a
     * parent is missing, so that failure is neither logged nor reported.
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            LogUtils.info("error:", e+"");
        }
    }  //生成文件夹

    /**
     * Reads the descriptor line by line in the platform default charset and rejoins the lines with
     * "\n". As a result "\r\n" endings become "\n" and every line, including the last, ends with
     * "\n": "a\r\nb" reads back as "a\nb\n". Empty content gives an empty string, while a null
     * descriptor or a read error gives null.
     */
    public static String readFileContent(FileDescriptor fd) {
        if(fd == null){
            return null;
        }
        FileInputStream fis = null;

        try {
            fis = new FileInputStream(fd);
        } catch (Exception e1) {
            e1.printStackTrace();
            return null;
        }
        InputStreamReader streamReader = new InputStreamReader(fis, Charset.defaultCharset());
        BufferedReader reader = new BufferedReader(streamReader);
        String line = "";
        StringBuffer readStrBufEncry = new StringBuffer("");
        //分行读取
        try {
            while ((line = reader.readLine()) != null) {
                readStrBufEncry.append(line);
                readStrBufEncry.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        finally{
            try {
                reader.close();
                streamReader.close();
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return readStrBufEncry.toString();
    }

    /** 写入txt文件
     * @param strcontent
     * @param filePath
     * @param fileName
     * */
    @SuppressLint("CheckResult")
    public static Observable<Boolean> writeTxtToFiles(final String strcontent,
                                                      final String filePath,
                                                      final String fileName) {
        // On subscription, any existing file at filePath + fileName is deleted and recreated, so
        // its content is replaced rather than appended. The result is emitted once as true or
        // false, and exceptions are only logged, never passed to the emitter.
        return Observable.create(new ObservableOnSubscribe<Boolean>(){
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter)
                    throws Exception {
                boolean success = false;
                // makeFilePath may already create the file here, but the steps below delete it and
                // create it again anyway.
                makeFilePath(filePath, fileName);
                String strFilePath = filePath+fileName;
                // 每次写入时，都换行写
                String strContent = strcontent + "\r\n";
                try {
                    File file = new File(strFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    LogUtils.debug(TAG,"Create the file:" + strFilePath);
                    // mkdirs creates any missing parent levels that the single mkdir in
                    // makeRootDirectory could not.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    // Mode "rwd" makes every write to the file's content go synchronously to
                    // storage.
                    RandomAccessFile raf = new RandomAccessFile(file, "rwd");
                    // The file was just recreated empty, so this seek always lands at offset 0.
                    raf.seek(file.length());
                    // getBytes encodes with the platform default charset, the same one
                    // readFileContent decodes with.
                    raf.write(strContent.getBytes());
                    raf.close();
                    success = true;
                } catch (Exception e) {
                    LogUtils.error(TAG,"Error on write File:" + e);
                }
                emitter.onNext(success);
            }
        });
    }
}
