/*
 * Checks Command's byte builders: the UDP frame around a command, the multi-setting batches for
 * wired and Wi-Fi setup, the read commands and the fixed device commands. Expected values are hex
 * strings joined from SETKEY, RESET and zeros, which PrinterHelpTest also imports. The batches
 * from getEthCMD and getWifiCMD come back unframed, as a run of setkey commands closed by the
 * reset_printer command.
 */
package com.allavio.udplibrary.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.allavio.udplibrary.data.WifiModel;
import com.allavio.udplibrary.util.ByteUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    /** "setkey" command head and the param byte 01 that every setting uses. */
    public static final String SETKEY = "1B 1C 26 20 56 31 20 73 65 74 6B 65 79 0D 0A 01 ";
    /** do "reset_printer" */
    public static final String RESET = "64 6F 20 22 72 65 73 65 74 5F 70 72 69 6E 74 65 72 22 0D 0A ";

    /**
     * new char[count] holds count NUL characters, and each is replaced by "00 ", so zeros(3) is
     * "00 00 00 " and zeros(0) is empty.
     */
    public static String zeros(int count) {
        return new String(new char[count]).replace("\0", "00 ");
    }

    @Test
    public void udpProtocolFramesCfgMacSequenceCommandAndChecksum() {
        // The sequence is a static counter shared by every udpProtocol call; resetting it pins the
        // first frame to 01.
        Command.sequence = 0;
        byte[] cmd = {0x01, 0x02};
        // sum 507 & 0xFF = 251 >> 1 = 0x7D; the next sequence adds one: 252 >> 1 = 0x7E
        assertEquals("63 66 67 22 41 42 22 01 01 02 7D ", ByteUtil.byteToHex(Command.udpProtocol("AB", cmd)));
        assertEquals("63 66 67 22 41 42 22 02 01 02 7E ", ByteUtil.byteToHex(Command.udpProtocol("AB", cmd)));
    }

    @Test
    public void ethCmdLeavesOutEmptyFieldsAndEndsWithSaveAndReset() {
        // The empty subnet mask drops the 66 setting entirely, so only DHCP, IP and gateway appear
        // before RESET.
        assertEquals(SETKEY + "64 00 01 01 "
                        + SETKEY + "65 00 04 0A 00 00 07 "
                        + SETKEY + "67 00 04 0A 00 00 01 " + RESET,
                ByteUtil.byteToHex(Command.getEthCMD(true, "10.0.0.7", "", "10.0.0.1")));
    }

    @Test
    public void wifiCmdApSendsPasswordWhenEncrypted() {
        WifiModel wifi = new WifiModel();
        wifi.setModel(PrinterKey.AP);
        wifi.setApName("P");
        wifi.setApIP("10.0.0.7");
        wifi.setApEncryptionMode("WPA2");
        wifi.setApPassword("pw");
        // In AP mode the order is mode, name, IP, encryption and then password; "WPA2" encodes as
        // 03 here, and a password that was set follows as a 32-byte field.
        assertEquals(SETKEY + "78 00 01 01 "
                        + SETKEY + "7A 00 20 50 " + zeros(31)
                        + SETKEY + "80 00 04 0A 00 00 07 "
                        + SETKEY + "79 00 01 03 "
                        + SETKEY + "7B 00 20 70 77 " + zeros(30) + RESET,
                ByteUtil.byteToHex(Command.getWifiCMD(wifi)));
    }

    @Test
    public void wifiCmdStaWithDhcpSendsNoAddresses() {
        WifiModel wifi = new WifiModel();
        wifi.setModel("STA");
        wifi.setStaName("S");
        wifi.setDhcp(true);
        // With DHCP on, mode 02 is followed only by the name and DHCP settings; no IP, gateway or
        // netmask setting is emitted.
        assertEquals(SETKEY + "78 00 01 02 "
                        + SETKEY + "7C 00 20 53 " + zeros(31)
                        + SETKEY + "82 00 01 01 " + RESET,
                ByteUtil.byteToHex(Command.getWifiCMD(wifi)));
    }

    @Test
    public void wifiCmdStaWithoutDhcpSendsAddressesAndNoPasswordForIndexZero() {
        WifiModel wifi = new WifiModel();
        wifi.setModel("STA");
        // An empty station name leaves out the 7C name setting entirely.
        wifi.setStaName("");
        wifi.setDhcp(false);
        wifi.setStaIP("10.0.0.7");
        wifi.setStaGateway("10.0.0.1");
        wifi.setStaNetmask("255.255.255.0");
        wifi.setStaEncryptionMode("WPA2");
        wifi.setStaPassword("pw");
        // With DHCP off, the DHCP setting comes first, then IP, gateway and netmask, then
        // encryption; "WPA2" gives 00 for station mode, and at that index no password setting is
        // sent even though a password was set.
        assertEquals(SETKEY + "78 00 01 02 "
                        + SETKEY + "82 00 01 00 "
                        + SETKEY + "81 00 04 0A 00 00 07 "
                        + SETKEY + "85 00 04 0A 00 00 01 "
                        + SETKEY + "86 00 04 FF FF FF 00 "
                        + SETKEY + "79 00 01 00 " + RESET,
                ByteUtil.byteToHex(Command.getWifiCMD(wifi)));
    }

    @Test
    public void readParameterCommands() {
        // getKey uses a getkey head in place of setkey; the arguments 1 and 2 appear as single
        // bytes around the key 64 00.
        assertEquals("1B 1C 26 20 56 31 20 67 65 74 6B 65 79 0D 0A 01 64 00 02 ",
                ByteUtil.byteToHex(Command.getKey(new byte[]{0x64, 0x00}, 1, 2)));
        // The parameter command is the text's bytes unchanged, so "abc" becomes 61 62 63.
        assertEquals("61 62 63 ", ByteUtil.byteToHex(Command.getParameterCommand("abc")));
    }

    @Test
    public void deviceCommands() {
        assertEquals("1D 65 ", ByteUtil.byteToHex(Command.getVersionTest()));
        assertEquals("12 46 ", ByteUtil.byteToHex(Command.getDownloadCommand()));
        // These four builders return empty arrays, which print as an empty string.
        assertEquals("", ByteUtil.byteToHex(Command.getWifiInfo()));
        assertEquals("", ByteUtil.byteToHex(Command.setWifiInfo()));
        assertEquals("", ByteUtil.byteToHex(Command.getPrinterVisionCommand()));
        assertEquals("", ByteUtil.byteToHex(Command.getUpgradeModeCommand()));
    }

    @Test
    public void emptyIpGivesNull() {
        // An empty address converts to null rather than to an empty or zeroed array, and ethIp
        // passes that null on.
        assertNull(ByteUtil.ipToBytes(""));
        assertNull(Command.ethIp(""));
    }
}
