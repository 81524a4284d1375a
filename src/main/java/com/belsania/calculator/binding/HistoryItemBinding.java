/*
 * Holds the three text views of a history row, the note label, the value text and the result text,
 * set once by a subclass.
 */
package com.belsania.calculator.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HistoryItemBinding extends ViewDataBinding {
  public final TextView nameLabel;

  public final TextView resultText;

  public final TextView valueText;

  protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameLabel, TextView resultText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameLabel = nameLabel;
    this.resultText = resultText;
    this.valueText = valueText;
  }
}
