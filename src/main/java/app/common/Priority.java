/*
 * Four priority levels, with ordinals 0 to 3 running from IMMEDIATE to LOW.
 */
package app.common;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW;
}
