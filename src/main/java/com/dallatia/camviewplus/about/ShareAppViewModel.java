/*
 * Builds the data for the share-app screen: title and subtitle texts plus a QR code of the app's
 * store page, with the launcher icon passed along as the logo bitmap. All of it is prepared once
 * in the constructor through initData. The QR bitmap is kept both in qrCodeBitmap and in the bound
 * qrCodeImage field. A long press on the code saves that bitmap as a JPEG in the QR folder and
 * opens a share chooser for it.
 */
package com.dallatia.camviewplus.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FileUtils;
import com.dallatia.camviewplus.utils.QrCodeUtils;

import java.io.File;

public class ShareAppViewModel {

    private int qrWidth;
    private int qrHeight;
    private Bitmap launcherBitmap;
    private String appShareUrl;
    private Bitmap qrCodeBitmap;
    private int deviceYearClass;

    public final ObservableField<String> titleText = new ObservableField<String>("");
    public final ObservableField<String> subtitleText = new ObservableField<String>("");
    public final ObservableField<Bitmap> qrCodeImage = new ObservableField<Bitmap>();

    private Context context;

    public ShareAppViewModel(Context context) {
        this.context = context;
        initData();
    }

    /**
     * Passes the square size from initData, black on white, the device year class and the launcher
     * bitmap with a 0.15 ratio to QrCodeUtils, with three further options given as null.
     */
    private void generateQrCodeForSharingApp() {
        qrCodeBitmap = QrCodeUtils.createQRCodeBitmap(appShareUrl,
                qrWidth, qrHeight,
                null, null, null,
                Color.BLACK,
                Color.WHITE,
                deviceYearClass,
                launcherBitmap, 0.15f);
        qrCodeImage.set(qrCodeBitmap);
    }

    /**
     * Above Lollipop the icon is loaded as a Drawable and drawn onto a new ARGB_8888 bitmap of its
     * intrinsic size, which also covers icons that are not bitmap files, such as vector or
     * adaptive ones, where decodeResource yields no bitmap; older versions decode the resource
     * directly.
     */
    private Bitmap getLauncherBitmap(Context context) {
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable drawable = context.getDrawable(R.mipmap.ic_launcher);
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.mipmap.ic_launcher);
        }
        return bitmap;
    }

    private void initData() {
        titleText.set(String.format("%s %s(%s)",
                context.getResources().getString(R.string.app_name),
                "4.3.0",
                "build001"));
        subtitleText.set(context.getResources().getString(R.string.ABOUT_SHARP_INFORMATION));

        // Takes half of each screen side and keeps the smaller, so the code is square and fits
        // either way; e.g. a 1080x2340 screen gives 540 and 1170, and both become 540.
        qrWidth = ScreenUtils.getScreenWidth() / 2;
        qrHeight = ScreenUtils.getScreenHeight() / 2;
        if (qrWidth < qrHeight) {
            qrHeight = qrWidth;
        } else {
            qrWidth = qrHeight;
        }

        // Year class, launcher bitmap and URL must all be set before generateQrCodeForSharingApp,
        // which reads them together with the size.
        deviceYearClass = YearClass.get(context);
        launcherBitmap = getLauncherBitmap(context);
        // The encoded URL is the Google Play details page of the running package.
        appShareUrl = "https://play.google.com/store/apps/details?id=" + com.blankj.utilcode.util.AppUtils.getAppPackageName();
        generateQrCodeForSharingApp();
    }

    private void shareQrPic() {
        if (PathUtils.getExternalAppDataPath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return;
        }
        // The file name is fixed, so once saved the existing file is shared as is and not written
        // again.
        File imageDir = new File(AppUtils.QR_CODE_DIR + "shareapp.jpeg");
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(imageDir)) {
            ImageUtils.save(qrCodeBitmap, imageDir, Bitmap.CompressFormat.JPEG);
        }

        Uri uri = FileUtils.getShareFileUri(context, imageDir);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*"); //设置分享文件格式
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ActivityUtils.startActivity(Intent.createChooser(shareIntent, context.getResources().getString(R.string.HELP_FILE_FIRST_FOUR)));
    }

    /**
     * Returns true so the long press counts as handled.
     */
    public boolean onQrCodeLongClicked(View view) {
        shareQrPic();
        return true;
    }
}
