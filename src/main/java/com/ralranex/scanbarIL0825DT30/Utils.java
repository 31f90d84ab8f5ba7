package com.ralranex.scanbarIL0825DT30;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.InputDevice;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * Static helpers that read facts of the device the app runs on, for the Additional and About pages.
 */
public class Utils {

    public static String getMemoryUsage() {
        Runtime rt = Runtime.getRuntime();
        // Used heap is total minus free, and integer division drops the remainder: (10,485,760 −
        // 4,194,304) / 1,048,576 gives 6.
        long usedMB = (rt.totalMemory() - rt.freeMemory()) / (1024 * 1024);
        long maxMB = rt.maxMemory() / (1024 * 1024);
        return usedMB + " MB / " + maxMB + " MB";
    }

    public static boolean getWIFIStatus(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**
     * The hardware address of wlan0 as "AA:BB:CC:DD:EE:FF"; empty when there is none.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 counts, and the first interface of that name decides the result even
                // when it has no hardware address.
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) return "";
                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    if (res.length() > 0) res.append(':');
                    // %02X keeps the leading zero and upper case: 0x0A gives "0A", and a negative
                    // byte such as -1 gives "FF".
                    res.append(String.format("%02X", b));
                }
                return res.toString();
            }
        } catch (SocketException ex) {
            // no interfaces to read: no address
        }
        return "";
    }

    /**
     * The first non-loopback address, IPv4 when useIPv4 is true, else IPv6 without its zone;
     * empty when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    boolean isIPv4 = addr instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        String sAddr = addr.getHostAddress();
                        // An IPv6 zone is cut off: "fe80::1%wlan0" gives "fe80::1".
                        int zone = sAddr.indexOf('%');
                        return zone < 0 ? sAddr : sAddr.substring(0, zone);
                    }
                }
            }
        } catch (SocketException ex) {
            // no interfaces to read: no address
        }
        return "";
    }

    public static String getSerialNumber() {
        return Build.SERIAL;
    }

    /**
     * "SCAN" when an input device whose name mentions a scanner is attached, else "NOSCAN".
     */
    public static String getScannerStatusStr() {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // The match ignores case, so "Barcode Scanner" counts; an id whose device is gone
            // gives null and is skipped.
            if (device != null && device.getName().toLowerCase().contains("scan")) return "SCAN";
        }
        return "NOSCAN";
    }

    public static boolean getHardKBStatus(Context context) {
        // True when a keyboard type is reported, whether or not it is hidden.
        return context.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS;
    }

    public static boolean isHardKB(Context context) {
        // True only while the keyboard is exposed; an undefined state counts as false.
        return context.getResources().getConfiguration().hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    /**
     * True when a physical (not virtual) alphabetic keyboard is among the input devices.
     */
    public static boolean isHardKB3(Context context) {
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            // Virtual keyboards are skipped because they are present even without hardware.
            if (device != null && !device.isVirtual()
                    && device.getKeyboardType() == InputDevice.KEYBOARD_TYPE_ALPHABETIC) return true;
        }
        return false;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    public static boolean getIsDT30() {
        // A substring match, so "TC-DT30" counts.
        return Build.MODEL.contains("DT30");
    }
}
