/*
 * Makes the protected showDialog of EditTextPreference callable from other code, so the edit
 * dialog can be opened on demand.
 */
package com.belsania.calculator.ui.widget;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

public class MyEditTextPref extends EditTextPreference {
	
	public MyEditTextPref(Context context) {
		super(context);
	}
	public MyEditTextPref(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public MyEditTextPref(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	public void showEditDialog() {
	    // null gives the dialog no saved state to restore.
	    this.showDialog(null);
	}

}
