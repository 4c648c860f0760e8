/*
 * Drives the login screen under Robolectric through its own views, clicking with performClick and
 * typing with setText, then reads back toasts, panel visibility, the stored person and the started
 * intent. setUp starts the backend and builds a fresh LoginActivity before each test, so no state
 * from one test's clicks reaches the next. Login answers arrive asynchronously, so
 * TestSupport.waitFor runs the main looper until the expected toast or finish has happened.
 */
package com.telneria.xfh;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProvider.AndroidViewModelFactory;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telneria.xfh.project.ProMainActivity;
import com.telneria.xfh.ui.h5.QRCodeActivity;
import com.telneria.xfh.ui.login.LoginActivity;
import com.telneria.xfh.ui.login.LoginViewModel;
import com.telneria.xfh.utils.UserUtils;
import com.telneria.xxp.network.rx.JsonResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, at the base URL that RxNet publishes, so any
        // request the screen sends reaches it.
        TestSupport.startBackend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginChecksItsFieldsAndThePasswordThenOpensTheMainScreen() throws Exception {
        EditText account = login.findViewById(R.id.login_name);
        EditText password = login.findViewById(R.id.login_pwd);
        click(R.id.btn_login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        account.setText("13800138000");
        click(R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        password.setText("654321");
        click(R.id.btn_login);
        // The answer to the wrong password comes back asynchronously, so its toast is only there
        // once waitFor has let the main looper run the callback.
        TestSupport.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        JsonResponse noUser = new JsonResponse();
        noUser.data = "{\"code\":\"1\"}";
        // ViewModelProvider on the same activity returns the LoginViewModel kept in its
        // ViewModelStore, so setting responseLogin here hands the screen a response without
        // sending any request.
        new ViewModelProvider(login, AndroidViewModelFactory.getInstance(login.getApplication())).get(LoginViewModel.class).responseLogin.setValue(noUser);
        assertFalse(login.isFinishing());
        password.setText("123456");
        click(R.id.btn_login);
        TestSupport.waitFor(login::isFinishing);
        // On success the stored person record has personId p1, the same value
        // TestSupport.storePerson writes.
        assertEquals("p1", UserUtils.getPersonId(login));
        assertEquals(ProMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void linksShowTheirPanelsAndFieldsTheirControls() {
        click(R.id.tv_forget);
        assertShown(R.id.rl_forget);
        assertEquals(View.VISIBLE, login.findViewById(R.id.iv_back).getVisibility());
        // Each pair is a link and the panel it must show; they run in this order, each click
        // starting from the panel the previous one left, and every one must hide the back arrow
        // that the forget panel showed.
        int[][] linkToPanel = {{R.id.iv_back, R.id.rl_login}, {R.id.tv_login_code_register, R.id.rl_scan_register},
                {R.id.tv_msg_register, R.id.rl_register}, {R.id.tv_scan_code, R.id.rl_scan_register},
                {R.id.ll_login1, R.id.rl_login}, {R.id.tv_login_msg_register, R.id.rl_register}, {R.id.ll_login, R.id.rl_login}};
        for (int[] pair : linkToPanel) {
            click(pair[0]);
            assertShown(pair[1]);
            assertEquals(View.GONE, login.findViewById(R.id.iv_back).getVisibility());
        }
        EditText phone = login.findViewById(R.id.et_rg_phone);
        // Ten digits keep the get-code button disabled; the eleven digits below enable it.
        phone.setText("1380013800");
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
        phone.setText("13800138000");
        assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());
        EditText code = login.findViewById(R.id.et_fg_code);
        View clear = login.findViewById(R.id.iv_dele_fg_code);
        // The clear button shows only while the code field has text, and clicking it empties the
        // field and hides the button again.
        assertEquals(View.GONE, clear.getVisibility());
        code.setText("1234");
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", code.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void scanWithPermissionsGrantedStartsTheScannerAndTakesItsResult() {
        // With all three permissions granted up front, the click starts the scanner at once; its
        // result extra is fed back through receiveResult and must be the first message logged
        // under the tag qrlog.
        shadowOf(login.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA);
        click(R.id.iv_scan);
        ShadowActivity.IntentForResult scan = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(QRCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(login).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "XFH-2026"));
        assertEquals("XFH-2026", ShadowLog.getLogsForTag("qrlog").get(0).msg);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
    }

    private void assertShown(int panel) {
        // Exactly the given panel must be VISIBLE and the other three GONE.
        for (int id : new int[]{R.id.rl_login, R.id.rl_forget, R.id.rl_scan_register, R.id.rl_register}) {
            assertEquals(id == panel ? View.VISIBLE : View.GONE, login.findViewById(id).getVisibility());
        }
    }
}
