/*
 * Handles the actions of the About screen: onAboutItemClick maps a clicked item's title string
 * resource to the screen or store page it opens, and feedBackApp packs the log and crash folders
 * into one zip and hands it to a mail app. The zipping runs on an IO thread while a non-cancelable
 * progress dialog, kept in compressDialog, is shown on the main thread. The observer shows that
 * dialog on subscribe and dismisses it before it reports a failure or builds the send intent. The
 * version field is filled once in the constructor for data binding, and sendEmail opens a chooser
 * for a plain feedback mail with no attachment.
 */
package com.dallatia.camviewplus.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.AppStoreUtils;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FileUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.SystemInfoUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AboutActionHandler implements AboutItemListener {

    private static final String platformName = "Android";

    /**
     * Initial value only; the constructor overwrites it with the app name, version and build, e.g.
     * "<app name> 4.3.0(build001)".
     */
    public final ObservableField<String> version = new ObservableField<String>("CamView Plus 1.0.0");
    public final ObservableField<String> emailText = new ObservableField<String>();
    public AlarmInfoRepostiory alarmInfoRepository = AlarmInfoRepostiory.INSTANCE;

    private Context context;
    /**
     * Overwritten with the product config's feedback addresses each time sendEmail runs.
     */
    private String[] feedbackEmails = {"support@mail.example"};
    private AboutItem aboutItem;
    private List<String> attachmentPaths;
    /**
     * Created lazily by showCompressDialog and set back to null by dismissCompressDialog, so a
     * feedback run after a dismissal builds a new dialog.
     */
    private ProgressDialog compressDialog;

    public AboutActionHandler(Context context) {
        this.context = context;
        version.set(String.format("%s %s(%s)", context.getResources().getString(R.string.app_name), "4.3.0", "build001"));
    }

    /**
     * A null dialog is a no-op, and the reference is dropped only when the dialog was showing at
     * the time of the call.
     */
    private void dismissCompressDialog() {
        if (compressDialog == null) {
            return;
        }
        if (compressDialog.isShowing()) {
            compressDialog.dismiss();
            compressDialog = null;
        }
    }

    /**
     * The zip path is LOG_TEMP_DIR, then the app name, "_Android_" and today's day string with its
     * dashes stripped, then ".zip", so repeated runs on one day produce the same name.
     */
    void feedBackApp() {
        final File logFolder = new File(AppUtils.LOG_DIR);
        final File crashFolder = new File(AppUtils.CRASH_DIR);
        final String logTempDir = AppUtils.LOG_TEMP_DIR;
        final String zipFilePath = logTempDir + com.blankj.utilcode.util.AppUtils.getAppName() + "_Android_" + TimeUtils.getNowDay().replace("-", "") + ".zip";
        // Matches only zips whose names start with the app name, the same prefix the new zip gets,
        // so the cleanup and the attachment lookup both see feedback zips and ignore other files
        // in the temp folder.
        final FileFilter filFilter = new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".zip") && pathname.getName().startsWith(com.blankj.utilcode.util.AppUtils.getAppName());
            }
        };
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Earlier feedback zips are removed first, so after zipping the filtered listing
                // in onComplete holds only the archive written by this run.
                com.blankj.utilcode.util.FileUtils.deleteFilesInDirWithFilter(logTempDir, filFilter);
                // Called before the folders are zipped, so whatever it writes out to the log
                // folder ends up in the archive.
                LogUtils.appenderFlush();
                try {
                    // Only folders that exist are added; when neither exists the empty list is
                    // still passed to zipFiles.
                    List<File> paths = new ArrayList<File>();
                    if (logFolder.exists()) {
                        paths.add(logFolder);
                    }
                    if (crashFolder.exists()) {
                        paths.add(crashFolder);
                    }
                    ZipUtils.zipFiles(paths, new File(zipFilePath));
                    e.onComplete();
                } catch (IOException e1) {
                    // Only IOException is routed to onError, which deletes any partly written zip
                    // and shows the failure toast.
                    e.onError(e1);
                    e1.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    // onSubscribe runs before the IO work starts, so the dialog is already up
                    // while the folders are zipped.
                    @Override
                    public void onSubscribe(Disposable d) {
                        showCompressDialog();
                    }

                    // The source emits no items, only completion or an error, so nothing is done
                    // here.
                    @Override
                    public void onNext(Object value) {
                    }

                    @Override
                    public void onError(Throwable e1) {
                        // Removes a partial zip so the next run does not attach a broken archive.
                        com.blankj.utilcode.util.FileUtils.deleteFilesInDirWithFilter(logTempDir, filFilter);
                        ToastUtils.showShort(R.string.ABOUT_FEEDBACK_COMPRESSED_FAILED);
                        dismissCompressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissCompressDialog();
                        // Same filter as the cleanup; since older matches were deleted before
                        // zipping, the first entry is the zip just written.
                        List<File> files = com.blankj.utilcode.util.FileUtils.listFilesInDirWithFilter(logTempDir, filFilter);
                        // Email Intent
                        Intent matchApps = new Intent(Intent.ACTION_SENDTO);
                        // This mailto: intent is set as the selector further down, so only apps
                        // that handle mailto: are offered, while the ACTION_SEND intent carries
                        // the extras and the attachment.
                        matchApps.setData(Uri.parse("mailto:"));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_EMAIL, AppConfig.product.getFeedbackEmail());
                        // Platform and app name are joined without a space, e.g. "Android<app
                        // name> Version: 4.3.0(build001)".
                        intent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s%s Version: %s(%s)",
                                platformName, com.blankj.utilcode.util.AppUtils.getAppName(), "4.3.0", "build001"));
                        intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.ABOUT_FEEDBACK_EXT_ISSUE));
                        intent.setSelector(matchApps);
                        // The zip is attached as a URI from FileUtils.getShareFileUri rather than
                        // a raw path, and the read-permission flag added next lets the mail app
                        // open it.
                        if (files != null) {
                            intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getShareFileUri(context, files.get(0)));
                        }
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // From API 30 resolveActivity cannot see other apps without
                        // package-visibility declarations, so the intent is started directly and a
                        // missing mail app is only logged; on older versions it is resolved first
                        // and silently skipped when nothing handles it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                LogUtils.e("TAG", "no email app to feed back");
                            }
                        } else {
                            if (intent.resolveActivity(context.getPackageManager()) != null) {
                                ActivityUtils.startActivity(intent);
                            }
                        }
                    }
                });
    }

    private void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mails the feedback addresses through a chooser with no attachment; the subject is platform,
     * device model and OS version joined by dashes.
     */
    void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        feedbackEmails = AppConfig.product.getFeedbackEmail();
        intent.putExtra(Intent.EXTRA_EMAIL, feedbackEmails);
        intent.putExtra(Intent.EXTRA_SUBJECT, platformName + "-" + SystemInfoUtils.getSystemModel() + "-" + SystemInfoUtils.getSystemVersion()); // 主题

        intent.putExtra(Intent.EXTRA_TEXT, ""); // 正文
        intent = Intent.createChooser(intent, context.getResources().getString(R.string.ABOUT_QR_PLEASE_SELECT));
        context.startActivity(intent); // 调用系统的邮件系统
    }

    /**
     * Reuses the held dialog when there is one; it is non-cancelable so it cannot be closed while
     * zipping runs.
     */
    private void showCompressDialog() {
        if (compressDialog == null) {
            compressDialog = new ProgressDialog(context);
            compressDialog.setCancelable(false);
        }
        compressDialog.show();
    }

    /**
     * Keys on the title string resource of the clicked item; titles not listed do nothing. Most
     * entries open an activity through the held context, the user plan screen goes through
     * ActivityUtils, and rating opens the store page of a fixed package id.
     */
    @Override
    public void onAboutItemClick(int titleRsId) {
        Intent targetIntent = new Intent();
        switch (titleRsId) {
            case R.string.ids_warranty:
                targetIntent.setClass(context, LoginOrRepairActivity.class);
                context.startActivity(targetIntent);
                break;

            case R.string.ABOUT_SHARP_APP:
                targetIntent.setClass(context, ShowQRActivity.class);
                context.startActivity(targetIntent);
                break;
            case R.string.ABOUT_USER_PLAN:
                ActivityUtils.startActivity(UserPlanActivity.class);
                break;
            case R.string.ABOUT_RATE_APP:
                AppStoreUtils.openAppStore(context, "com.client.satvision");
                break;
            case R.string.ABOUT_LOG:
                targetIntent.setClass(context, LogManagerActivity.class);
                context.startActivity(targetIntent);
                break;

            case R.string.ABOUT_FEEDBACK:
                targetIntent.setClass(context, FeedbackActivity.class);
                context.startActivity(targetIntent);
                break;

            case R.string.ABOUT_PRIVACY_TITLE:
                targetIntent.setClass(context, PrivacyPolicyActivity.class);
                // The agree layout is requested only when the running package has this exact id;
                // other builds open the policy without it.
                if ("com.client.rxcamview".equals(com.blankj.utilcode.util.AppUtils.getAppPackageName())) {
                    targetIntent.putExtra("isShowAgreeLayout", true);
                }
                context.startActivity(targetIntent);
                break;

            default:
                break;
        }
    }
}
