/*
 * Stand-in for the app's backend (not the real service): the socket.io side of the stand-in
 * server (netty-socketio, engine.io protocol 3, which the app's socket.io 1.x client speaks).
 * Events: leave(phone), joined(phone), book-number({msisdn,user}); GET /sock/ lists the bookings.
 */
package com.lanrolor.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.util.ReferenceCountUtil;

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
        c.setAllowCustomRequests(true); // lets GET /sock/ reach the handler below
        server = new SocketIOServer(c);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline p) {
                super.addSocketioHandlers(p);
                p.addBefore(WRONG_URL_HANDLER, "booked-numbers", new ChannelInboundHandlerAdapter() {
                    @Override
                    public void channelRead(ChannelHandlerContext ctx, Object msg) {
                        if (msg instanceof FullHttpRequest && ((FullHttpRequest) msg).uri().matches("/sock/?(\\?.*)?")) bookings(ctx, msg);
                        else ctx.fireChannelRead(msg);
                    }
                });
            }
        });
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

    /** GET /sock/ on the socket host: the current bookings, as getListBookedNumber reads them. */
    private void bookings(ChannelHandlerContext ctx, Object request) {
        ReferenceCountUtil.release(request);
        JsonArray a = new JsonArray();
        synchronized (state) {
            state.requests.add("GET /sock/");
            state.bookings.forEach((user, msisdn) -> a.add(State.obj("msisdn", msisdn, "user", user)));
        }
        byte[] body = StubServer.utf8(StubServer.GSON.toJson(State.obj("error", false, "response", a, "status", 200)));
        FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK, Unpooled.wrappedBuffer(body));
        res.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8").setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
        ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
    }

    void stop() {
        server.stop();
    }
}
