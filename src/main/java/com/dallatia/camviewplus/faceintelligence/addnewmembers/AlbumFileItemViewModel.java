package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.faceintelligence.data.AlbumFile;
import com.dallatia.camviewplus.faceintelligence.data.AlbumRepostiory;

/**
 * One picture of the gallery list: its path (shown as a thumbnail) and whether it is checked;
 * a tap checks or unchecks it in AlbumRepostiory.
 */
public class AlbumFileItemViewModel {

    public final ObservableField<String> obserThumbPath = new ObservableField<>("");
    public final ObservableBoolean obserCheck = new ObservableBoolean(false);
    private final AlbumFile albumFile;
    private final int position;

    public AlbumFileItemViewModel(AlbumFile albumFile, int position) {
        this.albumFile = albumFile;
        this.position = position;
        obserThumbPath.set(albumFile == null ? "" : albumFile.getPath());
    }

    public AlbumFile getAlbumFile() {
        return albumFile;
    }

    public int getPosition() {
        return position;
    }

    public void onItemClick() {
        AlbumRepostiory.INSTANCE.checkAlbumFile(this);
    }
}
