package com.dallatia.camviewplus.faceintelligence.data;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileItemViewModel;
import com.dallatia.camviewplus.model.data.DataSource;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that holds the gallery image list and the paths the user has checked.
 * Both lists are plain ArrayLists, so they are not guarded against concurrent access; they are
 * changed on the main thread only.
 */
public enum AlbumRepostiory implements DataSource<AlbumFileItemViewModel> {
    INSTANCE;

    private static final String TAG = AlbumRepostiory.class.getSimpleName();
    /**
     * Column order here fixes the cursor indexes read in queryImageFile: 0 is DATA through 6 is
     * SIZE. Reordering or inserting a column shifts every getXxx index below.
     */
    private static final String[] STORE_IMAGES = {//查询图片需要的数据列
            MediaStore.Images.Media.DATA,//图片的真实路径
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,//图片所在相册的名称
            MediaStore.Images.Media.MIME_TYPE,//图片的类型
            MediaStore.Images.Media.DATE_ADDED,//图片的时间
            MediaStore.Images.Media.LATITUDE, //获得纬度信息
            MediaStore.Images.Media.LONGITUDE, //获得经度信息
            MediaStore.Images.Media.SIZE //获得图片的大小
    };

    List<AlbumFileItemViewModel> models = new ArrayList<>();
    ArrayList<String> checkAlbumFileSet = new ArrayList<>();

    /**
     * Returns every external image row with no selection and no sort order. It returns an empty
     * list when the resolver gives back a null cursor.
     */
    private List<AlbumFile> queryImageFile(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(//查询全部图片
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,//图片的uri地址
                STORE_IMAGES,//需要查询的数据列
                null,//查询的条件
                null,//查询的参数
                null);//排序方式
        List<AlbumFile> albumFiles = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 列下标与 STORE_IMAGES 的顺序一致
                //获取图片的真实路径
                String data = cursor.getString(0);
                //获取图片所在相册的名称
                String bucketDisplayName = cursor.getString(1);
                //获取图片的类型
                String mimeType = cursor.getString(2);
                //获取图片的添加时间
                long dateAdded = cursor.getLong(3);
                // LATITUDE and LONGITUDE may be null for a row; getFloat then yields whatever the
                // cursor returns for null, so these are not a reliable "has location" signal.
                float lat = cursor.getFloat(4);
                float lng = cursor.getFloat(5);
                long size = cursor.getLong(6);
                AlbumFile albumFile = new AlbumFile();
                // Media type is always set to 1 here, since this query only reads from the Images
                // table.
                albumFile.setMediaType(1);
                albumFile.setPath(data);
                albumFile.setBucketName(bucketDisplayName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(dateAdded);
                albumFile.setLatitude(lat);
                albumFile.setLongitude(lng);
                albumFile.setSize(size);

                albumFiles.add(albumFile);
            }
            // The cursor is closed only after the loop finishes normally. An exception thrown
            // inside the loop would skip this close.
            cursor.close();
        }
        return albumFiles;
    }

    /**
     * Toggles the check state and keeps checkAlbumFileSet in step with it. Unchecking removes the
     * path; checking adds it only if it is absent, so the set never holds the same path twice.
     */
    public void checkAlbumFile(AlbumFileItemViewModel viewModel) {
        if (viewModel != null) {
            if (viewModel.obserCheck.get()) {
                viewModel.obserCheck.set(false);
                // The key is the thumb path string, so two items with the same path share one
                // entry in the set.
                checkAlbumFileSet.remove(viewModel.obserThumbPath.get());
            } else {
                viewModel.obserCheck.set(true);
                if (!checkAlbumFileSet.contains(viewModel.obserThumbPath.get())) {
                    checkAlbumFileSet.add(viewModel.obserThumbPath.get());
                }
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so callers that mutate it change the repository
     * state directly.
     */
    public ArrayList<String> getCheckAlbumFileSet() {
        return checkAlbumFileSet;
    }

    @Override
    public List<AlbumFileItemViewModel> getList() {
        return models;
    }

    /**
     * Runs the MediaStore query on Schedulers.io() and hands results to the main thread. Nothing
     * runs unless consumer is non-null, because Observable.create is lazy until subscribed.
     */
    public void loadAllAlbumImage(Context context, Consumer<Intent> consumer) {
        Observable<Intent> observable = Observable.create(new ObservableOnSubscribe<Intent>() {
            @Override
            public void subscribe(ObservableEmitter<Intent> emitter) throws Exception {
                List<AlbumFile> albumFiles = queryImageFile(context);
                // This local list shadows the field; setList then copies it into the field.
                List<AlbumFileItemViewModel> models = new ArrayList<>();
                for (int i = 0; i < albumFiles.size(); i++) {
                    AlbumFile albumFile = albumFiles.get(i);
                    if (albumFile != null) {
                        LogUtils.e(TAG, "===============>> " + albumFile.getBucketName());
                        // Only images whose bucket is exactly "Camera" or "images" are kept, and
                        // the comparison is case-sensitive. Images in every other album are
                        // dropped.
                        if ("Camera".equals(albumFile.getBucketName()) || "images".equals(albumFile.getBucketName())) {
                            AlbumFileItemViewModel itemViewModel = new AlbumFileItemViewModel(albumFile, 0);
                            models.add(itemViewModel);
                        }
                    }
                }
                // The list is replaced on the main thread, where its screen reads it and taps check
                // its pictures; this runs before the consumer, which is posted after it.
                AndroidSchedulers.mainThread().scheduleDirect(() -> setList(models));
                emitter.onNext(new Intent());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        if (consumer != null) {
            observable.subscribe(consumer);
        }
    }

    @Override
    public void setList(List<AlbumFileItemViewModel> itemList) {
        // Replacing the list always clears the checked paths, so selections do not survive a
        // reload.
        checkAlbumFileSet.clear();
        models.clear();
        models.addAll(itemList);
    }
}
