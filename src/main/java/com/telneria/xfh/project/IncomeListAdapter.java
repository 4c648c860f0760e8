/*
 * Binds each income record to one row of the income item layout, writing the amount, company name,
 * receiver and project name into their text views.
 */
package com.telneria.xfh.project;

import android.support.annotation.Nullable;

import com.telneria.xfh.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IncomeListAdapter extends BaseQuickAdapter<IncomeListData.Records, BaseViewHolder> {
    public IncomeListAdapter(@Nullable List<IncomeListData.Records> data) {
        super(R.layout.xfh_item_income_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeListData.Records item) {
        // The amount is shown as returned behind a plus sign and two spaces, so 50 displays as "+
        // 50".
        helper.setText(R.id.tv_amount, "+  "+item.getAmount());
        helper.setText(R.id.tv_company_name, item.getCompanyName());
        helper.setText(R.id.tv_receiver, item.getReceiver());
        helper.setText(R.id.tv_project_name, item.getProjectName());
    }
}
