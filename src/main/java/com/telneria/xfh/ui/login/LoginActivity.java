/*
 * Runs a login screen that holds four panels (login, forgot password, scan registration and SMS
 * registration) and shows one at a time through showView. Clicks all go through onClick: the login
 * button checks for empty fields and then calls viewModel.login. Results arrive in two steps. The
 * responseLogin observer checks for code "1", saves the user data and asks for person records by
 * registerId. The responsePersonID observer then saves the first record and opens the main screen.
 * Text watchers enable the send-code buttons only for 11-character phone input, and show clear
 * icons only while a code field has text.
 */
package com.telneria.xfh.ui.login;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.telneria.xfh.BR;
import com.telneria.xfh.R;
import com.telneria.xfh.databinding.XfhActivityLoginBinding;
import com.telneria.xfh.entity.BaseEntity;
import com.telneria.xfh.entity.ErrorEntity;
import com.telneria.xfh.entity.PersonEntity;
import com.telneria.xfh.entity.UserEntity;
import com.telneria.xfh.project.ProMainActivity;
import com.telneria.xfh.ui.h5.QRCodeActivity;
import com.telneria.xfh.utils.JsonUtils;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xxp.network.rx.JsonResponse;
import com.telneria.xxp.network.rx.LogUtil;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginActivity extends BaseActivity<XfhActivityLoginBinding, LoginViewModel> {

    //扫码请求码
    public static final int QUEST_CODE_QRCODE = 1;
    /**
     * Created in initData and used only by the iv_scan click, to ask for storage and camera access
     * before the scanner opens.
     */
    private RxPermissions permissions;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated for this screen; binding exposes its views by id.
        return R.layout.xfh_activity_login;
    }

    @Override
    public int initVariableId() {
        // Layout variable that receives viewModel, so the XML can reach LoginViewModel.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        permissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {
        // The activity is the listener for every view below, so each click lands in the onClick
        // switch by view id.
        binding.btnLogin.setOnClickListener(this);
        binding.tvForget.setOnClickListener(this);
        binding.tvLoginCodeRegister.setOnClickListener(this);
        binding.tvLoginMsgRegister.setOnClickListener(this);
        binding.tvMsgRegister.setOnClickListener(this);
        binding.tvScanCode.setOnClickListener(this);
        binding.llLogin.setOnClickListener(this);
        binding.llLogin1.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.ivScan.setOnClickListener(this);
        binding.ivDeleCode.setOnClickListener(this);
        binding.ivDeleCode1.setOnClickListener(this);
        binding.tvGetCode.setOnClickListener(this);
        binding.tvGetCode1.setOnClickListener(this);
        binding.ivDeleFgCode.setOnClickListener(this);
        binding.tvGetCodeFg.setOnClickListener(this);
        binding.ivDeleFgCode.setOnClickListener(this);

        binding.etRgPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // Enabled only when the trimmed text is exactly 11 characters: " 13800138000 "
                // trims to 11 and enables the button, while a 10-character entry or an empty field
                // disables it.
                binding.tvGetCode.setEnabled(TextUtils.isEmpty(content) || content.length() != 11?false:true);
            }
        });

        binding.etRgPhone1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // Same 11-character rule for the second registration form's phone field.
                binding.tvGetCode1.setEnabled(TextUtils.isEmpty(content) || content.length() != 11?false:true);
            }
        });

        binding.etFgPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // Same 11-character rule for the forgot-password phone field.
                binding.tvGetCodeFg.setEnabled(TextUtils.isEmpty(content) || content.length() != 11?false:true);
            }
        });

        binding.etRgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // The clear icon shows only while the trimmed code is non-empty, so input made
                // only of spaces keeps it hidden.
                binding.ivDeleCode.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
            }
        });

        binding.etRgCode1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // Same show/hide rule for the second registration form's clear icon.
                binding.ivDeleCode1.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
            }
        });

        binding.etFgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString().trim();
                // Same show/hide rule for the forgot-password clear icon.
                binding.ivDeleFgCode.setVisibility(TextUtils.isEmpty(content)?View.GONE:View.VISIBLE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:{
                // Text is not trimmed here, so an account or password made only of spaces passes
                // the empty checks and is sent.
                String account = binding.loginName.getText().toString();
                String pwd = binding.loginPwd.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showLong("请输入账号");
                }else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showLong("请输入密码");
                }else {
                    // The outcome is not returned here; it arrives later through responseLogin,
                    // which initViewObservable observes.
                    viewModel.login(account,pwd);
                }
            }
                break;
            case R.id.tv_forget://忘记密码
                // Switches to the forgot-password panel, the only panel on which showView makes
                // the back arrow visible.
                showView(binding.rlForget);
                break;
            case R.id.tv_scan_code://扫码注册
            // Falls through, so both scan-register links open the same panel.
            case R.id.tv_login_code_register:
                showView(binding.rlScanRegister);
                break;
            case R.id.tv_login_msg_register:
            // Falls through, so both SMS-register links open the registration panel.
            case R.id.tv_msg_register://免费注册
                showView(binding.rlRegister);
                break;
            case R.id.iv_dele_code: {//清除输入信息
                // Emptying the field fires its TextWatcher, which hides this clear icon again.
                binding.etRgCode.setText("");
            }
                break;
            case R.id.iv_dele_code1: {//清除输入信息
                // Clears the second registration code; its watcher then hides iv_dele_code1.
                binding.etRgCode1.setText("");
            }
                break;
            case R.id.iv_dele_fg_code: {//清除输入信息
                // Clears the forgot-password code; its watcher then hides iv_dele_fg_code.
                binding.etFgCode.setText("");
            }
                break;
            case R.id.iv_scan:      //启动扫码
                // RxPermissions combines the three requests into one Boolean that is true only if
                // all are granted. On a denial nothing opens and no message is shown.
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                ,Manifest.permission.READ_EXTERNAL_STORAGE
                ,Manifest.permission.CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    Intent intent = new Intent(LoginActivity.this, QRCodeActivity.class);
                                    // The scan result comes back in onActivityResult under
                                    // QUEST_CODE_QRCODE.
                                    startActivityForResult(intent, QUEST_CODE_QRCODE);
                                }
                            }
                        });
                break;
            case R.id.iv_back:
            case R.id.ll_login:
            case R.id.ll_login1:
                // The back arrow and both "go to login" links share one target, the login panel.
                showView(binding.rlLogin);
                break;
        }
    }

    /**
     * Hides all four panels before showing the requested one, so exactly one of them stays
     * visible. The back arrow is visible only when the target is rl_forget.
     */
    private void showView(View view) {
        binding.rlForget.setVisibility(View.GONE);
        binding.rlLogin.setVisibility(View.GONE);
        binding.rlScanRegister.setVisibility(View.GONE);
        binding.rlRegister.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        binding.ivBack.setVisibility(view.getId() == R.id.rl_forget? View.VISIBLE:View.GONE);
    }

    @Override
    public void configToolBar(Toolbar toolbar, TextView title) {
        super.configToolBar(toolbar, title);
        // Hides the base toolbar layout; this screen moves between panels with its own iv_back
        // icon.
        hideToolBarLayout(true);
    }

    @Override
    public void initViewObservable() {
        //监听登录返回
        viewModel.responseLogin.observe(this, new Observer<JsonResponse>() {
            @Override
            public void onChanged(@Nullable JsonResponse jsonResponse) {
                // The same JSON is parsed up to three times. The first parse as BaseEntity only
                // reads the status code; "1" leads on to UserEntity, and any other code (or a
                // failed parse) is read as ErrorEntity for the failure toast.
                BaseEntity baseEntity = JsonUtils.toModel(jsonResponse.data,BaseEntity.class);
                if (baseEntity != null) {
                    if ("1".equals(baseEntity.getCode())) {
                        UserEntity userEntity = JsonUtils.toModel(jsonResponse.data,UserEntity.class);
                        // If the success response has no data, nothing further happens and the
                        // user gets no message.
                        if(userEntity.getData() != null) {
                            // Stores the user data as JSON; the log after this reads it back
                            // through UserUtils to print registerId.
                            UserUtils.setUserData(LoginActivity.this, new Gson().toJson(userEntity.getData()));
                            Log.i("xfhlog", "users userEntity.phone:" +userEntity.getData().getMobile());
                            Log.i("xfhlog", "users getRegisterId:" +UserUtils.getUserDataEntity(LoginActivity.this).getRegisterId());
                            // Starts the second request, so the main screen opens only after the
                            // person lookup also succeeds.
                            viewModel.getPresentId(userEntity.getData().getRegisterId());
                        }
                    }else {
                        // Passes null as msg, so the toast shows the ErrorEntity's data field.
                        loginFaile(JsonUtils.toModel(jsonResponse.data,ErrorEntity.class),null);
                    }
                }else {
                    loginFaile(JsonUtils.toModel(jsonResponse.data,ErrorEntity.class),null);
                }
            }
        });

        //监听人员信息返回
        viewModel.responsePersonID.observe(this, new Observer<JsonResponse>() {
            @Override
            public void onChanged(@Nullable JsonResponse jsonResponse) {
                BaseEntity baseEntity = JsonUtils.toModel(jsonResponse.data,BaseEntity.class);
                if (baseEntity != null) {
                    if ("1".equals(baseEntity.getCode())) {
                        PersonEntity userEntity = JsonUtils.toModel(jsonResponse.data,PersonEntity.class);
                        // Only the first person record is kept. An empty list or a code other than
                        // "1" leaves the user on this screen with no message.
                        if(userEntity.getData() != null && userEntity.getData().size()>0){
                            UserUtils.setPersonData(LoginActivity.this, new Gson().toJson(userEntity.getData().get(0)));
                            Log.i("xfhlog", "users personId:" +UserUtils.getPersonId(LoginActivity.this));
                            Log.i("xfhlog", "users registerId:" +UserUtils.getRegistId(LoginActivity.this));
                            // Navigates only after both the user data and the person data have
                            // been stored.
                            loginSucced();
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == QUEST_CODE_QRCODE) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The scanned text is read from the "result" extra and only logged here.
                    String result = data.getStringExtra("result");     //读取二维码信息
                    LogUtil.e("qrlog",result);
                }
            }
        }
    }


    public void loginSucced() {
        // finish() takes the login screen off the back stack, so pressing back on the main screen
        // does not return here.
        startActivity(ProMainActivity.class);
        finish();
    }

    public void loginFaile(ErrorEntity entity,String msg) {
        // Shows entity.data when an ErrorEntity was parsed and falls back to msg otherwise.
        ToastUtils.showLong(entity != null?entity.data:msg);
    }
}
