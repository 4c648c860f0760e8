/*
 * Turns layout resource ids into generated binding objects for this module's ten layouts.
 * getDataBinder first maps the resource id to a small local id, then checks that the inflated root
 * view carries the expected layout tag before building the matching binding class. getLayoutId
 * goes the other way, from a tag string to a resource id, and convertBrIdToString names the
 * variable ids declared in BR. collectDependencies lists the library mappers that handle layouts
 * this one does not know. Both lookup tables are static and filled once when their class is first
 * used, so the key sets here and in InnerLayoutIdLookup must list the same ten layouts.
 */
package com.telneria.xfh;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.telneria.xfh.databinding.XfhActivityLoginBindingImpl;
import com.telneria.xfh.databinding.XfhActivityMainBindingImpl;
import com.telneria.xfh.databinding.XfhActivityPreviewImageBindingImpl;
import com.telneria.xfh.databinding.XfhActivityProMainBindingImpl;
import com.telneria.xfh.databinding.XfhActivityProjectDetailBindingImpl;
import com.telneria.xfh.databinding.XfhActivityProjectListBindingImpl;
import com.telneria.xfh.databinding.XfhActivitySplashBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentIncomeListBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentProListBindingImpl;
import com.telneria.xfh.databinding.XfhFragmentProjectListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to stay
   * free to mean "not a layout of this module".
   */
  private static final int LAYOUT_XFHACTIVITYLOGIN = 1;

  private static final int LAYOUT_XFHACTIVITYMAIN = 2;

  private static final int LAYOUT_XFHACTIVITYPREVIEWIMAGE = 3;

  private static final int LAYOUT_XFHACTIVITYPROMAIN = 4;

  private static final int LAYOUT_XFHACTIVITYPROJECTDETAIL = 5;

  private static final int LAYOUT_XFHACTIVITYPROJECTLIST = 6;

  private static final int LAYOUT_XFHACTIVITYSPLASH = 7;

  private static final int LAYOUT_XFHFRAGMENTINCOMELIST = 8;

  private static final int LAYOUT_XFHFRAGMENTPROLIST = 9;

  private static final int LAYOUT_XFHFRAGMENTPROJECTLIST = 10;

  /**
   * Maps each resource id to one of the local ids above; the switch in getDataBinder is keyed on
   * these local values, not on resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_activity_login, LAYOUT_XFHACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_activity_main, LAYOUT_XFHACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_activity_preview_image, LAYOUT_XFHACTIVITYPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_activity_pro_main, LAYOUT_XFHACTIVITYPROMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_activity_project_detail, LAYOUT_XFHACTIVITYPROJECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_activity_project_list, LAYOUT_XFHACTIVITYPROJECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_activity_splash, LAYOUT_XFHACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_fragment_income_list, LAYOUT_XFHFRAGMENTINCOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_fragment_pro_list, LAYOUT_XFHFRAGMENTPROLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.xfh_fragment_project_list, LAYOUT_XFHFRAGMENTPROJECTLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0, skips the whole block and ends in the null return,
    // which leaves the layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root of a binding layout must carry its layout tag; a known layout whose view has no
      // tag is treated as an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_XFHACTIVITYLOGIN: {
          // The tag must match exactly, including the "_0" suffix; for example a login layout view
          // tagged with any other string throws instead of binding.
          if ("layout/xfh_activity_login_0".equals(tag)) {
            return new XfhActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_activity_login is invalid. Received: " + tag);
        }
        case LAYOUT_XFHACTIVITYMAIN: {
          if ("layout/xfh_activity_main_0".equals(tag)) {
            return new XfhActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_activity_main is invalid. Received: " + tag);
        }
        case LAYOUT_XFHACTIVITYPREVIEWIMAGE: {
          if ("layout/xfh_activity_preview_image_0".equals(tag)) {
            return new XfhActivityPreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_activity_preview_image is invalid. Received: " + tag);
        }
        case LAYOUT_XFHACTIVITYPROMAIN: {
          if ("layout/xfh_activity_pro_main_0".equals(tag)) {
            return new XfhActivityProMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_activity_pro_main is invalid. Received: " + tag);
        }
        case LAYOUT_XFHACTIVITYPROJECTDETAIL: {
          if ("layout/xfh_activity_project_detail_0".equals(tag)) {
            return new XfhActivityProjectDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_activity_project_detail is invalid. Received: " + tag);
        }
        case LAYOUT_XFHACTIVITYPROJECTLIST: {
          if ("layout/xfh_activity_project_list_0".equals(tag)) {
            return new XfhActivityProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_activity_project_list is invalid. Received: " + tag);
        }
        case LAYOUT_XFHACTIVITYSPLASH: {
          if ("layout/xfh_activity_splash_0".equals(tag)) {
            return new XfhActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_activity_splash is invalid. Received: " + tag);
        }
        case LAYOUT_XFHFRAGMENTINCOMELIST: {
          if ("layout/xfh_fragment_income_list_0".equals(tag)) {
            return new XfhFragmentIncomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_fragment_income_list is invalid. Received: " + tag);
        }
        case LAYOUT_XFHFRAGMENTPROLIST: {
          if ("layout/xfh_fragment_pro_list_0".equals(tag)) {
            return new XfhFragmentProListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_fragment_pro_list is invalid. Received: " + tag);
        }
        case LAYOUT_XFHFRAGMENTPROJECTLIST: {
          if ("layout/xfh_fragment_project_list_0".equals(tag)) {
            return new XfhFragmentProjectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for xfh_fragment_project_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-view form, so every known id still ends in the null return once
      // the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used when the tag is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id, or gives 0 when the tag is unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that was not put, so any id other than 0 or 1 yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Any layout that this mapper's lookups do not cover can then be served by these two library
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are the BR constants and values their field names, so this table has to be kept in step
     * with BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, each mapped back to its layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/xfh_activity_login_0", com.telneria.xfh.R.layout.xfh_activity_login);
      sKeys.put("layout/xfh_activity_main_0", com.telneria.xfh.R.layout.xfh_activity_main);
      sKeys.put("layout/xfh_activity_preview_image_0", com.telneria.xfh.R.layout.xfh_activity_preview_image);
      sKeys.put("layout/xfh_activity_pro_main_0", com.telneria.xfh.R.layout.xfh_activity_pro_main);
      sKeys.put("layout/xfh_activity_project_detail_0", com.telneria.xfh.R.layout.xfh_activity_project_detail);
      sKeys.put("layout/xfh_activity_project_list_0", com.telneria.xfh.R.layout.xfh_activity_project_list);
      sKeys.put("layout/xfh_activity_splash_0", com.telneria.xfh.R.layout.xfh_activity_splash);
      sKeys.put("layout/xfh_fragment_income_list_0", com.telneria.xfh.R.layout.xfh_fragment_income_list);
      sKeys.put("layout/xfh_fragment_pro_list_0", com.telneria.xfh.R.layout.xfh_fragment_pro_list);
      sKeys.put("layout/xfh_fragment_project_list_0", com.telneria.xfh.R.layout.xfh_fragment_project_list);
    }
  }
}
