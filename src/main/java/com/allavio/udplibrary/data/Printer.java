/*
 * Holds one printer's details as eleven public, mutable strings taken from its broadcast reply;
 * even the DHCP flag stays text, and mac is the value commands are keyed on.
 */
package com.allavio.udplibrary.data;

/**
 * 打印机信息 实体类，由打印机的广播回复构造
 */
public class Printer {

    public String name;        //打印机名称
    public String model;       //机器型号
    public String mac;         //MAC，命令的key
    public String ip;          //IP地址
    public String subnetMask;  //子网掩码
    public String gateway;     //网关
    public String dhcp;        //是否开启动态IP
    public String wifiMode;    //WIFI模式
    public String ssid;        //WIFI名称
    public String wifiIp;      //WIFI IP
    public String version;     //固件版本

    /**
     * Arguments follow the field order exactly, and the getPrinter test checks the fields in this
     * same order, so reordering parameters would silently swap values between fields.
     */
    public Printer(String name, String model, String mac, String ip, String subnetMask, String gateway,
                   String dhcp, String wifiMode, String ssid, String wifiIp, String version) {
        this.name = name;
        this.model = model;
        this.mac = mac;
        this.ip = ip;
        this.subnetMask = subnetMask;
        this.gateway = gateway;
        this.dhcp = dhcp;
        this.wifiMode = wifiMode;
        this.ssid = ssid;
        this.wifiIp = wifiIp;
        this.version = version;
    }
}
