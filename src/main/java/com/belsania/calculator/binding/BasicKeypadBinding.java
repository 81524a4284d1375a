/*
 * Holds direct references to the basic keypad's grid and its twenty-four buttons, set once by a
 * subclass constructor from views already found in the inflated layout. Callers read the public
 * final fields to attach listeners or change the buttons; the class keeps no other state.
 */
package com.belsania.calculator.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.button.MaterialButton;

public abstract class BasicKeypadBinding extends ViewDataBinding {
  /**
   * Filled from the view with the c_ce id.
   */
  public final MaterialButton ceButton;

  /**
   * Root view of the keypad, filled from slot 0 of the mapped views.
   */
  public final GridLayout gridRoot;

  public final MaterialButton cmButton;

  public final MaterialButton divideButton;

  public final MaterialButton eightButton;

  public final MaterialButton equalButton;

  public final MaterialButton fiveButton;

  public final MaterialButton fourButton;

  /**
   * mMinusButton and mPlusButton come from the m_minus and m_plus ids in the subclass's id table.
   */
  public final MaterialButton mMinusButton;

  public final MaterialButton mPlusButton;

  public final MaterialButton minusButton;

  public final MaterialButton multiplyButton;

  public final MaterialButton nineButton;

  public final MaterialButton oneButton;

  public final MaterialButton percentButton;

  public final MaterialButton periodButton;

  public final MaterialButton plusButton;

  public final MaterialButton plusMinusButton;

  public final MaterialButton rmButton;

  public final MaterialButton sevenButton;

  public final MaterialButton sixButton;

  public final MaterialButton threeButton;

  public final MaterialButton twoButton;

  public final MaterialButton twoZeroButton;

  public final MaterialButton zeroButton;

  /**
   * Arguments must come in this parameter order; since every button is a MaterialButton, two
   * swapped in the subclass's call still compile and silently wire the wrong key.
   */
  protected BasicKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton ceButton, GridLayout gridRoot, MaterialButton cmButton,
      MaterialButton divideButton, MaterialButton eightButton, MaterialButton equalButton,
      MaterialButton fiveButton, MaterialButton fourButton, MaterialButton mMinusButton,
      MaterialButton mPlusButton, MaterialButton minusButton, MaterialButton multiplyButton,
      MaterialButton nineButton, MaterialButton oneButton, MaterialButton percentButton,
      MaterialButton periodButton, MaterialButton plusButton, MaterialButton plusMinusButton,
      MaterialButton rmButton, MaterialButton sevenButton, MaterialButton sixButton,
      MaterialButton threeButton, MaterialButton twoButton, MaterialButton twoZeroButton,
      MaterialButton zeroButton) {
    // _localFieldCount sizes the binding's observers for observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ceButton = ceButton;
    this.gridRoot = gridRoot;
    this.cmButton = cmButton;
    this.divideButton = divideButton;
    this.eightButton = eightButton;
    this.equalButton = equalButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.mMinusButton = mMinusButton;
    this.mPlusButton = mPlusButton;
    this.minusButton = minusButton;
    this.multiplyButton = multiplyButton;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.percentButton = percentButton;
    this.periodButton = periodButton;
    this.plusButton = plusButton;
    this.plusMinusButton = plusMinusButton;
    this.rmButton = rmButton;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.twoZeroButton = twoZeroButton;
    this.zeroButton = zeroButton;
  }
}
