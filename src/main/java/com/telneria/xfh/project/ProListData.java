/*
 * Gson model of one page of projects: the base code, then data.records, one record per project
 * with its id, name, description, company, publish date and two integer states.
 */
package com.telneria.xfh.project;

import com.telneria.xfh.entity.BaseEntity;

import java.util.List;

/**
 * One page of projects.
 */
public class ProListData extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Null when data has no records member, so callers must check it before iterating.
         */
        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }
    }

    public static class Records {
        private String projectId;
        private String projectName;
        private String projectDescribe;
        private String companyName;
        private String publishDate;
        /**
         * Both states are ints, so a member missing from the JSON reads as 0, the same as a 0 the
         * server sent.
         */
        private int receiveState;
        private int approveState;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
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

        public int getReceiveState() {
            return receiveState;
        }

        public int getApproveState() {
            return approveState;
        }
    }
}
