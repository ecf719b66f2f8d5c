/*
 * Shows a device's QR code built from the "rsDevice" bundle in its intent, and shares it as a JPEG
 * on long press. onCreate reads address, version, port and user name, encodes them as JSON into a
 * 300-by-300 bitmap, binds the views, sets up a toolbar whose only icon is a back button, and
 * shows the bitmap. The bitmap is recycled when the activity is destroyed.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.facebook.device.yearclass.YearClass;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.FileUtils;
import com.dallatia.camviewplus.utils.QrCodeUtils;

import drawerutils.StatusBarUtils;

import java.io.File;

import org.json.JSONObject;

public class ShowDeviceQRActivity extends AppCompatActivity {

    private static String TAG = ShowDeviceQRActivity.class.getSimpleName() ;

    @BindView(R.id.tv_title)
    TextView titleBarTv ;

    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg ;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg ;
    @BindView(R.id.dev_qr_code)
    ImageView devQrCode ;

    /**
     * Created in onCreate only when the intent carries the bundle; recycled and cleared in
     * onDestroy.
     */
    private Bitmap bitmap ;
    private int deviceYear ;
    private String version ;
    private String userName ;
    private String address ;
    private int port ;

    /**
     * A resource id above zero shows that icon in its slot; zero or a negative id hides the slot.
     */
    private void changeToolbar(String title , int menu , int next){
        titleBarTv.setText(title);
        if(menu > 0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(menu, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else{
            titleMenuImg.setVisibility(View.GONE);
        }
        if(next > 0){
            titleNextImg.setImageDrawable(getResources().getDrawable(next, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        }else{
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void createQRCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", version);
            jsonObject.put("Address",address);
            jsonObject.put("UserName", userName);
            jsonObject.put("Port", port);
            // The JSON string is encoded black on white at 300 by 300, with the year class passed
            // through to the generator.
            bitmap = QrCodeUtils.createQRCodeBitmap(jsonObject.toString(), 300, 300, null, null, null, Color.BLACK, Color.WHITE, deviceYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        // Empty title and a back icon in the menu slot; -1 hides the next slot.
        changeToolbar("" ,R.drawable.ic_back ,-1);
    }

    /**
     * The menu slot holds the back icon, so a tap acts as Back.
     */
    @OnClick({R.id.iv_title_menu})
    public void onClick(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_device_qr);
        StatusBarUtils.setDrawable(this , getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        deviceYear = YearClass.get(getApplicationContext());
        Bundle bundle = getIntent().getBundleExtra("rsDevice");
        if (bundle != null) {
            address = bundle.getString("Address");
            version = bundle.getString("Version");
            // getInt gives 0 when the port key is missing.
            port = bundle.getInt("Port");
            userName = bundle.getString("UserName");
            // createQRCode touches no views, so it can run before binding; setUpToolBar and the
            // image view below need the bound fields.
            createQRCode();
        }
        ButterKnife.bind(this);
        this.setUpToolBar();
        // With no bundle, or if QR creation failed, the image view stays empty.
        if(bitmap != null && !bitmap.isRecycled()){
            devQrCode.setImageBitmap(bitmap);
        }

        devQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The share file always has the same name in the QR directory, so an old copy is
                // deleted before the new save.
                File tempFile = new File(AppUtils.QR_CODE_DIR + "share.jpeg");
                if(tempFile.exists()){
                    com.blankj.utilcode.util.FileUtils.delete(tempFile);
                }
                ImageUtils.save(bitmap, tempFile, Bitmap.CompressFormat.JPEG);
                // Gives up if the save left no regular file.
                if (!tempFile.exists() || !tempFile.isFile()) {
                    return false;
                }
                Uri shareUri = FileUtils.getShareFileUri(ShowDeviceQRActivity.this, tempFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, ShowDeviceQRActivity.this.getString(R.string.HELP_FILE_FIRST_FOUR)));
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling releases the bitmap's pixel memory, and clearing the field stops later code
        // from using a recycled bitmap.
        if(bitmap != null && !bitmap.isRecycled()){
            bitmap.recycle();
            bitmap = null;
        }
    }

}
