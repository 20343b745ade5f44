package app.common;

/**
 * Base of the messages that carry no fields.
 */
public abstract class BaseMessage {}
