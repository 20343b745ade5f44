package app.common;

/**
 * Describes a message's fields: its default instance, the info string and the objects it names.
 */
public final class MessageInfo {

    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(final Object defaultInstance, final String info, final Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
