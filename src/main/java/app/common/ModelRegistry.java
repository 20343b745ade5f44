package app.common;

import android.icu.lang.UCharacter;
import android.icu.lang.UProperty;
import android.icu.text.BreakIterator;
import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

/**
 * Emoji-aware deletion of the text around the cursor.
 */
public final class ModelRegistry {

    /**
     * Deletes the text before and after the cursor (lengths in chars, or in code points), widened
     * to whole emoji where it cuts into an emoji of several code points, in one batch edit, and
     * gives true. Gives false and deletes nothing when no emoji is cut, the selection is a range,
     * a length is negative or there is no text, so the caller deletes as usual.
     */
    public static boolean handleDeleteSurroundingText(InputConnection connection, Editable editable,
                                                      int before, int after, boolean inCodePoints) {
        if (editable == null || before < 0 || after < 0) {
            return false;
        }
        int cursor = Selection.getSelectionStart(editable);
        if (cursor < 0 || cursor != Selection.getSelectionEnd(editable)) {
            return false;
        }
        int start = Math.max(0, cursor - before);
        int end = Math.min(editable.length(), cursor + after);
        if (inCodePoints) {
            start = cursor;
            for (int i = 0; i < before && start > 0; i++) {
                start -= Character.charCount(Character.codePointBefore(editable, start));
            }
            end = cursor;
            for (int i = 0; i < after && end < editable.length(); i++) {
                end += Character.charCount(Character.codePointAt(editable, end));
            }
        }
        if (start == end) {
            return false;
        }
        BreakIterator clusters = BreakIterator.getCharacterInstance();
        clusters.setText(editable.toString());
        int from = cutsEmoji(editable, clusters, start) ? clusters.preceding(start) : start;
        int to = cutsEmoji(editable, clusters, end) ? clusters.following(end) : end;
        if (from == start && to == end) {
            return false;
        }
        connection.beginBatchEdit();
        editable.delete(from, to);
        connection.endBatchEdit();
        return true;
    }

    // Whether offset lies inside a character cluster that is an emoji of several code points.
    private static boolean cutsEmoji(CharSequence text, BreakIterator clusters, int offset) {
        if (offset <= 0 || offset >= text.length() || clusters.isBoundary(offset)) {
            return false;
        }
        int start = clusters.preceding(offset);
        int end = clusters.following(offset);
        return Character.codePointCount(text, start, end) > 1
                && UCharacter.hasBinaryProperty(Character.codePointAt(text, start), UProperty.EMOJI);
    }
}
