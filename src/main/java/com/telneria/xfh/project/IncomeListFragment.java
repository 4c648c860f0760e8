/*
 * Shows the person's project income records in a vertical list. initData first attaches an adapter
 * over the empty mDatas list, then requests the projectIncome path with the fixed segments 1/100
 * and the person id. On success the response data is parsed twice: once as BaseEntity only to
 * check that its code is "1", then as IncomeListData, whose records replace both mDatas and the
 * adapter data. A code other than "1", a null entity and a network failure leave the list as it
 * is.
 */
package com.telneria.xfh.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.xfh.R;
import com.telneria.xfh.databinding.XfhFragmentIncomeListBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.utils.JsonUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xxp.network.rx.JsonResponse;
import com.telneria.xxp.network.rx.ResultExceptionUtils;
import com.telneria.xxp.network.rx.RetrofitClient;
import com.telneria.xxp.network.rx.RxCallBack;
import com.telneria.xxp.network.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class IncomeListFragment extends BaseFragment<XfhFragmentIncomeListBinding, BaseViewModel> {

    private static final String ARG_PARAM = "param";
    /**
     * Set from the arguments in onCreate and stays 0 when no arguments are present.
     */
    private int mParam;
    IncomeListAdapter mIncomeListAdapter;
    /**
     * Starts empty so the adapter has a list before the request returns; getListSucced later
     * points this field at the parsed records.
     */
    List<IncomeListData.Records> mDatas = new ArrayList<>();

    public IncomeListFragment() {
        // Required empty public constructor
    }

    /**
     * The value goes in the arguments bundle, not a field, because the system recreates fragments
     * through the empty constructor and keeps only the bundle; onCreate reads it back.
     */
    public static IncomeListFragment newInstance(int param) {
        IncomeListFragment fragment = new IncomeListFragment();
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
        return R.layout.xfh_fragment_income_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        mIncomeListAdapter = new IncomeListAdapter(mDatas);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mIncomeListAdapter);

        // The person id from UserUtils is appended as the last path segment.
        String funUrl = "personZWY/wx/hatchBillDetail/projectIncome/1/100/" + UserUtils.getPersonId(getActivity());

        RetrofitClient.getInstance().getAsync(null, funUrl, null, null)
                .subscribe(RxUtils.getJsonResponseSubscriber(new RxCallBack<JsonResponse>() {
                    @Override
                    public void onSucessed(JsonResponse jsonResponse) {
                        try {
                            // This first parse reads only the code; the full IncomeListData parse
                            // runs only when the code is "1".
                            BaseEntity entity = JsonUtils.toModel(jsonResponse.data, BaseEntity.class);

                            if (entity != null) {
                                if ("1".equals(entity.getCode())) {
                                    IncomeListData entity1 = JsonUtils.toModel(jsonResponse.data, IncomeListData.class);
                                    // If getData() is null this line throws, and the catch below
                                    // prints the exception, so the list keeps its old contents.
                                    getListSucced(entity1.getData().getRecords());
                                } else {
                                    getListFaile();
                                }
                            } else {
                                getListFaile();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(ResultExceptionUtils.ResponseThrowable e) {
                    }
                }));
    }

    private void getListSucced(List<IncomeListData.Records> records) {
        // Reassigning the field as well as the adapter data keeps mDatas and the adapter on the
        // same list.
        mDatas = records;
        mIncomeListAdapter.setNewData(mDatas);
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
