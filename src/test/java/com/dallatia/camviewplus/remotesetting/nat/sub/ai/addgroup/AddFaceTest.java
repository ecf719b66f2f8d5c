package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.AiMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * The face library of the remote settings' AI menu: after the privacy notice, a picture picked in
 * the album is added as a named face to the recorder's first face group; without a name nothing is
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

    /** Agrees to the notice and picks a picture in the album: the add-face screen it leads to. */
    private Activity pickPicture(Activity policy) throws Exception {
        assertTrue(policy instanceof PersonalPolicyActivity);
        RemoteSettingPath.child(policy.getWindow().getDecorView(), Button.class).performClick();
        return RemoteSettingPath.startNext(FaceStart.pickPicture(policy));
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
