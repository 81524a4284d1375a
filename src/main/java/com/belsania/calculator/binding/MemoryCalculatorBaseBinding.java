/*
 * Holds the memory keypad's views as public final fields, filled once by a generated subclass such
 * as MemoryCalculatorBinding from its mapped view array. It has no logic of its own, and the
 * fields never change after construction.
 */
package com.belsania.calculator.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Button references for the memory keypad: digits, operators, memory, clear, percent and square
 * root keys, with gridRoot as the layout root.
 */
public abstract class MemoryCalculatorBaseBinding extends ViewDataBinding {
  public final MaterialButton acButton;

  public final MaterialButton cButton;

  public final GridLayout gridRoot;

  /**
   * cmButton, rmButton, mPlusButton and mMinusButton are the four memory keys;
   * MemoryCalculatorBinding binds them from the ids cm, rm, m_plus and m_minus.
   */
  public final MaterialButton cmButton;

  public final MaterialButton divideButton;

  public final MaterialButton eightButton;

  public final MaterialButton equalButton;

  public final MaterialButton fiveButton;

  public final MaterialButton fourButton;

  public final MaterialButton minusButton;

  public final MaterialButton mMinusButton;

  public final MaterialButton mPlusButton;

  public final MaterialButton multipleButton;

  public final MaterialButton nineButton;

  public final MaterialButton oneButton;

  public final MaterialButton percentButton;

  public final MaterialButton periodButton;

  public final MaterialButton plusButton;

  public final MaterialButton rmButton;

  public final MaterialButton sevenButton;

  public final MaterialButton sixButton;

  public final MaterialButton squareButton;

  public final MaterialButton threeButton;

  public final MaterialButton twoButton;

  public final MaterialButton zeroButton;

  /**
   * Views arrive by position, and every parameter after gridRoot is a MaterialButton, so this
   * order and the argument order in MemoryCalculatorBinding must change together; a swap compiles
   * and quietly binds the wrong key.
   */
  protected MemoryCalculatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acButton, MaterialButton cButton, GridLayout gridRoot,
      MaterialButton cmButton, MaterialButton divideButton, MaterialButton eightButton,
      MaterialButton equalButton, MaterialButton fiveButton, MaterialButton fourButton,
      MaterialButton minusButton, MaterialButton mMinusButton, MaterialButton mPlusButton,
      MaterialButton multipleButton, MaterialButton nineButton, MaterialButton oneButton,
      MaterialButton percentButton, MaterialButton periodButton, MaterialButton plusButton,
      MaterialButton rmButton, MaterialButton sevenButton, MaterialButton sixButton,
      MaterialButton squareButton, MaterialButton threeButton, MaterialButton twoButton,
      MaterialButton zeroButton) {
    // MemoryCalculatorBinding passes 0 for _localFieldCount, since its layout has no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.acButton = acButton;
    this.cButton = cButton;
    // gridRoot is the only view that is not a button, and the subclass fills it from slot 0, the
    // layout root.
    this.gridRoot = gridRoot;
    this.cmButton = cmButton;
    this.divideButton = divideButton;
    this.eightButton = eightButton;
    this.equalButton = equalButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.minusButton = minusButton;
    this.mMinusButton = mMinusButton;
    this.mPlusButton = mPlusButton;
    this.multipleButton = multipleButton;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.percentButton = percentButton;
    this.periodButton = periodButton;
    this.plusButton = plusButton;
    this.rmButton = rmButton;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.squareButton = squareButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
  }
}
