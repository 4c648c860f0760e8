/*
 * Checks how the app starts and how its generated data binding behaves, under Robolectric. The
 * manifest's launcher must be LoginActivity showing its login panel with RxNet already configured,
 * and DebugActivity must finish as soon as it is set up. Each listed layout must inflate to its
 * own binding class, and DataBinderMapperImpl must refuse a root view whose tag is missing or
 * belongs to another layout.
 */
package com.telneria.xfh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.telneria.xfh.databinding.*;
import com.telneria.xfh.ui.login.LoginActivity;
import com.telneria.xxp.network.rx.RxNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherOpensLoginWithTheConfiguredBaseUrl() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl_register).getVisibility());
        // No call here initialises RxNet, so this config is the one published as the app or its
        // activity started, and it must carry the base_url string resource.
        assertEquals(app.getString(R.string.base_url), RxNet.getConfig().getBaserUrl());
    }

    @Test
    public void debugActivityFinishesAtOnce() {
        assertTrue(Robolectric.buildActivity(DebugActivity.class).setup().get().isFinishing());
    }

    @Test
    public void everyLayoutBindsToItsBindingClass() {
        // The two arrays are parallel: layouts[i] must inflate to bindings[i].
        int[] layouts = {R.layout.xfh_activity_login, R.layout.xfh_activity_main, R.layout.xfh_activity_preview_image,
                R.layout.xfh_activity_pro_main, R.layout.xfh_activity_project_detail, R.layout.xfh_activity_project_list,
                R.layout.xfh_activity_splash, R.layout.xfh_fragment_income_list, R.layout.xfh_fragment_pro_list,
                R.layout.xfh_fragment_project_list};
        Class<?>[] bindings = {XfhActivityLoginBindingImpl.class, XfhActivityMainBindingImpl.class,
                XfhActivityPreviewImageBindingImpl.class, XfhActivityProMainBindingImpl.class,
                XfhActivityProjectDetailBindingImpl.class, XfhActivityProjectListBindingImpl.class,
                XfhActivitySplashBindingImpl.class, XfhFragmentIncomeListBindingImpl.class,
                XfhFragmentProListBindingImpl.class, XfhFragmentProjectListBindingImpl.class};
        // Inflating through the AppTheme wrapper lets the layouts resolve the app theme's
        // attributes.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        for (int i = 0; i < layouts.length; i++) {
            // getClass is compared exactly, so a subclass or any other binding class fails.
            assertEquals(bindings[i], DataBindingUtil.inflate(inflater, layouts[i], null, false).getClass());
        }
    }

    @Test
    public void mapperRefusesRootsWithoutTheirTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = new View(app);
        // A view with no tag at all fails with this message.
        assertEquals("view must have a tag", assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, root, R.layout.xfh_activity_login)).getMessage());
        // A tag of another layout, asked for as the login layout, is refused with
        // IllegalArgumentException.
        root.setTag("layout/xfh_activity_main_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, root, R.layout.xfh_activity_login));
    }
}
