/*
 * Tests CrashUtils: hex conversion in both directions, and that a DropBox report with no context
 * logs an error instead of throwing.
 */
package app.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CrashUtilsTest {
    @Test
    public void hexBothWays() {
        byte[] bytes = {0, (byte) 0xab, 0x7f, (byte) 0x80};
        // Each byte becomes two lowercase digits, and bytes such as 0x80 are written unsigned.
        assertEquals("00ab7f80", CrashUtils.toHexString(bytes));
        assertArrayEquals(bytes, CrashUtils.fromHexString("00ab7f80"));
        try {
            // Three characters cannot form whole bytes, so the parse is refused with an
            // IllegalArgumentException.
            CrashUtils.fromHexString("abc");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Hex string has odd number of characters", e.getMessage());
        }
        try {
            // A non-hex digit surfaces as a NumberFormatException.
            CrashUtils.fromHexString("zz");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void reportWithoutContextIsLoggedNotThrown() {
        // With a null context the report fails, and that failure is logged under the tag
        // CrashUtils.
        CrashUtils.reportToDropBox(null, new RuntimeException());
        assertEquals("Error adding exception to DropBox!", ShadowLog.getLogsForTag("CrashUtils").get(0).msg);
    }
}
