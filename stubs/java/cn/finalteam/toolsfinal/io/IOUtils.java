/*
 * Stand-in for ToolsFinal's IOUtils (utility library, not served by the registry).
 * Written from the app's callers: read a stream into a string, copy a stream into another.
 */
package cn.finalteam.toolsfinal.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    public static String toString(InputStream input, String encoding) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        copy(input, bytes);
        return bytes.toString(encoding);
    }

    /** Copies until the end of input; returns the number of bytes copied. */
    public static int copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int total = 0;
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
            total += count;
        }
        return total;
    }
}
