// Stand-in for the church's admin server, https://quiz-server.example/quiz_admin/, which can't be
// had here. JDK only; run from the project's root as `java stubs/QuizServer.java`.
// It serves over TLS on 127.0.0.1:443 with a self-signed key store (stubs/quiz-server.p12) that it
// makes with keytool when missing:
//   GET  /quiz_admin/getJSON_ver.php  [{"mp49":"<address>"}], the default score address kept as
//                                     mp49 in stubs/quiz_admin.properties
//   POST /quiz_admin/push.php         keeps the form field "message" (appended to stubs/push.log
//                                     and printed) and answers 200. The push service that would
//                                     deliver it to the members' phones is not rebuilt.
// The app's JVM reaches it through stubs/hosts and the key store (README).

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class QuizServer {

    static final File DIR = new File("stubs");
    static final char[] PASSWORD = "quizserver".toCharArray();

    public static void main(String[] args) throws Exception {
        File keyStore = new File(DIR, "quiz-server.p12");
        if (!keyStore.exists()) {
            Process keytool = new ProcessBuilder("keytool", "-genkeypair", "-alias", "quiz-server", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=quiz-server.example",
                    "-ext", "SAN=dns:quiz-server.example", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                    "-storepass", new String(PASSWORD)).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool could not make " + keyStore);
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/quiz_admin/getJSON_ver.php", QuizServer::address);
        server.createContext("/quiz_admin/push.php", QuizServer::push);
        server.start();
        System.out.println("quiz server stand-in on https://127.0.0.1:443/quiz_admin/");
    }

    static void address(HttpExchange exchange) throws IOException {
        Properties settings = new Properties();
        try (FileReader in = new FileReader(new File(DIR, "quiz_admin.properties"), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        String address = settings.getProperty("mp49", "").replace("\\", "\\\\").replace("\"", "\\\"");
        answer(exchange, 200, "[{\"mp49\":\"" + address + "\"}]");
    }

    static void push(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            answer(exchange, 405, "POST only");
            return;
        }
        String message = null;
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("message")) {
                message = URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        if (message == null) {
            answer(exchange, 400, "no message");
            return;
        }
        try (FileWriter log = new FileWriter(new File(DIR, "push.log"), StandardCharsets.UTF_8, true)) {
            log.write(message + "\n");
        }
        System.out.println("push: " + message);
        answer(exchange, 200, "ok");
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
