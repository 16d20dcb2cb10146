/*
 * Holds the protocol constants used to build packets: the discovery query text, the cfg packet
 * prefix, the reset do-command name, and the integer keys that Command and PrinterHelp encode with
 * intTo2BytesL and pass to setKey.
 */
package com.allavio.udplibrary.constant;

public class PrinterKey {
    //获取打印机广播
    public static final String PRINTER_MESSAGE = "getval \"printer_message\"";

    /**
     * key值名称
     */
    //配置命令前缀
    public static final String CFG = "cfg";
    //打印机重启
    public static final String RESET_PRINTER = "reset_printer";
    //启用有线DHCP
    public static final int ETH_DHCP = 100;
    //设置IP地址
    public static final int ETH_IP = 101;
    //设置子网掩码
    public static final int ETH_SUBNET_MASK = 102;
    //设置网关地址
    public static final int ETH_GATEWAY = 103;

    //设置WIFI模式
    public static final int WIFI_MODE = 120;
    //设置加密方式
    public static final int WIFI_PWD_REQUIRE = 121;
    //设置AP_SSID
    public static final int WIFI_AP_SSID = 122;
    //设置AP模式密码
    public static final int WIFI_AP_PWD = 123;
    //设置STA模式SSID
    public static final int WIFI_SSID = 124;
    //设置STA模式密码
    public static final int WIFI_STA_PWD = 125;
    //设置AP模式IP
    public static final int WIFI_AP_IP = 128;
    //设置STA模式IP
    public static final int WIFI_STA_IP = 129;
    //设置WIFI是否启用动态ip
    public static final int WIFI_DHCP_ENABLE = 130;
    //设置STA模式网关
    public static final int WIFI_GATEWAY = 133;
    //设置STA模式子网掩码
    public static final int WIFI_NETMASK = 134;

    /**
     * Compared against a model string in PrinterHelp.wifiModel and Command.getWifiCMD to choose
     * mode byte 1 over 2.
     */
    public static final String AP = "";
    /**
     * Searched by getStaEncryptionIndex; in getWifiCMD's AP branch, entry 0 selects value 0 and
     * suppresses the password block.
     */
    public static final String[] EncryptionMode = {"", "", "", "", "", "", "", "", "", ""};
}
