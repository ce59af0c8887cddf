/*
 * A GridView that swallows move events, so dragging never scrolls it.
 */
package com.norbedex.melvolio.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class cGridView extends GridView{

	public cGridView(Context context) {
		super(context);
	
	}
	public cGridView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	@Override
		// disable scroll
		public boolean dispatchTouchEvent(MotionEvent ev) {
			// Returning true marks moves as consumed, so neither the grid nor its children see
			// them; down and up events still pass through.
			if(ev.getAction()==MotionEvent.ACTION_MOVE)
				return true;
		    return super.dispatchTouchEvent(ev);
		}
}
