/*
 * Checks three small helpers. TakeIterable yields at most a count of items from an ItemSequence
 * and rejects a negative count. LongPressListener, fed to a GestureDetector, calls its
 * GestureHandler's long-click listener with the handler's view. Failure keeps the error it was
 * given.
 */
package app.common;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmallJobsTest {

    /**
     * Each call wraps a fresh iterator over a, b, c.
     */
    private static List<Object> take(int count) {
        ItemSequence abc = () -> Arrays.asList("a", "b", "c").iterator();
        List<Object> out = new ArrayList<>();
        for (Iterator it = new TakeIterable(abc, count).iterator(); it.hasNext(); ) {
            out.add(it.next());
        }
        return out;
    }

    @Test
    public void takeGivesAtMostCountItems() {
        assertEquals(Arrays.asList("a", "b"), take(2));
        // A count above the size stops at the sequence's end without error.
        assertEquals(Arrays.asList("a", "b", "c"), take(5));
        Iterator it = new TakeIterable(() -> Arrays.asList("a", "b").iterator(), 1).iterator();
        it.next();
        // After one item next fails even though the source still has one.
        assertThrows(NoSuchElementException.class, it::next);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new TakeIterable(() -> null, -1));
        assertEquals("count must be non-negative, but was -1", e.getMessage());
    }

    private static void longPress(GestureHandler owner) {
        GestureDetector detector = new GestureDetector(RuntimeEnvironment.getApplication(),
                new LongPressListener(owner));
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent; the long press comes from the message the detector posts.
        detector.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0));
        // Idling for twice the timeout lets the posted long-press message run.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() * 2L,
                TimeUnit.MILLISECONDS);
    }

    @Test
    public void longPressCallsOwnersListenerWithItsView() {
        GestureHandler owner = new GestureHandler();
        owner.view = new View(RuntimeEnvironment.getApplication());
        List<View> pressed = new ArrayList<>();
        owner.longClickListener = v -> pressed.add(v);
        longPress(owner);
        assertEquals(Arrays.asList(owner.view), pressed);

        // With no listener the second press must pass without throwing.
        owner.longClickListener = null;
        longPress(owner);
    }

    @Test
    public void failureHoldsItsError() {
        Throwable e = new IllegalStateException("x");
        assertSame(e, new Failure(e).error);
    }
}
