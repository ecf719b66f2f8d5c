/*
 * Writes files straight into the app's image and video directories, builds a FileViewModel, and
 * checks its fileItems after initData and after each onTextChanged. Names split on "%^%" into
 * device and channel fields and end with a time in milliseconds. The zero-byte file and
 * "notes.jpg" are left out of the list. Search ignores case, so "shop DOOR" finds Shop-Door, and
 * matches the time both as 20240103 and as 2024-01-02.
 */
package com.dallatia.camviewplus.file;

import static org.junit.Assert.assertEquals;

import com.dallatia.camviewplus.model.data.FileItemData;
import com.dallatia.camviewplus.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The files page lists the app's non-empty pictures and recordings named by device, channel and
 * time, newest first; its search keeps the files whose name or time holds every word typed.
 */
@RunWith(RobolectricTestRunner.class)
public class FileSearchTest {

    /**
     * Creates parent directories as needed and writes size zero bytes; size 0 makes the empty file
     * the list must skip.
     */
    private static void file(String dir, String name, int size) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
    }

    /**
     * Each item shows as device-channel, so the lists below compare those two fields only.
     */
    private static List<String> names(FileViewModel viewModel) {
        List<String> names = new ArrayList<>();
        for (FileItemData item : viewModel.fileItems.get()) {
            names.add(item.getDeviceName() + "-" + item.getChannelName());
        }
        return names;
    }

    @Test
    public void listsNamedFilesNewestFirstAndSearchesEveryWord() throws Exception {
        // Emptied first so files from other runs cannot appear in the list.
        AppUtils.deleteFileDir();
        // Parsed in the default time zone, the zone the typed dates below are matched in.
        long older = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2024-01-02 08:30:00").getTime();
        file(AppUtils.IMAGE_DIR, "1%^%Shop%^%2%^%Door%^%" + older + ".jpg", 10);
        // One day later, so Home-Yard is on 2024-01-03 and comes first in the newest-first list.
        file(AppUtils.VIDEO_DIR, "3%^%Home%^%4%^%Yard%^%" + (older + 86400000L) + ".mp4", 10);
        // Same device and channel one second later, but zero bytes, so it is left out.
        file(AppUtils.IMAGE_DIR, "1%^%Shop%^%2%^%Door%^%" + (older + 1000) + ".jpg", 0);
        // A name without the separated fields, also left out.
        file(AppUtils.IMAGE_DIR, "notes.jpg", 10);

        FileViewModel viewModel = new FileViewModel(RuntimeEnvironment.getApplication());
        viewModel.initData();
        assertEquals(List.of("Home-Yard", "Shop-Door"), names(viewModel));

        // The last argument is the typed length, 9 for "shop DOOR".
        viewModel.onTextChanged("shop DOOR", 0, 0, 9);
        assertEquals(List.of("Shop-Door"), names(viewModel));
        viewModel.onTextChanged("yard 20240103", 0, 0, 13);
        assertEquals(List.of("Home-Yard"), names(viewModel));
        viewModel.onTextChanged("2024-01-02 shop", 0, 0, 15);
        assertEquals(List.of("Shop-Door"), names(viewModel));
        // Every word must match one file; no file has both Shop and Yard, so the list is empty.
        viewModel.onTextChanged("shop yard", 0, 0, 9);
        assertEquals(List.of(), names(viewModel));
        // An empty query lists both files again.
        viewModel.onTextChanged("", 0, 0, 0);
        assertEquals(2, viewModel.fileItems.get().size());
    }
}
