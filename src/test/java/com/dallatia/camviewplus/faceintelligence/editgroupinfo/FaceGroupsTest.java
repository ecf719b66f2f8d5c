package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.AlbumFileItemViewModel;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.data.AlbumRepostiory;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.AddFaceActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;

import java.util.ArrayList;
import java.util.List;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * From the live page's face panel: two face groups are added, two faces (pictures picked in the
 * album) go into the first, which lists them by name; one is renamed in its editor, one moves to
 * the other group, the other is deleted; the other group's settings are saved, then the first
 * group is deleted. A face's editor picks its sex and opens its extra pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceGroupsTest {

    private SimulatedRecorder recorder;
    private RSDevice device;

    @Before
    public void start() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 1).withFaceIntelligence();
        recorder.start(0);
    }

    @After
    public void stop() {
        if (device != null) {
            device.logout();
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        recorder.stop();
    }

    /** Whether the screen's toolbar, laid out on a phone's screen, leaves the room to its list. */
    private static boolean toolbarLeavesRoom(Activity screen, int toolbar, int list) {
        View content = screen.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 1080, 1920);
        return screen.findViewById(toolbar).getHeight() * 4 < screen.findViewById(list).getHeight();
    }

    /** The screen laid out in a phone's window (1080x1920). */
    private static void layOut(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The view a tap at the centre of this one reaches, its screen laid out in a phone's window. */
    public static View tapReaches(Activity screen, View target) {
        layOut(screen);
        int[] at = new int[2];
        target.getLocationInWindow(at);
        return viewAt(screen.getWindow().getDecorView(), at[0] + target.getWidth() / 2, at[1] + target.getHeight() / 2);
    }

    /** The deepest view shown at this point of the window (of children, the one drawn last). */
    private static View viewAt(View view, int x, int y) {
        for (int i = view instanceof android.view.ViewGroup ? ((android.view.ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((android.view.ViewGroup) view).getChildAt(i);
            int[] at = new int[2];
            child.getLocationInWindow(at);
            if (child.getVisibility() == View.VISIBLE && x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight()) {
                return viewAt(child, x, y);
            }
        }
        return view;
    }

    /** The widths of the buttons of the row holding the button of this text, its screen laid out in a phone's window. */
    private static List<Integer> widths(Activity screen, String button) {
        layOut(screen);
        android.view.ViewGroup row = (android.view.ViewGroup) RemoteSettingScreens.viewWithText(screen.getWindow().getDecorView(), button).getParent();
        List<Integer> widths = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).getVisibility() == View.VISIBLE) {
                widths.add(row.getChildAt(i).getWidth());
            }
        }
        return widths;
    }

    /** The group of this row opened again (read from the recorder), with its faces. */
    private static FaceGroupModifyActivity reopen(FaceGroupsActivity groups, RecyclerView groupRows, int row, int faces) throws Exception {
        FaceStart.row(groupRows, row).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity group = FaceStart.next(groups, FaceGroupModifyActivity.class);
        RecyclerView faceRows = group.getFaceListViewModel().mAdapter.getRecyclerView();
        await(() -> faceRows.getAdapter().getItemCount() >= faces);
        return group;
    }

    /**
     * The groups screen, from the face panel over this channel of the recorder, with the one group
     * of this name that the recorder has.
     */
    private FaceGroupsActivity openGroups(String group, int channel) throws Exception {
        recorder.addFaceGroup(group);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        FaceGroupsActivity groups = FaceStart.openFromPanel(main, FaceStart.openFacePanel(main, device, channel), R.string.FACE_TITLE_EDITGROUP, FaceGroupsActivity.class);
        RecyclerView groupRows = RemoteSettingPath.child(groups.getWindow().getDecorView(), RecyclerView.class);
        await(() -> groupRows.getAdapter().getItemCount() == 1);
        return groups;
    }

    /** Adds the face Carol to the first group of the list, then opens the group again with her editor. */
    private FaceGroupModifyActivity editCarol(FaceGroupsActivity groups, RecyclerView groupRows) throws Exception {
        FaceStart.row(groupRows, 0).findViewById(R.id.contentview).performClick();
        addFace(FaceStart.next(groups, FaceGroupModifyActivity.class), "Carol");
        FaceGroupModifyActivity group = reopen(groups, groupRows, 0, 1);
        editFirstFace(group);
        return group;
    }

    /** Opens the face editor of the group's first face. */
    private static void editFirstFace(FaceGroupModifyActivity group) throws InterruptedException {
        FaceStart.row(group.getFaceListViewModel().mAdapter.getRecyclerView(), 0).performClick();
        await(() -> group.findViewById(R.id.faceinfomodify_recycler) != null);
    }

    @Test
    public void theFaceEditorShowsAndSavesTheRemarkAndSexAndItsToolbarsLeaveRoom() throws Exception {
        FaceGroupsActivity groups = openGroups("Drivers", 0);
        RecyclerView groupRows = RemoteSettingPath.child(groups.getWindow().getDecorView(), RecyclerView.class);

        // the editor: its rows with their values, the remark typed and saved
        FaceGroupModifyActivity drivers = editCarol(groups, groupRows);
        String remark = drivers.getString(R.string.FACE_FACES_ADD_REMARK);
        assertEquals("Carol", RemoteSettingPath.field(drivers, drivers.getString(R.string.FACE_FACES_ADD_NAME)));
        assertNotNull(RemoteSettingPath.findRow(drivers, drivers.getString(R.string.FACE_DATA_SEX_MALE)));
        assertEquals("", RemoteSettingPath.field(drivers, remark));
        assertTrue(toolbarLeavesRoom(drivers, R.id.faceinfomodify_toolbar, R.id.faceinfomodify_recycler));
        RemoteSettingPath.type(drivers, remark, "Night guard");
        // the sex row's choices show over the rows; the one picked shows in the row, they hide
        String female = drivers.getString(R.string.FACE_DATA_SEX_FEMALE);
        RemoteSettingPath.clickRow(drivers, drivers.getString(R.string.FACE_FACES_ADD_SEX));
        assertEquals(View.VISIBLE, drivers.findViewById(R.id.faceinfomodify_container).getVisibility());
        RemoteSettingPath.clickRow(drivers, female);
        assertEquals(View.GONE, drivers.findViewById(R.id.faceinfomodify_container).getVisibility());
        assertNotNull(RemoteSettingPath.findRow(drivers, female));
        RemoteSettingScreens.viewWithText(drivers.getWindow().getDecorView(), drivers.getString(R.string.IDS_SAVE)).performClick();
        await(() -> drivers.findViewById(R.id.faceinfomodify_recycler) == null);

        // read again from the recorder: the editor shows the remark and sex saved
        FaceGroupModifyActivity again = reopen(groups, groupRows, 0, 1);
        editFirstFace(again);
        assertEquals("Night guard", RemoteSettingPath.field(again, remark));
        assertNotNull(RemoteSettingPath.findRow(again, female));
        assertEquals("[Carol (Drivers)]", recorder.faceNames().toString());

        // the group's policy picker leaves its list the room too
        FaceGroupModifyActivity policy = reopen(groups, groupRows, 0, 1);
        RemoteSettingPath.clickRow(policy, policy.getString(R.string.FACE_GROUP_EDIT_POLICY));
        await(() -> policy.findViewById(R.id.policycongfig_recyclerview) != null);
        assertTrue(toolbarLeavesRoom(policy, R.id.policyconfig_toolbar, R.id.policycongfig_recyclerview));
    }

    /** A picture (PNG) of one colour. */
    private static byte[] png(int color) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Whether the pictures the rows of a list show are pale (true) or dark. */
    private static List<Boolean> pale(RecyclerView list) {
        List<Boolean> pale = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView)
                    FaceStart.row(list, i).findViewById(R.id.face_image)).getDrawable()).getBitmap();
            pale.add(android.graphics.Color.green(shown.getPixel(8, 8)) > 128);
        }
        return pale;
    }

    /** The extra pictures' add button: a picture of this colour picked in the album goes back to the screen. */
    private static FaceCameraActivity addPicture(AddExtFaceInfosActivity pictures, int color) throws Exception {
        RemoteSettingScreens.viewWithText(pictures.getWindow().getDecorView(), pictures.getString(R.string.FACE_TITLE_ADDNEWFACE)).performClick();
        FaceCameraActivity camera = FaceStart.pickPicture(pictures, java.util.Base64.getEncoder().encodeToString(png(color)));
        shadowOf(pictures).receiveResult(camera.getIntent(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return camera;
    }

    /**
     * A face's extra pictures, from its editor's additional row: a pale and a dark picture picked
     * in the album are added and shown as the recorder keeps them; the pale one is checked and
     * deleted, and opened again, the dark one is left. On a phone, the album's Confirm takes a tap
     * on it (the pictures lie below the toolbar), and while editing, the delete button and both
     * pictures have their room.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aFacesExtraPicturesAreAddedShownAndDeleted() throws Exception {
        FaceGroupsActivity groups = openGroups("Drivers", 0);
        RecyclerView groupRows = RemoteSettingPath.child(groups.getWindow().getDecorView(), RecyclerView.class);
        FaceGroupModifyActivity drivers = editCarol(groups, groupRows);
        String additional = drivers.getString(R.string.FACE_FACES_ADD_ADDITIONAL);
        RemoteSettingPath.clickRow(drivers, additional);
        AddExtFaceInfosActivity pictures = FaceStart.next(drivers, AddExtFaceInfosActivity.class);
        RecyclerView rows = RemoteSettingPath.child(pictures.getWindow().getDecorView(), RecyclerView.class);

        FaceCameraActivity album = addPicture(pictures, 0xFFF0F0F0);
        View confirm = album.findViewById(R.id.toolbar_right_text);
        assertSame(confirm, tapReaches(album, confirm));
        await(() -> rows.getAdapter().getItemCount() == 1);
        addPicture(pictures, 0xFF202020);
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("[true, false]", pale(rows).toString());

        RemoteSettingScreens.viewWithText(pictures.getWindow().getDecorView(), pictures.getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT)).performClick();
        String delete = pictures.getString(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE);
        assertTrue(widths(pictures, delete).toString(), widths(pictures, delete).stream().allMatch(width -> width >= 144));
        assertTrue(rows.getChildCount() + " rows shown", rows.getChildCount() == 2 && rows.getChildAt(1).getBottom() <= rows.getHeight());
        FaceStart.row(rows, 0).findViewById(R.id.checkbox_right_icon).performClick();
        tap(pictures, R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE, null, R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONFORM);
        await(() -> rows.getAdapter().getItemCount() == 1);
        RemoteSettingPath.clickRow(drivers, additional);
        RecyclerView again = RemoteSettingPath.child(FaceStart.next(drivers, AddExtFaceInfosActivity.class).getWindow().getDecorView(), RecyclerView.class);
        await(() -> again.getAdapter().getItemCount() == 1);
        assertEquals("[false]", pale(again).toString());
    }

    /**
     * The album's pictures, which its list shows and a tap checks, change only on the main thread
     * when a load (here run at once) is done, not while the list is on screen.
     */
    @Test
    public void theAlbumsPicturesChangeOnTheMainThread() {
        AlbumRepostiory.INSTANCE.setList(java.util.Collections.singletonList(new AlbumFileItemViewModel(null, 0)));
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
        try {
            AlbumRepostiory.INSTANCE.loadAllAlbumImage(org.robolectric.RuntimeEnvironment.getApplication(), intent -> { });
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
        assertEquals(1, AlbumRepostiory.INSTANCE.getList().size());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, AlbumRepostiory.INSTANCE.getList().size());
    }

    /** The texts the rows of a list show. */
    private static List<String> shown(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(String.valueOf(((TextView) FaceStart.row(list, i).findViewById(id)).getText()));
        }
        return texts;
    }

    /** The texts of a group's settings rows. */
    private static List<String> settings(FaceGroupModifyActivity group) {
        RecyclerView settings = RemoteSettingPath.child(group.findViewById(android.R.id.content), RecyclerView.class);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < settings.getAdapter().getItemCount(); i++) {
            texts.addAll(RemoteSettingScreens.texts(FaceStart.row(settings, i)));
        }
        return texts;
    }

    /** Taps the button of this text, then the dialog's button of that text (typing the name into its field, if any). */
    private static void tap(Activity screen, int button, String name, int confirm) {
        RemoteSettingScreens.viewWithText(screen.getWindow().getDecorView(), screen.getString(button)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (name != null) {
            RemoteSettingPath.child(dialog.getWindow().getDecorView(), EditText.class).setText(name);
        }
        RemoteSettingScreens.viewWithText(dialog.getWindow().getDecorView(), screen.getString(confirm)).performClick();
    }

    /** The group's "add face": agree to the policy once, pick a picture, name the face, save. */
    private void addFace(FaceGroupModifyActivity group, String name) throws Exception {
        RemoteSettingScreens.viewWithText(group.getWindow().getDecorView(), group.getString(R.string.FACE_TITLE_ADDNEWFACE)).performClick();
        await(FaceStart.countdown(5));
        FaceCameraActivity camera = FaceStart.pickPicture(group);
        org.robolectric.android.controller.ActivityController<AddFaceActivity> add = Robolectric.buildActivity(
                AddFaceActivity.class, FaceStart.nextIntent(camera, AddFaceActivity.class)).create().start().resume();
        androidx.recyclerview.widget.RecyclerView rows = add.get().findViewById(R.id.fragment_ai_add_face_d);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            if (row instanceof EditItem && ((EditItem) row).getLabelText().equals(add.get().getString(R.string.FACE_FACES_ADD_NAME))) {
                ((EditItem) row).getLabelValue().setValue(name);
            }
        }
        add.get().findViewById(R.id.fragment_ai_add_face_c).performClick();
        await(add.get()::isFinishing);
        assertTrue(name, add.get().isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void addsAGroupAndTwoFacesListsThemAndDeletesThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        FaceIntelligenceView panel = FaceStart.openFacePanel(main, device);
        assertNotNull(panel);
        FaceGroupsActivity groups = FaceStart.openFromPanel(main, panel, R.string.FACE_TITLE_EDITGROUP, FaceGroupsActivity.class);
        // the add button asks for the new group's name
        RecyclerView groupRows = RemoteSettingPath.child(groups.getWindow().getDecorView(), RecyclerView.class);
        tap(groups, R.string.FACE_GROUP_ADD_ALERT_TITLE, "Family", R.string.FACE_FACES_SEARCH_TIME_CONFIRM);
        await(() -> groupRows.getAdapter().getItemCount() == 1);
        tap(groups, R.string.FACE_GROUP_ADD_ALERT_TITLE, "Friends", R.string.FACE_FACES_SEARCH_TIME_CONFIRM);
        await(() -> groupRows.getAdapter().getItemCount() == 2);
        assertEquals("[Family, Friends]", shown(groupRows, R.id.contentview).toString());

        // the group opens on a tap of its row
        FaceStart.row(groupRows, 0).findViewById(R.id.contentview).performClick();
        org.robolectric.android.controller.ActivityController<FaceGroupModifyActivity> group = Robolectric.buildActivity(
                FaceGroupModifyActivity.class, FaceStart.nextIntent(groups, FaceGroupModifyActivity.class)).setup();
        assertEquals("Family", group.get().getTitle().toString());
        // its settings: the name to edit, the policy, the switch on, the similarity
        List<String> settingTexts = settings(group.get());
        assertTrue(settingTexts.toString(), settingTexts.contains("Family") && settingTexts.contains(group.get().getString(R.string.FACE_DATA_POLICY_ALLOW)) && settingTexts.contains("70"));
        assertTrue(RemoteSettingPath.child(group.get().findViewById(android.R.id.content), android.widget.CompoundButton.class).isChecked());

        addFace(group.get(), "Alice");
        addFace(group.get(), "Bob");
        // back in the groups, the group opens again with its faces
        group.pause().stop().destroy();
        FaceStart.row(groupRows, 0).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity faces = FaceStart.next(groups, FaceGroupModifyActivity.class);
        RecyclerView faceRows = faces.getFaceListViewModel().mAdapter.getRecyclerView();
        await(() -> faceRows.getAdapter().getItemCount() >= 2);
        assertEquals("[Alice, Bob]", shown(faceRows, R.id.face_name).toString());
        // a tap on a face opens its editor; saved, the recorder and the list have its new name
        FaceStart.row(faceRows, 0).performClick();
        RemoteSettingPath.type(faces, faces.getString(R.string.FACE_FACES_ADD_NAME), "Alicia");
        RemoteSettingScreens.viewWithText(faces.getWindow().getDecorView(), faces.getString(R.string.IDS_SAVE)).performClick();
        await(() -> shown(faceRows, R.id.face_name).contains("Alicia"));
        assertEquals("[Alicia, Bob]", shown(faceRows, R.id.face_name).toString());
        assertEquals("[Alicia (Family), Bob (Family)]", recorder.faceNames().toString());

        // edit: Bob is checked and moved to the group picked (a tap on its row), then Alicia deleted
        RemoteSettingScreens.viewWithText(faces.getWindow().getDecorView(), faces.getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT)).performClick();
        // on a phone the edit tools, the settings and both faces have their room
        String selectAll = faces.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL);
        assertTrue(widths(faces, selectAll).toString(), widths(faces, selectAll).size() == 3 && widths(faces, selectAll).stream().allMatch(width -> width >= 144));
        RecyclerView settingRows = RemoteSettingPath.child(faces.findViewById(android.R.id.content), RecyclerView.class);
        assertTrue(settingRows.getHeight() + " px", settingRows.getChildCount() > 0 && settingRows.getChildAt(0).getBottom() <= settingRows.getHeight());
        assertTrue(faceRows.getChildCount() + " faces shown", faceRows.getChildCount() == 2 && faceRows.getChildAt(1).getBottom() <= faceRows.getHeight());
        FaceStart.row(faceRows, 1).findViewById(R.id.checkbox_right_icon).performClick();
        RemoteSettingScreens.viewWithText(faces.getWindow().getDecorView(), faces.getString(R.string.FACE_FACES_ADD_GROUP)).performClick();
        android.content.Intent pick = FaceStart.nextIntent(faces, com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity.class);
        com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity picker = Robolectric.buildActivity(
                com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity.class, pick).setup().get();
        RecyclerView pickRows = RemoteSettingPath.child(picker.getWindow().getDecorView(), RecyclerView.class);
        await(() -> shown(pickRows, R.id.contentview).contains("Friends"));
        FaceStart.row(pickRows, shown(pickRows, R.id.contentview).indexOf("Friends")).findViewById(R.id.contentview).performClick();
        shadowOf(faces).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RemoteSettingScreens.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                faces.getString(R.string.NOTIFICATIONS_DELETE_CONFORM)).performClick();
        await(() -> faceRows.getAdapter().getItemCount() == 1);
        assertEquals("[Alicia (Family), Bob (Friends)]", recorder.faceNames().toString());
        assertEquals("[Alicia]", shown(faceRows, R.id.face_name).toString());

        RemoteSettingScreens.viewWithText(faces.getWindow().getDecorView(), faces.getString(R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT)).performClick();
        FaceStart.row(faceRows, 0).findViewById(R.id.checkbox_right_icon).performClick();
        tap(faces, R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE, null, R.string.NOTIFICATIONS_DELETE_CONFORM);
        await(() -> faceRows.getAdapter().getItemCount() == 0);
        assertEquals("[Bob (Friends)]", recorder.faceNames().toString());

        // Friends renamed, switched off, denied, at 80 %: saved, the groups read again show it so
        FaceStart.row(groupRows, 1).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity friends = FaceStart.next(groups, FaceGroupModifyActivity.class);
        RemoteSettingPath.type(friends, friends.getString(R.string.FACE_GROUP_EDIT_NAME), "Colleagues");
        RemoteSettingPath.turn(friends, friends.getString(R.string.FACE_GROUP_EDIT_ENABLED), false);
        RemoteSettingPath.clickRow(friends, friends.getString(R.string.FACE_GROUP_EDIT_POLICY));
        RemoteSettingPath.clickRow(friends, friends.getString(R.string.FACE_DATA_POLICY_DENY));
        RemoteSettingPath.type(friends, friends.getString(R.string.FACE_GROUP_EDIT_SIMILARITY), "80");
        RemoteSettingScreens.viewWithText(friends.getWindow().getDecorView(), friends.getString(R.string.IDS_SAVE)).performClick();
        await(friends::isFinishing);
        // the recorder is read once the groups read again show the rename (it answers in the order asked)
        RemoteSettingScreens.viewWithText(groups.getWindow().getDecorView(), groups.getString(R.string.REMOTESETTING_REFRESH)).performClick();
        await(() -> shown(groupRows, R.id.contentview).contains("Colleagues"));
        assertEquals("[Bob (Colleagues)]", recorder.faceNames().toString());
        FaceStart.row(groupRows, 1).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity colleagues = FaceStart.next(groups, FaceGroupModifyActivity.class);
        assertTrue(settings(colleagues).toString(), settings(colleagues).containsAll(java.util.Arrays.asList("Colleagues", colleagues.getString(R.string.FACE_DATA_POLICY_DENY), "80")));
        assertTrue(!RemoteSettingPath.child(colleagues.findViewById(android.R.id.content), android.widget.CompoundButton.class).isChecked());

        // read again, the groups may be deleted: a delete button deletes one
        RemoteSettingScreens.viewWithText(groups.getWindow().getDecorView(), groups.getString(R.string.REMOTESETTING_REFRESH)).performClick();
        await(() -> FaceStart.row(groupRows, 0).findViewById(R.id.swip_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, FaceStart.row(groupRows, 0).findViewById(R.id.swip_delete).getVisibility());
        FaceStart.row(groupRows, 0).findViewById(R.id.swip_delete).performClick();
        // the reply removes the row on the SDK's thread and tells the list on the main one: wait for the rows shown
        await(() -> "[Colleagues]".equals(shown(groupRows, R.id.contentview).toString()));
        assertEquals("[Colleagues]", shown(groupRows, R.id.contentview).toString());
    }

    /**
     * A group of the recorder's, opened from the groups (which go under it): its policy shows in
     * words; its alarm settings turned (push, e-mail) are saved with its new name, which the
     * recorder keeps; back in the groups, they show the name without a refresh, and the group
     * opened again shows its alarm settings as saved.
     */
    /** A group whose faces can't be loaded (the recorder logged out) leaves no spinner over its screen. */
    @Test
    public void aGroupWhoseFacesFailToLoadLeavesNoSpinner() throws Exception {
        FaceGroupsActivity groups = openGroups("Drivers", 0);
        RecyclerView groupRows = RemoteSettingPath.child(groups.getWindow().getDecorView(), RecyclerView.class);
        device.logout();
        FaceStart.row(groupRows, 0).findViewById(R.id.contentview).performClick();
        FaceStart.next(groups, FaceGroupModifyActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertTrue(await(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void aGroupsPolicyShowsInWordsAndItsAlarmSettingsAreSavedWithIt() throws Exception {
        recorder.addFaceGroup("Night shift");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        FaceStart.openFromPanel(main, FaceStart.openFacePanel(main, device), R.string.FACE_TITLE_EDITGROUP, null);
        org.robolectric.android.controller.ActivityController<FaceGroupsActivity> groups = Robolectric.buildActivity(
                FaceGroupsActivity.class, FaceStart.nextIntent(main, FaceGroupsActivity.class)).setup();
        RecyclerView groupRows = RemoteSettingPath.child(groups.get().getWindow().getDecorView(), RecyclerView.class);
        await(() -> shown(groupRows, R.id.contentview).contains("Night shift"));
        FaceStart.row(groupRows, 0).findViewById(R.id.contentview).performClick();
        groups.pause().stop();
        FaceGroupModifyActivity group = FaceStart.next(groups.get(), FaceGroupModifyActivity.class);
        assertTrue(settings(group).toString(), settings(group).contains(group.getString(R.string.FACE_DATA_POLICY_ALLOW)));

        RemoteSettingPath.clickRow(group, group.getString(R.string.FACE_GROUP_EDIT_ALARM));
        RemoteSettingPath.turn(group, group.getString(R.string.FACE_GROUP_EDIT_ALARM_PUSH), true);
        RemoteSettingPath.turn(group, group.getString(R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL), true);
        // its channel row picks the channel whose settings show: the only one, as turned
        RemoteSettingPath.clickRow(group, group.getString(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL));
        RemoteSettingPath.clickRow(group, device.getChannelByNo(0).getModel().getChannelName());
        assertTrue(RemoteSettingPath.child(RemoteSettingPath.findRow(group, group.getString(R.string.FACE_GROUP_EDIT_ALARM_PUSH)),
                android.widget.CompoundButton.class).isChecked());
        group.onBackPressed();
        RemoteSettingPath.type(group, group.getString(R.string.FACE_GROUP_EDIT_NAME), "Day shift");
        RemoteSettingScreens.viewWithText(group.getWindow().getDecorView(), group.getString(R.string.IDS_SAVE)).performClick();
        await(group::isFinishing);
        org.json.JSONObject stored = recorder.faceGroup("Day shift").getJSONArray("policy_configs").getJSONObject(0);
        assertEquals("[1] [1] [0]", stored.get("PushFace") + " " + stored.get("SendEmail") + " " + stored.get("SaveImg"));

        groups.restart().resume();
        await(() -> shown(groupRows, R.id.contentview).contains("Day shift"));
        assertEquals("[Day shift]", shown(groupRows, R.id.contentview).toString());
        FaceStart.row(groupRows, 0).findViewById(R.id.contentview).performClick();
        FaceGroupModifyActivity again = FaceStart.next(groups.get(), FaceGroupModifyActivity.class);
        RemoteSettingPath.clickRow(again, again.getString(R.string.FACE_GROUP_EDIT_ALARM));
        List<Boolean> switches = new ArrayList<>();
        for (int row : new int[]{R.string.FACE_GROUP_EDIT_ALARM_PUSH, R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL, R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE}) {
            switches.add(RemoteSettingPath.child(RemoteSettingPath.findRow(again, again.getString(row)), android.widget.CompoundButton.class).isChecked());
        }
        assertEquals("[true, true, false]", switches.toString());
    }

    /**
     * A recorder with face intelligence and two alarm outputs of its own, its face panel over its
     * second channel: a group takes the advanced policy, whose per-channel row opens a channel's
     * alarm settings with the recorder's outputs (the second turned on), and is switched off on
     * the first channel; saved, the recorder keeps them and the group opened again shows them.
     * A camera's group was opened before (its screen is a camera's).
     */
    @Test
    public void aRecordersGroupKeepsTheAdvancedPolicyItsOwnAlarmOutputsAndChannelAlarm() throws Exception {
        FaceGroupsActivity porch = openGroups("Porch", 0);
        RecyclerView porchRows = RemoteSettingPath.child(porch.getWindow().getDecorView(), RecyclerView.class);
        reopen(porch, porchRows, 0, 0);
        stop();
        recorder = new SimulatedRecorder("admin", "secret", 2).withFaceIntelligence(2);
        recorder.start(0);
        FaceGroupsActivity groups = openGroups("Gate", 1);
        RecyclerView groupRows = RemoteSettingPath.child(groups.getWindow().getDecorView(), RecyclerView.class);
        String first = device.getChannelByNo(0).getModel().getChannelName(), second = device.getChannelByNo(1).getModel().getChannelName();
        FaceGroupModifyActivity group = reopen(groups, groupRows, 0, 0);
        RemoteSettingPath.clickRow(group, group.getString(R.string.FACE_GROUP_EDIT_POLICY));
        RemoteSettingPath.clickRow(group, group.getString(R.string.FACE_DATA_POLICY_ADVANCE));
        RemoteSettingPath.clickRow(group, group.getString(R.string.FACE_GROUP_EDIT_CHN_POLICY));
        RemoteSettingPath.clickRow(group, second);
        RemoteSettingPath.clickRow(group, group.getString(R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT));
        RemoteSettingPath.turn(group, "Alarm out 2", true);
        group.onBackPressed();
        group.onBackPressed();
        RemoteSettingPath.clickRow(group, group.getString(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM));
        // each channel's switch shows its channel's name, no fixed word
        List<String> firstRow = RemoteSettingScreens.texts(RemoteSettingPath.findRow(group, first));
        assertTrue(firstRow.toString(), firstRow.contains(first) && !firstRow.contains("Switch compat"));
        RemoteSettingPath.turn(group, first, false);
        group.onBackPressed();
        RemoteSettingScreens.viewWithText(group.getWindow().getDecorView(), group.getString(R.string.IDS_SAVE)).performClick();
        await(group::isFinishing);
        org.json.JSONObject stored = recorder.faceGroup("Gate");
        assertEquals("4 [[[0,0],[]],[[0,1],[]]] [0,1]", stored.get("Policy") + " "
                + stored.getJSONArray("policy_configs").getJSONObject(0).get("ChnAlarmOut") + " " + stored.get("enable_chn_alarm"));

        FaceGroupModifyActivity again = reopen(groups, groupRows, 0, 0);
        assertTrue(settings(again).toString(), settings(again).contains(again.getString(R.string.FACE_DATA_POLICY_ADVANCE)));
        RemoteSettingPath.clickRow(again, again.getString(R.string.FACE_GROUP_EDIT_CHN_POLICY));
        RemoteSettingPath.clickRow(again, second);
        RemoteSettingPath.clickRow(again, again.getString(R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT));
        assertEquals("[false, true]", java.util.Arrays.asList(RemoteSettingPath.isOn(again, "Alarm out 1"), RemoteSettingPath.isOn(again, "Alarm out 2")).toString());
        again.onBackPressed();
        again.onBackPressed();
        RemoteSettingPath.clickRow(again, again.getString(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM));
        assertEquals("[false, true]", java.util.Arrays.asList(RemoteSettingPath.isOn(again, first), RemoteSettingPath.isOn(again, second)).toString());
    }
}
