/*
 * SSLSocketFactory wrapper that limits every socket it hands out to TLS 1.2. Each createSocket
 * overload gets the socket from the wrapped factory, and if the result is an SSLSocket it sets
 * that socket's enabled protocols to only TLSv1.2 before returning it. Cipher suite queries are
 * passed straight through.
 */
package com.jalvolia.sdk;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class Tls12SocketFactory extends SSLSocketFactory {

	/**
	 * One shared array is passed to every socket's setEnabledProtocols.
	 */
	private static final String[] enabledProtocols = new String[]{"TLSv1.2"};

	private final SSLSocketFactory delegate;

	public Tls12SocketFactory(final SSLSocketFactory base) {
		this.delegate = base;
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return this.delegate.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return this.delegate.getSupportedCipherSuites();
	}

	@Override
	public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose)
			throws IOException {
		final Socket delegateCreateSocket = this.delegate.createSocket(s, host, port, autoClose);
		// Layered over an existing socket s; autoClose is forwarded, so closing the TLS socket
		// closes s only when it is true.
		if (delegateCreateSocket instanceof SSLSocket) {
			((SSLSocket) delegateCreateSocket).setEnabledProtocols(enabledProtocols);
		}
		return delegateCreateSocket;
	}

	@Override
	public Socket createSocket(final String host, final int port) throws IOException {
		Socket delegateCreateSocket = this.delegate.createSocket(host, port);
		// A non-SSL socket from the wrapped factory is returned unchanged, with no protocol limit.
		if (delegateCreateSocket instanceof SSLSocket) {
			((SSLSocket) delegateCreateSocket).setEnabledProtocols(enabledProtocols);
		}
		return delegateCreateSocket;
	}

	@Override
	public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException {
		// The local address and port are forwarded for binding; protocols are then limited in the
		// same way.
		Socket delegateCreateSocket = this.delegate.createSocket(host, port, localHost, localPort);
		if (delegateCreateSocket instanceof SSLSocket) {
			((SSLSocket) delegateCreateSocket).setEnabledProtocols(enabledProtocols);
		}
		return delegateCreateSocket;
	}

	@Override
	public Socket createSocket(final InetAddress address, final int port) throws IOException {
		Socket delegateCreateSocket = this.delegate.createSocket(address, port);
		if (delegateCreateSocket instanceof SSLSocket) {
			((SSLSocket) delegateCreateSocket).setEnabledProtocols(enabledProtocols);
		}
		return delegateCreateSocket;
	}

	@Override
	public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
		Socket delegateCreateSocket = this.delegate.createSocket(address, port, localAddress, localPort);
		if (delegateCreateSocket instanceof SSLSocket) {
			((SSLSocket) delegateCreateSocket).setEnabledProtocols(enabledProtocols);
		}
		return delegateCreateSocket;
	}
}
