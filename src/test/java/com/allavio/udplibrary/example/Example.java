/*
 * Prints as hex the commands an app would send over UDP to one printer, without opening a socket.
 * It takes the MAC and the IP as its two arguments and fails with an index error if either is
 * missing.
 */
package com.allavio.udplibrary.example;

import com.allavio.udplibrary.PrinterHelp;
import com.allavio.udplibrary.constant.Command;
import com.allavio.udplibrary.constant.PrinterKey;
import com.allavio.udplibrary.data.WifiModel;
import com.allavio.udplibrary.util.ByteUtil;

/**
 * 示例：打印一个App要用UDP发给打印机的命令，本身不发送
 * <p>
 * 参数: 打印机的MAC(命令的key) 和 IP地址
 */
public class Example {

    public static void main(String[] args) {
        String mac = args[0];
        String ip = args[1];

        WifiModel wifiModel = new WifiModel();
        wifiModel.setModel(PrinterKey.AP);
        wifiModel.setApName("Printer");
        wifiModel.setApIP(ip);
        wifiModel.setApEncryptionMode(PrinterKey.EncryptionMode[0]);

        System.out.println("search:        " + ByteUtil.byteToHex(PrinterHelp.search()));
        System.out.println("ethIp:         " + ByteUtil.byteToHex(PrinterHelp.ethIp(mac, ip)));
        // The getWifiCMD output is unframed, while ethIp, saveParam and resetPrinter come wrapped
        // with the MAC; saveParam and resetPrinter each take the next sequence number.
        System.out.println("getWifiCMD:    " + ByteUtil.byteToHex(Command.getWifiCMD(wifiModel)));
        System.out.println("saveParam:     " + ByteUtil.byteToHex(PrinterHelp.saveParam(mac)));
        System.out.println("resetPrinter:  " + ByteUtil.byteToHex(PrinterHelp.resetPrinter(mac)));
    }
}
