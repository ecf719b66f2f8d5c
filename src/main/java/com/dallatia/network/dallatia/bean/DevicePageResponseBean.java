/*
 * Parses a three-level menu tree: a list under "main", each Main holding a list of Sub under
 * "sub", and each Sub holding Pages under "pages". Every level has a title, and Pages also has a
 * page string. Any list is null when its key is absent, so a walk over the tree needs a null check
 * at each level.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicePageResponseBean {
    @SerializedName("main")
    private List<DevicePageResponseBean.Main> main;

    public List<DevicePageResponseBean.Main> getMain() {
        return main;
    }

    /** Its main, sub and page names, which RSDevice and ApiDevice search for the pages it has. */
    @Override
    public String toString() {
        // Creates a new Gson on each call and serializes the whole tree, so the result is JSON
        // that uses the serialized key names; a default Gson omits null fields.
        return new Gson().toJson(this);
    }

    public static class Sub {
        @SerializedName("pages")
        private List<Pages> pages;
        @SerializedName("title")
        private String title;

        public List<Pages> getPages() {
            return pages;
        }

        public void setPages(List<Pages> pages) {
            this.pages = pages;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Main {
        @SerializedName("sub")
        private List<Sub> sub;
        @SerializedName("title")
        private String title;

        public List<Sub> getSub() {
            return sub;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Pages {
        @SerializedName("page")
        private String page;
        @SerializedName("title")
        private String title;

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
