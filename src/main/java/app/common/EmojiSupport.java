package app.common;

/**
 * The process-wide emoji support; its helper is set once the emoji metadata is loaded.
 */
public final class EmojiSupport {

    public static volatile EmojiSupport instance;

    public volatile EmojiEditorHelper helper;

    public static EmojiSupport get() {
        return instance;
    }

    /** 1 once the emoji metadata is loaded, else 0. */
    public int getLoadState() {
        return helper != null ? 1 : 0;
    }
}
