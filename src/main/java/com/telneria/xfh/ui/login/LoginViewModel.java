/*
 * Wraps the two network calls behind the login screen. Each success is pushed into a
 * SingleLiveEvent that LoginActivity observes, while each failure is shown as a toast and emits
 * nothing. login sends the mobile number with an MD5-hashed password, and the activity follows it
 * with getPresentId using the returned registerId.
 */
package com.telneria.xfh.ui.login;

import android.app.Application;
import android.support.annotation.NonNull;

import com.telneria.xfh.Interfaces.IresponseCallBack;
import com.telneria.xfh.utils.MD5Utils;
import com.telneria.xfh.utils.NetRequestUtils;
import com.telneria.xxp.network.rx.JsonResponse;
import com.telneria.xxp.network.rx.ResultExceptionUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends BaseViewModel {

    /**
     * Holds the raw passwordLogin2 response. The SingleLiveEvent delivers each value once, so the
     * activity does not get the same response again after a configuration change.
     */
    public SingleLiveEvent<JsonResponse> responseLogin = new SingleLiveEvent<>();
    /**
     * Holds the person lookup response that triggers navigation in the activity.
     */
    public SingleLiveEvent<JsonResponse> responsePersonID = new SingleLiveEvent<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void login(String account,String pwd) {
        HashMap<String,String> dataMap = new HashMap<>();
        dataMap.put("mobile",account);
        // Only the MD5 hash of the password goes into the request map, never the plain text.
        dataMap.put("password", MD5Utils.encode(pwd));
        NetRequestUtils.postRequest(null, "personZWY/wx/hatchRegister/passwordLogin2", dataMap, new IresponseCallBack() {
            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                responseLogin.setValue(jsonResponse);
            }

            @Override
            public void onFail(ResultExceptionUtils.ResponseThrowable throwable) {
                // On failure responseLogin is not set, so the activity's observer does not run and
                // the toast is the only feedback.
                ToastUtils.showShort(throwable.message);
            }
        });
    }

    public void getPresentId(String registerId) {
        // registerId is joined into the path, so a null id becomes the literal text "null" in the
        // URL.
        NetRequestUtils.getRequest(null, "personZWY/wx/hatchPerson/personMaps/" + registerId, null, new IresponseCallBack() {
            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                responsePersonID.setValue(jsonResponse);
            }

            @Override
            public void onFail(ResultExceptionUtils.ResponseThrowable throwable) {
                // As with login, a failure only toasts and leaves responsePersonID unchanged.
                ToastUtils.showShort(throwable.message);
            }
        });
    }
}
