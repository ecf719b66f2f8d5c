/*
 * Describes one saved recording or snapshot file for data-bound list items, and fills its
 * observable fields from the file name when constructed. parseFileName reads the device and
 * channel keys, fallback names and a millisecond timestamp out of the name. When DeviceRepostiory
 * still holds that channel, it links the live RSChannel, so getDeviceName and getChannelName
 * report current names rather than the ones stored in the file name.
 */
package com.dallatia.camviewplus.model.data;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.io.File;

/**
 * Encapsulate the channel recording class, with the file name associated with the channel
 */
public class FileItemData extends BaseObservable {
    public final ObservableField<String> fileName;
    public final ObservableField<String> filePath;
    public final ObservableLong devicePKey;
    public final ObservableField<String> deviceName;
    public final ObservableLong channelPKey;
    public final ObservableField<String> channelName;
    public final ObservableField<String> createDate;
    public final ObservableField<String> createTime;
    public final ObservableField<String> fileType;
    public final ObservableField<String> coverPath;
    public final ObservableBoolean selected;
    public final ObservableLong stamp;
    public final ObservableField<RSChannel> channel;
    /**
     * Source of the device and channel lookups in parseFileName.
     */
    private DeviceRepostiory deviceRepostiory;

    public FileItemData(File file) {
        fileName = new ObservableField<>();
        filePath = new ObservableField<>();
        devicePKey = new ObservableLong(-1);
        deviceName = new ObservableField<>();
        channelPKey = new ObservableLong(-1);
        channelName = new ObservableField<>();
        createDate = new ObservableField<>();
        createTime = new ObservableField<>();
        fileType = new ObservableField<>();
        coverPath = new ObservableField<>();
        selected = new ObservableBoolean(false);
        stamp = new ObservableLong();
        channel = new ObservableField<>();
        deviceRepostiory = DeviceRepostiory.INSTANCE;
        // 完整文件名
        filePath.set(file.getPath());
        // 文件名
        fileName.set(file.getName());

        parseFileName();
    }

    /**
     * Builds the same fields as the File constructor, with the name taken from the last segment of
     * the path.
     */
    public FileItemData(String path) {
        fileName = new ObservableField<>();
        filePath = new ObservableField<>();
        devicePKey = new ObservableLong(-1);
        deviceName = new ObservableField<>();
        channelPKey = new ObservableLong(-1);
        channelName = new ObservableField<>();
        createDate = new ObservableField<>();
        createTime = new ObservableField<>();
        fileType = new ObservableField<>();
        coverPath = new ObservableField<>();
        selected = new ObservableBoolean(false);
        stamp = new ObservableLong();
        channel = new ObservableField<>();
        deviceRepostiory = DeviceRepostiory.INSTANCE;
        // 完整文件名
        filePath.set(path);
        // 文件名
        fileName.set(new File(path).getName());

        parseFileName();
    }

    @Override
    public boolean equals(Object obj) {
        // Apart from identity, two items are equal when their file names are equal, whatever their
        // directories.
        if (super.equals(obj)) {
            return true;
        } else if (obj instanceof FileItemData) {
            FileItemData other = (FileItemData) obj;
            return fileName.get().equals(other.fileName.get());
        }

        return false;
    }

    /**
     * 按照命名的规则，提取文件名中的信息
     */
    private void parseFileName() {
        // Expects a name with an extension and five fields, and everything after the last dot
        // becomes the type. For example, 5%^%Door%^%9%^%Cam%^%123456.jpg gives device key 5, name
        // Door, channel key 9, name Cam, stamp 123456 and type jpg. Missing fields or non-numeric
        // keys make this throw.
        String name = fileName.get().substring(0, fileName.get().lastIndexOf("."));
        String type = fileName.get().substring(fileName.get().lastIndexOf(".") + 1);
        // 文件名中的各字段使用%^%进行分隔
        String[] fields = name.split("%\\^%", 5);
        fileType.set(type);
        devicePKey.set(Long.parseLong(fields[0]));
        channelPKey.set(Long.parseLong(fields[2]));
        RSDevice device = deviceRepostiory.getDeviceByPrimaryKey(devicePKey.get());
        // The names from the file are stored only when the device or its channel is no longer in
        // the repository. Otherwise only channel is set, and deviceName and channelName stay null.
        if (device == null) {
            deviceName.set(fields[1]);
            channelName.set(fields[3]);
        } else {
            RSChannel rsChannel = device.getChannelByPrimaryKey(channelPKey.get());
            if (rsChannel != null) {
                channel.set(rsChannel);
            } else {
                deviceName.set(fields[1]);
                channelName.set(fields[3]);
            }
        }
        long stampValue = Long.parseLong(fields[4]);
        String time = TimeUtils.millis2String(stampValue);
        stamp.set(stampValue);
        createTime.set(time);
        // The date is the text before the first space of the formatted time.
        createDate.set(time.split(" ")[0]);
        // 查找文件对应的封面文件是否存在
        if ("mp4".equals(type) || "avi".equals(type)) {
            // For videos, the cover is the same base name in VIDEO_COVER_DIR: the .jpg if that
            // file exists, otherwise the .png path, which is not checked. Pictures serve as their
            // own cover.
            coverPath.set(FileUtils.isFileExists(AppUtils.VIDEO_COVER_DIR + name + ".jpg") ? AppUtils.VIDEO_COVER_DIR + name + ".jpg" : AppUtils.VIDEO_COVER_DIR + name + ".png");
        } else {
            coverPath.set(filePath.get());
        }
    }

    /**
     * Prefers the linked channel's current name, and falls back to the name parsed from the file
     * name; getDeviceName follows the same rule through the channel's device.
     */
    public String getChannelName() {
        String name;
        if (channel.get() == null) {
            name = channelName.get();
        } else {
            name = channel.get().getModel().getChannelName();
        }
        return name;
    }

    public String getDeviceName() {
        String name;
        if (channel.get() == null) {
            name = deviceName.get();
        } else {
            name = channel.get().getmDevice().getModel().getDevName();
        }
        return name;
    }

    public boolean isVideoFile() {
        return "mp4".equals(fileType.get()) || "avi".equals(fileType.get());
    }

}
