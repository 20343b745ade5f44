package app.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A tab's view: a layout of its icon and text that measures what its visible children span.
 */
public final class TabContentView extends LinearLayout {
   public TabContentView(Context context) {
      super(context);
   }

   public int getContentWidth() {
      int left = Integer.MAX_VALUE;
      int right = Integer.MIN_VALUE;
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child.getVisibility() == View.VISIBLE) {
            left = Math.min(left, child.getLeft());
            right = Math.max(right, child.getRight());
         }
      }
      // No visible child spans nothing.
      return right < left ? 0 : right - left;
   }

   public int getContentHeight() {
      int top = Integer.MAX_VALUE;
      int bottom = Integer.MIN_VALUE;
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child.getVisibility() == View.VISIBLE) {
            top = Math.min(top, child.getTop());
            bottom = Math.max(bottom, child.getBottom());
         }
      }
      return bottom < top ? 0 : bottom - top;
   }
}
