package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.AiMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

/**
 * The face library of the remote settings' AI menu: after the privacy notice, a picture picked from
 * the phone is added as a named face to the recorder's first face group; without a name nothing is
 * sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AddFaceTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
        path.recorder.addFaceGroup("Staff");
    }

    @After
    public void stop() {
        path.close();
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : String.valueOf(RemoteSettingScreens.texts(ShadowToast.getLatestToast().getView()));
    }

    private static void save(Activity screen) throws InterruptedException {
        ShadowToast.reset();
        screen.findViewById(R.id.fragment_ai_add_face_c).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
    }

    /** Agrees to the notice and picks a picture from the phone: the add-face screen it leads to. */
    private Activity pickPicture(Activity policy) throws Exception {
        assertTrue(policy instanceof PersonalPolicyActivity);
        RemoteSettingPath.child(policy.getWindow().getDecorView(), Button.class).performClick();
        Activity camera = RemoteSettingPath.startNext(policy);
        assertTrue(camera instanceof FaceCameraActivity);
        ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(camera.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        return RemoteSettingPath.startNext(camera);
    }

    @Test
    public void addsANamedFaceToTheFirstGroup() throws Exception {
        Activity add = pickPicture(AiMenu.open(path, R.id.setting_item_ai_database_management));
        String nameLabel = add.getString(R.string.FACE_FACES_ADD_NAME);
        await(() -> RemoteSettingPath.findRow(add, nameLabel) != null);
        assertNotNull(RemoteSettingPath.findRow(add, add.getString(R.string.FACE_FACES_ADD_GROUP)));

        // no name: the screen says so and sends nothing
        RemoteSettingPath.type(add, nameLabel, "");
        save(add);
        assertTrue(toast(), toast().contains(add.getString(R.string.LIVE_FAVORITE_EDITGROUP_NOTICE_NULL)));
        assertEquals(Collections.emptyList(), path.recorder.faceNames());

        RemoteSettingPath.type(add, nameLabel, "Alice");
        save(add);
        assertTrue(toast(), toast().contains(add.getString(R.string.IDS_SAVE_SUCCESS)));
        assertEquals(Collections.singletonList("Alice (Staff)"), path.recorder.faceNames());
    }
}
