/*
 * Re-exports R's view ids for the promotion view and the rating dialog as constants under the same
 * names.
 */
package app.controller;

import com.belsania.calculator.R;

/**
 * The id resources of the app controller, as generated in R.
 */
public final class ViewIds {
  public static final int ac_promotion_view_disable = R.id.ac_promotion_view_disable;
  
  public static final int ac_promotion_view_icon = R.id.ac_promotion_view_icon;
  
  public static final int ac_promotion_view_subtitle = R.id.ac_promotion_view_subtitle;
  
  public static final int ac_promotion_view_title = R.id.ac_promotion_view_title;
  
  /**
   * Each value is read from R when this class compiles, so renaming a resource id means renaming
   * its reference here too.
   */
  public static final int view_rating_dialog_btn_cancel = R.id.view_rating_dialog_btn_cancel;
  
  public static final int view_rating_dialog_btn_rate = R.id.view_rating_dialog_btn_rate;
  
  public static final int view_rating_dialog_rb = R.id.view_rating_dialog_rb;
  
  public static final int view_rating_dialog_subtitle = R.id.view_rating_dialog_subtitle;
}
