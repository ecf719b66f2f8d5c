package com.dallatia.camviewplus.faceintelligence;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceView;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * The way into the face-intelligence screens from the app's start: a recorder added to the device
 * list and logged in, its channels played on the live page (as the device list opens them), and
 * the live page's AI entry, which opens the face panel over the selected channel.
 */
public final class FaceStart {

    private FaceStart() {
    }

    public static BooleanSupplier countdown(int rounds) {
        int[] left = {rounds};
        return () -> left[0]-- <= 0;
    }

    /** Adds and logs in the recorder at 127.0.0.1:port, named Recorder. */
    public static RSDevice addDevice(int port) throws InterruptedException {
        return addDevice("Recorder", port);
    }

    /** Adds the recorder at 127.0.0.1:port under the name as the add-device page stores it, and logs it in. */
    public static RSDevice addDevice(String name, int port) throws InterruptedException {
        DeviceModel model = new DeviceModel();
        model.setDevName(name);
        model.setAddress("127.0.0.1");
        model.setPort(port);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        RSDevice device = new RSDevice(model);
        assertTrue(DeviceRepostiory.INSTANCE.insertDevice(device));
        await(device.isConnected::get);
        return device;
    }

    /** Plays the device on the live page and opens its face panel; returns the panel. */
    public static FaceIntelligenceView openFacePanel(MainActivity main, RSDevice device) throws Exception {
        return openFacePanel(main, device, 0);
    }

    /** The same, over the device's channel of that index. */
    public static FaceIntelligenceView openFacePanel(MainActivity main, RSDevice device, int channel) throws Exception {
        main.changeFragmentCallback(MainActivity.PAGE_LIVE, null);
        await(countdown(10));
        Fragment live = main.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
        LiveViewModel liveViewModel = (LiveViewModel) field(live, "mLiveViewModel");
        // a tap on the first window of the grid selects it
        com.dallatia.camviewplus.customwidget.RSGridView.RSGridView grid =
                (com.dallatia.camviewplus.customwidget.RSGridView.RSGridView) field(live, "mRSGridView");
        grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.setVideoViewSelected(0);
        await(() -> liveViewModel.liveVideoView.get() != null);
        // the channel tapped in the live page's device list plays in the selected window
        liveViewModel.playByOneChannel(liveViewModel.liveVideoView.get(), device.getChannelList().get(channel));
        await(() -> liveViewModel.liveVideoView.get().getRsChannel() != null);
        liveViewModel.onAI();
        await(countdown(10));
        return (FaceIntelligenceView) field(live, "faceIntelligenceView");
    }

    /**
     * Picks the panel's tab holding the entry of dataType, taps the entry and builds the screen
     * it starts (none when type is null).
     */
    public static <T extends Activity> T openFromPanel(MainActivity main, FaceIntelligenceView panel, int dataType,
                                                       Class<T> type) throws Exception {
        com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceViewModel model =
                panel.getFaceIntelligenceViewModel();
        RecyclerView rows = com.dallatia.camviewplus.remotesetting.RemoteSettingPath.child(panel, RecyclerView.class);
        for (int tab = 0; tab < model.toolbarItemViewModelList.size(); tab++) {
            model.selectToolbarItem(tab);
            await(countdown(5));
            // a tap on the detection's switch turns it on, which shows its entries
            com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel onOff =
                    (com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel) model.faceIntelligenceItemViewModelList.get(0);
            if (!onOff.viewStatus.switchRighCheck.get()) {
                row(rows, 0).findViewById(com.dallatia.camviewplus.R.id.switch_toggle).performClick();
                await(countdown(10));
            }
            for (int i = 0; i < model.faceIntelligenceItemViewModelList.size(); i++) {
                Object item = model.faceIntelligenceItemViewModelList.get(i);
                if (item instanceof com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.FaceIntelligenceItemViewModel
                        && ((com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel) item).getDataType() == dataType) {
                    row(rows, i).performClick();
                    await(countdown(5));
                    return type == null ? null : next(main, type);
                }
            }
        }
        throw new AssertionError("no entry " + dataType);
    }

    /**
     * The album that from started (after the privacy notice, agreed to, when it comes first), with
     * a picture of the phone's camera album checked and confirmed; it starts the screen the
     * picture is for.
     */
    public static com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity pickPicture(Activity from) throws Exception {
        return pickPicture(from, com.dallatia.sdkwrapper.device.SimulatedRecorder.SNAPSHOT_PNG);
    }

    /** The same with this picture (PNG, base64). */
    public static com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity pickPicture(Activity from, String png) throws Exception {
        Intent next = nextIntent(from, null);
        if (next.getComponent().getClassName().equals(com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity.class.getName())) {
            Activity policy = Robolectric.buildActivity(com.dallatia.camviewplus.faceintelligence.addnewmembers.PersonalPolicyActivity.class, next).setup().get();
            android.view.ViewGroup buttons = (android.view.ViewGroup) ((android.view.ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
            buttons.getChildAt(1).performClick();
            next = nextIntent(policy, com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity.class);
        }
        java.io.File picture = java.io.File.createTempFile("face", ".png");
        java.nio.file.Files.write(picture.toPath(), java.util.Base64.getDecoder().decode(png));
        // the phone's pictures (MediaStore): this one, in the camera album
        android.database.MatrixCursor pictures = new android.database.MatrixCursor(new String[]{"_data", "bucket_display_name",
                "mime_type", "date_added", "latitude", "longitude", "_size"});
        pictures.addRow(new Object[]{picture.getPath(), "Camera", "image/png", 0, 0, 0, picture.length()});
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return pictures; }
            public String getType(android.net.Uri u) { return null; }
            public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
            public int delete(android.net.Uri u, String s, String[] a) { return 0; }
            public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity camera = Robolectric.buildActivity(
                com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity.class, next).setup().get();
        RecyclerView album = camera.findViewById(com.dallatia.camviewplus.R.id.albumfile_recycler);
        await(() -> album.getChildCount() == 1);
        row(album, 0).performClick();
        camera.findViewById(com.dallatia.camviewplus.R.id.toolbar_right_text).performClick();
        return camera;
    }

    /** The row shown at position of a list (laid out on a tall screen). */
    public static View row(RecyclerView list, int position) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Builds the screen of the given type that was started last (other started screens are passed over). */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    /** The intent that started a screen of the given type (any of the app's screens when null). */
    public static Intent nextIntent(Activity from, Class<?> type) {
        Intent intent;
        do {
            intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(from).getNextStartedActivity();
            }
        } while (intent != null && (intent.getComponent() == null
                || type != null && !type.getName().equals(intent.getComponent().getClassName())));
        if (intent == null) {
            throw new AssertionError(type + " was not started");
        }
        return intent;
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
