/*
 * Checks ConfigMessage's builder, its details/settings value and the answers invokeMethod gives by
 * number.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ConfigMessageTest {

    private final ConfigMessage message = new ConfigMessage();

    @Test
    public void newBuilderWrapsAFreshMessage() {
        ConfigMessage built = ConfigMessage.newBuilder().instance;
        assertNotNull(built);
        // invokeMethod(6) returns the default instance, which the builder's fresh message is not.
        assertNotSame(message.invokeMethod(6), built);
    }

    @Test
    public void detailsFollowTheValueSet() {
        DetailsMessage details = new DetailsMessage();
        ConfigMessage.setDetails(message, details);
        assertSame(details, message.getDetails());
        ConfigMessage.setSettings(message, new SettingsMessage());
        // Details and settings share one slot: setting settings drops the details and getDetails
        // falls back to the default.
        assertSame(DetailsMessage.getDefaultInstance(), message.getDetails());
    }

    @Test
    public void invokeMethodAnswersItsQuestions() {
        // Answers 1 with the byte 1.
        assertEquals((byte) 1, message.invokeMethod(1));
        Object made = message.invokeMethod(4);
        Object defaultInstance = message.invokeMethod(6);
        // Answer 4 builds a new message on each call.
        assertNotSame(made, message.invokeMethod(4));
        assertNotSame(defaultInstance, made);
        // Answer 2 is not supported here and fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> message.invokeMethod(2));
    }
}
