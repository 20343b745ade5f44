// Stand-in for Material Components' com.google.android.material.tabs.TabLayout, which isn't served
// here: a plain HorizontalScrollView holding only the flag CompatUtils.getTabIndicatorBounds reads.
package com.google.android.material.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
   // True when the indicator spans the whole tab, false when it fits the tab's content.
   public boolean tabIndicatorFullWidth;

   public TabLayout(Context context) {
      super(context);
   }
}
