/*
 * Gson model of one page of income: the base code, then data.records, each record holding the
 * amount, company, receiver and project name as strings. IncomeListAdapter turns each record into
 * one row.
 */
package com.telneria.xfh.project;

import com.telneria.xfh.entity.BaseEntity;

import java.util.List;

/**
 * One page of a person's income records.
 */
public class IncomeListData extends BaseEntity {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Records sit under data, so a caller reads getData().getRecords(), and either step may be
         * null when the member is missing.
         */
        private List<Records> records;

        public List<Records> getRecords() {
            return records;
        }
    }

    public static class Records {
        /**
         * Kept as text: the adapter puts a plus sign before it as it is, so no rounding or number
         * formatting happens on the way.
         */
        private String amount;
        private String companyName;
        private String receiver;
        private String projectName;

        public String getAmount() {
            return amount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
