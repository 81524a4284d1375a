/*
 * Picks the data-binding class for a layout resource id and its inflated root view, covering the
 * main screen, history row and keypads. A static table turns each of six layout ids into a local
 * case number. getDataBinder switches on that number and checks the root view's tag before
 * building the binding. Unlisted layouts give null, and collectDependencies adds the base adapters
 * mapper.
 */
package com.belsania.calculator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsania.calculator.binding.BasicKeypadBindingImpl;
import com.belsania.calculator.binding.CalculatorLayoutBindingImpl;
import com.belsania.calculator.binding.ExtendedKeypadBindingImpl;
import com.belsania.calculator.binding.HistoryItemBindingImpl;
import com.belsania.calculator.binding.MemoryCalculatorBinding;
import com.belsania.calculator.binding.TaxCalculatorBinding;

import java.util.ArrayList;
import java.util.List;

public class CalculatorDataBinderMapper extends DataBinderMapper {
  /**
   * Maps a layout resource id to a case number from 1 to 6. SparseIntArray.get returns 0 for an
   * absent key, which the > 0 checks treat as an unknown layout.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(6);
  
  static {
    layoutIdMap.put(R.layout.fragment_main, 1);
    layoutIdMap.put(R.layout.view_history, 2);
    layoutIdMap.put(R.layout.view_keyboard_first, 3);
    layoutIdMap.put(R.layout.view_keyboard_second, 4);
    layoutIdMap.put(R.layout.view_keyboard_shopping, 5);
    layoutIdMap.put(R.layout.view_keyboard_third, 6);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.view_keyboard_shopping gives 5, so only a view tagged
    // layout/view_keyboard_shopping_0 yields a TaxCalculatorBinding.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so it throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1:
            // Each case accepts only the tag ending in _0. Any other tag for a known layout throws
            // rather than falling through to null.
            if("layout/fragment_main_0".equals(tag)) {
              return new CalculatorLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
          case  2:
            if("layout/view_history_0".equals(tag)) {
              return new HistoryItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_history is invalid. Received: " + tag);
          case  3:
            if("layout/view_keyboard_first_0".equals(tag)) {
              return new ExtendedKeypadBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_keyboard_first is invalid. Received: " + tag);
          case  4:
            if("layout/view_keyboard_second_0".equals(tag)) {
              return new BasicKeypadBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_keyboard_second is invalid. Received: " + tag);
          case  5:
            if("layout/view_keyboard_shopping_0".equals(tag)) {
              return new TaxCalculatorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_keyboard_shopping is invalid. Received: " + tag);
          case  6:
            if("layout/view_keyboard_third_0".equals(tag)) {
              return new MemoryCalculatorBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_keyboard_third is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // No cases are listed, so even a known layout with a tagged first view ends in null.
        switch(localizedLayoutId) {
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency mapper it returns.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
