/*
 * Wraps another SSLSocketFactory so that sockets from each createSocket overload it overrides are
 * limited to TLS 1.2. Every overload forwards its arguments unchanged to the delegate and passes
 * the result through enableTls12, while cipher suite queries go straight to the delegate.
 */
package com.jalvolia.sdk;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class Tls12SocketFactory extends SSLSocketFactory {
  /**
   * setEnabledProtocols replaces the whole enabled list, so this single entry turns off every
   * other protocol on the socket.
   */
  private static final String[] TLS12_PROTOCOLS = {"TLSv1.2"};

  private final SSLSocketFactory delegate;

  public Tls12SocketFactory(SSLSocketFactory base) {
    // The base factory is stored without a null check, so a null base fails on the first delegated
    // call.
    delegate = base;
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
  public final Socket createSocket(Socket source, String host, int port, boolean shouldClose) throws IOException {
    return enableTls12(delegate.createSocket(source, host, port, shouldClose));
  }

  @Override
  public final Socket createSocket(String host, int port) throws IOException {
    return enableTls12(delegate.createSocket(host, port));
  }

  @Override
  public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return enableTls12(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public final Socket createSocket(InetAddress host, int port) throws IOException {
    return enableTls12(delegate.createSocket(host, port));
  }

  @Override
  public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
  }

  private static Socket enableTls12(Socket socket) {
    // Protocols are set after creation but before the handshake, which starts on first I/O or
    // startHandshake, so the limit takes effect; null and non-SSL sockets are returned untouched.
    if (socket instanceof SSLSocket) {
      ((SSLSocket)socket).setEnabledProtocols(TLS12_PROTOCOLS);
    }
    return socket;
  }
}
