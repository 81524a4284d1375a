/*
 * Keeps references to the calculator screen's main views: the calculator display, the expand
 * button, the history list, the page indicator, the keyboard pager and the sliding panel. A
 * subclass passes them in once from the mapped layout.
 */
package com.belsania.calculator.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsania.calculator.ui.widget.CalculatorView;
import com.belsania.calculator.ui.widget.CircleIndicator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class CalculatorLayoutBinding extends ViewDataBinding {
  public final CalculatorView calculatorView;

  public final ImageView expandButton;

  public final RecyclerView historyList;

  public final CircleIndicator indicator;

  public final ViewPager keyboardPager;

  public final SlidingUpPanelLayout slidingLayout;

  /**
   * Each parameter has a distinct view type, so passing one view in another's place fails to
   * compile.
   */
  protected CalculatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalculatorView calculatorView, LinearLayout dragView, ImageView expandButton,
      RecyclerView historyList, CircleIndicator indicator, ViewPager keyboardPager,
      RelativeLayout slideBar, SlidingUpPanelLayout slidingLayout) {
    // _localFieldCount sizes the observers for observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.calculatorView = calculatorView;
    this.expandButton = expandButton;
    this.historyList = historyList;
    this.indicator = indicator;
    this.keyboardPager = keyboardPager;
    this.slidingLayout = slidingLayout;
  }
}
