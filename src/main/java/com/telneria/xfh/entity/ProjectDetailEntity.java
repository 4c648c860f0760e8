/*
 * Gson model of one project's detail: the base code and a single data object with text fields for
 * the name, publisher, description, company and the publish and valid dates, plus a list of image
 * entries. The dates stay as the strings the server sends and are never parsed here.
 */
package com.telneria.xfh.entity;

import java.util.List;

public class ProjectDetailEntity extends BaseEntity {
    /**
     * Null when the answer has no data member, so check it before reading any detail field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String projectName;
        private String publisher;
        private String projectDescribe;
        private String companyName;
        private String publishDate;
        private String validDate;
        /**
         * Each entry wraps one image URL; ContractImageAdapter takes a List of String, so the URLs
         * have to be pulled out with getImgUrl before they are handed to it.
         */
        private List<ProjectDetailResEntityListBean> projectDetailResEntityList;

        public String getProjectName() {
            return projectName;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getProjectDescribe() {
            return projectDescribe;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public String getValidDate() {
            return validDate;
        }

        public List<ProjectDetailResEntityListBean> getProjectDetailResEntityList() {
            return projectDetailResEntityList;
        }

        public static class ProjectDetailResEntityListBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
