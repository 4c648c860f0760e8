/*
 * Binds each project record to one row of the project item layout. The row shows a publish-date
 * line, a state badge whose text and colours depend on the receive state, and the project's name,
 * description and company name.
 */
package com.telneria.xfh.project;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.telneria.xfh.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProListAdapter extends BaseQuickAdapter<ProListData.Records, BaseViewHolder> {
    public ProListAdapter(@Nullable List<ProListData.Records> data) {
        super(R.layout.xfh_item_pro_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProListData.Records item) {
        // The date is shown as returned after the "发布时间：" label, with no formatting.
        helper.setText(R.id.tv_publish_date, "发布时间：" + item.getPublishDate());

        // Receive states 0 and 1 style the badge. Any other value shows an empty badge, so a
        // recycled row drops the state of the record it showed before.
        TextView tvState = helper.getView(R.id.tv_finish_state);
        if (item.getReceiveState() == 0) {
            helper.setText(R.id.tv_finish_state, "待签署");
            // State 0 shows grey text on a light blue background.
            tvState.setTextColor(Color.parseColor("#979797"));
            tvState.setBackgroundColor(Color.parseColor("#ECF2FD"));
        } else if (item.getReceiveState() == 1) {
            // State 1 shows green text on a pale green background.
            helper.setText(R.id.tv_finish_state, "已完成");
            tvState.setTextColor(Color.parseColor("#21C19F"));
            tvState.setBackgroundColor(Color.parseColor("#E8F9F5"));
        } else {
            helper.setText(R.id.tv_finish_state, "");
            tvState.setBackgroundColor(Color.TRANSPARENT);
        }
        helper.setText(R.id.tv_project_name, item.getProjectName());
        helper.setText(R.id.tv_project_describe, item.getProjectDescribe());
        helper.setText(R.id.tv_company_name, item.getCompanyName());

        if (item.getApproveState() == 0) {

        } else if (item.getApproveState() == 1) {

        } else if (item.getApproveState() == 2) {

        }
    }
}
