package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchSnapedFacesActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.AddFaceActivity;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a picture of a face (picked from the phone's pictures) into the face-intelligence picture
 * file, then goes on by "requestCode": 265 searches snapshots with it (FaceSearchSnapedFacesActivity,
 * face search 1282), 263/264/1793 add it as a new face (AddFaceActivity), and any other code
 * (0x110, an extra picture) returns it as "imagePath" to the caller.
 */
public class FaceCameraActivity extends AppCompatActivity {

    private static final int PICK_IMAGE = 0x201;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        String imagePath = copyToPictureFile(data.getData());
        if (imagePath == null) {
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            finish();
            return;
        }
        onPicture(imagePath);
    }

    private String copyToPictureFile(Uri uri) {
        File file = new File(FaceIntelligenceUtil.getIntelligencePath());
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private void onPicture(String imagePath) {
        int requestCode = getIntent().getIntExtra("requestCode", 0);
        Intent next = new Intent(getIntent());
        next.putExtra("imagePath", imagePath);
        switch (requestCode) {
            case 265:
                next.setClass(this, FaceSearchSnapedFacesActivity.class);
                next.putExtra("requestCode", 1282);
                startActivity(next);
                break;
            case 263:
            case 264:
            case 1793:
                if (!next.hasExtra("DevicePrimaryKey") && FaceIntelligenceUtil.INSTANCE.getRsChannel() != null) {
                    // from the face panel (263, 264): the device of its face session
                    next.putExtra("DevicePrimaryKey", FaceIntelligenceUtil.INSTANCE.getRsChannel().getmDevice().getModel().getPrimaryKey());
                }
                next.setClass(this, AddFaceActivity.class);
                startActivity(next);
                break;
            default:
                setResult(RESULT_OK, new Intent().putExtra("imagePath", imagePath));
                break;
        }
        finish();
    }
}
