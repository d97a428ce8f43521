/*
 * Checks PasswordValidator.isValid against one accepted password and three rejected ones.
 */
package de.miritra.mapp.auth;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordValidatorTest {
    @Test
    public void acceptsOnlyPasswordsMeetingEveryRule() {
        PasswordValidator validator = new PasswordValidator();
        assertTrue(validator.isValid("Secret12!"));
        // Differs from the accepted password only in the case of its first letter.
        assertFalse(validator.isValid("secret12!"));
        // Differs from the accepted password only by the missing trailing '!'.
        assertFalse(validator.isValid("Secret12"));
        // Shorter than the accepted password, yet still has a capital, a lower-case letter, a
        // digit and a sign.
        assertFalse(validator.isValid("Sec1!"));
    }
}
