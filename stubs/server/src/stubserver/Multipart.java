/*
 * Part of the backend stand-in (stubs/server): reads a multipart/form-data body into the
 * request's params (text fields) and files (file fields).
 */
package stubserver;

import java.nio.charset.StandardCharsets;

/**
 * Splits a multipart body at each boundary; parts whose headers carry a filename go to files as
 * bytes, other named parts to params decoded as UTF-8.
 */
class Multipart {
    static void parse(byte[] body, String type, BackendServer.Request r) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int pos = text.indexOf(boundary);
        while (pos >= 0) {
            int headStart = pos + boundary.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf(boundary, headStart);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = text.substring(headStart, headEnd);
            String value = text.substring(headEnd + 4, next - 2);
            String name = attr(head, "name");
            if (name != null) {
                if (attr(head, "filename") != null) {
                    r.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    r.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
