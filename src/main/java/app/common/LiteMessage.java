package app.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages: keeps each message class's default instance and
 * answers the message's generic questions through {@link #invokeMethod(int)}.
 */
public abstract class LiteMessage {

    private static final Map<Class<?>, LiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefault(final Class<?> type, final LiteMessage defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public Object createBuilder() {
        return invokeMethod(5);
    }

    public abstract Object invokeMethod(int methodToInvoke);
}
