/*
 * Stand-in for the app's backend (not the real service): the small pages the app opens in its
 * WebView (free Wi-Fi, hosted payment, live chat), and generated images and invoice PDFs.
 */
package com.lanrolor.stubserver;

import com.lanrolor.stubserver.StubServer.ApiError;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Pages {
    private Pages() {}

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String doc(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title></head><body style=\"font-family:sans-serif\"><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    /** Hosted card payment: the order, then a form that posts to the callback with the order. */
    static String pay(Map<String, String> v, String flow, List<String[]> lines, String card, String error) {
        StringBuilder b = new StringBuilder();
        if (error != null) b.append("<p id=\"error\" style=\"color:#c00\">").append(esc(error)).append("</p>");
        double total = 0;
        b.append("<table>");
        for (String[] l : lines) {
            b.append("<tr><td>").append(esc(l[0])).append("</td><td>$").append(esc(l[1])).append("</td></tr>");
            total += Double.parseDouble(l[1]);
        }
        b.append("</table><p>Total: <b>$").append(State.money(total)).append("</b></p>");
        String action = v.get("callback_uri") == null || v.get("callback_uri").isEmpty() ? "/mobile/v1/transactions/pay" : v.get("callback_uri");
        b.append("<form id=\"pay\" method=\"post\" action=\"").append(esc(action)).append("\">");
        for (String k : new String[]{"token", "card", "items", "device_id", "complete_uri"})
            if (v.get(k) != null) b.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(esc(v.get(k))).append("\">");
        b.append("<input type=\"hidden\" name=\"flow\" value=\"").append(esc(flow)).append("\">");
        if (flow.equals("pay")) {
            b.append("<p>Card: ").append(esc(card == null ? "-" : card)).append("</p>");
        } else {
            b.append("<p><input name=\"card_number\" placeholder=\"Card number\" inputmode=\"numeric\" value=\"")
                    .append(esc(v.get("card_number"))).append("\"></p><p><input name=\"expiry\" placeholder=\"MM/YY\" value=\"")
                    .append(esc(v.get("expiry"))).append("\"> <input name=\"cvc\" placeholder=\"CVC\" inputmode=\"numeric\"></p>");
        }
        b.append("<button type=\"submit\">Pay $").append(State.money(total)).append("</button></form>");
        b.append("<p><a id=\"cancel\" href=\"#close-screen\">Cancel</a></p>");
        return doc("Payment", b.toString());
    }

    /** Throws 422 unless the number passes the Luhn check, the expiry is MM/YY in the future and the CVC is 3-4 digits. */
    static void checkCard(String number, String expiry, String cvc) {
        String n = number == null ? "" : number.replaceAll("[ -]", "");
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (!n.matches("\\d{13,19}") || sum % 10 != 0) throw new ApiError(422, "The card number is invalid.");
        if (expiry == null || !expiry.trim().matches("(0[1-9]|1[0-2])/\\d{2}")
                || YearMonth.of(2000 + Integer.parseInt(expiry.trim().substring(3)), Integer.parseInt(expiry.trim().substring(0, 2))).isBefore(YearMonth.now()))
            throw new ApiError(422, "The expiry date is invalid.");
        if (cvc == null || !cvc.trim().matches("\\d{3,4}")) throw new ApiError(422, "The CVC is invalid.");
    }

    static String result(String id, String status, double total) {
        if (id == null) return doc("Payment", "<p>Transaction not found.</p><p><a href=\"#close-screen\">Close</a></p>");
        boolean paid = "paid".equals(status);
        return doc(paid ? "Payment successful" : "Payment not completed", "<p>Transaction " + esc(id) + ": $" + State.money(total)
                + " " + (paid ? "paid" : "unpaid") + ".</p><p><a href=\"#" + (paid ? "success" : "close") + "-screen\">Done</a></p>");
    }

    static String freeWifi(String page, List<String[]> plans, String remote, boolean hotspot) {
        StringBuilder b = new StringBuilder();
        if ("plans".equals(page)) {
            b.append("<ul>");
            for (String[] p : plans) b.append("<li>").append(esc(p[0])).append(" - $").append(esc(p[1])).append("</li>");
            b.append("</ul>");
            return doc("Our plans", b.toString());
        }
        if ("terms".equals(page)) return doc("Terms", "<p>Use of the service is subject to fair use.</p>");
        b.append("<p>").append(hotspot ? "You are connected to the free Wi-Fi hotspot (" : "This device is not on the free Wi-Fi hotspot (")
                .append(esc(remote)).append(").</p><p><a href=\"#close-screen\">Close</a></p>");
        return doc("Free Wi-Fi", b.toString());
    }

    static String chat(String hotline) {
        return doc("Live chat", "<p>An agent will answer here.</p><form><input name=\"message\" placeholder=\"Type a message\">"
                + " <button type=\"submit\">Send</button></form><p>Or call " + esc(hotline) + ".</p>");
    }

    /** A small square PNG whose colour comes from the name, for every catalogue image URL. */
    static byte[] png(String name) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xffffff;
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF with the given lines of text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 16 TL 50 780 Td");
        for (String l : lines) text.append(" (").append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") ' ");
        text.append(" ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
