/*
 * Shows the details of one project fetched from the server by id. start passes the project id as
 * an extra; configToolBar keeps the title view, and initData binds every view, sets up a
 * horizontal image strip, shows a loading dialog and sends a GET request built from the stored
 * person id and the project id. The callback parses the same body first as BaseEntity to read its
 * code, then either as ProjectDetailEntity, whose data fills the signed layout and the image
 * strip, or as ErrorEntity, whose text is shown as a toast. Both outcomes close the loading
 * dialog, and tapping an image opens PreviewImageActivity on the full URL list at that index.
 */
package com.telneria.xfh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telneria.xfh.adapter.ContractImageAdapter;
import com.telneria.xfh.databinding.XfhActivityProjectDetailBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.entity.ErrorEntity;
import com.telneria.xfh.entity.ProjectDetailEntity;
import com.telneria.xfh.utils.JsonUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xxp.network.rx.JsonResponse;
import com.telneria.xxp.network.rx.ResultExceptionUtils;
import com.telneria.xxp.network.rx.RetrofitClient;
import com.telneria.xxp.network.rx.RxCallBack;
import com.telneria.xxp.network.rx.RxUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ConvertUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ProjectDetailActivity extends BaseActivity<XfhActivityProjectDetailBinding, BaseViewModel> {
    private RecyclerView recyclerView;
    private View notSignLayout;
    private TextView notNameTv;
    private TextView notStateTv;
    private TextView notInfoTv;
    private TextView notCompanyNameTv;
    private TextView notIssueTimeTv;
    private TextView notAndSignTimeTv;
    private View signLayout;
    private TextView publisherTv;
    private TextView infoTv;
    private TextView companyNameTv;
    private TextView issueTimeTv;
    private TextView andSignTimeTv;
    private Button btnGoSign;
    /**
     * Set in configToolBar and read by getProjectDetailSucced, so configToolBar has to have run
     * before a response arrives.
     */
    private TextView title;
    /**
     * Created only when the response carries an image list; stays null otherwise.
     */
    private ContractImageAdapter imageAdapter;

    public static void start(Context context, String projectId) {
        context.startActivity(new Intent(context,ProjectDetailActivity.class).putExtra("projectId", projectId));
    }

    @Override
    public void configToolBar(Toolbar toolBar, TextView title) {
        super.configToolBar(toolBar, title);
        this.title = title;
        // A fixed heading shown while loading; on success it is replaced with the project name.
        title.setText("项目详情");
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_project_detail;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        recyclerView = findViewById(R.id.recyclerview);
        notSignLayout = findViewById(R.id.not_sign_layout);
        notNameTv = findViewById(R.id.not_name_tv);
        notStateTv = findViewById(R.id.not_state_tv);
        notInfoTv = findViewById(R.id.not_info_tv);
        notCompanyNameTv = findViewById(R.id.not_company_name_tv);
        notIssueTimeTv = findViewById(R.id.not_issue_time_tv);
        notAndSignTimeTv = findViewById(R.id.not_and_sign_time_tv);
        signLayout = findViewById(R.id.sign_layout);
        publisherTv = findViewById(R.id.publisher_tv);
        infoTv = findViewById(R.id.info_tv);
        companyNameTv = findViewById(R.id.company_name_tv);
        issueTimeTv = findViewById(R.id.issue_time_tv);
        andSignTimeTv = findViewById(R.id.and_sign_time_tv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // 12 dp turned into pixels for the current screen density.
        final int dividerHeight = ConvertUtils.dp2px(12);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, first or not, gets the same gap on its right and none on the left,
                // top or bottom.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.set(0, 0, dividerHeight, 0);
                } else {
                    outRect.set(0, 0, dividerHeight, 0);
                }
            }

        });
        // Closed by dismissDialog in the success handler or in the failure handler.
        showDialog("加载中");
        // The path ends in personId/projectId; for example ids "p1" and "42" give
        // ".../getProjectDetail/p1/42", and a missing projectId extra is concatenated as the text
        // "null".
        String url = "personZWY/wx/hatchProjectInfo/getProjectDetail/" + UserUtils.getPersonId(this) + "/" + getIntent().getStringExtra("projectId");
        RetrofitClient.getInstance().getAsync(null, url, null, null)
                .subscribe(RxUtils.getJsonResponseSubscriber(new RxCallBack<JsonResponse>() {
            @Override
            public void onSucessed(JsonResponse data) {
                // The body is parsed twice: once as BaseEntity only to read the code, then again
                // as the detail or error type.
                BaseEntity baseEntity = JsonUtils.toModel(data.data, BaseEntity.class);
                if (baseEntity != null) {
                    // The code is compared as a string, so only the exact value "1" counts as
                    // success; a null code takes the error branch.
                    if ("1".equals(baseEntity.getCode())) {
                        ProjectDetailEntity entity = JsonUtils.toModel(data.data, ProjectDetailEntity.class);
                        getProjectDetailSucced(entity.getData());
                    } else {
                        ErrorEntity errorEntity = JsonUtils.toModel(data.data, ErrorEntity.class);
                        getProjectDetailFaile(errorEntity, null);
                    }
                } else {
                    // When the body cannot be read as BaseEntity it is still parsed as ErrorEntity
                    // to find a message.
                    ErrorEntity errorEntity = JsonUtils.toModel(data.data, ErrorEntity.class);
                    getProjectDetailFaile(errorEntity, null);
                }
            }

            @Override
            public void onFailed(ResultExceptionUtils.ResponseThrowable throwable) {
                // Transport failures carry no ErrorEntity, so the throwable's message is passed
                // instead.
                getProjectDetailFaile(null, throwable.getMessage());
            }
        }));
    }

    public void getProjectDetailSucced(ProjectDetailEntity.DataBean dataBean) {
        // Switches from the not-signed layout to the signed one, which is the only layout this
        // handler fills.
        signLayout.setVisibility(View.VISIBLE);
        notSignLayout.setVisibility(View.GONE);
        title.setText(dataBean.getProjectName());
        // A null or empty publisher is replaced by a fixed placeholder string.
        publisherTv.setText(TextUtils.isEmpty(dataBean.getPublisher()) ? "王先生":dataBean.getPublisher());
        infoTv.setText(dataBean.getProjectDescribe());
        companyNameTv.setText(dataBean.getCompanyName());
        issueTimeTv.setText(dataBean.getPublishDate());
        andSignTimeTv.setText(dataBean.getValidDate());
        List<ProjectDetailEntity.DataBean.ProjectDetailResEntityListBean> resEntityList = dataBean.getProjectDetailResEntityList();
        // With no image list the strip gets no adapter and stays empty.
        if (resEntityList != null) {
            // Final because the click listener captures it; its order matches the adapter items,
            // so a tapped position indexes the same URL in the preview.
            final List<String> strList = new ArrayList<>();
            for (int i = 0; i < resEntityList.size(); i++) {
                strList.add(resEntityList.get(i).getImgUrl());
            }
            imageAdapter = new ContractImageAdapter(strList);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  PreviewImageActivity.start(ProjectDetailActivity.this,strList,position);
                }
            });
        }

        dismissDialog();
    }

    public void getProjectDetailFaile(ErrorEntity errorEntity, String msg) {
        // The ErrorEntity's data field is preferred; msg is used only when there is no
        // ErrorEntity, and either may be null.
        String s = "";
        if (errorEntity != null) {
            s = errorEntity.data;
        } else {
            s = msg;
        }
        ToastUtils.showLong(s);
        dismissDialog();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListener() {
    }
}
