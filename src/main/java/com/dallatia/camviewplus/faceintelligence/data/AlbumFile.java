/*
 * A plain holder of one gallery picture's values, filled through its setters and read through its
 * getters, with no logic of its own.
 */
package com.dallatia.camviewplus.faceintelligence.data;

/**
 * One picture of the phone's gallery (a MediaStore image row): where it is, its album, type, date,
 * place and size.
 */
public class AlbumFile {

    /**
     * Fields never set keep Java's defaults: 0 for the numbers (latitude and longitude included)
     * and null for the strings.
     */
    private int mediaType;
    private String path;
    private String bucketName;
    private String mimeType;
    /**
     * Stored as given; no unit is applied or converted here.
     */
    private long addDate;
    /**
     * Kept as float, so precision is limited to what a float holds.
     */
    private float latitude;
    private float longitude;
    private long size;

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getAddDate() {
        return addDate;
    }

    public void setAddDate(long addDate) {
        this.addDate = addDate;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
