/*
 * A BaseMessage subclass that declares no fields or methods.
 */
package app.common;

public final class EmptyMessage extends BaseMessage {}
