/*
 * Stand-in for the app's backend (not the real service): the socket.io side of the stand-in
 * server (netty-socketio, engine.io protocol 3, which the app's socket.io 1.x client speaks).
 * Events: leave(phone), joined(phone), book-number({msisdn,user}).
 */
package com.lanrolor.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

final class SocketHub {
    final int port;
    private final SocketIOServer server;
    private final State state;

    SocketHub(State state, int port) {
        this.state = state;
        this.port = port;
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        c.setContext("/sock/socket.io");
        server = new SocketIOServer(c);
        server.addEventListener("leave", Object.class, (client, data, ack) -> leave(String.valueOf(data)));
        server.addEventListener("joined", Object.class, (client, data, ack) -> {
            synchronized (state) {
                state.requests.add("SOCKET joined");
                state.joined.add(String.valueOf(data));
            }
        });
        server.addEventListener("book-number", Object.class, (client, data, ack) -> book(client, data));
        server.start();
    }

    /** The user left the golden-number screen: drop the user and free any number it held. */
    private void leave(String user) {
        synchronized (state) {
            state.requests.add("SOCKET leave");
            state.joined.remove(user);
            state.bookings.remove(user);
        }
    }

    /** Records the user's booking (one per user) and tells every other client. */
    private void book(SocketIOClient client, Object data) {
        JsonObject o = data instanceof String ? JsonParser.parseString((String) data).getAsJsonObject()
                : StubServer.GSON.toJsonTree(data).getAsJsonObject();
        String msisdn = State.str(o, "msisdn"), user = State.str(o, "user");
        synchronized (state) {
            state.requests.add("SOCKET book-number");
            if (msisdn == null || user == null || state.sold.contains(msisdn)) return;
            String holder = null;
            for (Map.Entry<String, String> e : state.bookings.entrySet()) if (e.getValue().equals(msisdn)) holder = e.getKey();
            if (holder != null && !holder.equals(user)) return; // someone else holds it
            state.bookings.put(user, msisdn);
        }
        Map<String, String> out = new LinkedHashMap<>();
        out.put("msisdn", msisdn);
        out.put("user", user);
        server.getBroadcastOperations().sendEvent("book-number", client, out);
    }

    void stop() {
        server.stop();
    }
}
