/*
 * Wraps a TextView's InputConnection so that deleting surrounding text is first offered to
 * ModelRegistry.handleDeleteSurroundingText with the view's editable text. The wrapped connection
 * is called only when that handler returns false. At construction, if emoji support exists and
 * reports load state 1, the editor's extras receive the metadata version read from the
 * repository's metadata table and a replace-all flag of false.
 */
package app.common;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

/**
 * InputConnection wrapper that routes surrounding-text deletion through the emoji
 * helper and publishes the emoji metadata version in the editor extras.
 */
public final class EmojiInputConnection extends InputConnectionWrapper {

    public final TextView view;
    public final CompatUtils helper;

    /**
     * Constructor.
     * @param editorInfo The editor info, if available.
     * @param inputConnection The input connection to wrap.
     * @param view The View that owns this InputConnection.
     */
    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection,
                                TextView view) {
        // Passing false as InputConnectionWrapper's mutable flag means the target is not expected
        // to change after construction.
        super(inputConnection, false);

        this.view = view;
        this.helper = new CompatUtils((byte) 21);

        // Each early return below leaves the editor extras untouched. A null editorInfo is
        // tolerated only because of the check that follows.
        if (EmojiSupport.instance != null) {
            EmojiSupport emojiSupport = EmojiSupport.get();

            if (emojiSupport.getLoadState() != 1) {
                return;
            }

            if (editorInfo == null) {
                return;
            }

            // The extras Bundle is created when missing so that both puts below have somewhere to
            // write.
            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }

            EmojiEditorHelper editorHelper = emojiSupport.helper;

            Bundle extras = editorInfo.extras;

            FlatTable metadataList = editorHelper.repository.metadataList;
            int offset = metadataList.offset(4);
            int metadataVersion;
            // An offset of 0 from the table means the entry is absent and is published as version
            // 0. Otherwise the int is read at the table position plus that offset.
            if (offset == 0) {
                metadataVersion = 0;
            } else {
                metadataVersion = metadataList.buffer.getInt(offset + metadataList.position);
            }

            extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", metadataVersion);
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = view.getEditableText();
        // Short-circuit order matters: if the handler returns true, the wrapped connection never
        // sees the deletion.
        return ModelRegistry.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = view.getEditableText();
        // Same flow as deleteSurroundingText, but it passes true so the lengths are treated as
        // code points.
        return ModelRegistry.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
