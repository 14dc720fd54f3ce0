/*
 * Part of the stand-in for the vehicle platform's HTTP API (see PlatformServer): the form
 * parameters of one request, read from the query string and from an
 * application/x-www-form-urlencoded or multipart/form-data body.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The constructor fills two maps in one pass: query pairs first, then the body as its Content-Type
 * selects, so a body field with the same name overwrites the query value, and an empty body or a
 * missing type leaves only the query. Multipart parts with a filename go to files and the rest to
 * params, each keyed by field name, with a later duplicate replacing an earlier one. The getters
 * read params only, and getInt truncates decimals, so "3.9" gives 3.
 */
public class FormRequest {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** A file sent in a multipart body. */
    public static class FilePart {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        FilePart(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, FilePart> files = new LinkedHashMap<>();

    public FormRequest(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            parseUrlEncoded(query);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        String lower = type.toLowerCase();
        if (lower.startsWith("multipart/form-data")) {
            String boundary = headerParam(type, "boundary");
            if (boundary != null) {
                parseMultipart(body, boundary);
            }
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, UTF8));
        }
    }

    /** The value, or "" when absent; the string "null" (a null value sent as text) also counts as absent. */
    public String get(String name) {
        String v = params.get(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    public boolean has(String name) {
        return !get(name).isEmpty();
    }

    public int getInt(String name, int def) {
        String v = get(name).trim();
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long getLong(String name, long def) {
        String v = get(name).trim();
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public FilePart file(String name) {
        return files.get(name);
    }

    public Map<String, String> all() {
        return params;
    }

    private void parseUrlEncoded(String s) throws UnsupportedEncodingException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // "--" after the delimiter ends the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            // the CRLF before the delimiter belongs to it
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(UTF8);
        int headEnd = indexOf(body, sep, start);
        int dataStart;
        if (headEnd < 0 || headEnd > end) {
            sep = "\n\n".getBytes(UTF8);
            headEnd = indexOf(body, sep, start);
            if (headEnd < 0 || headEnd > end) {
                return;
            }
        }
        dataStart = headEnd + sep.length;
        String head = new String(body, start, headEnd - start, UTF8);
        String name = null;
        String fileName = null;
        String contentType = null;
        for (String line : head.split("\r?\n")) {
            String l = line.toLowerCase();
            if (l.startsWith("content-disposition:")) {
                name = headerParam(line, "name");
                fileName = headerParam(line, "filename");
            } else if (l.startsWith("content-type:")) {
                contentType = line.substring("content-type:".length()).trim();
            }
        }
        if (name == null) {
            return;
        }
        int len = Math.max(0, end - dataStart);
        byte[] data = new byte[len];
        System.arraycopy(body, dataStart, data, 0, len);
        if (fileName != null) {
            files.put(name, new FilePart(fileName, contentType, data));
        } else {
            params.put(name, new String(data, UTF8));
        }
    }

    /** The value of name=... (quoted or not) in a header line; a "filename" match is not taken for "name". */
    private static String headerParam(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            int eq = p.indexOf('=');
            if (eq < 0) {
                continue;
            }
            if (p.substring(0, eq).trim().equalsIgnoreCase(key)) {
                String v = p.substring(eq + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
