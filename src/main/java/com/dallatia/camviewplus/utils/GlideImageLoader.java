/*
 * Static helpers that wrap Glide and choose caching and fallback images per kind of source. One
 * method blocks and returns a Bitmap. Every other method starts an asynchronous load into an
 * ImageView and returns at once. Glide.with(context) ties each request to that context's
 * lifecycle.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dallatia.camviewplus.R;

import java.io.File;

public class GlideImageLoader {

    /**
     * Blocks the calling thread until Glide has decoded the image at full source size, because
     * Target.SIZE_ORIGINAL asks for no downscaling. Any exception, including Glide refusing a
     * blocking get on the main thread, is printed and turned into null, so callers must check the
     * result.
     */
    public static Bitmap load(Context context, String url) {
        // The image is cached on disk, both the source and the decoded form, but it never enters
        // the memory cache.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.ic_launcher)
                .skipMemoryCache(true);

        try {
            return Glide.with(context).asBitmap()
                    .load(url)
                    .apply(options)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void load(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * The bitmap is loaded with both caches off. If the load fails, the thumbnail drawable is
     * shown.
     */
    public static void load(Context context, Bitmap resId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.ic_thumbnail);
        Glide.with(context)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    public static void load(Context context, File resId, ImageView imageView) {
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    /**
     * Both caches are skipped, so the url is fetched again on every call and new content behind
     * the same url shows up.
     */
    public static void load(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView, RequestOptions options) {

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Only disk caching is off, so the memory cache can still be reused. The launcher icon fills
     * both the wait and any failure.
     */
    public static void loadDefault(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadWithErrorThumbnail(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .error(R.drawable.ic_thumbnail);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
