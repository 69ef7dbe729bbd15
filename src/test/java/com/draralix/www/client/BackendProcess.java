/*
 * Starts the backend server class backend.Backend in a child JVM on the test classpath, at most
 * once per JVM, and talks to it over HTTP on 127.0.0.1. ensureRunning treats any listener on the
 * port as the backend and waits for it to accept connections; post sends form bodies to its API
 * and smsCode reads the last code from its SMS endpoint. Both assume the server is already up,
 * which the test base arranges before each test class.
 */
package com.draralix.www.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the backend stand-in (stubs/backend) in its own process, once per JVM, on the port the
 * build sets (backend.port), and reads what its SMS "gateway" delivered.
 */
public final class BackendProcess {

    private BackendProcess() {
    }

    public static int port() {
        // Reads the system property backend.port, defaulting to 18080; the child is given the same
        // value through -D so both sides agree.
        return Integer.getInteger("backend.port", 18080);
    }

    public static synchronized void ensureRunning() throws Exception {
        // synchronized plus this check means a later caller returns at once; a server already
        // listening from an earlier run is reused as is.
        if (listening()) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process process = new ProcessBuilder(java, "-Dbackend.port=" + port(),
                "-cp", System.getProperty("java.class.path"), "backend.Backend")
                .redirectErrorStream(true)
                .redirectOutput(new File("target/backend.log"))
                .start();
        // The hook kills the child when the test JVM exits, freeing the port for the next run.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Polls up to 200 times at 50 ms, roughly ten seconds, before giving up.
        for (int i = 0; i < 200 && !listening(); i++) {
            Thread.sleep(50);
        }
        if (!listening()) {
            throw new IllegalStateException("backend stand-in did not start, see target/backend.log");
        }
    }

    private static boolean listening() {
        // A successful TCP connect is the only readiness check; the socket is closed straight
        // away.
        try (Socket ignored = new Socket("127.0.0.1", port())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A form POST to the stand-in; returns its answer. */
    public static String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + "/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written before getInputStream sends the request; a non-2xx answer makes
        // getInputStream throw IOException.
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The last SMS code the stand-in issued to phone. */
    public static String smsCode(String phone) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port() + "/stub/sms?phone=" + phone).openConnection();
        try (InputStream in = c.getInputStream()) {
            // Picks the first "code" value made of digits out of the JSON answer; returns null if
            // there is none.
            Matcher m = Pattern.compile("\"code\":\"(\\d+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return m.find() ? m.group(1) : null;
        }
    }
}
