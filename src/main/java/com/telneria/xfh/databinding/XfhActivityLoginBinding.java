/*
 * Looks up each of the login layout's views by id once, in the constructor, and keeps them as
 * public final fields for the screen to read and wire up. Passing true to XfhBinding lets this
 * binding keep a viewModel set under BR.viewModel; it binds no expressions and observes nothing.
 */
package com.telneria.xfh.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telneria.xfh.R;

public abstract class XfhActivityLoginBinding extends XfhBinding {
    public final Button btnLogin;
    public final EditText loginName;
    public final EditText loginPwd;
    public final TextView tvForget;
    public final TextView tvLoginCodeRegister;
    public final TextView tvLoginMsgRegister;
    public final TextView tvMsgRegister;
    public final TextView tvScanCode;
    public final LinearLayout llLogin;
    public final LinearLayout llLogin1;
    /**
     * These are declared as TextView, so the view under each of these ids must be a TextView or a
     * subclass such as Button, or the assignment throws ClassCastException while the binding is
     * built.
     */
    public final TextView ivBack;
    public final TextView ivScan;
    public final TextView ivDeleCode;
    public final TextView ivDeleCode1;
    public final TextView ivDeleFgCode;
    public final TextView tvGetCode;
    public final TextView tvGetCode1;
    public final TextView tvGetCodeFg;
    /**
     * The six fields below are looked up as EditText, so their ids must name editable text views
     * in the layout.
     */
    public final EditText etRgPhone;
    public final EditText etRgPhone1;
    public final EditText etFgPhone;
    public final EditText etRgCode;
    public final EditText etRgCode1;
    public final EditText etFgCode;
    public final LinearLayout rlLogin;
    public final LinearLayout rlForget;
    public final LinearLayout rlScanRegister;
    public final LinearLayout rlRegister;

    protected XfhActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The base constructor tags the root view, and the true flag makes setVariable store a
        // value given under BR.viewModel and report it as accepted.
        super(bindingComponent, root, true);
        // findViewById searches the root and all its descendants; an id missing from the layout
        // leaves its field null, with no error until the field is used.
        btnLogin = root.findViewById(R.id.btn_login);
        loginName = root.findViewById(R.id.login_name);
        loginPwd = root.findViewById(R.id.login_pwd);
        tvForget = root.findViewById(R.id.tv_forget);
        tvLoginCodeRegister = root.findViewById(R.id.tv_login_code_register);
        tvLoginMsgRegister = root.findViewById(R.id.tv_login_msg_register);
        tvMsgRegister = root.findViewById(R.id.tv_msg_register);
        tvScanCode = root.findViewById(R.id.tv_scan_code);
        llLogin = root.findViewById(R.id.ll_login);
        llLogin1 = root.findViewById(R.id.ll_login1);
        ivBack = root.findViewById(R.id.iv_back);
        ivScan = root.findViewById(R.id.iv_scan);
        ivDeleCode = root.findViewById(R.id.iv_dele_code);
        ivDeleCode1 = root.findViewById(R.id.iv_dele_code1);
        ivDeleFgCode = root.findViewById(R.id.iv_dele_fg_code);
        tvGetCode = root.findViewById(R.id.tv_get_code);
        tvGetCode1 = root.findViewById(R.id.tv_get_code1);
        tvGetCodeFg = root.findViewById(R.id.tv_get_code_fg);
        etRgPhone = root.findViewById(R.id.et_rg_phone);
        etRgPhone1 = root.findViewById(R.id.et_rg_phone1);
        etFgPhone = root.findViewById(R.id.et_fg_phone);
        etRgCode = root.findViewById(R.id.et_rg_code);
        etRgCode1 = root.findViewById(R.id.et_rg_code1);
        etFgCode = root.findViewById(R.id.et_fg_code);
        // These four containers are looked up as LinearLayout, so the layout must declare each of
        // them as a LinearLayout or a subclass.
        rlLogin = root.findViewById(R.id.rl_login);
        rlForget = root.findViewById(R.id.rl_forget);
        rlScanRegister = root.findViewById(R.id.rl_scan_register);
        rlRegister = root.findViewById(R.id.rl_register);
    }
}
