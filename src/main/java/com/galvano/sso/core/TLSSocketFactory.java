/*
 * Socket factory that builds TLS sockets from an SSLContext using the platform's default trust
 * managers, then narrows each socket's enabled protocols. Every createSocket overload calls the
 * matching delegate method and passes the result through upgradeSocket, which enables TLSv1.3 and
 * TLSv1.2 where the socket supports them. If neither is supported, or the socket is not an
 * SSLSocket, it logs an error to Logcat and, if one was given, to the LoginResultLogger. It then
 * returns the socket with its protocols unchanged. Cipher suite queries go straight to the
 * delegate.
 */
package com.galvano.sso.core;

import android.util.Log;

import androidx.annotation.Nullable;

import com.galvano.sso.screens.fragment.login.LoginResultLogger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TLSSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;
    public final TrustManager[] trustManagers;
    public final LoginResultLogger loginResultLogger;

    public TLSSocketFactory(@Nullable LoginResultLogger loginResultLogger) throws
            KeyManagementException,
            NoSuchAlgorithmException,
            KeyStoreException {

        this.loginResultLogger = loginResultLogger;

        // Initialising the factory with a null KeyStore makes it use the system's default trusted
        // certificates.
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] managers = trustManagerFactory.getTrustManagers();

        // Exactly one X509TrustManager is required, or construction fails.
        if (managers.length != 1 || !(managers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(managers));
        }

        trustManagers = managers;

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is offered, and the null SecureRandom lets
        // the provider pick its default.
        sslContext.init(null, trustManagers, null);

        // Every socket this class returns comes from this delegate, so all of them share this
        // context's trust settings.
        delegate = sslContext.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket s,String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over the already connected socket s; with autoClose true, closing the TLS
        // socket also closes s.
        return upgradeSocket(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return upgradeSocket(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return upgradeSocket(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return upgradeSocket(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return upgradeSocket(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public final Socket createSocket() throws IOException {
        // The unconnected socket is narrowed the same way, before any connect call.
        return upgradeSocket(delegate.createSocket());
    }

    // Restricts the socket to TLSv1.3 / TLSv1.2 where they are supported
    public final Socket upgradeSocket(Socket socket) {
        if (socket instanceof SSLSocket) {
            SSLSocket sslSocket = (SSLSocket) socket;
            List<String> supportedProtocols = Arrays.asList(sslSocket.getSupportedProtocols());
            List<String> enabledProtocols = new ArrayList<>();

            // Example: a socket supporting TLSv1, TLSv1.1 and TLSv1.2 ends up with only TLSv1.2
            // enabled; if TLSv1.3 is also supported, the list is TLSv1.3 then TLSv1.2, in that
            // order.
            if (supportedProtocols.contains("TLSv1.3")) {
                enabledProtocols.add("TLSv1.3");
            }
            if (supportedProtocols.contains("TLSv1.2")) {
                enabledProtocols.add("TLSv1.2");
            }

            // When nothing matches, setEnabledProtocols is not called and the socket keeps
            // whatever protocols the delegate enabled; only the logs record this.
            if (!enabledProtocols.isEmpty()) {
                sslSocket.setEnabledProtocols(enabledProtocols.toArray(new String[0]));
            } else {
                String errorMessage = "No secure TLS protocols (TLSv1.2, TLSv1.3) are supported by the socket.";
                Log.e("TLSSocketFactory", errorMessage);
                // The logger comes from a nullable constructor argument, so it is checked before
                // each use.
                if (loginResultLogger != null) {
                    loginResultLogger.logError(errorMessage);
                }
            }
        } else {
            // A socket that is not an SSLSocket passes through as it is, with only the logs
            // recording it.
            String errorMessage = "Socket is not an SSLSocket. Cannot set TLS protocols.";
            Log.e("TLSSocketFactory", errorMessage);
            if (loginResultLogger != null) {
                loginResultLogger.logError(errorMessage);
            }
        }
        // The same socket object is returned whether or not its protocols changed, so the return
        // value does not show whether narrowing happened.
        return socket;
    }
}
