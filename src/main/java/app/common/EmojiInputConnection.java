package app.common;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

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
        super(inputConnection, false);

        this.view = view;
        this.helper = new CompatUtils((byte) 21);

        if (EmojiSupport.instance != null) {
            EmojiSupport emojiCompat = EmojiSupport.get();

            if (emojiCompat.getLoadState() != 1) {
                return;
            }

            if (editorInfo == null) {
                return;
            }

            if (editorInfo.extras == null) {
                editorInfo.extras = new Bundle();
            }

            EmojiEditorHelper metadataRepo = emojiCompat.helper;

            metadataRepo.getClass();

            Bundle extras = editorInfo.extras;

            FlatTable metadataList = ((MetadataRepository) metadataRepo.repository).metadataList;
            int offset = metadataList.offset(4);
            int i;
            if (offset == 0) {
                i = 0;
            } else {
                i = ((ByteBuffer) metadataList.buffer).getInt(offset + metadataList.position);
            }

            extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion", i);
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = view.getEditableText();
        CompatUtils helper = this.helper;
        helper.getClass();
        return ModelRegistry.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = view.getEditableText();
        CompatUtils helper = this.helper;
        helper.getClass();
        return ModelRegistry.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
