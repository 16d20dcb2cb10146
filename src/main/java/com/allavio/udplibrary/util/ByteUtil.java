package com.allavio.udplibrary.util;

import android.util.Log;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ByteUtil {

    public static String byteToHex(byte[] bytes) {
        // Each byte adds three characters, so the initial capacity is only a hint and the builder
        // grows. Output keeps a trailing space, e.g. {0x0A,(byte)0xFF} gives "0A FF ".
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString();
    }

    public static String byteToHex(byte data) {
        // Formatter treats a negative byte as unsigned, so (byte)0xFF prints "FF", not "FFFFFFFF".
        return String.format("%02X", data);
    }

    public static void logcat(final String msg) {
        Log.d("Print", msg);
    }

    // 合并两个字节数组
    public static byte[] mergeBytes(byte[] array1, byte[] array2) {
        // A call with exactly two arrays resolves to this fixed-arity overload rather than the
        // varargs one. A null argument throws NullPointerException.
        byte[] result = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    public static String getTime(){
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");//设置日期格式
        return sdf.format(new Date(System.currentTimeMillis()));
    }


    public static byte[] mergeBytes(byte[]... arrays) {
        // 计算数组总长度
        int totalLength = 0;
        // The first pass sizes the result so the second pass copies without resizing. With no
        // arguments the result is an empty array.
        for (int i = 0; i < arrays.length; i++) {
            totalLength += arrays[i].length;
        }
        // 创建结果数组
        byte[] result = new byte[totalLength];
        // 复制每个数组的内容到结果数组中
        int currentIndex = 0;
        for (int i = 0; i < arrays.length; i++) {
            byte[] array = arrays[i];
            System.arraycopy(array, 0, result, currentIndex, array.length);
            currentIndex += array.length;
        }
        return result;
    }

    /**
     * 将以"."分隔的字符串解析成字节数组（逆序存放），适用于解析IP/Gateway等参数
     * @param str 字符串
     * @param count 分段数量，也是返回数组的长度
     * @return 字节数组，字符串为空或分段数量不符时返回null
     */
    public static byte[] parameterStrToBytes(String str,int count) {
        // A null str throws NullPointerException here, since only the empty case is handled.
        if (str.isEmpty()){
            return null;
        }
        // split drops trailing empty parts, so "1.2.3." yields three parts and passes a count of
        // 3.
        String[] parameters = str.split("\\.");
        if (parameters.length != count) {
            return null;
        }
        byte[] params = new byte[count];

        for (int i = 0; i < count; i++) {
            // Parts are read from the end to reverse their order. The cast keeps only the low 8
            // bits, so "256" becomes 0, and non-numeric text throws NumberFormatException.
            params[i] = (byte) Integer.parseInt(parameters[count - 1 - i]);
        }
        return params;
    }

    //IP字节数组转换成String
    public static String bytesToIP(byte[] ipBytes) {
        // 检查输入是否合法
        if (ipBytes == null || ipBytes.length != 4) {
            return "";
        }
        // Masking with 0xFF prints bytes as 0–255, so (byte)0xC0 prints 192 rather than -64.
        return (ipBytes[3] & 0xFF) + "." +
                (ipBytes[2] & 0xFF) + "." +
                (ipBytes[1] & 0xFF) + "." +
                (ipBytes[0] & 0xFF);
    }

    //int转换成两个字节
    public static byte[] intTo2BytesL(int value) {
        // 转换为低字节序的字节数组
        byte[] bytes = new byte[2];
        // Only the low 16 bits survive: 0x1234 gives {0x34,0x12}, and 0x11234 gives the same
        // bytes.
        bytes[0] = (byte) (value & 0xFF);         // 最低有效字节
        bytes[1] = (byte) ((value >> 8) & 0xFF);  // 高位字节
        return bytes;
    }

    /**
     * 将 int 数值转换为长度为4的byte数组,低位在低
     * @param value 要转换的int值
     * @return byte数组
     */
    public static byte[] intTo4BytesL(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value & 0xFF);         // 最低有效字节
        bytes[1] = (byte) ((value >> 8) & 0xFF);
        bytes[2] = (byte) ((value >> 16) & 0xFF);
        bytes[3] = (byte) ((value >> 24) & 0xFF); // 最高有效字节
        return bytes;
    }

    /**
     * Unsigned byte sum, low 8 bits, halved: {0x80,0x90} gives 272, masked to 16, shifted to 8.
     * The result is always between 0 and 127.
     */
    public static int accumulateAndShift(byte[] byteArray) {
        if (byteArray == null || byteArray.length == 0) {
            throw new IllegalArgumentException("Input byte array must not be null or empty.");
        }
        int sum = 0;
        for (byte b : byteArray) {
            sum += (b & 0xFF); // 确保转化为无符号整数
        }
        sum &= 0xFF; // 只保留低8位
        return sum >> 1; // 右移1位
    }

    /**
     * 将IP地址转换为字节数组
     *
     * @param ipAddress 要转换的字符串形式的IP地址
     * @return 转换为字节数组的IP地址，如果为空或失败则返回null
     */
    public static byte[] ipToBytes(String ipAddress) {
        try {
            if (ipAddress == null || ipAddress.isEmpty()) {
                throw new IllegalArgumentException("IP address must not be null or empty.");
            }
            // 使用InetAddress类的getByName方法来获取InetAddress对象
            InetAddress inetAddress = InetAddress.getByName(ipAddress);
            // 通过InetAddress对象获取字节数组
            return inetAddress.getAddress();
        } catch (Exception e) {
            // 异常被忽略，返回null
        }
        // Any failure, including null or empty input, ends here with null.
        return null;
    }

    /**
     * 字符串转byte数组，不够数组的长度使用0x00填充
     */
    public static byte[] strToByte(String str, int length) {
        byte[] dest = new byte[length];
        // Uses the platform default charset, so multi-byte characters take more than one slot.
        byte[] source = str.getBytes();
        // Text longer than length is not copied at all, leaving an all-zero field. Shorter text is
        // zero-padded: "ab" with length 4 gives {0x61,0x62,0,0}.
        if (source.length <=length){
            System.arraycopy(source, 0, dest, 0, source.length);
        }
        return dest;
    }

    /**
     * 获取字符数组索引
     * @param value APP存储的数据
     * @param list 机器提供的数据
     * @return 第一个相等元素的索引，找不到时返回0
     */
    public static int getStaEncryptionIndex(String value, String[] list){
        // A match at position 0 and no match both return 0, so callers cannot tell them apart. A
        // null element in list throws NullPointerException.
        int index=0;
        for (int i = 0; i < list.length; i++) {
            if (list[i].equals(value)){
                index=i;
                break;
            }
        }
        return index;
    }
}
