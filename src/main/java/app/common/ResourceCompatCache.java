package app.common;

import android.util.TypedValue;

/**
 * Per-thread scratch value for resource look-ups.
 */
public final class ResourceCompatCache {

    public static final ThreadLocal<TypedValue> localCache = new ThreadLocal<>();
}
