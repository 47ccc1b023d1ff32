/*
 * Builds its own default TLS socket factory and wraps it so that sockets from each createSocket
 * overload, including the unconnected no-argument one, have exactly TLS 1.1 and TLS 1.2 enabled.
 * Every overload delegates and then passes the result through enableTls11And12, and cipher suite
 * queries are forwarded unchanged.
 */
package com.jalvolia.sdk;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class TlsSocketFactory extends SSLSocketFactory {
  private final SSLSocketFactory delegate;

  public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
    // getInstance throws NoSuchAlgorithmException if no provider offers TLS, and null key
    // managers, trust managers and random source make init use the platform defaults.
    SSLContext context = SSLContext.getInstance("TLS");
    context.init(null, null, null);
    delegate = context.getSocketFactory();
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
  public final Socket createSocket() throws IOException {
    // The unconnected socket gets its protocols now, so they already apply when the caller
    // connects it later.
    return enableTls11And12(delegate.createSocket());
  }

  @Override
  public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    return enableTls11And12(delegate.createSocket(socket, host, port, autoClose));
  }

  @Override
  public final Socket createSocket(String host, int port) throws IOException {
    return enableTls11And12(delegate.createSocket(host, port));
  }

  @Override
  public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return enableTls11And12(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public final Socket createSocket(InetAddress host, int port) throws IOException {
    return enableTls11And12(delegate.createSocket(host, port));
  }

  @Override
  public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return enableTls11And12(delegate.createSocket(address, port, localAddress, localPort));
  }

  private static Socket enableTls11And12(Socket socket) {
    // Each call sets a fresh two-entry array that replaces the enabled list, turning off any other
    // protocol the delegate enabled; other socket types pass through.
    if (socket != null && socket instanceof SSLSocket) {
      ((SSLSocket)socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
    }
    return socket;
  }
}
