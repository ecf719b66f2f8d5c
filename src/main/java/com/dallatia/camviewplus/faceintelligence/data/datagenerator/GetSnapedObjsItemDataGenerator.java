/*
 * Turns snapshot search results into list item view models. The manager-based methods read an
 * AbstractGetSnapedFacesResultManager by index from 0 to getCount() - 1, decoding base64 images
 * into Bitmaps and formatting start times. getFaceThumbnails instead builds playback thumbnails
 * from AiEventData, using the device held by EventCache. A null manager or an empty event list
 * gives an empty list.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FacePlaybackInfo;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPagerViewModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.event.EventCache;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.List;

import camview.event.AiEventData;

public class GetSnapedObjsItemDataGenerator {
    /**
     * Builds one pager thumbnail per result, and hidderBtn true hides the play button. The image
     * is the first non-empty one of background, face image and object image.
     */
    private static List<FaceThumbnailsPagerViewModel> faceThumbnailsSnapedObjsData(final AbstractGetSnapedFacesResultManager manager, boolean hidderBtn) {
        final List<FaceThumbnailsPagerViewModel> models = new ArrayList<>();
        if (manager == null) {
            return models;
        }
        for (int i = 0; i < manager.getCount(); i++) {
            // getStartTime is treated as seconds: it is multiplied by 1000 to get milliseconds and
            // shifted by the timezone offset before formatting. For example, 60 becomes 60000 ms
            // plus the offset.
            String tvTime = TimeUtils.millis2String((manager.getStartTime(i)*1000L)+ TimeUtils.getTimezoneOffset(), FaceIntelligenceUtil.INSTANCE.getDateFormat());
            String base64SrcImg = manager.getBackground(i);
            if (TextUtils.isEmpty(base64SrcImg)) {
                base64SrcImg = manager.getFaceImage(i);
            }
            if (TextUtils.isEmpty(base64SrcImg)) {
                base64SrcImg = manager.getObjectImage(i);
            }
            byte[] base64Img = EncodeUtils.base64Decode(base64SrcImg);
            // BitmapFactory returns null for bytes it cannot decode, so the model may hold a null
            // bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(base64Img, 0, base64Img.length);
            FaceThumbnailsPagerViewModel model = new FaceThumbnailsPagerViewModel();
            model.viewStatus.observeShowPlay.set(!hidderBtn);
            model.setData(manager.getSnapedInfo(i));
            model.obserTime.set(tvTime);
            model.obserBitmap.set(bitmap);
            models.add(model);
        }
        return models;
    }

    /**
     * Copies only age, feature and face image, stored as image1, from each result's face info into
     * new beans; other fields stay unset.
     */
    private static List<FaceInfoBean> generateFaceInfoList(AbstractGetSnapedFacesResultManager manager) {
        final List<FaceInfoBean> list = new ArrayList<>();
        if (manager == null) {
            return list;
        }
        for (int i = 0; i < manager.getCount(); i++) {
            final FaceInfoBean face = new FaceInfoBean();
            face.setAge(manager.getSnapedFaceInfoBean(i).getAge());
            face.setFeature(manager.getSnapedFaceInfoBean(i).getFeature());
            face.setImage1(manager.getSnapedFaceInfoBean(i).getFaceImage());
            list.add(face);
        }

        return list;
    }

    /**
     * Plays back the event's channel on the device cached in EventCache, from the event's start
     * time to its end time on the sub stream. The start time is passed again as the last argument.
     */
    private static FacePlaybackInfo generateFacePlaybackInfo(AiEventData data) {
        RSDevice device = EventCache.INSTANCE.getDevice();
        RSChannel rsChannel = device.getChannelByNo(data.getChannelNo());

        String startTime = data.getStartTime();
        String endTime = data.getEndTime();

        RSDefine.StreamType streamType = RSDefine.StreamType.SubStream;

        List<Integer> integers = new ArrayList<>();
        integers.add(0);

        return new FacePlaybackInfo(rsChannel, startTime, endTime, streamType, Integer.MAX_VALUE, integers, startTime);
    }

    public static List<FaceInfoBean> getFaceInfoList(AbstractGetSnapedFacesResultManager manager) {
        return generateFaceInfoList(manager);
    }

    /**
     * Each event gives one thumbnail with a visible play button, the event's current bitmap value
     * and its start time string as it stands, not formatted like the manager-based lists.
     */
    public static List<FaceThumbnailsPagerViewModel<FacePlaybackInfo>> getFaceThumbnails(List<AiEventData> eventDataList) {
        List<FaceThumbnailsPagerViewModel<FacePlaybackInfo>> models = new ArrayList<>();
        // The loop runs only when CollectionUtils.isNotEmpty accepts the list; otherwise the result is empty.
        boolean check = CollectionUtils.isNotEmpty(eventDataList);
        if (check) {
            for (int i = 0; i < eventDataList.size(); i++) {
                AiEventData aiEventData = eventDataList.get(i);
                FaceThumbnailsPagerViewModel<FacePlaybackInfo> model = new FaceThumbnailsPagerViewModel();
                model.setData(generateFacePlaybackInfo(aiEventData));
                model.obserBitmap.set(aiEventData.observeBitmap.getValue());
                model.obserTime.set(aiEventData.getStartTime());
                model.viewStatus.observeShowPlay.set(true);

                models.add(model);
            }
        }

        return models;
    }

    /**
     * Passes hidderBtn as false, so the play button shows.
     */
    public static List<FaceThumbnailsPagerViewModel> getFaceThumbnailsPagerData(AbstractGetSnapedFacesResultManager manager) {
       return getFaceThumbnailsPagerData(manager, false);
    }
    /**
     * Copies the generated list into a new ArrayList before returning it.
     */
    public static List<FaceThumbnailsPagerViewModel> getFaceThumbnailsPagerData(AbstractGetSnapedFacesResultManager manager, boolean hidderBtn) {
        List<FaceThumbnailsPagerViewModel> models = new ArrayList<>();
        models.addAll(faceThumbnailsSnapedObjsData(manager, hidderBtn));
        return models;
    }

    public static List<FaceSearchResultItemViewModel> getShowGetSnapedObsData(AbstractGetSnapedFacesResultManager manager, int chAttr) {
        List<FaceSearchResultItemViewModel> models = new ArrayList<>();
        models.addAll(showGetSnapedObjsData(manager, chAttr));
        return models;
    }

    /**
     * Builds one search result item per index with channel name, formatted time, similarity and
     * snapshot info. Only chAttr 1287 adds age, a "--" name and a decoded bitmap; any other value
     * leaves those at the model's defaults.
     */
    private static List<FaceSearchResultItemViewModel> showGetSnapedObjsData(final AbstractGetSnapedFacesResultManager manager, int chAttr) {
        final List<FaceSearchResultItemViewModel> models = new ArrayList<>();
        if (manager == null) {
            return models;
        }
        RSDevice device = FaceIntelligenceUtil.INSTANCE.getDevice();
        // Declared outside the loop, so when the device or channel lookup fails, the name from an
        // earlier item is kept, or "" for the first item.
        String tvChannel = "";
        for (int i = 0; i < manager.getCount(); i++) {
            if (device != null) {
                RSChannel rsChannel = device.getChannelByNo(manager.getChn(i));
                if (rsChannel != null) {
                    tvChannel = rsChannel.getModel().getChannelName();
                }
            }

            FaceSearchResultItemViewModel model = new FaceSearchResultItemViewModel();
            model.setObserveTvChannel(tvChannel);
            String tvTime = TimeUtils.millis2String((manager.getStartTime(i)*1000L) + TimeUtils.getTimezoneOffset(), FaceIntelligenceUtil.INSTANCE.getDateFormat());
            model.setData(manager.getSnapedInfo(i));
            model.setObserveTvTime(tvTime);
            model.setObserveTvSimilarity(manager.getSimilarity(i));
            switch (chAttr) {
                // 人脸抓拍：显示详情和图片
                case 1287:
                    model.setShowSnapDetail(true);
                    model.setObserveTvName("--");
                    // A null age becomes 0, and Math.max raises negatives to 0; for example, -3
                    // shows as 0.
                    int age = manager.getSnapedFaceInfoBean(i).getAge() == null ? 0 : manager.getSnapedFaceInfoBean(i).getAge();
                    model.setObserveTvAge(Math.max(age, 0));
                    // Unlike the pager thumbnails, there is no fallback to the object image here.
                    String base64SrcImg = manager.getBackground(i);
                    if (TextUtils.isEmpty(base64SrcImg)) {
                        base64SrcImg = manager.getFaceImage(i);
                    }
                    byte[] base64Img = EncodeUtils.base64Decode(base64SrcImg);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(base64Img, 0, base64Img.length);
                    model.observeBitmap.set(bitmap);
                    break;
            }
            models.add(model);
        }
        return models;
    }
}
