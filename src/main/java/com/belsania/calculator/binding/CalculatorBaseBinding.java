/*
 * Holds the shopping keypad's views as public final fields that callers reach by name. A generated
 * subclass finds the views, casts them and passes them to the constructor once, and the fields
 * never change after that. The class has no binding logic of its own: dirty tracking, variables
 * and rebinding live in the subclass and in ViewDataBinding.
 */
package com.belsania.calculator.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Button references for the shopping keypad: digits, operators, tax, clear keys and the ten
 * percent discount keys, with gridRoot as the layout root.
 */
public abstract class CalculatorBaseBinding extends ViewDataBinding {
  public final MaterialButton acButton;

  public final MaterialButton cButton;

  /**
   * The grid that holds every key; TaxCalculatorBinding passes its slot 0, the layout root, here,
   * so this is the same view as the binding's root.
   */
  public final GridLayout gridRoot;

  public final MaterialButton divideButton;

  public final MaterialButton eightButton;

  public final MaterialButton eightyPercentButton;

  public final MaterialButton equalButton;

  public final MaterialButton fiftyPercentButton;

  public final MaterialButton fiveButton;

  /**
   * First of the ten percent keys, which run 5 and 10, then 20 through 90 in steps of ten.
   */
  public final MaterialButton fivePercentButton;

  public final MaterialButton fortyPercentButton;

  public final MaterialButton fourButton;

  public final MaterialButton minusButton;

  public final MaterialButton multipleButton;

  public final MaterialButton nineButton;

  public final MaterialButton ninetyPercentButton;

  public final MaterialButton oneButton;

  public final MaterialButton periodButton;

  public final MaterialButton plusButton;

  public final MaterialButton sevenButton;

  public final MaterialButton seventyPercentButton;

  public final MaterialButton sixButton;

  public final MaterialButton sixtyPercentButton;

  public final MaterialButton taxMinusButton;

  public final MaterialButton taxPlusButton;

  public final MaterialButton tenPercentButton;

  public final MaterialButton thirtyPercentButton;

  public final MaterialButton threeButton;

  public final MaterialButton twentyPercentButton;

  public final MaterialButton twoButton;

  /**
   * Last parameter; adding a key means adding a field, a parameter and an argument in the
   * subclass, all at matching positions.
   */
  public final MaterialButton zeroButton;

  /**
   * Arguments match by position only, and every view except gridRoot is a MaterialButton, so two
   * buttons passed in swapped order still compile but wire each field to the other key.
   * _localFieldCount is the number of observable fields ViewDataBinding tracks;
   * TaxCalculatorBinding passes 0.
   */
  protected CalculatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acButton, MaterialButton cButton, GridLayout gridRoot,
      MaterialButton divideButton, MaterialButton eightButton, MaterialButton eightyPercentButton,
      MaterialButton equalButton, MaterialButton fiftyPercentButton, MaterialButton fiveButton,
      MaterialButton fivePercentButton, MaterialButton fortyPercentButton,
      MaterialButton fourButton, MaterialButton minusButton, MaterialButton multipleButton,
      MaterialButton nineButton, MaterialButton ninetyPercentButton, MaterialButton oneButton,
      MaterialButton periodButton, MaterialButton plusButton, MaterialButton sevenButton,
      MaterialButton seventyPercentButton, MaterialButton sixButton,
      MaterialButton sixtyPercentButton, MaterialButton taxMinusButton,
      MaterialButton taxPlusButton, MaterialButton tenPercentButton,
      MaterialButton thirtyPercentButton, MaterialButton threeButton,
      MaterialButton twentyPercentButton, MaterialButton twoButton, MaterialButton zeroButton) {
    // The component, root and field count go to ViewDataBinding; this class keeps only the key
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.acButton = acButton;
    this.cButton = cButton;
    this.gridRoot = gridRoot;
    this.divideButton = divideButton;
    this.eightButton = eightButton;
    this.eightyPercentButton = eightyPercentButton;
    this.equalButton = equalButton;
    this.fiftyPercentButton = fiftyPercentButton;
    this.fiveButton = fiveButton;
    this.fivePercentButton = fivePercentButton;
    this.fortyPercentButton = fortyPercentButton;
    this.fourButton = fourButton;
    this.minusButton = minusButton;
    this.multipleButton = multipleButton;
    this.nineButton = nineButton;
    this.ninetyPercentButton = ninetyPercentButton;
    this.oneButton = oneButton;
    this.periodButton = periodButton;
    this.plusButton = plusButton;
    this.sevenButton = sevenButton;
    this.seventyPercentButton = seventyPercentButton;
    this.sixButton = sixButton;
    this.sixtyPercentButton = sixtyPercentButton;
    this.taxMinusButton = taxMinusButton;
    this.taxPlusButton = taxPlusButton;
    this.tenPercentButton = tenPercentButton;
    this.thirtyPercentButton = thirtyPercentButton;
    this.threeButton = threeButton;
    this.twentyPercentButton = twentyPercentButton;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
  }
}
