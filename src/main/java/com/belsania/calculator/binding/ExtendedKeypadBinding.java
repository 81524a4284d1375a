/*
 * Holds direct references to the extended keypad's grid and its twenty-nine buttons; next to the
 * basic keypad it adds buttons found by the ac, c, delete, gt, tax_plus and tax_minus ids and has
 * none for c_ce. A subclass sets every field once from views already found in the inflated layout,
 * and callers read the public final fields to wire the keys.
 */
package com.belsania.calculator.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.button.MaterialButton;

public abstract class ExtendedKeypadBinding extends ViewDataBinding {
  /**
   * acButton and cButton are separate buttons, filled from the ac and c ids.
   */
  public final MaterialButton acButton;

  public final MaterialButton cButton;

  /**
   * Root of the keypad, filled from slot 0 of the mapped views.
   */
  public final GridLayout gridRoot;

  public final MaterialButton cmButton;

  public final MaterialButton deleteButton;

  public final MaterialButton divideButton;

  public final MaterialButton eightButton;

  public final MaterialButton equalButton;

  public final MaterialButton fiveButton;

  public final MaterialButton fourButton;

  public final MaterialButton gtButton;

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

  /**
   * taxMinusButton and taxPlusButton come from the tax_minus and tax_plus ids, slots 2 and 1 in
   * the subclass's table.
   */
  public final MaterialButton taxMinusButton;

  public final MaterialButton taxPlusButton;

  public final MaterialButton threeButton;

  public final MaterialButton twoButton;

  public final MaterialButton twoZeroButton;

  public final MaterialButton zeroButton;

  /**
   * Twenty-nine of these arguments are MaterialButton, so two swapped in the subclass's call still
   * compile and wire the wrong key; this parameter order is what the subclass must follow.
   */
  protected ExtendedKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton acButton, MaterialButton cButton, GridLayout gridRoot,
      MaterialButton cmButton, MaterialButton deleteButton, MaterialButton divideButton,
      MaterialButton eightButton, MaterialButton equalButton, MaterialButton fiveButton,
      MaterialButton fourButton, MaterialButton gtButton, MaterialButton mMinusButton,
      MaterialButton mPlusButton, MaterialButton minusButton, MaterialButton multiplyButton,
      MaterialButton nineButton, MaterialButton oneButton, MaterialButton percentButton,
      MaterialButton periodButton, MaterialButton plusButton, MaterialButton plusMinusButton,
      MaterialButton rmButton, MaterialButton sevenButton, MaterialButton sixButton,
      MaterialButton taxMinusButton, MaterialButton taxPlusButton, MaterialButton threeButton,
      MaterialButton twoButton, MaterialButton twoZeroButton, MaterialButton zeroButton) {
    // _localFieldCount sizes the binding's observers for observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.acButton = acButton;
    this.cButton = cButton;
    this.gridRoot = gridRoot;
    this.cmButton = cmButton;
    this.deleteButton = deleteButton;
    this.divideButton = divideButton;
    this.eightButton = eightButton;
    this.equalButton = equalButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.gtButton = gtButton;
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
    this.taxMinusButton = taxMinusButton;
    this.taxPlusButton = taxPlusButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.twoZeroButton = twoZeroButton;
    this.zeroButton = zeroButton;
  }
}
