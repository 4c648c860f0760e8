/*
 * Hosts a two-tab bottom bar that switches between a nested project pager and the income list
 * inside the fl_change container. initData builds the tab entries and the fragment list in
 * matching order and hands both to the tab layout, which shows fragment i for tab i. The toolbar
 * gets a fixed title, and its navigation icon is removed.
 */
package com.telneria.xfh.project;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.telneria.xfh.BR;
import com.telneria.xfh.R;
import com.telneria.xfh.databinding.XfhActivityProMainBinding;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ProMainActivity extends BaseActivity<XfhActivityProMainBinding, BaseViewModel> {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    //定义底部数据
    private int[] mIconUnselectIds = {
            R.mipmap.item, R.mipmap.income};
    /**
     * Index-aligned with mIconUnselectIds and with the tab order set in initData.
     */
    private int[] mIconSelectIds = {
            R.mipmap.item_active, R.mipmap.income_active};


    @Override
    public void configToolBar(Toolbar toolbar, TextView titleTextView) {
        super.configToolBar(toolbar, titleTextView);
        titleTextView.setText("个体工商户注册流程跟踪");
        // Clearing the icon hides the up button, though the home case in onOptionsItemSelected
        // still closes the activity if that item fires.
        getToolbar().setNavigationIcon(null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.xfh_activity_pro_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        // Each tab takes its selected and unselected icon from the same index of the two icon
        // arrays.
        mTabEntities.add(new TabEntity("项目", mIconSelectIds[0], mIconUnselectIds[0]));
        mTabEntities.add(new TabEntity("收入", mIconSelectIds[1], mIconUnselectIds[1]));
        // Fragments are added in the same order as the tabs, so reordering one list without the
        // other pairs labels with the wrong content.
        mFragments.add(ProjectListFragment.newInstance(0));
        mFragments.add(IncomeListFragment.newInstance(0));

        binding.tlTab.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item closes the activity; every other item goes to the base handling.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
