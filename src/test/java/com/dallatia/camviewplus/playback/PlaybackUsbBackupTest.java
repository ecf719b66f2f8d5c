/*
 * Robolectric tests of backing up playback records to the recorder's USB disk. They run through
 * the playback page's backup button, the choices screen (USBBackUpActivity) and the progress
 * screen (USBBackUpUpdateActivity), against the device and simulated recorder the fixture
 * supplies. Either the choices are made by clicks, or the backUp helper builds the
 * setUDiskBackupInfo request itself and opens the progress screen straight away. Views are found
 * by child index under each screen's content root, so the tests depend on the order of the
 * layouts' children. row and pickTime lay out the choice list and work the time picker dialog.
 */
package com.dallatia.camviewplus.playback;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.popupwindow.WheelView;
import com.dallatia.camviewplus.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The playback page's backup of records to the recorder's USB disk, from the choices to done. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackUsbBackupTest extends PlaybackFixture {

    /**
     * Runs the whole flow. It plays the first channel, opens the choices, selects alarm records,
     * adds the third channel and sets 08:00 to 08:30. It then starts the backup and follows the
     * progress screen until it reads done with the full size on both sides of the slash.
     */
    @Test
    public void backsUpHalfAnHourOfTheAlarmRecordOfTwoChannels() throws Exception {
        RemotePlayActivity screen = openPlayback().get();
        playChannel(screen, 0);
        screen.findViewById(R.id.back_up_button).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(USBBackUpActivity.class.getName(), next.getComponent().getClassName());
        USBBackUpActivity choices = Robolectric.buildActivity(USBBackUpActivity.class, next).setup().get();
        // The layout root is the first child of the content frame; the rows are its child 1 and
        // the start button its child 2.
        ViewGroup root = (ViewGroup) ((ViewGroup) choices.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView rows = (RecyclerView) root.getChildAt(1);
        Button start = (Button) root.getChildAt(2);
        // The choices are made only once start is enabled, which is the sign this test waits for
        // before it touches any row.
        await(start::isEnabled);

        // alarm records of the first channel (its default) and the third from 08:00 to 08:30 today
        row(rows, choices.getString(R.string.USB_BACKUP_RECORD_TYPE)).performClick();
        ((ViewGroup) row(rows, choices.getString(R.string.IDS_REC_ALARM))).getChildAt(1).performClick();
        // Channel index 2 is the third channel, added beside the first one.
        row(rows, choices.getString(R.string.USB_BACKUP_CHANNEL)).performClick();
        ((ViewGroup) row(rows, device.getChannelList().get(2).getModel().getChannelName())).getChildAt(1).performClick();
        pickTime(row(rows, choices.getString(R.string.USB_BACKUP_START_TIME)), 8, 0);
        pickTime(row(rows, choices.getString(R.string.USB_BACKUP_END_TIME)), 8, 30);
        // Starting launches the progress screen, which the test builds by hand from the next
        // started intent.
        start.performClick();

        // the progress screen: the recorder copies the half of each 64 MB record, showing the sizes,
        // then is done
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(USBBackUpUpdateActivity.class.getName(), next.getComponent().getClassName());
        List<String> progress = new ArrayList<>();
        // The callback is registered before the progress activity is built, so every value the
        // progress takes from the start of setup is recorded; registered later, the early steps
        // could already be past.
        device.backupProcess.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
                progress.add(device.backupProcess.get());
            }
        });
        USBBackUpUpdateActivity status = Robolectric.buildActivity(USBBackUpUpdateActivity.class, next).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) status.findViewById(android.R.id.content)).getChildAt(0);
        TextView statusText = (TextView) content.getChildAt(1);
        TextView sizesText = (TextView) content.getChildAt(2);
        String done = status.getString(R.string.USB_BACKUP_STATUS_DONE);
        String total = AppUtils.byteToString(64L * 1024 * 1024);
        // The wait ends only when both texts are final, since either may settle before the other.
        // The assertions that follow check the same conditions and report the actual texts.
        await(() -> done.equals(statusText.getText().toString()) && (total + "/" + total).equals(sizesText.getText().toString()));
        assertEquals(done, statusText.getText().toString());
        assertEquals(total + "/" + total, sizesText.getText().toString());
        // The 16 MB step of a 64 MB total must be among the values seen; the list of all recorded
        // values is the failure message.
        assertTrue(progress.toString(), progress.contains(AppUtils.byteToString(16L * 1024 * 1024) + "/" + total));
        // The last recorded value must be the full total, so the progress ends at total/total and
        // never after a smaller step.
        assertEquals(total + "/" + total, progress.get(progress.size() - 1));
    }

    @Test
    public void withoutAUsbDiskTheBackupScreenCloses() throws Exception {
        // The USB disk is taken away before the page opens, so the recorder already lacks it when
        // the choices screen asks.
        recorder.setUsbDisk(false);
        RemotePlayActivity screen = openPlayback().get();
        playChannel(screen, 0);
        screen.findViewById(R.id.back_up_button).performClick();
        USBBackUpActivity choices = Robolectric.buildActivity(USBBackUpActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The choices screen finishes by itself once it learns there is no disk; the test waits
        // for that instead of a click.
        await(choices::isFinishing);
        assertTrue(choices.isFinishing());
    }

    /**
     * After a backup of an hour without records (the screen reads no data), the next backup, of
     * today's records of the four channels, shows its progress and Cancel, not no data, and once
     * cancelled reads cancelled.
     */
    @Test
    public void aBackupAfterOneWithoutDataShowsItsProgressAndItsCancel() throws Exception {
        // backUp(2, 0, 0, 3, 0, 0) asks for today from 02:00:00 to 03:00:00, an hour the simulated
        // recorder holds no records for.
        ActivityController<USBBackUpUpdateActivity> first = backUp(2, 0, 0, 3, 0, 0);
        TextView firstStatus = (TextView) content(first.get()).getChildAt(1);
        String noData = first.get().getString(R.string.USB_BACKUP_STATUS_NO_DATA);
        await(() -> firstStatus.isShown() && noData.equals(firstStatus.getText().toString()));
        assertEquals(noData, firstStatus.getText().toString());
        // The first progress screen is fully destroyed before the second request, so only the
        // second screen is alive while its backup runs.
        first.pause().stop().destroy();

        // 00:00:00 to 23:59:59 spans the whole of today, which has records.
        ViewGroup content = content(backUp(0, 0, 0, 23, 59, 59).get());
        TextView status = (TextView) content.getChildAt(1);
        TextView sizes = (TextView) content.getChildAt(2);
        // Child 3 is the Cancel control. The sizes text contains a slash once it shows
        // copied/total.
        await(() -> content.getChildAt(3).isShown() && sizes.isShown() && sizes.getText().toString().contains("/"));
        assertTrue(sizes.getText().toString(), sizes.isShown() && sizes.getText().toString().contains("/"));
        assertTrue(content.getChildAt(3).isShown());
        // While the backup runs, the status text is hidden; the sizes and Cancel take its place.
        assertFalse(status.getText().toString(), status.isShown());

        // its Cancel shows its own result, cancelled (the closed first screen took it: no data)
        content.getChildAt(3).performClick();
        // The text is read through the status view's context because the second activity itself is
        // not kept in a variable.
        String cancelled = status.getContext().getString(R.string.USB_BACKUP_STATUS_CANCEL);
        await(() -> status.isShown() && cancelled.equals(status.getText().toString()));
        assertEquals(cancelled, status.getText().toString());
    }

    /** A recorder that offers no normal records: the backup starts with the first type it offers. */
    @Test
    public void aRecorderWithoutNormalRecordsBacksUpItsFirstType() throws Exception {
        // The view model is built directly on the fixture's device, with no screen, so parseResult
        // and backup can be called on it.
        UsbBackupSettingsViewModel choices = new UsbBackupSettingsViewModel(RuntimeEnvironment.getApplication(), device);
        // The reply says a store device is present and offers a single value each for record type
        // (2), file format (2) and stream type (1).
        choices.parseResult("{\"msgType\":\"getUDiskBackupInfo\",\"data\":{\"HasStoreDevice\":1,\"RecordBackupInfo\":"
                + "{\"supportedRecordType\":[2],\"supportedFileFormat\":[2],\"supportedStreamType\":[1]}}}");
        // backup starts the progress activity with the request as a JSON string in the json extra;
        // the ClipBackup object is read back from it.
        choices.backup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JSONObject clip = new JSONObject(next.getStringExtra("json")).getJSONObject("data").getJSONObject("ClipBackup");
        // Each field must equal the only value the recorder offered, since normal records were not
        // among them.
        assertEquals(2, clip.getInt("recordType"));
        assertEquals(2, clip.getInt("fileType"));
        assertEquals(1, clip.getInt("streamType"));
    }

    /** The progress screen opened again while a backup runs (as the playback page does) shows it without the busy spinner. */
    @Test
    public void reopenedWhileABackupRunsItShowsTheProgressWithoutTheSpinner() throws Exception {
        // The first screen is opened with a whole-day request; child 3 (Cancel) being shown means
        // its backup is running.
        ViewGroup first = content(backUp(0, 0, 0, 23, 59, 59).get());
        await(() -> first.getChildAt(3).isShown());
        // This intent carries only the device key, with no json request, so what the reopened
        // screen shows comes from the backup already running.
        ViewGroup again = content(Robolectric.buildActivity(USBBackUpUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), USBBackUpUpdateActivity.class)
                        .putExtra("devicekey", device.getModel().getPrimaryKey())).setup().get());
        // Child 3 (Cancel) is shown at once and child 0, the spinner, is hidden, without any wait.
        assertTrue(again.getChildAt(3).isShown());
        assertFalse(again.getChildAt(0).isShown());
    }

    /** The progress screen opened with the request to back up the four channels' records of today between two times. */
    private ActivityController<USBBackUpUpdateActivity> backUp(int... fromTo) throws Exception {
        // fromTo holds six values: start hour, minute and second, then end hour, minute and
        // second; fewer than six throws ArrayIndexOutOfBoundsException in the loop.
        Calendar today = Calendar.getInstance();
        // Calendar months count from zero, hence the +1. For example, today's date becomes [year,
        // month, day].
        JSONArray start = new JSONArray().put(today.get(Calendar.YEAR)).put(today.get(Calendar.MONTH) + 1).put(today.get(Calendar.DAY_OF_MONTH));
        // The end is a separate copy of the date made through toString, so appending the times to
        // one array does not change the other.
        JSONArray end = new JSONArray(start.toString());
        // For backUp(2, 0, 0, 3, 0, 0) the arrays become [year, month, day, 2, 0, 0] and [year,
        // month, day, 3, 0, 0].
        for (int i = 0; i < 3; i++) {
            start.put(fromTo[i]);
            end.put(fromTo[i + 3]);
        }
        // Channels 0 to 3 are the four channels. The type fields are fixed values passed as they
        // stand.
        JSONObject clip = new JSONObject().put("channel", new JSONArray("[0,1,2,3]")).put("startTime", start)
                .put("endTime", end).put("recordType", 3).put("fileType", 0).put("streamType", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), USBBackUpUpdateActivity.class)
                .putExtra("devicekey", device.getModel().getPrimaryKey())
                .putExtra("json", new JSONObject().put("msgType", "setUDiskBackupInfo")
                        .put("data", new JSONObject().put("ClipBackup", clip)).toString());
        // setup runs create, start and resume, so the request is under way by the time the
        // controller is returned.
        return Robolectric.buildActivity(USBBackUpUpdateActivity.class, intent).setup();
    }

    /**
     * The first child of the content frame is the screen's layout root, whose children the tests
     * pick by index.
     */
    private static ViewGroup content(USBBackUpUpdateActivity screen) {
        return (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The shown row whose first text reads name. */
    private static View row(RecyclerView rows, String name) {
        // Measuring with zero specs (unspecified) and laying out at 1080 by 1920 makes the
        // RecyclerView bind rows. Only rows that fit in that height are searched. Each call lays
        // the list out again, so rows added by earlier taps are found.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildAt(0) instanceof TextView
                    && name.equals(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString())) {
                return row;
            }
        }
        // An AssertionError naming the row fails the test when no bound row's first TextView reads
        // the name.
        throw new AssertionError("no row " + name);
    }

    /** A tap on a time row, the picker's hour and minute wheels set, second 0, confirmed. */
    private static void pickTime(View row, int hour, int minute) {
        row.performClick();
        // The picker is the dialog opened by the row's click just before.
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The wheels for hour, minute and second are children 3, 4 and 5; the earlier wheels are
        // not touched, so they keep the picker's values.
        ViewGroup wheels = (ViewGroup) content.getChildAt(1);
        ((WheelView) wheels.getChildAt(3)).setCurrentItem(hour);
        ((WheelView) wheels.getChildAt(4)).setCurrentItem(minute);
        ((WheelView) wheels.getChildAt(5)).setCurrentItem(0);
        ((ViewGroup) content.getChildAt(0)).getChildAt(2).performClick();
    }
}
