/*
 * Re-exports three layout ids from R under the same names, so controller code can read them from
 * here.
 */
package app.controller;

import com.belsania.calculator.R;

/**
 * The layout resources of the app controller, as generated in R.
 */
public final class LayoutIds {
  public static final int ac_view_promtion = R.layout.ac_view_promtion;
  
  public static final int ac_view_rate_review = R.layout.ac_view_rate_review;
  
  public static final int ac_view_term = R.layout.ac_view_term;
}
