package com.galvano.spoch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.animation.core.c;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.gson.a;
import com.galvano.spoch.databinding.NewLayoutFragmentTeamUpdateBindingImpl;
import com.galvano.spoch.databinding.NewLayoutFragmentTeamUpdateBindingLargeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(2131558725, 1);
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
          if ("layout-large/new_layout_fragment_team_update_0".equals(tag)) {
            return new NewLayoutFragmentTeamUpdateBindingLargeImpl(component, view);
          }
          if ("layout/new_layout_fragment_team_update_0".equals(tag)) {
            return new NewLayoutFragmentTeamUpdateBindingImpl(component, view);
          }
          org.spongycastle.jcajce.provider.symmetric.a.v(c.k(tag,
              "The tag for new_layout_fragment_team_update is invalid. Received: "));
          return null;
        }
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    private InnerLayoutIdLookup() {}

    static {
      HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
      sKeys.put("layout-large/new_layout_fragment_team_update_0", 2131558725);
      sKeys.put("layout/new_layout_fragment_team_update_0", 2131558725);
    }
  }

  public static class InnerBrLookup {
    private InnerBrLookup() {}

    static {
      SparseArray<String> sKeys = new SparseArray<String>(3);
      sKeys.put(0, "_all");
      sKeys.put(1, "teamViewModel");
      sKeys.put(2, "viewModel");
    }
  }
}
