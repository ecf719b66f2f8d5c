/*
 * Gson form of a "Group" key holding a list of named groups, each carrying its own "Channel" list
 * of integers.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AiFaceDetectionBean {

    /**
     * Starts as an empty list so that an instance built without setGroup still writes "Group": []
     * instead of Gson dropping a null field.
     */
    @SerializedName("Group")
    public List<GroupBean> group = new ArrayList<GroupBean>();


    public List<GroupBean> getGroup() {
        return group;
    }

    public void setGroup(List<GroupBean> group) {
        this.group = group;
    }

    public static class GroupBean {
        @SerializedName("Channel")
        public List<Integer> channel;
        @SerializedName("Name")
        public String name;

        public GroupBean(String name, List<Integer> channel) {
            this.name = name;
            this.channel = channel;
        }
    }


}
