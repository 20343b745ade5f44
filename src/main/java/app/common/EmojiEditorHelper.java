package app.common;

/**
 * Holds the loaded emoji metadata for the editors.
 */
public final class EmojiEditorHelper {

    public final MetadataRepository repository;

    public EmojiEditorHelper(MetadataRepository repository) {
        this.repository = repository;
    }
}
