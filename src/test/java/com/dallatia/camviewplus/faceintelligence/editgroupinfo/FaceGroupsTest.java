package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity;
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

/** From the live page's face panel: a face group is added, two faces go into it, and it lists them. */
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

    private static List<String> names(FaceGroupsViewModel model) {
        List<String> names = new ArrayList<>();
        for (com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel<com.dallatia.network.dallatia.bean.ai.GroupBean> row : model.dataList) {
            names.add(row.getData().getName());
        }
        return names;
    }

    private static void layOut(android.view.View root) {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The group's "add face": agree to the policy once, pick a picture, name the face, save. */
    private void addFace(FaceGroupModifyActivity group, String name) throws Exception {
        group.getFaceListViewModel().onAddFace();
        FaceStart.await(FaceStart.countdown(5));
        android.content.Intent next = FaceStart.nextIntent(group, null);
        if (next.getComponent().getClassName().equals(PersonalPolicyActivity.class.getName())) {
            PersonalPolicyActivity policy = Robolectric.buildActivity(PersonalPolicyActivity.class, next).setup().get();
            android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
            buttons.getChildAt(1).performClick();
            next = FaceStart.nextIntent(policy, FaceCameraActivity.class);
        }
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, next).setup().get();
        java.io.File picture = java.io.File.createTempFile("face", ".png");
        java.nio.file.Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        android.content.Intent pick = shadowOf(camera).getNextStartedActivity();
        shadowOf(camera).receiveResult(pick, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        org.robolectric.android.controller.ActivityController<AddFaceActivity> add = Robolectric.buildActivity(
                AddFaceActivity.class, FaceStart.nextIntent(camera, AddFaceActivity.class)).create().start().resume();
        androidx.recyclerview.widget.RecyclerView rows = add.get().findViewById(R.id.fragment_ai_add_face_d);
        FaceStart.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        for (Object row : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            if (row instanceof EditItem && ((EditItem) row).getLabelText().equals(add.get().getString(R.string.FACE_FACES_ADD_NAME))) {
                ((EditItem) row).getLabelValue().setValue(name);
            }
        }
        add.get().findViewById(R.id.fragment_ai_add_face_c).performClick();
        FaceStart.await(add.get()::isFinishing);
        assertTrue(name, add.get().isFinishing());
    }

    @Test
    public void addsAGroupAndTwoFacesAndListsThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        device = FaceStart.addDevice(recorder.getPort());
        FaceIntelligenceView panel = FaceStart.openFacePanel(main, device);
        assertNotNull(panel);
        FaceGroupsActivity groups = FaceStart.openFromPanel(main, panel, com.dallatia.camviewplus.R.string.FACE_TITLE_EDITGROUP, FaceGroupsActivity.class);
        FaceGroupsViewModel groupsModel = groups.getViewModel();
        groupsModel.addGroup("Family");
        FaceStart.await(() -> names(groupsModel).contains("Family"));
        assertEquals("[Family]", names(groupsModel).toString());

        // the group opens on a tap of its row
        android.view.View root = groups.getWindow().getDecorView();
        layOut(root);
        groupsModel.mAdapter.getOnItemChildClickListener().onItemChildClick(groupsModel.mAdapter,
                root.findViewById(R.id.contentview), 0);
        org.robolectric.android.controller.ActivityController<FaceGroupModifyActivity> group = Robolectric.buildActivity(
                FaceGroupModifyActivity.class, FaceStart.nextIntent(groups, FaceGroupModifyActivity.class)).setup();
        assertEquals("Family", group.get().getTitle().toString());

        addFace(group.get(), "Alice");
        addFace(group.get(), "Bob");
        // back in the groups, the group opens again with its faces
        group.pause().stop().destroy();
        groupsModel.mAdapter.getOnItemChildClickListener().onItemChildClick(groupsModel.mAdapter,
                root.findViewById(R.id.contentview), 0);
        FaceListViewModel faces = FaceStart.next(groups, FaceGroupModifyActivity.class).getFaceListViewModel();
        FaceStart.await(() -> faces.mAdapter.getItemCount() >= 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < faces.mAdapter.getItemCount(); i++) {
            names.add(((com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel<com.dallatia.network.dallatia.bean.ai.FaceInfoBean>)
                    faces.mAdapter.getItem(i)).getData().getName());
        }
        assertEquals("[Alice, Bob]", names.toString());
    }
}
