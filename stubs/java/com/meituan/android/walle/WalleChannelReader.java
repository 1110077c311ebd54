/*
 * Stand-in for Meituan Walle's WalleChannelReader (channel packaging library, not served by the
 * registry). Written from the app's callers: reads the channel written into the installed APK's
 * signing block (APK Signature Scheme v2 block, ID-value pair 0x71777777 holding JSON with a
 * "channel" key). Without such an entry (or an APK) there is no channel.
 */
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return getChannel(context, null);
    }

    public static String getChannel(Context context, String defaultChannel) {
        ApplicationInfo info = context.getApplicationInfo();
        String apk = info == null ? null : info.sourceDir;
        if (apk == null || !new File(apk).isFile()) {
            return defaultChannel;
        }
        try {
            String json = readChannelBlock(new File(apk));
            if (json == null) {
                return defaultChannel;
            }
            String channel = new JSONObject(json).optString("channel", null);
            return channel == null ? defaultChannel : channel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    /** The channel pair's value, or null when the APK has no signing block or no channel pair. */
    static String readChannelBlock(File apk) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long length = file.length();
            // End of central directory: 22 bytes plus a comment of up to 65535 bytes.
            int tail = (int) Math.min(length, 22 + 0xffff);
            ByteBuffer end = read(file, length - tail, tail);
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (end.getInt(i) == EOCD_SIGNATURE) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long centralDirectory = end.getInt(eocd + 16) & 0xffffffffL;
            if (centralDirectory < 32) {
                return null;
            }
            // The signing block ends right before the central directory with its size and magic.
            ByteBuffer footer = read(file, centralDirectory - 24, 24);
            byte[] magic = new byte[16];
            footer.position(8);
            footer.get(magic);
            if (!SIGNING_BLOCK_MAGIC.equals(new String(magic, Charset.forName("US-ASCII")))) {
                return null;
            }
            long blockSize = footer.getLong(0);
            // The block is its size (8 bytes, not counted), the pairs, the size again and the magic.
            long pairsStart = centralDirectory - blockSize;
            long pairsEnd = centralDirectory - 24;
            if (blockSize < 24 || pairsStart < 8 || pairsEnd - pairsStart > Integer.MAX_VALUE) {
                return null;
            }
            ByteBuffer pairs = read(file, pairsStart, (int) (pairsEnd - pairsStart));
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                if (pairLength < 4 || pairLength > pairs.remaining()) {
                    return null;
                }
                int id = pairs.getInt();
                int valueLength = (int) pairLength - 4;
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLength];
                    pairs.get(value);
                    return new String(value, Charset.forName("UTF-8"));
                }
                pairs.position(pairs.position() + valueLength);
            }
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws Exception {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
