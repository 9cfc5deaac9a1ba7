// Stand-in for the public-IP lookup service (stubs/): not the real service; it answers every HTTP request with the address the request came from.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Listens at the JVM's http.proxyHost and http.proxyPort, so that every http:// request of this JVM
 * comes here. When http.proxyHost is not given, it takes 127.0.0.1 and a free port and sets both.
 */
public final class IpLookup {
	private static ServerSocket listening;

	private IpLookup() {
	}

	public static synchronized void start() throws IOException {
		if (listening != null) {
			return;
		}
		String host = System.getProperty("http.proxyHost", "127.0.0.1");
		listening = new ServerSocket(Integer.getInteger("http.proxyPort", 0), 50, InetAddress.getByName(host));
		System.setProperty("http.proxyHost", host);
		System.setProperty("http.proxyPort", String.valueOf(listening.getLocalPort()));
		Thread thread = new Thread("IP lookup") {
			public void run() {
				while (true) {
					try (Socket socket = listening.accept()) {
						BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
						for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
							// the request and its headers; the answer is the same for all
						}
						String ip = socket.getInetAddress().getHostAddress() + "\n";
						socket.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\nContent-Length: " + ip.length()
								+ "\r\nConnection: close\r\n\r\n" + ip).getBytes(StandardCharsets.ISO_8859_1));
					} catch (IOException e) {
						System.err.println("IP lookup: " + e);
					}
				}
			}
		};
		thread.setDaemon(true);
		thread.start();
	}
}
