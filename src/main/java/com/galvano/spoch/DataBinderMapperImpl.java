/*
 * Resolves the binding object for a single layout resource. The layout id is first checked against
 * a one-entry table, and then the tag on the inflated root view picks between a large-screen
 * binding class and a default one. Reverse lookups turn such tags back into the layout id and turn
 * small binding ids into their names. One base-adapter mapper is reported as a dependency.
 */
package com.galvano.spoch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvano.spoch.databinding.NewLayoutFragmentTeamUpdateBindingImpl;
import com.galvano.spoch.databinding.NewLayoutFragmentTeamUpdateBindingLargeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the layout resource id to a local index starting at 1. SparseIntArray.get returns 0 for
   * absent keys, which the checks below read as an unknown layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.new_layout_fragment_team_update, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag names the resource folder the view came from. A view inflated from
          // layout-large gets the large binding, and one from layout gets the default binding.
          if ("layout-large/new_layout_fragment_team_update_0".equals(tag)) {
            return new NewLayoutFragmentTeamUpdateBindingLargeImpl(component, view);
          }
          if ("layout/new_layout_fragment_team_update_0".equals(tag)) {
            return new NewLayoutFragmentTeamUpdateBindingImpl(component, view);
          }
          // A known layout whose root tag matches neither folder name fails here rather than
          // returning null.
          throw new IllegalArgumentException("The tag for new_layout_fragment_team_update is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and only for a known layout; every path then returns
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag, or one missing from the table, yields 0, the same value used for an unknown
    // layout. Both folder tags map to the same layout id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerLayoutIdLookup {
    private InnerLayoutIdLookup() {}

    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-large/new_layout_fragment_team_update_0", R.layout.new_layout_fragment_team_update);
      sKeys.put("layout/new_layout_fragment_team_update_0", R.layout.new_layout_fragment_team_update);
    }
  }

  public static class InnerBrLookup {
    private InnerBrLookup() {}

    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "teamViewModel");
      sKeys.put(2, "viewModel");
    }
  }
}
