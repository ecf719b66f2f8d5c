/*
 * Holds the face and group identifiers and names plus an object type for one alarm, as a bean
 * whose accessors store values unchanged.
 */
package com.dallatia.camviewplus.model.alarmmodel;

/**
 * Details of a face or human/vehicle alarm, stored as JSON in AlarmInfoModel (FaceAlarmConverter).
 */
public class FaceAlarmInfo {
    /**
     * All four strings may be null.
     */
    private String faceId;
    private String faceName;
    private String groupId;
    private String groupName;
    /**
     * A plain int that reads 0 when unset, so 0 cannot be told apart from a missing value.
     */
    private int objType;

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }
}
