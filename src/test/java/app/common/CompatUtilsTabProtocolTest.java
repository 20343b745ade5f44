/*
 * Checks how CompatUtils places a tab indicator and how it maps protocol names.
 * getTabIndicatorBounds gives a rectangle in the tab layout's coordinates: the tab's visible
 * content centred on the tab, or the whole tab when the layout's full-width flag is set.
 * applyIndicatorBounds then blends two such rectangles into the indicator drawable's horizontal
 * edges. parseProtocol turns a protocol name into an HttpProtocol or throws ProcessingException.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CompatUtilsTabProtocolTest {
    /**
     * Sizes are set only as layout params, so they take effect when tab() measures and lays out
     * the tab.
     */
    private static View child(int width, int height, int visibility) {
        View v = new View(RuntimeEnvironment.getApplication());
        v.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        v.setVisibility(visibility);
        return v;
    }

    // A tab from left 100 to right 200, 50 high, its children laid out from its left.
    private static TabContentView tab(View... children) {
        TabContentView tab = new TabContentView(RuntimeEnvironment.getApplication());
        for (View c : children) {
            tab.addView(c);
        }
        // Measure must come before layout; without it the children keep zero size and there is no
        // content to span.
        tab.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        tab.layout(100, 0, 200, 50);
        return tab;
    }

    @Test
    public void indicatorMovesHalfwayBetweenTabs() {
        TabLayout layout = new TabLayout(RuntimeEnvironment.getApplication());
        TabContentView first = tab(child(30, 20, View.VISIBLE));
        View second = new View(RuntimeEnvironment.getApplication());
        // A plain View rather than a TabContentView; the expected edges below fit a target
        // spanning its whole 300..401.
        second.layout(300, 0, 401, 50);
        // 30 px of content is widened to 24dp = 48 px at density 2, centred on x = 150.
        assertEquals(new RectF(126, 15, 174, 35), CompatUtils.getTabIndicatorBounds(layout, first));

        ColorDrawable indicator = new ColorDrawable();
        indicator.setBounds(0, 90, 10, 96);
        // Only left and right move by the fraction: left 126 + 0.5 * (300 - 126) = 213, while the
        // drawable's own top and bottom, 90 and 96, are kept.
        new CompatUtils((byte) 0).applyIndicatorBounds(layout, first, second, 0.5f, indicator);
        // Right edge: 174 + 0.5 * 227 = 287.5, rounded up.
        assertEquals(new Rect(213, 90, 288, 96), indicator.getBounds());
    }

    @Test
    public void indicatorSpansVisibleContentOrWholeTab() {
        TabLayout layout = new TabLayout(RuntimeEnvironment.getApplication());
        // Visible children span 0..70 by 0..30; the invisible one at 70..90 is left out.
        TabContentView wide = tab(child(30, 30, View.VISIBLE), child(40, 20, View.VISIBLE),
                child(20, 40, View.INVISIBLE));
        // Only the content's size, 70 by 30, counts: it is centred on the tab's centre (150, 25),
        // giving 115..185 and 10..40, and at 70 px it already exceeds the 48 px minimum.
        assertEquals(new RectF(115, 10, 185, 40), CompatUtils.getTabIndicatorBounds(layout, wide));
        // A null tab gives an empty rectangle rather than an exception.
        assertEquals(new RectF(), CompatUtils.getTabIndicatorBounds(layout, null));

        // With the flag set, content is ignored and the tab's own bounds in its parent are used.
        layout.tabIndicatorFullWidth = true;
        assertEquals(new RectF(100, 0, 200, 50), CompatUtils.getTabIndicatorBounds(layout, wide));
    }

    @Test
    public void parseProtocolNamesAndRejectsOthers() {
        assertEquals(HttpProtocol.HTTP_2, CompatUtils.parseProtocol("h2"));
        // A suffix after h3 still maps to HTTP_3, so the name is not matched as a whole.
        assertEquals(HttpProtocol.HTTP_3, CompatUtils.parseProtocol("h3-29"));
        // The message quotes the rejected name unchanged.
        ProcessingException e = assertThrows(ProcessingException.class, () -> CompatUtils.parseProtocol("gopher"));
        assertEquals("Unexpected protocol: gopher", e.getMessage());
        // The h3 prefix is matched case-sensitively.
        assertThrows(ProcessingException.class, () -> CompatUtils.parseProtocol("H3-29"));
    }
}
