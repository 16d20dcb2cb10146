/*
 * Mutable holder for one device's network settings: model, access-point and station names,
 * addresses, encryption modes, passwords, MAC, DHCP flag, and station gateway and netmask. Every
 * field is public and also has a getter and setter, so callers may fill it either way. Nothing is
 * checked or converted here, so any value, including null, is stored exactly as given. toString
 * builds a single-line dump of the fields for logging.
 */
package com.allavio.udplibrary.data;

/**
 * 参数配置 模型类
 */
public class WifiModel {

    public String model;       //机器型号
    public String apName;      //P1 AP名称
    public String staName;     //P2 STA名称

    /**
     * Primitive flag, so a new instance reports DHCP as off (false) until it is set; the String
     * fields start as null.
     */
    public boolean dhcp;       //是否开启动态IP

    public String apIP;        // AP IP
    public String staIP;       //STA IP
    public String apEncryptionMode;         // AP加密模式
    public String staEncryptionMode;         // STA加密模式
    public String apPassword;      // 密码
    public String staPassword;      // 密码
    public String mac;      //MAC

    /**
     * The station gateway and netmask are stored as text with no format check, in the same way as
     * the IP fields above.
     */
    public String staGateway;
    public String staNetmask;

    public String getStaGateway() {
        return staGateway;
    }

    public void setStaGateway(String staGateway) {
        this.staGateway = staGateway;
    }

    public String getStaNetmask() {
        return staNetmask;
    }

    public void setStaNetmask(String staNetmask) {
        this.staNetmask = staNetmask;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getApName() {
        return apName;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public String getStaName() {
        return staName;
    }

    public void setStaName(String staName) {
        this.staName = staName;
    }

    public boolean isDhcp() {
        return dhcp;
    }

    public void setDhcp(boolean dhcp) {
        this.dhcp = dhcp;
    }

    public String getApIP() {
        return apIP;
    }

    public void setApIP(String apIP) {
        this.apIP = apIP;
    }

    public String getStaIP() {
        return staIP;
    }

    public void setStaIP(String staIP) {
        this.staIP = staIP;
    }

    public String getApEncryptionMode() {
        return apEncryptionMode;
    }

    public void setApEncryptionMode(String apEncryptionMode) {
        this.apEncryptionMode = apEncryptionMode;
    }

    public String getStaEncryptionMode() {
        return staEncryptionMode;
    }

    public void setStaEncryptionMode(String staEncryptionMode) {
        this.staEncryptionMode = staEncryptionMode;
    }

    public String getApPassword() {
        return apPassword;
    }

    public void setApPassword(String apPassword) {
        this.apPassword = apPassword;
    }


    public String getStaPassword() {
        return staPassword;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword;
    }

    /**
     * The accessor pair uses the upper-case name MAC, while the field it reads and writes is the
     * lower-case mac.
     */
    public String getMAC() {
        return mac;
    }

    public void setMAC(String MAC) {
        this.mac = MAC;
    }

    /**
     * The passwords appear in plain text in this output, so anything that logs the model also logs
     * them. Unset String fields are printed as null inside the quotes.
     */
    @Override
    public String toString() {
        return "WifiModel{" +
                "model='" + model + '\'' +
                ", apName='" + apName + '\'' +
                ", staName='" + staName + '\'' +
                ", dhcp=" + dhcp +
                ", apIP='" + apIP + '\'' +
                ", staIP='" + staIP + '\'' +
                ", apEncryptionMode='" + apEncryptionMode + '\'' +
                ", staEncryptionMode='" + staEncryptionMode + '\'' +
                ", staEncryptionMethod='" + null + '\'' +
                ", apPassword='" + apPassword + '\'' +
                ", StaPassword='" + staPassword + '\'' +
                ", staGroupID='" + null + '\'' +
                ", MAC='" + mac + '\'' +
                '}';
    }
}
