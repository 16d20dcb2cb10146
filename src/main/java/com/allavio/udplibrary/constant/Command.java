/*
 * Assembles the byte sequences of the printer configuration protocol. setKey and getKey frame one
 * parameter behind a fixed 15-byte prefix. The single-parameter builders such as ethDHCP and ethIp
 * call setKey, while getEthCMD and getWifiCMD join several setKey blocks, then saveParam and a
 * reset do command, into one payload. udpProtocol is the last step for each packet: it prefixes
 * the cfg keyword, the quoted MAC and a one-byte sequence number, then appends a checksum. The
 * static fields head and sequence are shared by all callers: head is prepended to do commands, and
 * sequence grows by one per packet.
 */
package com.allavio.udplibrary.constant;

import android.text.TextUtils;

import com.allavio.udplibrary.data.WifiModel;
import com.allavio.udplibrary.util.ByteUtil;

/**
 * head is public and mutable, so assigning it changes every later getDoCommand output; sequence is
 * read and written only by udpProtocol.
 */
public class Command {

    /**
     * 固定字头
     */
    public static byte[] head = new byte[]{};
    /**
     * 每次+1
     */
    public static int sequence = 0;

    /**
     * 获得参数命令
     */
    public static byte[] getParameterCommand(String cmd) {
        // The result equals cmd.getBytes() in the platform default charset, because the first
        // merge starts from an empty array and the second appends an empty one.
        byte[] mergeBytes = new byte[0];
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, cmd.getBytes());
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, new byte[0]);
        return mergeBytes;
    }


    /**
     * WIFI信息获取命令
     */
    public static byte[] getWifiInfo() {
        return new byte[]{};
    }

    /**
     * 修改WIFI信息命令
     */
    public static byte[] setWifiInfo() {
        return new byte[]{};
    }

    /**
     * 获得参数指令
     * <p>
     * <br>顺序为: "getkey" 指令头, param, 参数索引, paramValue
     *
     * @param header     参数索引
     * @param param      参数索引前的单字节
     * @param paramValue 末尾的单字节
     */
    public static byte[] getKey(byte[] header, int param, int paramValue) {
        // Layout is the 15 fixed prefix bytes, param as one byte, header, then paramValue as one
        // byte; for example, a 2-byte header gives 15 + 1 + 2 + 1 = 19 bytes.
        byte[] mergeBytes;
        byte[] command = new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x67, 0x65, 0x74, 0x6b, 0x65, 0x79, 0x0D, 0x0A};

        // The (byte) casts keep only the low 8 bits, so param or paramValue above 255 wraps.
        mergeBytes = ByteUtil.mergeBytes(command, new byte[]{(byte) param});
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, header);
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, new byte[]{(byte) paramValue});
        return mergeBytes;
    }

    /**
     * 设置参数指令
     * <p>
     * <br>顺序为: "setkey" 指令头, param, 参数索引, 参数长度, 参数内容
     *
     * @param header     参数索引
     * @param param      参数索引前的单字节
     * @param paramValue 参数内容
     */
    public static byte[] setKey(byte[] header, int param, byte[] paramValue) {
        // Has the same 15-byte layout as getKey's prefix with different fixed bytes, followed by
        // param, header, a length byte and then the value itself.
        byte[] mergeBytes;
        byte[] command = new byte[]{0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x73, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A,};
        mergeBytes = ByteUtil.mergeBytes(command, new byte[]{(byte) param});
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, header);
        // The length is one byte, so values over 255 bytes wrap (256 becomes 0), and lengths 128
        // to 255 are stored as negative Java bytes with the same 8 bits; a 4-byte value gives
        // length byte 4.
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, new byte[]{(byte) paramValue.length});
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, paramValue);
        return mergeBytes;
    }

    /**
     * 保存配置信息命令
     */
    public static byte[] saveParam() {
        // Adds no bytes wherever it is merged, so in getEthCMD and getWifiCMD the reset do command
        // directly follows the last setKey block.
        return new byte[]{};

    }

    /**
     * 生成 do 命令（如重启打印机）
     */
    public static byte[] getDoCommand(String param) {
        byte[] mergeBytes;
        // head comes first, then a four-byte opener, the param text and a three-byte closer; with
        // head empty, RESET_PRINTER's 13 characters give 4 + 13 + 3 = 20 bytes.
        mergeBytes = ByteUtil.mergeBytes(head, new byte[]{0x64, 0x6F, 0x20, 0x22});
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, param.getBytes());
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, new byte[]{0x22, 0x0d, 0x0a});
        return mergeBytes;
    }

    /**
     * 获取打印机视觉命令
     */
    public static byte[] getPrinterVisionCommand() {
        return new byte[]{};
    }

    /**
     * 获取打印机升级模式命令
     */
    public static byte[] getUpgradeModeCommand() {
        return new byte[]{};
    }

    /**
     * 版本查看命令
     */
    public static byte[] getVersionTest() {
        return new byte[]{0x1D, 0x65};
    }

    /**
     * 下载命令
     */
    public static byte[] getDownloadCommand() {
        return new byte[]{0x12, 0x46};
    }

    /**
     * UDP 封包: "cfg" + 带引号的 macAddress + 序号 + cmd + 校验和
     */
    public static byte[] udpProtocol(String macAddress, byte[] cmd) {
        // Incremented before use, so the first packet carries 1. The int keeps growing, but only
        // its low byte is sent, so 256 goes out as 0 and 257 as 1.
        sequence += 1;
        byte[] key = PrinterKey.CFG.getBytes();
        // The MAC is wrapped in literal double quotes exactly as given; a null macAddress becomes
        // the text null through string concatenation.
        byte[] macKey = ("\"" + macAddress + "\"").getBytes();
        byte[] sequenceByte = new byte[]{(byte) sequence};
        byte[] mergeBytes = new byte[0];
        byte[] trail = new byte[0];
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, key);
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, macKey);
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, sequenceByte);
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, cmd);
        // accumulateAndShift runs over the prefix, quoted MAC, sequence and cmd only, so the
        // checksum never covers itself; the cast keeps the low 8 bits of its result.
        int sum = ByteUtil.accumulateAndShift(mergeBytes);
        trail = ByteUtil.mergeBytes(trail, new byte[]{(byte) sum});
        // The packet is rebuilt from the same parts with the checksum appended, giving cfg, quoted
        // MAC, sequence, cmd, checksum.
        mergeBytes = new byte[0];
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, key);
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, macKey);
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, sequenceByte);
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, cmd);
        mergeBytes = ByteUtil.mergeBytes(mergeBytes, trail);
        return mergeBytes;
    }

    /**
     * 获取有线网络设置命令
     */
    public static byte[] getEthCMD(boolean checkState, String ip, String subNetMask, String gateway) {
        byte[] cmd = new byte[0];
        try {
            // The DHCP block is always emitted first, whatever the address fields hold.
            byte[] key = ByteUtil.intTo2BytesL(PrinterKey.ETH_DHCP);
            byte[] paramValue = new byte[]{
                    (byte) (checkState ? 1 : 0)
            };
            byte[] mergeBytes = Command.setKey(key, 1, paramValue);
            cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
            // Each address block is added only when its string is non-empty; a null ip, subNetMask
            // or gateway throws on isEmpty and lands in the catch.
            if (!ip.isEmpty()) {
                key = ByteUtil.intTo2BytesL(PrinterKey.ETH_IP);
                paramValue = ByteUtil.ipToBytes(ip);
                mergeBytes = Command.setKey(key, 1, paramValue);
                cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
            }
            if (!subNetMask.isEmpty()) {
                key = ByteUtil.intTo2BytesL(PrinterKey.ETH_SUBNET_MASK);
                paramValue = ByteUtil.ipToBytes(subNetMask);
                mergeBytes = Command.setKey(key, 1, paramValue);
                cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
            }
            if (!gateway.isEmpty()) {
                key = ByteUtil.intTo2BytesL(PrinterKey.ETH_GATEWAY);
                paramValue = ByteUtil.ipToBytes(gateway);
                mergeBytes = Command.setKey(key, 1, paramValue);
                cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
            }
            cmd = ByteUtil.mergeBytes(cmd, Command.saveParam());
            // The payload ends with saveParam's bytes and the do command naming RESET_PRINTER,
            // after all setKey blocks.
            cmd = ByteUtil.mergeBytes(cmd, Command.getDoCommand(PrinterKey.RESET_PRINTER));
        } catch (Exception e) {

        }
        // Any exception is swallowed and the bytes merged so far are returned; for example, a
        // gateway that fails conversion leaves the DHCP, IP and mask blocks without the trailing
        // reset command.
        return cmd;

    }

    /**
     * 获取有线是否启用DHCP
     */
    public static byte[] ethDHCP(boolean checkState) {
        // True gives value byte 1 and false gives 0; there is no try, unlike the address builders
        // below.
        byte[] key = ByteUtil.intTo2BytesL(PrinterKey.ETH_DHCP);
        byte[] paramValue = new byte[]{
                (byte) (checkState ? 1 : 0)
        };
        return setKey(key, 1, paramValue);
    }

    /**
     * 获取有线ip地址设置
     */
    public static byte[] ethIp(String ip) {
        // Returns null instead of throwing when key or address encoding fails; ethSubnetMask and
        // ethGateway follow the same rule.
        try {
            byte[] key = ByteUtil.intTo2BytesL(PrinterKey.ETH_IP);
            byte[] paramValue = ByteUtil.ipToBytes(ip);
            return Command.setKey(key, 1, paramValue);
        } catch (Exception e) {

        }
        return null;

    }

    /**
     * 获取有线子网掩码设置
     */
    public static byte[] ethSubnetMask(String subNetMask) {
        try {
            byte[] key = ByteUtil.intTo2BytesL(PrinterKey.ETH_SUBNET_MASK);
            byte[] paramValue = ByteUtil.ipToBytes(subNetMask);
            return Command.setKey(key, 1, paramValue);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 获取有线网关
     */
    public static byte[] ethGateway(String gateway) {
        try {
            byte[] key = ByteUtil.intTo2BytesL(PrinterKey.ETH_GATEWAY);
            byte[] paramValue = ByteUtil.ipToBytes(gateway);
            return Command.setKey(key, 1, paramValue);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取WIFI模式设置
     */
    public static byte[] getWifiCMD(WifiModel wifiModel) {
        byte[] cmd = new byte[0];
        try {
            byte[] key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_MODE);
            // The mode byte is 1 for AP and 2 for anything else; the same AP test is repeated
            // below to choose which block set follows.
            byte[] paramValue = new byte[]{(byte) (wifiModel.getModel().equals(PrinterKey.AP) ? 1 : 2)};
            byte[] mergeBytes = Command.setKey(key, 1, paramValue);
            cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
            if (wifiModel.getModel().equals(PrinterKey.AP)) {
                key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_AP_SSID);
                paramValue = ByteUtil.strToByte(wifiModel.getApName(), 32);
                mergeBytes = Command.setKey(key, 1, paramValue);
                cmd = ByteUtil.mergeBytes(cmd, mergeBytes);

                key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_AP_IP);
                paramValue = ByteUtil.ipToBytes(wifiModel.getApIP());
                mergeBytes = Command.setKey(key, 1, paramValue);
                cmd = ByteUtil.mergeBytes(cmd, mergeBytes);

                key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_PWD_REQUIRE);
                // The first EncryptionMode entry is sent as 0 and any other AP mode as 3, the same
                // mapping as PrinterHelp.wifiApEncrypt.
                paramValue = wifiModel.getApEncryptionMode().equals(PrinterKey.EncryptionMode[0]) ? new byte[]{0} : new byte[]{3};
                mergeBytes = Command.setKey(key, 1, paramValue);
                cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
                // The AP password block is skipped when the mode is the first EncryptionMode entry
                // or the password is empty.
                if (wifiModel.getApEncryptionMode().equals(PrinterKey.EncryptionMode[0]) || wifiModel.getApPassword().isEmpty()) {
                } else {
                    key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_AP_PWD);
                    paramValue = ByteUtil.strToByte(wifiModel.getApPassword(), 32);
                    mergeBytes = Command.setKey(key, 1, paramValue);
                    cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
                }
            } else {
                // In STA mode an empty SSID is left out, but the DHCP flag block is always sent.
                if (!wifiModel.getStaName().isEmpty()) {
                    key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_SSID);
                    paramValue = ByteUtil.strToByte(wifiModel.getStaName(), 32);
                    mergeBytes = Command.setKey(key, 1, paramValue);
                    cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
                }

                key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_DHCP_ENABLE);
                paramValue = wifiModel.isDhcp() ? new byte[]{1} : new byte[]{0};
                mergeBytes = Command.setKey(key, 1, paramValue);
                cmd = ByteUtil.mergeBytes(cmd, mergeBytes);

                // Static IP, gateway and netmask go out only with DHCP off, in that order; one
                // that fails conversion ends the build early through the catch.
                if (!wifiModel.isDhcp()) {
                    key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_STA_IP);
                    paramValue = ByteUtil.ipToBytes(wifiModel.getStaIP());
                    mergeBytes = Command.setKey(key, 1, paramValue);
                    cmd = ByteUtil.mergeBytes(cmd, mergeBytes);

                    key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_GATEWAY);
                    paramValue = ByteUtil.ipToBytes(wifiModel.getStaGateway());
                    mergeBytes = Command.setKey(key, 1, paramValue);
                    cmd = ByteUtil.mergeBytes(cmd, mergeBytes);

                    key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_NETMASK);
                    paramValue = ByteUtil.ipToBytes(wifiModel.getStaNetmask());
                    mergeBytes = Command.setKey(key, 1, paramValue);
                    cmd = ByteUtil.mergeBytes(cmd, mergeBytes);

                }
                String staEncryption = wifiModel.getStaEncryptionMode();
                // TextUtils.isEmpty treats null and empty alike, so a missing STA encryption mode
                // omits both the encryption and password blocks.
                if (!TextUtils.isEmpty(staEncryption)) {
                    int encryptionIndex = ByteUtil.getStaEncryptionIndex(staEncryption, PrinterKey.EncryptionMode);
                    key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_PWD_REQUIRE);
                    paramValue = new byte[]{(byte) encryptionIndex};
                    mergeBytes = Command.setKey(key, 1, paramValue);
                    cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
                    // A password block follows only when the looked-up encryption index is
                    // non-zero.
                    if (encryptionIndex != 0) {
                        key = ByteUtil.intTo2BytesL(PrinterKey.WIFI_STA_PWD);
                        paramValue = ByteUtil.strToByte(wifiModel.getStaPassword(), 32);
                        mergeBytes = Command.setKey(key, 1, paramValue);
                        cmd = ByteUtil.mergeBytes(cmd, mergeBytes);
                    }
                }
            }
            cmd = ByteUtil.mergeBytes(cmd, Command.saveParam());
            cmd = ByteUtil.mergeBytes(cmd, Command.getDoCommand(PrinterKey.RESET_PRINTER));
        } catch (Exception e) {

        }
        // As in getEthCMD, an exception returns the blocks merged so far; a null wifiModel or
        // getModel() fails before any merge and yields an empty array.
        return cmd;
    }


}
