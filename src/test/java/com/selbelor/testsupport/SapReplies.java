package com.selbelor.testsupport;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Test support for the SAP stand-in (stubs/sap/SapStandIn.java) on 127.0.0.1:18080, where the
 * settings point: starts it when nothing listens there, writes the replies it gives and reads the
 * requests it recorded. Its data folder is $SAP_STANDIN_DIR, default /tmp/sap-standin.
 */
public final class SapReplies {

    public static final Path DIR = Paths.get(System.getenv().getOrDefault("SAP_STANDIN_DIR", "/tmp/sap-standin"));

    private SapReplies() {
    }

    public static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        new ProcessBuilder("bash", "scripts/sap-standin.sh", DIR.toString()).inheritIO().start().waitFor();
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(200);
        }
    }

    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", 18080)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The content of the SOAP reply for the RFC (the elements inside its Response element). */
    public static void reply(String rfc, String content) throws IOException {
        Files.createDirectories(DIR);
        Files.write(DIR.resolve(rfc + ".xml"), content.getBytes(StandardCharsets.UTF_8));
    }

    /** The JSON answer to a GET of the path (for example "hcm/zhrid0202b"). */
    public static void getJson(String path, String json) throws IOException {
        Path file = DIR.resolve("get").resolve(path + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests recorded for the RFC (or for "GET-" and the path with '/' as '_'), oldest first. */
    public static List<String> requests(String rfc) throws IOException {
        List<String> result = new ArrayList<>();
        Path requests = DIR.resolve("requests");
        if (!Files.isDirectory(requests)) {
            return result;
        }
        try (Stream<Path> files = Files.list(requests)) {
            for (Path p : (Iterable<Path>) files.filter(p -> p.getFileName().toString().matches(rfc + "-\\d+\\.(xml|txt)"))
                    .sorted((a, b) -> Long.compare(number(a), number(b)))::iterator) {
                result.add(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
            }
        }
        return result;
    }

    /** The request recorded last for the RFC. */
    public static String lastRequest(String rfc) throws IOException {
        List<String> all = requests(rfc);
        return all.get(all.size() - 1);
    }

    private static long number(Path p) {
        String n = p.getFileName().toString();
        return Long.parseLong(n.substring(n.lastIndexOf('-') + 1, n.length() - 4));
    }
}
