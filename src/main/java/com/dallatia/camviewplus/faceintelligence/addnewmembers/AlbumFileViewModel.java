package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.faceintelligence.data.AlbumRepostiory;

import java.util.List;

/**
 * The gallery screen (activity_albumfile): the pictures of the phone's camera album, which
 * AlbumRepostiory loads in the background into its list, and the paths the user checks.
 */
public class AlbumFileViewModel extends ViewModel {

    /**
     * Loads the pictures; loaded runs on the main thread when they are in the list.
     */
    public void load(Context context, Runnable loaded) {
        AlbumRepostiory.INSTANCE.loadAllAlbumImage(context, intent -> loaded.run());
    }

    /**
     * The repository's list itself, filled when the load is done.
     */
    public List<AlbumFileItemViewModel> getDataList() {
        return AlbumRepostiory.INSTANCE.getList();
    }

    public List<String> getCheckedPaths() {
        return AlbumRepostiory.INSTANCE.getCheckAlbumFileSet();
    }
}
