/*
 * Stand-in for the app's backend (not the real service). The app puts raw JSON ({, [, ") into the
 * pay-page URLs it opens, and browsers send '{' '}' '[' ']' unescaped; the JDK HttpServer rejects
 * such a request line with 400. This front door percent-encodes those characters in the request
 * line and relays one request per connection to the HttpServer behind it.
 */
package com.lanrolor.stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class FrontDoor {
    private final ServerSocket server;
    private final int backend;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-front-door");
        t.setDaemon(true);
        return t;
    });

    FrontDoor(int port, int backend) throws IOException {
        this.backend = backend;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        pool.execute(this::accept);
    }

    int port() { return server.getLocalPort(); }

    void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
        pool.shutdownNow();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                pool.execute(() -> relay(client));
            } catch (IOException e) {
                return; // closed by stop()
            }
        }
    }

    private void relay(Socket client) {
        try (client; Socket back = new Socket(InetAddress.getByName("127.0.0.1"), backend)) {
            InputStream in = client.getInputStream(), answer = back.getInputStream();
            String head = readHead(in);
            if (head == null) return;
            back.getOutputStream().write(rewrite(head).getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> pipe(in, back));
            String reply = readHead(answer);
            if (reply == null) return;
            client.getOutputStream().write((reply.substring(0, reply.length() - 2) + "Connection: close\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            pipe(answer, client);
        } catch (IOException ignored) {
            // the client or the server hung up
        }
    }

    /** Bytes up to and including the blank line that ends an HTTP head, or null. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        for (int b; last4 != 0x0d0a0d0a; ) {
            if ((b = in.read()) < 0 || head.size() > 65536) return null;
            head.write(b);
            last4 = last4 << 8 | b;
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    /** Percent-encodes what java.net.URI rejects in the request target, and ends keep-alive. */
    static String rewrite(String head) {
        int eol = head.indexOf("\r\n");
        if (eol < 0) return head;
        String[] line = head.substring(0, eol).split(" ", 3);
        StringBuilder out = new StringBuilder();
        if (line.length == 3) {
            StringBuilder target = new StringBuilder();
            for (byte x : line[1].getBytes(StandardCharsets.ISO_8859_1)) {
                int c = x & 0xff;
                if (c <= 0x20 || c >= 0x7f || "{}[]|\\^`\"<>".indexOf(c) >= 0) target.append(String.format("%%%02X", c));
                else target.append((char) c);
            }
            out.append(line[0]).append(' ').append(target).append(' ').append(line[2]);
        } else {
            out.append(head, 0, eol);
        }
        for (String h : head.substring(eol + 2).split("\r\n"))
            if (!h.isEmpty() && !h.regionMatches(true, 0, "Connection:", 0, 11)) out.append("\r\n").append(h);
        return out.append("\r\nConnection: close\r\n\r\n").toString();
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = from.read(buf)) >= 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException ignored) {
            // the other side closed first
        }
    }
}
