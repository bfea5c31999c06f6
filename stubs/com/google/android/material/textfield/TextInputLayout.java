// Stand-in for Material's TextInputLayout.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

public class TextInputLayout extends LinearLayout {
	public TextInputLayout(Context context, AttributeSet attrs) { super(context, attrs); }

	/**
	 * Sets the child EditText's hint, whereas Material sets the layout's own hint.
	 */
	public void setHint(CharSequence hint) { ((EditText) getChildAt(0)).setHint(hint); }
}
