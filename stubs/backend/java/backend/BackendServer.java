// Stand-in for the app's server, which can't be had: the HTTP side (start, request parsing, answers).
// The routes and their rules are in Api; the data it starts from is /backend/seed.json.
package backend;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    // SMS and captcha codes can't be sent or seen here, so they are kept for a caller on this machine
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    static final Map<String, String> CAPTCHAS = new ConcurrentHashMap<>();

    // OkHttp's MockWebServer as the transport: unlike the JDK server it writes the status line's
    // reason phrase as given, and the app shows that phrase on a failure
    private final MockWebServer http = new MockWebServer();
    private final String baseUrl;
    private final Api api;

    private BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        http.start(InetAddress.getLoopbackAddress(), port);
        baseUrl = "http://127.0.0.1:" + http.getPort() + "/";
        api = new Api(baseUrl);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    /** Starts the server on the port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** Base URL ending in "/", e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() throws IOException {
        http.shutdown();
    }

    /** The last SMS code sent to a mobile for an sms_type (login, aq), or null. Also: GET debug/sms?mobile=&type= */
    public static String lastSmsCode(String mobile, String type) {
        return SMS.get(mobile + "|" + type);
    }

    /** The code of the last captcha drawn for a mobile, or null. Also: GET debug/captcha?mobile= */
    public static String lastCaptchaCode(String mobile) {
        return CAPTCHAS.get(mobile);
    }

    /** The live app_android_version answer of service/app_version (tests may change version_code). */
    public com.google.gson.JsonObject appVersion() {
        return api.appVersion;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        MockResponse response = new MockResponse();
        int status = 200;
        String reason = "OK";
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(request);
            Object res = api.dispatch(r);
            r.headers.forEach(response::setHeader);
            if (res instanceof Raw raw) {
                out = raw.data();
                type = raw.type();
            } else {
                out = Api.GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            reason = f.getMessage();
            out = message(reason);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reason = String.valueOf(e).replaceAll("[\\r\\n]", " ");
            out = message(reason);
        }
        return response.setStatus("HTTP/1.1 " + status + " " + reason)
                .setHeader("Content-Type", type)
                .setBody(new Buffer().write(out));
    }

    private static byte[] message(String msg) {
        com.google.gson.JsonObject o = new com.google.gson.JsonObject();
        o.addProperty("message", msg);
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A failure answered as this status with {"message": ...}. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Bytes answered as they are. */
    record Raw(byte[] data, String type) {
    }

    record Upload(String filename, byte[] data) {
    }

    /** A parsed request: query, urlencoded or multipart params; lists as key, key[] or key[N]. */
    static class Req {
        final String method;
        final String path;
        final String token;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();

        Req(RecordedRequest request) {
            HttpUrl url = request.getRequestUrl();
            method = request.getMethod();
            path = url.encodedPath().substring(1);
            String auth = request.getHeader("Authorization");
            token = auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", "").trim();
            form(url.encodedQuery());
            byte[] body = request.getBody().readByteArray();
            String ct = request.getHeader("Content-Type");
            if (ct != null && ct.startsWith("multipart/form-data")) {
                multipart(body, ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        String str(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String need(String k) {
            String v = str(k);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(400, k + " is required");
            }
            return v.trim();
        }

        List<String> list(String k) {
            List<String> v = new ArrayList<>(params.getOrDefault(k, new ArrayList<>()));
            v.removeIf(String::isEmpty);
            return v;
        }

        int num(String k, int def) {
            String v = str(k);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, k + " must be a number");
            }
        }

        private void add(String k, String v) {
            params.computeIfAbsent(k.replaceFirst("\\[\\d*]$", ""), x -> new ArrayList<>()).add(v);
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                add(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
                int start = pos + delim.length + 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
                if (next < 0) {
                    throw new Fail(400, "broken multipart body");
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (filename != null) {
                    files.put(name, new Upload(filename, data));
                } else if (name != null) {
                    add(name, new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
