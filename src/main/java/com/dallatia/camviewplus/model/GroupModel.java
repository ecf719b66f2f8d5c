/*
 * Holds one group row as a plain bean of a nullable boxed key and a name, with accessors that
 * store values unchecked.
 */
package com.dallatia.camviewplus.model;

/**
 * A favourite group of live channels (table GROUP_MODEL).
 */
public class GroupModel {
    private Long primaryKey;
    /**
     * May be null or empty; nothing here trims or validates it.
     */
    private String groupName;

    public GroupModel() {
    }

    public GroupModel(Long primaryKey, String groupName) {
        this.primaryKey = primaryKey;
        this.groupName = groupName;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
