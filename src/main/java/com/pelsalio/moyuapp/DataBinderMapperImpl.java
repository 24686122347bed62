/*
 * Maps this module's three data-binding layouts to their generated binding classes for the
 * data-binding runtime. A static SparseIntArray turns each R.layout id into a local constant from
 * 1 to 3. getDataBinder switches on that constant after checking that the root view's tag equals
 * the expected "layout/<name>_0" string. getLayoutId goes the other way, from that tag string back
 * to the R.layout id. collectDependencies returns two further mappers so that layouts from those
 * libraries also resolve, and ids this class does not know yield null or 0.
 */
package com.pelsalio.moyuapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_CLOSESECURITYLIMITPOPLAYOUT = 1;

  private static final int LAYOUT_DIALOGPROTOCOL = 2;

  private static final int LAYOUT_SECURITYLIMITPOPLAYOUT = 3;

  /**
   * SparseIntArray.get returns 0 for an absent key, so the local constants start at 1 and callers
   * treat "> 0" as a hit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.close_security_limit_pop_layout, LAYOUT_CLOSESECURITYLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelsalio.moyuapp.R.layout.security_limit_pop_layout, LAYOUT_SECURITYLIMITPOPLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table and gives 0, so the method skips to
    // return null and leaves the layout to the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CLOSESECURITYLIMITPOPLAYOUT: {
          // Only this exact tag is accepted; any other tag on a known layout throws
          // IllegalArgumentException.
          if ("layout/close_security_limit_pop_layout_0".equals(tag)) {
            return new com.pelsalio.moyuapp.databinding.CloseSecurityLimitPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for close_security_limit_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new com.pelsalio.moyuapp.databinding.DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_SECURITYLIMITPOPLAYOUT: {
          if ("layout/security_limit_pop_layout_0".equals(tag)) {
            return new com.pelsalio.moyuapp.databinding.SecurityLimitPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for security_limit_pop_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // None of the three layouts is handled in multi-root form, so every path here returns null or
    // throws on a missing tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown or null tag gives 0, the same "not found" value the runtime gets for layouts
    // outside this module.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the reverse of the tag strings tested in getDataBinder, so both tables must change
   * together when a layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/close_security_limit_pop_layout_0", com.pelsalio.moyuapp.R.layout.close_security_limit_pop_layout);
      sKeys.put("layout/dialog_protocol_0", com.pelsalio.moyuapp.R.layout.dialog_protocol);
      sKeys.put("layout/security_limit_pop_layout_0", com.pelsalio.moyuapp.R.layout.security_limit_pop_layout);
    }
  }
}
