/*
 * Stand-in server (stubs/server): the listening socket in front of the JDK HTTP server. OkHttp
 * sends some characters raw in request targets (e.g. '|' in the app's tag search query), which
 * the JDK server refuses before any handler runs; this front percent-encodes them in each
 * request line and passes everything else through unchanged, both ways.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class Front implements AutoCloseable {
    private final ServerSocket listener;
    private final int backendPort;
    private volatile boolean open = true;

    Front(int port, int backendPort) throws IOException {
        this.backendPort = backendPort;
        this.listener = new ServerSocket();
        listener.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(this::acceptLoop, "stubserver-front");
        t.setDaemon(true);
        t.start();
    }

    int port() {
        return listener.getLocalPort();
    }

    @Override
    public void close() throws IOException {
        open = false;
        listener.close();
    }

    private void acceptLoop() {
        while (open) {
            try {
                Socket client = listener.accept();
                Socket backend = new Socket(InetAddress.getLoopbackAddress(), backendPort);
                start("stubserver-up", () -> upstream(client, backend));
                start("stubserver-down", () -> pipe(backend, client));
            } catch (IOException e) {
                if (open) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void start(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private static void pipe(Socket from, Socket to) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            byte[] buf = new byte[16384];
            int n;
            while ((n = in.read(buf)) >= 0) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // the other side closed
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    /** Copies requests one by one, repairing each request line, and their bodies as they are. */
    private static void upstream(Socket client, Socket backend) {
        try (InputStream in = new BufferedInputStream(client.getInputStream());
             OutputStream out = backend.getOutputStream()) {
            while (true) {
                byte[] requestLine = line(in);
                if (requestLine == null) {
                    break;
                }
                out.write(repair(requestLine));
                long length = 0;
                boolean chunked = false;
                while (true) {
                    byte[] header = line(in);
                    if (header == null) {
                        return;
                    }
                    out.write(header);
                    String h = new String(header, StandardCharsets.ISO_8859_1).trim();
                    if (h.isEmpty()) {
                        break;
                    }
                    String lower = h.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-length:")) {
                        length = Long.parseLong(h.substring(15).trim());
                    } else if (lower.startsWith("transfer-encoding:") && lower.contains("chunked")) {
                        chunked = true;
                    }
                }
                if (chunked) {
                    while (true) {
                        byte[] sizeLine = line(in);
                        if (sizeLine == null) {
                            return;
                        }
                        out.write(sizeLine);
                        String size = new String(sizeLine, StandardCharsets.ISO_8859_1).trim();
                        int semi = size.indexOf(';');
                        long n = Long.parseLong(semi < 0 ? size : size.substring(0, semi), 16);
                        if (n == 0) {
                            byte[] trailer;
                            do {
                                trailer = line(in);
                                if (trailer == null) {
                                    return;
                                }
                                out.write(trailer);
                            } while (trailer.length > 2);
                            break;
                        }
                        copy(in, out, n + 2);
                    }
                } else {
                    copy(in, out, length);
                }
                out.flush();
            }
        } catch (IOException | NumberFormatException e) {
            // the client closed or sent no HTTP
        } finally {
            closeQuietly(client);
            closeQuietly(backend);
        }
    }

    private static void copy(InputStream in, OutputStream out, long n) throws IOException {
        byte[] buf = new byte[16384];
        while (n > 0) {
            int r = in.read(buf, 0, (int) Math.min(buf.length, n));
            if (r < 0) {
                throw new IOException("body ended early");
            }
            out.write(buf, 0, r);
            n -= r;
        }
    }

    /** One line including its line end, or null at the end of the stream. */
    private static byte[] line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            b.write(c);
            if (c == '\n') {
                return b.toByteArray();
            }
        }
        return b.size() == 0 ? null : b.toByteArray();
    }

    private static final String LEGAL = "-._~:/?#[]@!$&'()*+,;=%";

    /** Percent-encodes the bytes of the request target that java.net.URI refuses. */
    static byte[] repair(byte[] requestLine) {
        int first = -1;
        int last = -1;
        for (int i = 0; i < requestLine.length; i++) {
            if (requestLine[i] == ' ') {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        if (first < 0 || last <= first) {
            return requestLine;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(requestLine, 0, first + 1);
        for (int i = first + 1; i < last; i++) {
            int c = requestLine[i] & 0xff;
            boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || (c < 0x80 && LEGAL.indexOf(c) >= 0);
            if (ok) {
                out.write(c);
            } else {
                out.writeBytes(String.format("%%%02X", c).getBytes(StandardCharsets.US_ASCII));
            }
        }
        out.write(requestLine, last, requestLine.length - last);
        return out.toByteArray();
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
