/*
 * Holds the banner list response as a list of content groups. Each group has start and end times
 * kept as plain strings and a list of items, and each item pairs an image file URL with a link
 * URL. Nothing here parses the times or filters the groups by them.
 */
package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;
import java.util.List;

/**
 * 广告 (dosser/list/banner)：按投放时间段分组的图片与链接
 */
public class AdvertBean extends BaseBean {
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    /**
     * One time-slot group; its start and end stay exactly as received, and its item list is null
     * if the JSON omits it.
     */
    public static class ContentListBean {
        private String startTime;
        private String endTime;
        private List<ItemListBean> itemList;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One banner entry holding two URL strings; either stays null when absent from the JSON.
         */
        public static class ItemListBean {
            private String fileUrl;
            private String linkUrl;

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public void setLinkUrl(String linkUrl) {
                this.linkUrl = linkUrl;
            }
        }
    }
}
