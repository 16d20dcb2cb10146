/*
 * Checks the bytes PrinterHelp builds for each single printer setting by stripping the UDP frame
 * and comparing the inner command as hex text, and also checks the search broadcast and reply
 * parsing. Each setting is expected as SETKEY, a key byte, a two-byte length and the value, so 00
 * 04 carries an IPv4 address and 00 20 a 32-byte text field. Command.sequence is a shared static
 * counter, so the one test that checks whole frames resets it first.
 */
package com.allavio.udplibrary;

import static com.allavio.udplibrary.constant.CommandTest.RESET;
import static com.allavio.udplibrary.constant.CommandTest.SETKEY;
import static com.allavio.udplibrary.constant.CommandTest.zeros;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.allavio.udplibrary.constant.Command;
import com.allavio.udplibrary.constant.PrinterKey;
import com.allavio.udplibrary.data.Printer;
import com.allavio.udplibrary.util.ByteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrinterHelpTest {

    /** The command inside a frame for the MAC key "AB": after cfg"AB" and the sequence, before the checksum. */
    private static String body(byte[] frame) {
        // Dropping the last byte removes the checksum; with a MAC of any other length, the fixed
        // offset of eight would cut into the header or the command.
        return ByteUtil.byteToHex(Arrays.copyOfRange(frame, 8, frame.length - 1));
    }

    @Test
    public void searchBroadcast() {
        // The search request is plain text with no frame, MAC or checksum, so it can be broadcast
        // before any MAC is known.
        assertEquals("getval \"printer_message\"", new String(PrinterHelp.search()));
    }

    @Test
    public void printerFromReplyHoldsThePartsInOrder() {
        // A twelve-character reply yields one character per field in constructor order; the
        // trailing "B" lands in no field.
        Printer printer = PrinterHelp.getPrinter("0123456789AB");
        assertEquals(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A"),
                Arrays.asList(printer.name, printer.model, printer.mac, printer.ip, printer.subnetMask,
                        printer.gateway, printer.dhcp, printer.wifiMode, printer.ssid, printer.wifiIp,
                        printer.version));
    }

    @Test
    public void noPrinterFromNullEmptyOrShortReply() {
        assertNull(PrinterHelp.getPrinter(null));
        assertNull(PrinterHelp.getPrinter(""));
        // A four-character reply cannot fill the eleven fields and gives null rather than a partly
        // filled Printer.
        assertNull(PrinterHelp.getPrinter("0123"));
    }

    @Test
    public void wiredSettingsOneAtATime() {
        assertEquals(SETKEY + "64 00 01 01 ", body(PrinterHelp.ethDHCP("AB", true)));
        assertEquals(SETKEY + "65 00 04 0A 00 00 07 ", body(PrinterHelp.ethIp("AB", "10.0.0.7")));
        assertEquals(SETKEY + "66 00 04 FF FF FF 00 ", body(PrinterHelp.ethSubnetMask("AB", "255.255.255.0")));
        assertEquals(SETKEY + "67 00 04 0A 00 00 01 ", body(PrinterHelp.ethGateway("AB", "10.0.0.1")));
    }

    @Test
    public void wifiApSettingsOneAtATime() {
        assertEquals(SETKEY + "78 00 01 01 ", body(PrinterHelp.wifiModel("AB", PrinterKey.AP)));
        // SSID fields are 32 bytes long: "P" (50) followed by 31 zero bytes of padding.
        assertEquals(SETKEY + "7A 00 20 50 " + zeros(31), body(PrinterHelp.wifiApSSID("AB", "P")));
        assertEquals(SETKEY + "80 00 04 0A 00 00 07 ", body(PrinterHelp.wifiApIP("AB", "10.0.0.7")));
        // Passing true here yields the value byte 00.
        assertEquals(SETKEY + "79 00 01 00 ", body(PrinterHelp.wifiApEncrypt("AB", true)));
        // "pw" takes two bytes of the 32-byte field, leaving 30 zero bytes.
        assertEquals(SETKEY + "7B 00 20 70 77 " + zeros(30), body(PrinterHelp.wifiApPassword("AB", "pw")));
    }

    @Test
    public void wifiStaSettingsOneAtATime() {
        assertEquals(SETKEY + "7C 00 20 53 " + zeros(31), body(PrinterHelp.wifiStaSSID("AB", "S")));
        // DHCP is one byte: 00 when off, and 01 when on, as in ethDHCP above.
        assertEquals(SETKEY + "82 00 01 00 ", body(PrinterHelp.wifiDHCP("AB", false)));
        assertEquals(SETKEY + "81 00 04 0A 00 00 07 ", body(PrinterHelp.wifiStaIP("AB", "10.0.0.7")));
        assertEquals(SETKEY + "85 00 04 0A 00 00 01 ", body(PrinterHelp.wifiStaGateway("AB", "10.0.0.1")));
        assertEquals(SETKEY + "86 00 04 FF FF FF 00 ", body(PrinterHelp.wifiStaNetmask("AB", "255.255.255.0")));
        // Encryption mode index 0 encodes as 00 under key 79, the same key the AP encryption
        // setter uses.
        assertEquals(SETKEY + "79 00 01 00 ",
                body(PrinterHelp.wifiStaEncryptionMode("AB", PrinterKey.EncryptionMode[0])));
        assertEquals(SETKEY + "7D 00 20 70 77 " + zeros(30), body(PrinterHelp.wifiStaPassword("AB", "pw")));
    }

    @Test
    public void saveAndRestart() {
        // Reset so that the first framed call gets sequence 01 and the second gets 02, whichever
        // tests ran before.
        Command.sequence = 0;
        // Nothing sits between the sequence and the checksum: the header plus the sequence sum to
        // 504, & 0xFF gives 248, and a right shift by one gives 124, the 7C shown.
        assertEquals("63 66 67 22 41 42 22 01 7C ", ByteUtil.byteToHex(PrinterHelp.saveParam("AB")));
        assertEquals("63 66 67 22 41 42 22 02 " + RESET + "66 ",
                ByteUtil.byteToHex(PrinterHelp.resetPrinter("AB")));
    }
}
