/*
 * Stand-in for the SAP ERP host and its HTTP user services (SAP and HCM are outside systems that
 * cannot be had here). JDK only; run with
 *
 *     java stubs/sap/SapStandIn.java PORT DIR
 *
 * SOAP: every POST is a SOAP call. The RFC name is the local name of the first element inside the
 * SOAP Body. The request is written to DIR/requests/<RFC>-<n>.xml (n = 1, 2, ...). The reply is a
 * SOAP envelope whose Body holds
 *     <n0:<RFC>Response xmlns:n0="urn:sap-com:document:sap:rfc:functions">CONTENT</n0:<RFC>Response>
 * where CONTENT is the text of DIR/<RFC>.xml (the inner elements, unqualified, as SAP sends them),
 * or nothing when that file does not exist.
 *
 * HTTP GET (JSON): GET /a/b/c?query answers with DIR/get/a/b/c.json (404 when missing); the
 * request URI (path and query) is written to DIR/requests/GET-a_b_c-<n>.txt.
 *
 * Files in DIR are read at every call, so a test can change the replies while the server runs.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SapStandIn {

    private static final String RFC_NS = "urn:sap-com:document:sap:rfc:functions";

    private static Path dir;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        dir = Paths.get(args[1]);
        Files.createDirectories(dir.resolve("requests"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SapStandIn::handle);
        server.start();
        System.out.println("SAP stand-in on http://127.0.0.1:" + port + "/ serving " + dir.toAbsolutePath());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                soap(exchange);
            } else if ("GET".equals(exchange.getRequestMethod())) {
                get(exchange);
            } else {
                send(exchange, 405, "text/plain", "method not allowed");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void soap(HttpExchange exchange) throws Exception {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String rfc = rfcName(body);
        if (rfc == null) {
            send(exchange, 400, "text/plain", "no element inside the SOAP Body");
            return;
        }
        Files.write(next(rfc, ".xml"), body);
        Path reply = dir.resolve(rfc + ".xml");
        String content = Files.exists(reply) ? Files.readString(reply, StandardCharsets.UTF_8) : "";
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap-env:Envelope xmlns:soap-env=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap-env:Header/><soap-env:Body>"
                + "<n0:" + rfc + "Response xmlns:n0=\"" + RFC_NS + "\">" + content + "</n0:" + rfc + "Response>"
                + "</soap-env:Body></soap-env:Envelope>";
        System.out.println("POST " + exchange.getRequestURI() + " -> " + rfc + (Files.exists(reply) ? "" : " (empty reply)"));
        send(exchange, 200, "text/xml; charset=utf-8", envelope);
    }

    /** Local name of the first element child of the SOAP Body, or null. */
    private static String rfcName(byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        NodeList bodies = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body))
                .getElementsByTagNameNS("*", "Body");
        if (bodies.getLength() == 0) {
            return null;
        }
        for (Node n = bodies.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return n.getLocalName();
            }
        }
        return null;
    }

    private static void get(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Files.write(next("GET-" + path.replace('/', '_'), ".txt"), exchange.getRequestURI().toString().getBytes(StandardCharsets.UTF_8));
        Path reply = dir.resolve("get").resolve(path + ".json");
        System.out.println("GET " + exchange.getRequestURI() + " -> " + reply);
        if (!Files.isRegularFile(reply)) {
            send(exchange, 404, "text/plain", "no file " + reply);
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", Files.readString(reply, StandardCharsets.UTF_8));
    }

    /** DIR/requests/<name>-<n><suffix> with the first n not yet used. */
    private static synchronized Path next(String name, String suffix) {
        for (int n = 1; ; n++) {
            Path p = dir.resolve("requests").resolve(name + "-" + n + suffix);
            if (!Files.exists(p)) {
                return p;
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
