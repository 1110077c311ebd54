/*
 * Computes a file's MD5 as lower-case hex and compares it with an expected value. isValidate calls
 * getFileMD5String, which streams the file through one shared MessageDigest; bufferToHex and
 * appendHexPair then turn the 16-byte digest into 32 hex characters.
 */
package com.tordeza.support.robust;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Set once in the static block; if MD5 is unavailable it stays null, getFileMD5String then
     * throws, and isValidate turns that into false.
     */
    protected static MessageDigest messagedigest = null;

    static {
        try {
            messagedigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String getFileMD5String(File file) throws IOException {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 5877)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 5877);
        }
        InputStream fis;
        fis = new FileInputStream(file);
        try {
            // Clears any state left by an earlier or failed hash before this file is fed in.
            messagedigest.reset();
            byte[] buffer = new byte[1024];
            int numRead = 0;
            // read returns -1 at end of stream, which ends the loop.
            while ((numRead = fis.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, numRead);
            }
            return bufferToHex(messagedigest.digest());
        } finally {
            fis.close();
        }
    }

    /**
     * True only when both digests match ignoring case, so an expected "AB12…" matches a computed
     * "ab12…"; a missing file, read error or null targetMd5 throws inside the try and yields
     * false.
     */
    public static boolean isValidate(File file, String targetMd5) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{file, targetMd5}, null, changeQuickRedirect, true, 5878)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{file, targetMd5}, null, changeQuickRedirect, true, 5878)).booleanValue();
        }
        try {
            // 获取文件的md5值
            String md5 = getFileMD5String(file);
            Log.d("md5Util", "文件MD5 = " + md5 + "  targetMd5=" + targetMd5);
            return TextUtils.equals(md5.toLowerCase(), targetMd5.toLowerCase());
        } catch (Exception e) {
            Log.d("md5Util", "MD5校验失败：" + e.getMessage());
        }
        return false;
    }

    private static String bufferToHex(byte bytes[]) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, 5879)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, 5879);
        }
        return bufferToHex(bytes, 0, bytes.length);
    }

    private static String bufferToHex(byte bytes[], int m, int n) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bytes, new Integer(m), new Integer(n)}, null, changeQuickRedirect, true, 5880)) {
            return (String) PatchProxy.accessDispatch(new Object[]{bytes, new Integer(m), new Integer(n)}, null, changeQuickRedirect, true, 5880);
        }
        // Two characters per byte, so a 16-byte MD5 digest produces 32 characters.
        StringBuffer stringbuffer = new StringBuffer(2 * n);
        int k = m + n;
        for (int l = m; l < k; l++) {
            appendHexPair(bytes[l], stringbuffer);
        }
        return stringbuffer.toString();
    }

    private static void appendHexPair(byte bt, StringBuffer stringbuffer) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Byte(bt), stringbuffer}, null, changeQuickRedirect, true, 5881)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(bt), stringbuffer}, null, changeQuickRedirect, true, 5881);
            return;
        }
        // The high nibble comes first: byte 0x3C gives '3' then 'c'. Masking keeps negative bytes
        // in range, so -1 becomes 0xF0 >> 4 = 15 and gives 'f', 'f'.
        char c0 = hexDigits[(bt & 0xf0) >> 4];
        char c1 = hexDigits[bt & 0xf];
        stringbuffer.append(c0);
        stringbuffer.append(c1);
    }
}
