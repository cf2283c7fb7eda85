/*
 * Checks OrderApi's addOrder against a one-shot HTTP server on loopback. A background future
 * accepts one connection, reads the request line, headers and body, and answers with a small JSON
 * reply. It then hands back what it read. Retrofit is pointed at that server's port, and the call
 * is awaited before the captured request is compared.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderApiTest {

    @Test
    public void addOrderPostsTheBodyAndParsesTheReply() throws Exception {
        // Port 0 takes any free port, and the backlog of 1 fits the single connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            CompletableFuture<String[]> request = CompletableFuture.supplyAsync(() -> {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    String line = in.readLine();
                    int length = 0;
                    // Headers end at the first empty line; only Content-Length is kept, to size
                    // the body.
                    for (String header; !(header = in.readLine()).isEmpty(); ) {
                        // "content-length:" is 15 characters, so substring(15) leaves the number:
                        // " 13" for this body, trimmed to 13.
                        if (header.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(header.substring(15).trim());
                    }
                    char[] body = new char[length];
                    // read can return fewer chars than asked, so it loops until the whole body is
                    // in.
                    for (int read = 0; read < length; ) read += in.read(body, read, length - read);
                    String reply = "{\"code\":0}";
                    OutputStream out = socket.getOutputStream();
                    // reply.length() counts chars, which equal bytes here because the reply is
                    // ASCII; Connection: close ends the exchange after one reply.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + reply.length()
                            + "\r\nConnection: close\r\n\r\n" + reply).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    return new String[]{line, new String(body)};
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            OrderApi api = new Retrofit.Builder()
                    .baseUrl("http://127.0.0.1:" + server.getLocalPort() + "/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(OrderApi.class);
            String body = "{\"goodsId\":7}";

            // blockingFirst waits for the parsed reply; request.get() below then waits for the
            // server thread's capture.
            assertNotNull(api.addOrder(RequestBody.create(MediaType.parse("application/json"), body)).blockingFirst());
            assertEquals("POST /order/addOrder HTTP/1.1", request.get()[0]);
            assertEquals(body, request.get()[1]);
        }
    }
}
