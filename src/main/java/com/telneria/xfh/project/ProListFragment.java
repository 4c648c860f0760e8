/*
 * Shows one pager tab's list of projects and opens a project's detail screen when a row is tapped.
 * The mParam from newInstance picks the endpoint: 0 for all projects, 1 for the person's own
 * projects. Each endpoint gets the fixed segments 1/100 and the person id. initData attaches the
 * adapter over the empty mDatas list, registers the click handler and then sends the request. A
 * response with code "1" is parsed into ProListData, and its records replace both mDatas and the
 * adapter data. Other codes, a null entity and a request failure leave the list unchanged.
 */
package com.telneria.xfh.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.xfh.ProjectDetailActivity;
import com.telneria.xfh.R;
import com.telneria.xfh.databinding.XfhFragmentProListBinding;
import com.telneria.xfh.entity.BaseEntity;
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

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ProListFragment extends BaseFragment<XfhFragmentProListBinding, BaseViewModel> {

    private static final String ARG_PARAM = "param";
    /**
     * Read from the arguments in onCreate and stays 0 when none are set, which selects the
     * all-projects endpoint.
     */
    private int mParam;
    ProListAdapter mProListAdapter;
    /**
     * The click handler reads from this list too, so it must hold the same records the adapter
     * shows; getListSucced keeps the two in step.
     */
    List<ProListData.Records> mDatas = new ArrayList<>();

    public ProListFragment() {
        // Required empty public constructor
    }

    /**
     * The bundle keeps the list mode across system recreation, which goes through the empty
     * constructor.
     */
    public static ProListFragment newInstance(int param) {
        ProListFragment fragment = new ProListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam = getArguments().getInt(ARG_PARAM);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.xfh_fragment_pro_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        mProListAdapter = new ProListAdapter(mDatas);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mProListAdapter);

        mProListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The project is looked up in mDatas rather than the adapter, which works because
                // getListSucced points both at the same list.
                ProjectDetailActivity.start(getActivity(), mDatas.get(position).getProjectId());
            }
        });

        // Any mParam other than 0 or 1 leaves this path empty, and the request below is still sent
        // with it.
        String funUrl = "";

        if (mParam == 0) {
            funUrl = "personZWY/wx/hatchProjectInfo/allProjectPage/1/100/" + UserUtils.getPersonId(getActivity());
        } else if (mParam == 1) {
            funUrl = "personZWY/wx/hatchProjectInfo/myProjectPage/1/100/" + UserUtils.getPersonId(getActivity());
        }
        RetrofitClient.getInstance().getAsync(null, funUrl, null, null)
                .subscribe(RxUtils.getJsonResponseSubscriber(new RxCallBack<JsonResponse>() {
                    @Override
                    public void onSucessed(JsonResponse jsonResponse) {
                        // This callback has no try/catch. Parsing exceptions escape the callback; a
                        // null getData() leaves the list as it is.
                        BaseEntity entity = JsonUtils.toModel(jsonResponse.data, BaseEntity.class);

                        if (entity != null) {
                            if ("1".equals(entity.getCode())) {
                                // The data is parsed a second time, now as the full list type,
                                // only after the code check passes.
                                ProListData entity1 = JsonUtils.toModel(jsonResponse.data, ProListData.class);
                                if (entity1.getData() != null) getListSucced(entity1.getData().getRecords());
                            } else {
                                getListFaile();
                            }
                        } else {
                            getListFaile();
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                    }
                }));
    }

    public void getListSucced(List<ProListData.Records> records) {
        // Replacing the field as well as the adapter data keeps the click positions aligned with
        // the rows shown.
        mDatas = records;
        mProListAdapter.setNewData(mDatas);
    }

    public void getListFaile() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

}
