/*
 * Puts the same two-page project pager that ProjectListActivity uses inside a fragment, which
 * ProMainActivity places in its project tab. initData builds the pager on this fragment's child
 * manager and binds the sliding tabs to it, so the tabs take their labels from the adapter's page
 * titles.
 */
package com.telneria.xfh.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telneria.xfh.R;
import com.telneria.xfh.databinding.XfhFragmentProjectListBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ProjectListFragment extends BaseFragment<XfhFragmentProjectListBinding, BaseViewModel> {

    private static final String ARG_PARAM = "param";

    private FragmentManager fm;

    /**
     * Read from the arguments in onCreate and stays 0 when none are set.
     */
    private int mParam;

    public ProjectListFragment() {
        // Required empty public constructor
    }

    /**
     * The argument goes in the bundle because the system recreates fragments through the empty
     * constructor and keeps only the bundle; onCreate reads it back.
     */
    public static ProjectListFragment newInstance(int param) {
        ProjectListFragment fragment = new ProjectListFragment();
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
        return R.layout.xfh_fragment_project_list;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        // The pager is built on this fragment's child manager, so the page fragments follow its view.
        fm = getChildFragmentManager();
        // The host activity is passed as the adapter's context, and each page's position becomes
        // that list fragment's mode.
        binding.viewpager.setAdapter(new ProListPageAdapter(getActivity(), fm));
        binding.slidingTabs.setupWithViewPager(binding.viewpager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
