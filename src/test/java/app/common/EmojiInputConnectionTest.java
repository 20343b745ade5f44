/*
 * Checks EmojiInputConnection against the static EmojiSupport.instance. load() installs metadata
 * built in a small buffer, and unload() clears the instance after each test. Constructing a
 * connection writes emoji extras into the EditorInfo, including the metadata version and a
 * replace-all flag of false. Wrapped around an EditText's own connection, deleting next to a
 * multi-char emoji removes all of it, while plain text loses a single char.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiInputConnectionTest {

    private static final String VERSION = "android.support.text.emoji.emojiCompat_metadataVersion";
    /**
     * Several chars that the deletion tests treat as one emoji.
     */
    private static final String FAMILY = "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67";

    @After
    public void unload() {
        // Cleared so one test's metadata cannot reach the next.
        EmojiSupport.instance = null;
    }

    // Loads metadata whose vtable is vtableSize bytes long; its version field, if inside, holds 7.
    private static void load(int vtableSize) {
        // Absolute puts leave the position at 0, so the repository sees the whole buffer.
        ByteBuffer b = ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, 12).putShort(4, (short) vtableSize).putShort(6, (short) 8).putShort(8, (short) 4);
        b.putInt(12, 8).putInt(16, 7);
        EmojiSupport.instance = new EmojiSupport();
        EmojiSupport.instance.helper = new EmojiEditorHelper(new MetadataRepository(b));
    }

    private static EditorInfo connect() {
        EditorInfo info = new EditorInfo();
        // Built only for its effect on info; no inner connection is needed for that.
        new EmojiInputConnection(info, null, new EditText(RuntimeEnvironment.getApplication()));
        return info;
    }

    private static EditText edit(String text, int cursor) {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        view.setText(text);
        view.setSelection(cursor);
        return view;
    }

    private static EmojiInputConnection wrap(EditText view) {
        // Wraps the view's own connection so deletions reach its text.
        return new EmojiInputConnection(new EditorInfo(), view.onCreateInputConnection(new EditorInfo()), view);
    }

    @Test
    public void publishesMetadataVersion() {
        load(6);
        EditorInfo info = connect();
        assertEquals(7, info.extras.getInt(VERSION));
        // The default true makes a missing key fail the check.
        assertFalse(info.extras.getBoolean("android.support.text.emoji.emojiCompat_replaceAll", true));
    }

    @Test
    public void notLoadedLeavesExtrasAndAbsentVersionIsZero() {
        EmojiSupport.instance = new EmojiSupport();
        // An instance without a helper writes nothing, so extras stay null.
        assertNull(connect().extras);
        load(4);
        // The -1 default shows the key is written as 0 rather than left out.
        assertEquals(0, connect().extras.getInt(VERSION, -1));
    }

    @Test
    public void deletesWholeEmoji() {
        EditText view = edit("a" + FAMILY, 1 + FAMILY.length());
        // With the cursor after the whole emoji, deleting one char before removes every char of
        // it.
        assertTrue(wrap(view).deleteSurroundingText(1, 0));
        assertEquals("a", view.getText().toString());
        view = edit(FAMILY + "b", 0);
        // The code-point form deletes forward from the cursor at 0 and also takes the whole emoji.
        assertTrue(wrap(view).deleteSurroundingTextInCodePoints(0, 1));
        assertEquals("b", view.getText().toString());
    }

    @Test
    public void plainTextDeletesAsUsual() {
        EditText view = edit("ab", 2);
        assertTrue(wrap(view).deleteSurroundingText(1, 0));
        assertEquals("a", view.getText().toString());
    }
}
