/*
 * Shows the two project lists as swipeable pages under sliding tabs. The pager gets a
 * ProListPageAdapter built on the activity's fragment manager, and the tabs take their labels from
 * that adapter's page titles.
 */
package com.telneria.xfh.project;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.telneria.xfh.BR;
import com.telneria.xfh.R;
import com.telneria.xfh.databinding.XfhActivityProjectListBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ProjectListActivity extends BaseActivity<XfhActivityProjectListBinding, BaseViewModel> {

    private FragmentManager fm;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_project_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // The activity's own manager is used here, whereas ProjectListFragment builds the same
        // pager on its child manager.
        fm = getSupportFragmentManager();
        binding.viewpager.setAdapter(new ProListPageAdapter(this, fm));
        binding.slidingTabs.setupWithViewPager(binding.viewpager);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
