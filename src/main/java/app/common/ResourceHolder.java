package app.common;

/**
 * Holds the class whose static int fields are the app's drawables, looked up by name.
 */
public final class ResourceHolder {

    public static final Class<?> resourceClass = com.galveria.vision.R.drawable.class;
}
