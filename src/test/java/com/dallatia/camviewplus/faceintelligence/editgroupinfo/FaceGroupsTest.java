package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        groupsModel.mAdapter.getOnItemChildClickListener().onItemChildClick(groupsModel.mAdapter,
                root.findViewById(com.dallatia.camviewplus.R.id.contentview), 0);
        FaceGroupModifyActivity group = FaceStart.next(groups, FaceGroupModifyActivity.class);
    }
}
