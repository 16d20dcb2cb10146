/*
 * Checks ByteUtil's conversions between text, addresses, integers and bytes, its log and time
 * helpers, and how each conversion handles short, long or empty input.
 */
package com.allavio.udplibrary.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ByteUtilTest {

    @Test
    public void byteToHexBothForms() {
        // The array form ends every byte with a space, and the single-byte form adds none.
        assertEquals("0A FF ", ByteUtil.byteToHex(new byte[]{0x0A, (byte) 0xFF}));
        assertEquals("0A", ByteUtil.byteToHex((byte) 0x0A));
    }

    @Test
    public void parameterStringRoundTripsWithBytesToIp() {
        byte[] bytes = ByteUtil.parameterStrToBytes("10.0.0.7", 4);
        // Parts are stored last first, so bytesToIP reverses them again to round-trip; a
        // three-part address yields null.
        assertArrayEquals(new byte[]{7, 0, 0, 10}, bytes);
        assertEquals("10.0.0.7", ByteUtil.bytesToIP(bytes));
        assertNull(ByteUtil.parameterStrToBytes("10.0.0", 4));
    }

    @Test
    public void intTo4BytesIsLittleEndian() {
        assertArrayEquals(new byte[]{4, 3, 2, 1}, ByteUtil.intTo4BytesL(0x01020304));
    }

    @Test
    public void timeAndLogcat() {
        // Depends on the clock only through its format: year, month and day with Chinese unit
        // characters, three spaces, then the time.
        assertTrue(ByteUtil.getTime().matches("\\d{4}年\\d{2}月\\d{2}日   \\d{2}:\\d{2}:\\d{2}"));
        ByteUtil.logcat("sent");
        // ShadowLog captures android.util.Log output under Robolectric, and logcat writes under
        // the tag "Print".
        assertEquals("sent", ShadowLog.getLogsForTag("Print").get(0).msg);
    }

    @Test
    public void strToBytePadsWithZerosAndDropsTooLongText() {
        assertArrayEquals(new byte[]{'a', 'b', 0, 0}, ByteUtil.strToByte("ab", 4));
        // Text longer than the field gives an all-zero array of the field's length rather than a
        // truncated copy.
        assertArrayEquals(new byte[4], ByteUtil.strToByte("abcde", 4));
    }

    @Test(expected = IllegalArgumentException.class)
    public void accumulateAndShiftRejectsEmpty() {
        ByteUtil.accumulateAndShift(new byte[0]);
    }

    @Test
    public void staEncryptionIndexIsZeroWithoutMatch() {
        String[] modes = {"a", "b"};
        assertEquals(1, ByteUtil.getStaEncryptionIndex("b", modes));
        // No match returns 0, the same result as a match on the first mode.
        assertEquals(0, ByteUtil.getStaEncryptionIndex("c", modes));
    }
}
