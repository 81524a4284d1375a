/*
 * Re-exports one drawable id from R as a constant for the controller's code.
 */
package app.controller;

import com.belsania.calculator.R;

/**
 * The drawable resources of the app controller, as generated in R.
 */
public final class DrawableIds {
  public static final int ic_launcher_small = R.drawable.ic_launcher_small;
}
