/*
 * Builds the UDP datagrams that discover and configure networked printers. search returns the raw
 * discovery query, getPrinter turns a discovery reply into a Printer, and every other method
 * produces one configuration packet. Each setter encodes a single parameter with Command.setKey:
 * the PrinterKey key encoded by ByteUtil.intTo2BytesL, a leading byte 1, a length byte and the
 * value. It then wraps that parameter through Command.udpProtocol with the given key, so each call
 * also advances Command's shared sequence counter. Saving and restarting are separate packets,
 * built by saveParam and resetPrinter.
 */
package com.allavio.udplibrary;

import com.allavio.udplibrary.constant.Command;
import com.allavio.udplibrary.constant.PrinterKey;
import com.allavio.udplibrary.data.Printer;
import com.allavio.udplibrary.util.ByteUtil;

public class PrinterHelp {

    /**
     * 通过接收广播构造打印机信息实体
     *
     * @param message 接收到的广播找数据
     * @return Printer
     */
    public static Printer getPrinter(String message) {
        // Null or empty input yields null instead of a Printer, so callers must null-check the
        // result.
        if (message == null || message.isEmpty()) return null;
        String[] spl = message.split("");
        // At least 12 fields are required, although only indexes 0 to 10 reach the Printer
        // constructor, so a reply that splits into exactly 11 fields is rejected.
        if (spl.length < 12) return null;
        return new Printer(spl[0], spl[1], spl[2], spl[3], spl[4], spl[5], spl[6], spl[7], spl[8], spl[9], spl[10]);
    }


    /**
     * 搜索广播的命令
     *
     * @return 广播命令字节码
     */
    public static byte[] search() {
        // The discovery query is sent as-is, with no udpProtocol framing, MAC or checksum;
        // getBytes uses the platform default charset.
        return PrinterKey.PRINTER_MESSAGE.getBytes();
    }

    /**
     * @param checkState 是否启用DHCP
     * @return 设置DHCP命令
     */
    public static byte[] ethDHCP(String key, boolean checkState) {
        // Command.ethDHCP encodes true as value byte 1 and false as 0.
        return Command.udpProtocol(key, Command.ethDHCP(checkState));
    }

    /**
     * @return 设置IP地址命令
     */
    public static byte[] ethIp(String key, String ip) {
        // Command.ethIp catches any exception from address conversion and returns null in that
        // case.
        return Command.udpProtocol(key, Command.ethIp(ip));
    }

    /**
     * @return 设置子网掩码
     */
    public static byte[] ethSubnetMask(String key, String subNetMask) {
        return Command.udpProtocol(key, Command.ethSubnetMask(subNetMask));
    }

    /**
     * @return 设置网关命令
     */
    public static byte[] ethGateway(String key, String gateway) {
        return Command.udpProtocol(key, Command.ethGateway(gateway));
    }


    /**
     * 保存设置命令
     */
    public static byte[] saveParam(String key) {
        // Command.saveParam yields no bytes, so this packet holds only the cfg prefix, the quoted
        // key, the sequence byte and the checksum.
        return Command.udpProtocol(key, Command.saveParam());
    }

    /**
     * 重启打印机
     *
     * @return 重启打印机命令
     */
    public static byte[] resetPrinter(String key) {
        // Wraps a do command naming PrinterKey.RESET_PRINTER; unlike the setters it uses no setKey
        // framing.
        return Command.udpProtocol(key, Command.getDoCommand(PrinterKey.RESET_PRINTER));
    }


    /**
     * 设置无线模式
     */
    public static byte[] wifiModel(String key, String model) {
        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_MODE);
        // The mode value byte is 1 when model equals PrinterKey.AP and 2 for anything else; model
        // must be non-null or equals throws.
        el = Command.setKey(el, 1, new byte[]{(byte) (model.equals(PrinterKey.AP) ? 1 : 2)});
        return Command.udpProtocol(key, el);
    }

    /**
     * @return AP模式设置 SSID
     */
    public static byte[] wifiApSSID(String key, String ssid) {
        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_AP_SSID);
        // SSID and password text goes through strToByte with 32 as its size argument;
        // wifiApPassword, wifiStaSSID and wifiStaPassword use the same call.
        el = Command.setKey(el, 1, ByteUtil.strToByte(ssid, 32));
        return Command.udpProtocol(key, el);
    }

    /**
     * @return AP模式设置ip
     */
    public static byte[] wifiApIP(String key, String ip) {

        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_AP_IP);
        // ipToBytes is not wrapped in a try here, so a conversion exception reaches the caller,
        // unlike the wired ethIp path, which returns null.
        el = Command.setKey(el, 1, ByteUtil.ipToBytes(ip));
        return Command.udpProtocol(key, el);
    }

    /**
     * @return AP模式设置加密方式
     */
    public static byte[] wifiApEncrypt(String key, boolean checkState) {
        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_PWD_REQUIRE);
        // The mapping is inverted: checkState true sends 0 and false sends 3. This matches
        // getWifiCMD, where the first EncryptionMode entry maps to 0.
        el = Command.setKey(el, 1, checkState ? new byte[]{0} : new byte[]{3});
        return Command.udpProtocol(key, el);
    }

    /**
     * @return AP模式设置密码
     */
    public static byte[] wifiApPassword(String key, String password) {

        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_AP_PWD);
        el = Command.setKey(el, 1, ByteUtil.strToByte(password, 32));
        return Command.udpProtocol(key, el);
    }


    /**
     * @return STA模式设置ssid
     */
    public static byte[] wifiStaSSID(String key, String ssid) {

        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_SSID);
        el = Command.setKey(el, 1, ByteUtil.strToByte(ssid, 32));
        return Command.udpProtocol(key, el);
    }

    /**
     * @param checkItem 是否启动DHCP
     * @return STA模式设置DHCP模式
     */
    public static byte[] wifiDHCP(String key, boolean checkItem) {

        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_DHCP_ENABLE);
        // Enabled is value 1 and disabled is 0, the same encoding as the wired ethDHCP.
        el = Command.setKey(el, 1, checkItem ? new byte[]{1} : new byte[]{0});
        return Command.udpProtocol(key, el);
    }

    /**
     * @return STA模式设置IP
     */
    public static byte[] wifiStaIP(String key, String ip) {

        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_STA_IP);
        el = Command.setKey(el, 1, ByteUtil.ipToBytes(ip));
        return Command.udpProtocol(key, el);
    }

    /**
     * @return STA模式设置网关
     */
    public static byte[] wifiStaGateway(String key, String gateway) {

        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_GATEWAY);
        el = Command.setKey(el, 1, ByteUtil.ipToBytes(gateway));
        return Command.udpProtocol(key, el);
    }

    /**
     * @return STA模式设置子网掩码
     */
    public static byte[] wifiStaNetmask(String key, String netmask) {

        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_NETMASK);
        el = Command.setKey(el, 1, ByteUtil.ipToBytes(netmask));
        return Command.udpProtocol(key, el);
    }


    /**
     * @return STA模式设置加密方式
     */
    public static byte[] wifiStaEncryptionMode(String key, String encryption) {
        // The encryption name becomes an index looked up against PrinterKey.EncryptionMode, and
        // the (byte) cast keeps only its low 8 bits.
        int encryptionIndex = ByteUtil.getStaEncryptionIndex(encryption, PrinterKey.EncryptionMode);
        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_PWD_REQUIRE);
        // Uses the same WIFI_PWD_REQUIRE key as wifiApEncrypt, but the value here is the looked-up
        // index rather than 0 or 3.
        el = Command.setKey(el, 1, new byte[]{(byte) encryptionIndex});
        return Command.udpProtocol(key, el);
    }

    /**
     * @return STA模式设置密码
     */
    public static byte[] wifiStaPassword(String key, String password) {

        byte[] el = ByteUtil.intTo2BytesL(PrinterKey.WIFI_STA_PWD);
        el = Command.setKey(el, 1, ByteUtil.strToByte(password, 32));
        return Command.udpProtocol(key, el);
    }
}
