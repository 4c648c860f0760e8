package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.ParameterizedType;

/**
 * Stand-in for MVVMHabit's BaseActivity: binds the layout of initContentView below a toolbar with a
 * centred title, creates the view model of the second type argument, then calls configToolBar,
 * initData, initListener and initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements View.OnClickListener {
    protected V binding;
    protected VM viewModel;
    private Toolbar toolbar;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        TextView title = new TextView(this);
        toolbar.addView(title, new Toolbar.LayoutParams(Gravity.CENTER));
        root.addView(toolbar);
        binding = DataBindingUtil.inflate(getLayoutInflater(), initContentView(savedInstanceState), root, true);
        setContentView(root);
        // Assumes the direct superclass is parameterized and offers no initViewModel hook; the
        // library falls back to BaseViewModel when it is not, and lets a subclass supply its own
        // model.
        Class<VM> modelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        // The library also adds the view model as an observer of the activity's lifecycle.
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
        binding.setVariable(initVariableId(), viewModel);
        configToolBar(toolbar, title);
        initData();
        initListener();
        initViewObservable();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void configToolBar(Toolbar toolbar, TextView title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initViewObservable() {
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void hideToolBarLayout(boolean hide) {
        toolbar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }
}
