/*
 * Small working replacement for the sliding panel widget org.miscwidgets.widget.Panel, which no
 * registry serves. It takes no attributes: the first child is the content, the second the handle
 * below it, as in a panel that opens from the top. A tap on the handle opens or closes the
 * content; the panel starts closed. It does not animate.
 */
package org.miscwidgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class Panel extends LinearLayout {

	private View mContent;

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mContent = getChildAt(0);
		getChildAt(1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setOpen(!isOpen(), true);
			}
		});
		setOpen(false, false);
	}

	public boolean isOpen() {
		return mContent.getVisibility() == VISIBLE;
	}

	public void setOpen(boolean open, boolean animate) {
		mContent.setVisibility(open ? VISIBLE : GONE);
	}
}
