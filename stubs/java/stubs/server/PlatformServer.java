/*
 * Stand-in for the vehicle platform's HTTP API: the server that the app's models post to and that
 * commands the GPS devices, which can't be had here. It keeps its state in memory, loaded from
 * stubs/seed.json, and answers the app's calls as the app reads them: POST form parameters to
 * /v1/<lower-case model class>/<action>, reply {"status":1,"data":...}, or {"status":0,"msg":...},
 * or status -1 for an unknown token. It also serves the update file (/update.json), the help pages
 * (/support.html, /about.html) and images (any path under /uploads/; a solid colour PNG unless the
 * app uploaded the file). Bound to 127.0.0.1 only.
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class PlatformServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** System property naming the seed file; default stubs/seed.json under the working directory or a parent. */
    public static final String SEED_PROPERTY = "platform.seed";

    private final HttpServer server;
    private final ExecutorService executor;
    private final PlatformState state;

    private PlatformServer(HttpServer server, ExecutorService executor, PlatformState state) {
        this.server = server;
        this.executor = executor;
        this.state = state;
    }

    /** Starts a server on 127.0.0.1 with a fresh copy of the seed; port 0 takes a free port. */
    public static PlatformServer start(int port) throws IOException {
        PlatformState state = PlatformState.load(seedFile());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "platform-server");
                t.setDaemon(true);
                return t;
            }
        });
        final PlatformServer ps = new PlatformServer(server, executor, state);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                ps.handle(ex);
            }
        });
        server.setExecutor(executor);
        server.start();
        return ps;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code members/code issued for this mobile and type (1 activate, 2 forgot, 4 bind), or null. */
    public String lastCode(String mobile, int type) {
        return state.lastCode(mobile, type);
    }

    /** Publishes a new app version in the update file. */
    public void publishUpdate(int versionCode, String versionName) {
        state.publishUpdate(versionCode, versionName);
    }

    /** Adds read copies of a stored alarm, each a second older than the one before. */
    public void repeatAlarm(String alarmId, int copies) {
        state.repeatAlarm(alarmId, copies);
    }

    /** Adds count unbound devices to a group, copies of its first unbound one with new ids and names. */
    public void addDevices(String groupId, int count) {
        state.addDevices(groupId, count);
    }

    /** The member id logged in to the web console with this QR key by members/slogin, or null. */
    public String webLogin(String key) {
        return state.webLogin(key);
    }

    /**
     * Moves the platform's clock on by that many seconds: a wired device runs a command 3 s after
     * it was sent, a wireless one at its next fix, and a tracked device reports at its frequency.
     */
    public void passTime(int seconds) {
        PlatformState.passTime(seconds);
    }

    /** Puts the state back to a fresh copy of the seed. */
    public void reset() throws IOException {
        state.reset(PlatformState.load(seedFile()));
    }

    static File seedFile() {
        String prop = System.getProperty(SEED_PROPERTY);
        if (prop != null && !prop.isEmpty()) {
            return new File(prop);
        }
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File f = new File(dir, "stubs/seed.json");
            if (f.isFile()) {
                return f;
            }
            dir = dir.getParentFile();
        }
        return new File("stubs/seed.json");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/v1/")) {
                String[] parts = path.substring(4).split("/");
                FormRequest req = new FormRequest(ex);
                if (parts.length != 2) {
                    sendJson(ex, 404, PlatformState.fail("接口不存在"));
                    return;
                }
                JsonObject reply = state.call(parts[0], parts[1], req, baseUrl());
                sendJson(ex, reply == null ? 404 : 200, reply == null ? PlatformState.fail("接口不存在") : reply);
            } else if (path.equals("/update.json")) {
                FormRequest.readAll(ex.getRequestBody());
                sendJson(ex, 200, state.update(baseUrl()));
            } else if (path.equals("/support.html")) {
                sendHtml(ex, "客服中心", "客服电话：400-800-0000（工作日 9:00-18:00）。车辆、设备与报警问题请联系您的组织管理员。");
            } else if (path.equals("/about.html")) {
                sendHtml(ex, "关于我们", "风控一号：为汽车金融与租赁企业提供车辆定位、设备管理与风险报警服务。");
            } else if (path.startsWith("/uploads/") || isImagePath(path)) {
                byte[] bytes = state.uploaded(path.substring(1));
                if (bytes == null) {
                    bytes = solidPng(64, 64, 0x9B, 0xB4, 0xD2);
                }
                String lower = path.toLowerCase();
                String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                        : lower.endsWith(".gif") ? "image/gif" : "image/png";
                if (state.uploaded(path.substring(1)) == null) {
                    type = "image/png";
                }
                send(ex, 200, type, bytes);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, PlatformState.fail("服务器错误！"));
        } finally {
            ex.close();
        }
    }

    private static boolean isImagePath(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif");
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", PlatformState.GSON.toJson(body).getBytes(UTF8));
    }

    private static void sendHtml(HttpExchange ex, String title, String text) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A PNG of one colour, RGB, no filtering. */
    static byte[] solidPng(int w, int h, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                int n = deflater.deflate(buf);
                z.write(buf, 0, n);
            }
            deflater.end();

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(h);
            ih.writeByte(8);  // bit depth
            ih.writeByte(2);  // colour type RGB
            ih.writeByte(0);
            ih.writeByte(0);
            ih.writeByte(0);
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", z.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(UTF8);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
