/*
 * Runs a camera QR scanner screen and turns each decoded code into the next device-setup step.
 * onCreate reads launch extras (deviceType and several boolean flags) that decide which controls
 * show and where a result goes. onResume builds a new camera manager and, once the preview surface
 * exists, initCamera opens the back camera and creates the decode handler, whose hits reach
 * handleDecode. Gallery images take a second path: onActivityResult passes the picked URI to
 * handleAlbumPic, which decodes it with ZXing's multi QR reader. Both paths may import a device
 * list that the native base64 call decodes, check stored addresses for duplicates, and then start
 * another screen, set a result and finish.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ImportDeviceActivity;
import com.dallatia.camviewplus.serverlist.OnlineDeviceActivity;
import com.dallatia.camviewplus.serverlist.carddevice.apmode.CardDeviceActivity;
import com.dallatia.camviewplus.serverlist.stationdevice.StationDeviceActivity;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.sdkwrapper.functions.JniHandler;

import drawerutils.StatusBarUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This activity opens the camera and scans barcodes, drawing a viewfinder
 * to help the user place the barcode correctly. Images from the gallery
 * can be scanned as well.
 */
public final class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnTouchListener {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Request code for the gallery picker; onActivityResult only acts on results that carry this
     * value.
     */
    private static final int REQUEST_CODE_SCAN_GALLERY = 2;

    /**
     * Replaced by a new instance on every onResume, and onPause closes its driver.
     */
    private CameraManager cameraManager;
    /**
     * Null whenever no decode loop runs: onResume clears it before initCamera creates it, and
     * onPause clears it after quitSynchronously. Callers such as restartPreviewAfterDelay test for
     * null first.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private Bitmap scanBitmap;
    private ViewfinderView viewfinderView;
    private TextView statusView;
    /**
     * Tracks whether the preview SurfaceView exists. surfaceCreated sets it, surfaceDestroyed
     * clears it, and onResume reads it to decide whether to open the camera at once or wait for
     * the callback.
     */
    private boolean hasSurface;
    private Collection<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * 0 selects the general add-device flow. 1 and 2 send IDs to CardDeviceActivity and
     * StationDeviceActivity respectively, and any nonzero value takes the device branch of
     * handleDecode.
     */
    private int deviceType = 0;
    /**
     * Read from the repository once, when the activity object is built; isExitDevice checks
     * duplicates against this list.
     */
    private List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
    /**
     * Scratch fields that isExitDevice and getDeviceID write while they walk the list; P2PId keeps
     * the last address read.
     */
    private RSDevice rsDevice = null;
    private String P2PId = "";
    private String p2pType;
    /**
     * Shared by the torch button, which toggles it, and by onTouch, which sets it outright.
     */
    private boolean mIsTorchOn = false;
    private boolean fromDeviceManagerScan = false;
    private int[] pixels;

    private int mScanID;//扫描的id状态

    /**
     * Static so other classes can read it. onResume seeds it from the display rotation, and the
     * orientation listener overwrites it with a bucket from 0 to 3.
     */
    public static int mRotation;
    private int mOldRotation = 0;
    private OrientationEventListener mOrientationListener;

    private TextView qrDevicelist;
    private String userName;
    private String passWord;
    private String ipOrId;
    private int port;
    private String name;
    private int oldRotation = -1;

    /**
     * Launch flags taken from the intent extras. handleDecode tests them in the order wifitab,
     * QR_code, tab_QR_code, wifi, so when several are true the first one wins.
     */
    public boolean intentWifiClass = false;
    public boolean intentWifiTabClass = false;
    public boolean intentQRClass = false;
    private boolean intentTabQRClass = false;

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.open_torch)
    ImageView openTorch;
    @BindView(R.id.explain)
    LinearLayout explain;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.open_thumbnail)
    ImageView openThumbnail;
    @BindView(R.id.search_online)
    Button searchOnlineBtn;
    @BindView(R.id.add_device)
    Button addDeviceBtn;

    /**
     * Re-runs camera setup for the new configuration. If a decode loop exists, it sets the loop's
     * state to SUCCESS and posts restart_preview so the preview resumes, and then the viewfinder
     * is redrawn.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        cameraManager.initCamera();
        if (handler != null) {
            handler.setState(CaptureActivityHandler.HandlerState.SUCCESS);
            handler.sendEmptyMessage(R.id.restart_preview);
        }
        drawViewfinder();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Only reads launch extras and sets up views and helpers; the camera is opened later, from
     * onResume or surfaceCreated.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Keeps the display awake while the scanner is open, so the live preview is not cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.capture);
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        if (!AppConfig.product.isSupportOnlineSearchToAddDevice()) {
            searchOnlineBtn.setVisibility(View.GONE);
        }

        //获取启动本activity的intent，以及intent携带的字段
        Intent intent = getIntent();
        deviceType = intent.getIntExtra("deviceType", 0);

        Bundle bundle = intent.getExtras();
        // Device modes 1 and 2 hide the online-search and manual-add buttons. Every other mode
        // hides the torch, gallery thumbnail and explanation instead, so each mode shows only one
        // of the two control sets.
        if (deviceType == 1 || deviceType == 2) {
            searchOnlineBtn.setVisibility(View.GONE);
            addDeviceBtn.setVisibility(View.GONE);
        } else {
            openTorch.setVisibility(View.GONE);
            openThumbnail.setVisibility(View.GONE);
            explain.setVisibility(View.GONE);
        }

        // Each flag stays false when the intent carries no extras; islogin also defaults to false
        // through getBoolean.
        if (bundle != null) {
            intentWifiClass = bundle.getBoolean("wifi", false);
        }
        if (bundle != null) {
            intentWifiTabClass = bundle.getBoolean("wifitab", false);
        }
        if (bundle != null) {
            intentQRClass = bundle.getBoolean("QR_code", false);
        }
        if (bundle != null) {
            intentTabQRClass = bundle.getBoolean("tab_QR_code", false);
        }
        if (bundle != null) {
            fromDeviceManagerScan = bundle.getBoolean("islogin");
        }
        LogUtils.i(TAG, "IntentWifiClass: " + intentWifiClass + ", IntentWifitabClass: " + intentWifiTabClass + ", IntentQRclass: " + intentQRClass + ", IntentTabQRclass: " + intentTabQRClass + ", fromDeviceManagerScan: " + fromDeviceManagerScan);

        // Starts false so the first onResume installs the surface callback instead of opening the
        // camera on a surface that may not exist yet.
        hasSurface = false;

        //InactivityTimer    and  BeepManager
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        setUpToolBar();
        initAcitivityOrientation();
    }

    /**
     * One handler for all bound views, dispatched on view id. The gallery icon and the thumbnail
     * both open the image picker with REQUEST_CODE_SCAN_GALLERY, and its result returns through
     * onActivityResult.
     */
    @SuppressLint("StringFormatInvalid")
    @OnClick({R.id.iv_title_menu, R.id.iv_title_next, R.id.search_online, R.id.open_torch, R.id.add_device, 2131296839, R.id.open_thumbnail})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.iv_title_next:
                Intent intentCamera = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intentCamera.setType("image/*");
                startActivityForResult(intentCamera, REQUEST_CODE_SCAN_GALLERY);
                break;
            // finish runs before startActivity so the scanner leaves the back stack; the new
            // screen still opens because finish only schedules the close.
            case R.id.search_online:
                finish();
                intent = new Intent(this, OnlineDeviceActivity.class);
                startActivity(intent);
                break;
            case R.id.add_device:
                // Blocks the manual add screen once the stored device count reaches the product
                // limit. For example, with a limit of 16 and 16 stored devices, a toast shows the
                // limit and the scanner stays open.
                if (DeviceRepostiory.INSTANCE.getList().size() >= AppConfig.product.getMaxDeviceCountLimit()) {
                    ToastUtils.showShort(String.format(getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT), AppConfig.product.getMaxDeviceCountLimit()));
                } else {
                    finish();
                    intent = new Intent(this, DeviceAddActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.open_torch:
                // Flips the shared torch flag and applies it to the camera.
                mIsTorchOn = !mIsTorchOn;
                cameraManager.setTorch(mIsTorchOn);
                break;
            case R.id.open_thumbnail:
                Intent intentPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intentPhoto.setType("image/*");
                startActivityForResult(intentPhoto, REQUEST_CODE_SCAN_GALLERY);
                break;
        }
    }

    private void initAcitivityOrientation() {
    }

    /**
     * Hides the built-in title and home button so the custom toolbar views show instead. Device
     * modes 1 and 2 pass -1, so changeToolbar hides the gallery icon.
     */
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        if (deviceType == 1 || deviceType == 2) {
            changeToolbar(getString(R.string.SERVERLIST_ONLINE_SCAN_DEVICE), R.drawable.ic_back, -1);
        } else {
            changeToolbar(getString(R.string.SERVERLIST_ONLINE_SCAN_DEVICE), R.drawable.ic_back, R.drawable.ic_thumbnail);
        }
    }

    /**
     * A resource id of zero or less hides the matching image view; any positive id sets its
     * drawable and shows it.
     */
    private void changeToolbar(String title, int menuResId, int nextResId) {
        titleBarTv.setText(title);
        if (menuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextResId, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeds mRotation with the display's current rotation constant, a value from 0 to 3.
        mRotation = getWindowManager().getDefaultDisplay().getRotation();
        // CameraManager is created here rather than in onCreate().
        cameraManager = new CameraManager(getApplication());

        // The viewfinder gets the fresh manager on each resume and takes touches, so onTouch can
        // switch the torch.
        viewfinderView = findViewById(R.id.viewfinder_view);
        viewfinderView.setCameraManager(cameraManager);
        viewfinderView.setOnTouchListener(this);

        statusView = findViewById(R.id.status_view);
        qrDevicelist = findViewById(R.id.qr_list);

        // Hides the device list view in both QR-code launch modes.
        if (intentQRClass || intentTabQRClass) {
            qrDevicelist.setVisibility(View.GONE);
        }

        // Cleared so initCamera builds a new decode handler bound to this resume's camera manager.
        handler = null;

        resetStatusView();

        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            // SURFACE_TYPE_PUSH_BUFFERS is deprecated; newer Android versions ignore it and set
            // the surface type themselves.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        beepManager.updatePrefs();
        inactivityTimer.onResume();

        // The scan_id and CHARACTER_SET extras are read again on each resume; a missing scan_id
        // gives 0.
        Intent intent = getIntent();
        if (intent != null) {
            mScanID = intent.getIntExtra("scan_id", 0);
        }

        decodeFormats = null;
        characterSet = null;

        if (intent != null) {
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }
    }

    /**
     * Stops and drops the decode handler before closing the camera driver, the reverse of the
     * order used on resume. The surface callback is removed only when the surface never appeared;
     * otherwise surfaceDestroyed clears hasSurface.
     */
    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        cameraManager.closeDriver();
        if (!hasSurface) {
            SurfaceView surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        stopScreenOrientationListener();
        inactivityTimer.shutdown();
        viewfinderView.recycleLineDrawable();
        super.onDestroy();
    }

    /**
     * 开启屏幕方向监听
     */
    private final void startOrientationChangeListener() {
        // Sorts the sensor angle into four buckets. 0–45 and 315–360 give 0 (portrait), 135–225
        // give 1 (reverse portrait), 46–134 give 2 (reverse landscape), and the rest, 226–314,
        // give 3 (landscape). Only a change of bucket requests a new orientation and updates the
        // camera; for example, moving from 100 to 120 degrees stays in bucket 2 and does nothing.
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                // The sensor reports ORIENTATION_UNKNOWN when the device lies flat; the last
                // bucket is kept.
                if (rotation == ORIENTATION_UNKNOWN) {
                    return;
                }

                if (((rotation >= 0) && (rotation <= 45)) || (rotation >= 315 & (rotation <= 360))) {
                    mRotation = 0;
                    if (mOldRotation != mRotation) {
                        mOldRotation = mRotation;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        cameraManager.setCameraOrientation();
                    }
                } else if ((rotation >= 135) && (rotation <= 225)) {
                    mRotation = 1;
                    if (1 != mOldRotation) {
                        mOldRotation = mRotation;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        cameraManager.setCameraOrientation();
                    }
                } else if ((rotation > 45) && (rotation < 135)) {
                    mRotation = 2;
                    if (2 != mOldRotation) {
                        mOldRotation = mRotation;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        cameraManager.setCameraOrientation();
                    }
                } else {
                    mRotation = 3;
                    if (3 != mOldRotation) {
                        mOldRotation = mRotation;
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        cameraManager.setCameraOrientation();
                    }
                }
                oldRotation = rotation;

            }
        };
        // The listener gets no callbacks until it is enabled; stopScreenOrientationListener
        // disables it again.
        mOrientationListener.enable();
    }

    /**
     * 关闭屏幕方向监听
     */
    private final void stopScreenOrientationListener() {
        // mOrientationListener stays null until startOrientationChangeListener runs, and this
        // check lets onDestroy call the method in that case.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    /**
     * Every result code reaches handleAlbumPic, which returns at once when the picker gives back
     * no intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_SCAN_GALLERY == requestCode) {
            handleAlbumPic(data);
        }
    }

    /**
     * Decodes the picked image. It first tries a legacy device-list import. Then, unless the text
     * matches a stored address, it routes the text by deviceType, and it finishes the activity
     * whenever a code was found.
     */
    private void handleAlbumPic(Intent data) {
        if (data == null) {
            return;
        }
        final Uri uri = data.getData();
        // runOnUiThread runs the block at once when called on the main thread, as from
        // onActivityResult, so the decoding below runs synchronously.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Result result = scanningImage(uri);
                if (result != null) {
                    // A non-null result from the native base64 call is parsed as a JSON device
                    // list.
                    String oldQrCode = JniHandler.rs_qr_decode_base64(result.getText());
                    if (oldQrCode != null) {
                        try {
                            scanningOldQR(oldQrCode);
                            // The import counts as a success once scanningOldQR returns. A
                            // JSONException falls through to the normal handling of the same text
                            // below.
                            setResult(RESULT_OK);
                            // mark 姑且认为导入成功
                            finish();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    //判断是否为P2P设备
                    p2pType = DeviceConnection.getP2PType(result.getText());
                    // Compares the raw decoded text with every stored address. A match shows a
                    // toast, but the activity still finishes below.
                    if (isExitDevice(result.getText())) { //已经添加过了
                        ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                    } else {
                        Intent intent = new Intent();
                        // In device modes only the listed P2P types are forwarded, with the raw
                        // text as deviceId; any other type ends in finish with no result set.
                        if (deviceType == 1 || deviceType == 2) {
                            if (p2pType.equals("id") || p2pType.equals("tutk") || p2pType.equals("vv") || p2pType.equals("rsvv")) {
                                intent.putExtra("deviceId", result.getText());
                                if (deviceType == 2) {
                                    intent.setClass(CaptureActivity.this, StationDeviceActivity.class);
                                } else {
                                    intent.setClass(CaptureActivity.this, CardDeviceActivity.class);
                                }
                                startActivity(intent);
                                setResult(RESULT_OK, intent);
                            }
                        } else {
                            intent.putExtra("decode_content", result.getText());
                            intent.setClass(CaptureActivity.this, DeviceAddActivity.class);
                            startActivity(intent);
                            setResult(RESULT_OK, intent);
                        }
                    }
                    finish();
                } else {
                    // No QR code was found, so the scanner stays open after the toast.
                    Toast.makeText(CaptureActivity.this, R.string.SERVERLIST_IDENTIFICATION_FAILURE, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * scan the picture
     *
     * @param uri
     */
    public Result scanningImage(Uri uri) {
        // A null URI leaves nothing to decode and gives null.
        if (uri == null) {
            return null;
        }
        // The hint asks ZXing to read byte-mode text as UTF-8.
        Hashtable<DecodeHintType, String> hints = new Hashtable<DecodeHintType, String>();
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 获取新的大小
        // The image is loaded through BitmapUtils with 500 by 500 as the requested bounds, and the
        // bitmap is kept in scanBitmap.
        scanBitmap = BitmapUtils.decodeUri(this, uri, 500, 500);

        options.inJustDecodeBounds = false;
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        // Copies the ARGB pixels row by row, with the stride equal to the width, into one int
        // array, which RGBLuminanceSource turns into luminance. HybridBinarizer then thresholds by
        // local blocks rather than at one global level.
        int[] intArray = new int[scanBitmap.getWidth() * scanBitmap.getHeight()];
        scanBitmap.getPixels(intArray, 0, scanBitmap.getWidth(), 0, 0, scanBitmap.getWidth(), scanBitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap.getWidth(), scanBitmap.getHeight(), intArray);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

        // The multi reader tries each set of three finder patterns it finds: a code's own data can
        // hold a look-alike of one (the device QR of some ports), which the single reader takes.
        QRCodeMultiReader reader = new QRCodeMultiReader();
        try {
            // decodeMultiple throws NotFoundException rather than return an empty array, so index
            // 0 always exists here; any further codes in the image are ignored.
            result = reader.decodeMultiple(bitmap, hints)[0];
            return result;

        } catch (NotFoundException e) {
            LogUtils.e(TAG, "NotFoundException");
        }

        // Returns null when no QR code is found or none passes its checksum and format checks.
        return result;
    }


    /**
     * Builds an ARGB_8888 bitmap from packed RGB bytes.
     *
     * @param data
     * @param width
     * @param height
     */
    public static Bitmap rgb2Bitmap(byte[] data, int width, int height) {
        // Each three bytes become one opaque pixel, so data should hold 3 × width × height bytes,
        // and createBitmap needs at least width × height colors. Empty data returns null before
        // createBitmap is called.
        int[] colors = convertByteToColor(data);    //取RGB值转换为int数组
        if (colors == null) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(colors, 0, width, width, height, Bitmap.Config.ARGB_8888);// 使用int数组生成bitmap
        return bmp;
    }

    /**
     * Reads the raw pixel buffer in groups of four bytes and keeps the first three of each group.
     * For example, a 2 by 1 bitmap with 8 raw bytes gives 6 output bytes.
     */
    public static byte[] bitmap2RGB(Bitmap bitmap) {
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer); // Move the byte data to the buffer
        byte[] data = buffer.array();
        byte[] colors = new byte[data.length / 4 * 3];
        int index = 0;
        for (int i = 0; i < colors.length / 3; i++) {
            colors[index++] = data[i * 4];
            colors[index++] = data[i * 4 + 1];
            colors[index++] = data[i * 4 + 2];
        }
        return colors;
    }

    /**
     * byte[]转int[]
     *
     * @param data
     * @return
     */
    public static int[] convertByteToColor(byte[] data) {
        // Empty input gives null, which rgb2Bitmap passes on.
        int size = data.length;
        if (size == 0) {
            return null;
        }
        // 理论上data的长度应该是3的倍数，这里做个兼容
        int arg = 0;
        // A length that is not a multiple of three adds one pixel. For example, 7 bytes give 7/3 +
        // 1 = 3 colors: two are built from bytes 0–5, the last is opaque black, and the seventh
        // byte is never read.
        if (size % 3 != 0) {
            arg = 1;
        }
        // 一般RGB字节数组的长度应该是3的倍数，
        // 不排除有特殊情况，多余的RGB数据用黑色0XFF000000填充
        int[] color = new int[size / 3 + arg];
        int red, green, blue;
        int j = 0;
        // For example, the bytes 0x10, 0x20, 0x30 give 0xFF102030; the 0xFF000000 term makes every
        // pixel fully opaque.
        if (arg == 0) {
            for (int i = 0; i < color.length; ++i) {
                red = convertByteToInt(data[j++]);
                green = convertByteToInt(data[j++]);
                blue = convertByteToInt(data[j++]);
                // 将RGB数据与黑色进行按位“或”运算，预防特殊情况（异常）
                color[i] = (red << 16) | (green << 8) | blue | 0xFF000000;
            }
        } else {
            // 处理特殊情况
            for (int i = 0; i < color.length - 1; ++i) {
                red = convertByteToInt(data[j++]);
                green = convertByteToInt(data[j++]);
                blue = convertByteToInt(data[j++]);
                // 将RGB数据与黑色进行按位“或”运算，预防特殊情况（异常）
                color[i] = (red << 16) | (green << 8) | blue | 0xFF000000;
            }
            color[color.length - 1] = 0xFF000000; // 比如数据不是3的倍数，会多出1到2个字节，将这多余的字节用黑色填充即可。
        }

        return color;
    }

    /**
     * 将byte数转换为int数
     *
     * @param b
     * @return
     */
    public static int convertByteToInt(byte b) {
        // Reads the byte as an unsigned value from 0 to 255 by joining its two nibbles, the same
        // as b & 0xFF. For example, (byte) 0xC8, which is -56, gives 12 × 16 + 8 = 200.
        int value = 0;
        // 高4位
        int higher4 = (b >> 4) & 0x0F;
        // 低4位
        int lower4 = b & 0x0F;
        value = higher4 * 16 + lower4;
        return value;
    }

    /**
     * Opens the camera only on the first creation. A null holder is logged and then reaches
     * initCamera, which throws IllegalStateException.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    /**
     * Cleared so the next onResume installs the callback again instead of opening the camera at
     * once.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * Size and format changes need no action here; onConfigurationChanged handles configuration
     * changes.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * A valid barcode has been found, so give an indication of success and
     * handle the result.
     *
     * @param rawResult   The contents of the barcode.
     * @param barcode     A greyscale bitmap of the camera data which was decoded.
     */
    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Records user activity for the inactivity timer.
        inactivityTimer.onActivity();

        ResultHandler resultHandler = ResultHandlerFactory.makeResultHandler(this, rawResult);
        // A null barcode bitmap marks a result without a camera frame, so only live scans beep and
        // vibrate.
        boolean fromLiveScan = barcode != null;
        if (fromLiveScan) {
            beepManager.playBeepSoundAndVibrate();
        }

        Intent intent = new Intent();
        // Any nonzero deviceType takes this branch, though onCreate tells only 1 and 2 apart; a
        // P2P code goes to StationDeviceActivity for 2 and to CardDeviceActivity for any other
        // type.
        if (deviceType != 0) {
            String content = resultHandler.getDisplayContents().toString();
            p2pType = DeviceConnection.getP2PType(content);
            if (isExitDevice(content)) { //已经添加过了
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
            } else {
                if (p2pType == "id" || p2pType == "tutk" || p2pType == "vv" || p2pType == "rsvv") {
                    try {
                        // A P2P code may carry JSON, and then its Address field becomes the ID;
                        // for example, {"Address":"ABC123"} gives ABC123. Plain text throws, the
                        // exception is printed, and the raw text is used.
                        JSONObject p2pObject = new JSONObject(content);
                        content = p2pObject.getString("Address");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent.putExtra("deviceId", content);
                    if (deviceType == 2) {
                        intent.setClass(CaptureActivity.this, StationDeviceActivity.class);
                    } else {
                        intent.setClass(CaptureActivity.this, CardDeviceActivity.class);
                    }
                    startActivity(intent);
                    setResult(RESULT_OK, intent);
                }
            }
        } else {
            // Flags are tested in a fixed order, and only the first true one is handled.
            if (intentWifiTabClass) {
                String content = resultHandler.getDisplayContents().toString();
                if (mScanID == 10001) {
                    if ((content.length() > 6 && content.contains("http://") && "http://".equals(content.substring(0, 7))) || (content.length() > 7 && content.contains("https://") && "https://".equals(content.substring(0, 8)))) {
                        if (content.contains("http://"))
                            content = content.replace("http://", "");
                        if (content.contains("https://"))
                            content = content.replace("https://", "");
                    }
                }

                intent.putExtra("decode_content", content);
                intent.putExtra("IntentWifitab", true);
                intent.putExtra("scan_id", mScanID);
                setResult(RESULT_OK, intent);
            } else if (intentQRClass) {
                CharSequence qrValu = resultHandler.getDisplayContents();
                String content = resultHandler.getDisplayContents().toString();
                // Same scheme stripping as in the wifitab branch.
                if (mScanID == 10001) {
                    if ((content.length() > 6 && content.contains("http://") && "http://".equals(content.substring(0, 7))) || (content.length() > 7 && content.contains("https://") && "https://".equals(content.substring(0, 8)))) {
                        if (content.contains("http://"))
                            content = content.replace("http://", "");
                        if (content.contains("https://"))
                            content = content.replace("https://", "");
                    }
                }
                // Starts DeviceAddActivity directly with id_value and id_boolean; this branch sets
                // no result.
                Intent intent1 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("id_value", content);
                bundle.putBoolean("id_boolean", fromDeviceManagerScan);
                intent1.putExtras(bundle);
                intent1.setClass(CaptureActivity.this, DeviceAddActivity.class);
                startActivity(intent1);
            } else if (intentTabQRClass) {
                CharSequence qrValu = resultHandler.getDisplayContents();
                String content = resultHandler.getDisplayContents().toString();
                // Same scheme stripping as in the wifitab branch.
                if (mScanID == 10001) {
                    if ((content.length() > 6 && content.contains("http://") && "http://".equals(content.substring(0, 7))) || (content.length() > 7 && content.contains("https://") && "https://".equals(content.substring(0, 8)))) {
                        if (content.contains("http://"))
                            content = content.replace("http://", "");
                        if (content.contains("https://"))
                            content = content.replace("https://", "");
                    }
                }
                // Returns the text to the caller as decode_content; no screen is started.
                Intent intent1 = new Intent();
                intent1.putExtra("decode_content", "" + content);
                setResult(RESULT_OK, intent1);
            } else if (intentWifiClass) {
                String content = resultHandler.getDisplayContents().toString();
                // Same scheme stripping as in the wifitab branch.
                if (mScanID == 10001) {
                    if ((content.length() > 6 && content.contains("http://") && "http://".equals(content.substring(0, 7))) || (content.length() > 7 && content.contains("https://") && "https://".equals(content.substring(0, 8)))) {
                        if (content.contains("http://"))
                            content = content.replace("http://", "");
                        if (content.contains("https://"))
                            content = content.replace("https://", "");
                    }
                }

                // Returns the text under deviceId inside a bundle on the result intent.
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", content);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
            } else {
                String content = resultHandler.getDisplayContents().toString();
                LogUtils.i(TAG, "result: " + content);
                //如果是老版本二维码，先解码
                if (StringUtils.isBase64(content)) {
                    LogUtils.i(TAG, "result is Base64, it maybe old device info");
                    String oldQrCode = JniHandler.rs_qr_decode_base64(content);
                    if (oldQrCode != null) {
                        try {
                            scanningOldQR(oldQrCode);
                            setResult(RESULT_OK);
                            // mark 姑且认为导入成功
                            finish();
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                //  RSDev://devices/import?redirect_host=<host>:<port>&token=<token>
                if (content.startsWith("RSDev://devices/import")) {
                    //从设备按智能端配网
                    LogUtils.i(TAG, "result: " + content);
                    // Forwards the redirect_host and token query parameters of the import link to
                    // ImportDeviceActivity; the log masks the token. This path sets no result.
                    Uri wifiUri = Uri.parse(content);
                    LogUtils.i(TAG, "host: " + wifiUri.getQueryParameter("redirect_host"));
                    LogUtils.i(TAG, "token: " + (wifiUri.getQueryParameter("token") != null ? "***" : "null"));
                    intent.putExtra("host", wifiUri.getQueryParameter("redirect_host"));
                    intent.putExtra("token", wifiUri.getQueryParameter("token"));
                    intent.setClass(CaptureActivity.this, ImportDeviceActivity.class);
                    startActivity(intent);
                } else {
                    // Same scheme stripping as in the wifitab branch, skipped for import links.
                    if (mScanID == 10001) {
                        if ((content.length() > 6 && content.contains("http://") && "http://".equals(content.substring(0, 7))) || (content.length() > 7 && content.contains("https://") && "https://".equals(content.substring(0, 8)))) {
                            if (content.contains("http://"))
                                content = content.replace("http://", "");
                            if (content.contains("https://"))
                                content = content.replace("https://", "");
                        }
                    }
                    // The default path forwards the text and scan_id to DeviceAddActivity and also
                    // returns them as the result.
                    intent.putExtra("decode_content", content);
                    intent.putExtra("scan_id", mScanID);
                    intent.setClass(CaptureActivity.this, DeviceAddActivity.class);
                    startActivity(intent);
                    setResult(RESULT_OK, intent);
                }
            }
        }

        // Every branch ends here except the legacy import, which finishes on its own; duplicates
        // and P2P types outside the list finish without a result intent.
        finish();
    }

    /**
     * Needs the cameraManager built in onResume. An already open camera means a late surface
     * callback, so the method returns without a second handler. IOException and RuntimeException
     * are logged, the latter also showing the camera permission notice, and both then reach
     * displayFrameworkBugMessageAndExit.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder, Camera.CameraInfo.CAMERA_FACING_BACK);
            // Creating the handler starts the preview, which can also throw a
            // RuntimeException.
            if (handler == null) {
                // Only creates the handler when none exists, and onResume clears it, so there is
                // one decode loop per resume.
                handler = new CaptureActivityHandler(this, decodeFormats, characterSet, cameraManager);
            }
            return;
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
        } catch (RuntimeException e) {
            // Barcode Scanner has seen crashes in the wild of this variety:
            // java.?lang.?RuntimeException: Fail to connect to camera service
            Log.w(TAG, "Unexpected error initializing camera", e);
            ToastUtils.showLong(R.string.AUTHORITY_NOTICE_CAMERA_CONTENT);
        }
        displayFrameworkBugMessageAndExit();
    }

    private void displayFrameworkBugMessageAndExit() {
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * Posts restart_preview after delayMS milliseconds when a decode loop exists, and resets the
     * status view at once either way.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
        resetStatusView();
    }

    private void resetStatusView() {
        // The status text is set but hidden, leaving only the viewfinder visible.
        statusView.setText(R.string.SERVERLIST_DEFAULT_STATUS);
        statusView.setVisibility(View.GONE);
        viewfinderView.setVisibility(View.VISIBLE);
    }

    /**
     * Expects {"name": ..., "data": [[...], ...]}; only the name DevList, in any case, imports,
     * and other names do nothing. Each inner array gives the address at index 1, the port at 2,
     * the user at 3 and the password at 4; index 0 is not read. getString and getInt throw
     * JSONException on missing or unconvertible values, and devices inserted before such an entry
     * stay inserted.
     */
    public void scanningOldQR(String qrData) throws JSONException {
        JSONObject array = new JSONObject(qrData);
        name = array.getString("name");
        if (name != null) {
            if ("DevList".equalsIgnoreCase(name)) {
                array = new JSONObject(qrData);
                JSONArray array1 = array.getJSONArray("data");

                for (int i = 0; i < array1.length(); i++) {
                    DeviceModel deviceModel = new DeviceModel();

                    // The name, ipOrId, port, userName and passWord fields keep the values of the
                    // last entry read.
                    ipOrId = array1.getJSONArray(i).getString(1);
                    port = array1.getJSONArray(i).getInt(2);
                    userName = array1.getJSONArray(i).getString(3);
                    passWord = array1.getJSONArray(i).getString(4);

                    deviceModel.setAddress(ipOrId);
                    deviceModel.setPort(port);
                    deviceModel.setUserName(userName);
                    deviceModel.setPassword(passWord);

                    RSDevice rsDevice = new RSDevice(deviceModel);

                    DeviceRepostiory.INSTANCE.insertDevice(rsDevice);
                }

                return;
            }
        }
    }


    /**
     * Linear scan over the list loaded at construction that returns true on the first address
     * equal to deviceId. Null entries are skipped, and a null or empty list gives false. The scan
     * leaves rsDevice and P2PId set to the last entry it read.
     */
    private boolean isExitDevice(String deviceId) {
        if (deviceList == null || deviceList.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < deviceList.size(); i++) {
                rsDevice = deviceList.get(i);
                if (rsDevice != null) {
                    P2PId = rsDevice.getModel().getAddress();
                    if (deviceId == P2PId || deviceId.equals(P2PId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the address of the last non-null entry in the list, or the earlier value of P2PId,
     * empty at first, when the list is null or empty.
     */
    private String getDeviceID() {
        if (deviceList == null || deviceList.size() == 0) {

        } else {
            for (int i = 0; i < deviceList.size(); i++) {
                rsDevice = deviceList.get(i);
                if (rsDevice != null) {
                    P2PId = rsDevice.getModel().getAddress();
                }
            }
        }
        return P2PId;
    }

    /**
     * Null before initCamera builds the decode handler in the current resume, and again after
     * onPause.
     */
    public Handler getHandler() {
        return handler;
    }

    CameraManager getCameraManager() {
        return cameraManager;
    }

    ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * X position of the last ACTION_DOWN; -1 before any touch.
     */
    float oldX = -1;

    /**
     * A right swipe on the viewfinder, with the up X greater than the down X, turns the torch on;
     * any other release, a plain tap included, turns it off. Returning true on ACTION_DOWN
     * consumes the gesture, which is what makes ACTION_UP arrive here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                oldX = event.getX();
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (event.getX() - oldX > 0) {
                    mIsTorchOn = true;
                    cameraManager.setTorch(mIsTorchOn);
                } else {
                    mIsTorchOn = false;
                    cameraManager.setTorch(mIsTorchOn);
                }
                break;
            }
            default: {
                break;
            }
        }
        return true;
    }
}
