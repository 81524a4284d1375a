/*
 * Re-exports the dialog style id from R as one constant.
 */
package app.controller;

import com.belsania.calculator.R;

/**
 * The style resources of the app controller, as generated in R.
 */
public final class StyleIds {
  public static final int dialog = R.style.dialog;
}
