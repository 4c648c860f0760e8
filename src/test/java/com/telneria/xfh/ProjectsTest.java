/*
 * Checks the project screens under Robolectric: the main screen's two tabs, the two-page project
 * list, and the project detail with its image strip. setUp starts the backend and stores the
 * person record with personId p1, so these screens have a logged-in person without going through
 * login. Rows and details come from the backend asynchronously, so each test waits with
 * TestSupport.waitFor for the expected rows or toast before reading them; fragment, page and text
 * find a fragment by class, a pager page by its tag, and a row's text by view id.
 */
package com.telneria.xfh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telneria.xfh.project.IncomeListFragment;
import com.telneria.xfh.project.ProMainActivity;
import com.telneria.xfh.project.ProjectListActivity;
import com.telneria.xfh.project.ProjectListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storePerson();
    }

    @Test
    public void mainScreenTabsSwitchBetweenProjectsAndIncome() throws Exception {
        ActivityController<ProMainActivity> controller = Robolectric.buildActivity(ProMainActivity.class).setup();
        ProMainActivity main = controller.get();
        // The toolbar's first child is its title view.
        assertEquals("个体工商户注册流程跟踪", ((TextView) main.getToolbar().getChildAt(0)).getText().toString());
        ViewGroup tabs = main.findViewById(R.id.tl_tab);
        assertEquals("收入", ((TextView) tabs.getChildAt(1)).getText().toString());
        Fragment projects = fragment(main, ProjectListFragment.class);
        Fragment income = fragment(main, IncomeListFragment.class);
        assertFalse(projects.isHidden());
        assertTrue(income.isHidden());
        tabs.getChildAt(1).performClick();
        // The tab click's fragment transaction is committed on the main looper, so idle runs it
        // before isHidden is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(projects.isHidden());
        assertFalse(income.isHidden());
        // The income fragment's root view is the list itself; its two rows come from the backend,
        // so the count is awaited.
        RecyclerView incomeList = (RecyclerView) income.getView();
        TestSupport.waitFor(() -> incomeList.getChildCount() == 2);
        // Amounts read as a plus sign, two spaces and two decimals, so 3200 shows as "+  3200.00".
        assertEquals("+  3200.00", text(incomeList.getChildAt(0), R.id.tv_amount));
        assertEquals("星河装饰有限公司", text(incomeList.getChildAt(0), R.id.tv_company_name));
        assertEquals("品牌海报", text(incomeList.getChildAt(1), R.id.tv_project_name));
        // recreate destroys and rebuilds the activity as a configuration change does; only
        // restored ProjectListFragment instances are checked, and each one's pager must again hold
        // two children.
        controller.recreate();
        for (Fragment shown : controller.get().getSupportFragmentManager().getFragments()) {
            if (shown instanceof ProjectListFragment) {
                assertEquals(2, ((ViewGroup) shown.getView().findViewById(R.id.viewpager)).getChildCount());
            }
        }
    }

    @Test
    public void projectListPagesShowTheirRowsAndARowOpensItsDetail() throws Exception {
        ProjectListActivity activity = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        assertEquals("总览", tabs.getTabAt(0).getText().toString());
        assertEquals("我的项目", tabs.getTabAt(1).getText().toString());
        RecyclerView all = page(activity, 0);
        RecyclerView mine = page(activity, 1);
        // getChildCount counts only laid-out rows, which may be fewer than the adapter's items, so
        // the overview list's full size of three is checked through its adapter on the next line.
        TestSupport.waitFor(() -> all.getChildCount() > 1 && mine.getChildCount() == 2);
        assertEquals(3, all.getAdapter().getItemCount());
        View first = all.getChildAt(0);
        assertEquals("发布时间：2026-11-02", text(first, R.id.tv_publish_date));
        assertEquals("已完成", text(first, R.id.tv_finish_state));
        // The state label's background is an opaque ARGB color.
        assertEquals(0xFFE8F9F5, ((ColorDrawable) first.findViewById(R.id.tv_finish_state).getBackground()).getColor());
        assertEquals("待签署", text(all.getChildAt(1), R.id.tv_finish_state));
        assertEquals("品牌海报", text(mine.getChildAt(1), R.id.tv_project_name));
        mine.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail learns which project to show from the String extra projectId, the key
        // openDetail also uses.
        assertEquals("102", detail.getStringExtra("projectId"));
    }

    @Test
    public void detailShowsTheProjectAndToastsAnUnknownOne() throws Exception {
        ProjectDetailActivity detail = openDetail("101");
        // The latest dialog is the progress dialog shown while the detail loads; once it has
        // closed, the answer has been applied to the screen.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("加载中", shadowOf(dialog).getMessage().toString());
        TestSupport.waitFor(() -> !dialog.isShowing());
        assertEquals("门店装修", ((TextView) detail.getToolbar().getChildAt(0)).getText().toString());
        assertEquals("王先生", text(detail.getWindow().getDecorView(), R.id.publisher_tv));
        assertEquals("星河装饰有限公司", text(detail.getWindow().getDecorView(), R.id.company_name_tv));
        assertEquals("2026-12-31", text(detail.getWindow().getDecorView(), R.id.and_sign_time_tv));
        RecyclerView strip = detail.findViewById(R.id.recyclerview);
        TestSupport.waitFor(() -> strip.getChildCount() == 3);
        strip.getChildAt(1).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewImageActivity.class.getName(), preview.getComponent().getClassName());
        // position is the clicked row's index, so the second of three images gives 1, with all
        // three URLs passed in data.
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(3, preview.getStringArrayListExtra("data").size());
        // An id the backend does not know must end in the unknown-project toast.
        openDetail("999");
        TestSupport.waitFor(() -> "项目不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static ProjectDetailActivity openDetail(String projectId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("projectId", projectId);
        return Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the given class that the activity's fragment manager holds,
     * and fails the test if there is none.
     */
    private static Fragment fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** The list of a page of the pager, found by the tag that FragmentPagerAdapter gives it. */
    private static RecyclerView page(FragmentActivity activity, int position) {
        // Only pages the ViewPager has created have a fragment under that tag; positions 0 and 1
        // both exist here, since ViewPager creates the current page and its neighbour by default.
        return (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
