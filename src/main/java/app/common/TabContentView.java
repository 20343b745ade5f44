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
      return span(true);
   }

   public int getContentHeight() {
      return span(false);
   }

   // From the first visible child's edge to the last one's; no visible child spans nothing.
   private int span(boolean horizontal) {
      int start = Integer.MAX_VALUE;
      int end = Integer.MIN_VALUE;
      for (int i = 0; i < getChildCount(); i++) {
         View child = getChildAt(i);
         if (child.getVisibility() == View.VISIBLE) {
            start = Math.min(start, horizontal ? child.getLeft() : child.getTop());
            end = Math.max(end, horizontal ? child.getRight() : child.getBottom());
         }
      }
      return end < start ? 0 : end - start;
   }
}
