package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import static com.dallatia.camviewplus.Await.await;
import static com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The face library of the remote settings' AI menu: after the privacy notice, a picture picked in
 * the album is added as a named face to the recorder's first face group; without a name nothing is
 * sent. The group row's dialog adds a group, which the form then lists and saves the face into.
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

    private static void save(Activity screen) throws InterruptedException {
        ShadowToast.reset();
        screen.findViewById(R.id.fragment_ai_add_face_c).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
    }

    /** Agrees to the notice and picks a picture in the album: the add-face screen it leads to. */
    private Activity pickPicture(Activity policy, String png) throws Exception {
        assertTrue(policy instanceof PersonalPolicyActivity);
        RemoteSettingPath.child(policy.getWindow().getDecorView(), Button.class).performClick();
        return RemoteSettingPath.startNext(FaceStart.pickPicture(policy, png));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture decoded under the default graphics has no pixels
    public void addsANamedFaceToTheFirstGroup() throws Exception {
        // a pale picture (grey 222)
        Activity add = pickPicture(AiMenu.open(path, R.id.setting_item_ai_database_management),
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mO4BwAA4ADfqwNYewAAAABJRU5ErkJggg==");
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
        // in the picture picked
        assertEquals("222", path.recorder.faceBrightness("Alice"));
    }

    /** Taps the group row: its dialog, with the add button and the groups it lists. */
    private static Dialog groupDialog(Activity add) {
        RemoteSettingPath.findRow(add, add.getString(R.string.FACE_FACES_ADD_GROUP)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> listed(Dialog groups) {
        RecyclerView list = groups.findViewById(R.id.rv_group_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return RemoteSettingScreens.texts(list);
    }

    /** The groups the dialog lists when it opens. */
    private static List<String> listed(Activity add) {
        Dialog groups = groupDialog(add);
        groups.dismiss();
        return listed(groups);
    }

    /** The dialog's add button, then the new group's name typed and confirmed. */
    private static void addGroup(Activity add, Dialog groups, String name) throws InterruptedException {
        ShadowToast.reset();
        groups.findViewById(R.id.iv_add).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        RemoteSettingPath.child(edit.getWindow().getDecorView(), EditText.class).setText(name);
        RemoteSettingScreens.viewWithText(edit.getWindow().getDecorView(), add.getString(R.string.FACE_GROUP_ADD_ALERT_CONFIRM)).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void addsAGroupFromTheGroupDialogAndSavesTheFaceIntoIt() throws Exception {
        Activity add = pickPicture(AiMenu.open(path, R.id.setting_item_ai_database_management), com.dallatia.sdkwrapper.device.SimulatedRecorder.SNAPSHOT_PNG);
        String nameLabel = add.getString(R.string.FACE_FACES_ADD_NAME);
        await(() -> RemoteSettingPath.findRow(add, nameLabel) != null);
        Dialog groups = groupDialog(add);
        assertEquals(Collections.singletonList("Staff"), listed(groups));
        // the add button shows a word and has a height
        TextView addButton = groups.findViewById(R.id.iv_add);
        addButton.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(add.getString(R.string.FACE_GROUP_ADD_ALERT_TITLE), addButton.getText().toString());
        assertTrue(addButton.getMeasuredHeight() > 0);

        addGroup(add, groups, "Night shift");
        assertTrue(toast(), toast().contains(add.getString(R.string.FACE_FACES_ADD_SUCCESS)));
        await(() -> listed(add).contains("Night shift"));
        assertEquals(Arrays.asList("Staff", "Night shift"), listed(add));
        // the same name again: refused, nothing sent
        addGroup(add, groupDialog(add), "Night shift");
        assertTrue(toast(), toast().contains(add.getString(R.string.IDS_CANNOT_ADD_SAME_GROUP)));
        ShadowDialog.getLatestDialog().dismiss();

        // the form's group row holds the new group: the face is stored in it, once
        assertNotNull(RemoteSettingPath.findRow(add, "Night shift"));
        RemoteSettingPath.type(add, nameLabel, "Bob");
        save(add);
        assertTrue(toast(), toast().contains(add.getString(R.string.IDS_SAVE_SUCCESS)));
        assertEquals(Collections.singletonList("Bob (Night shift)"), path.recorder.faceNames());
    }
}
