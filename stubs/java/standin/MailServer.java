package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * Stand-in for the mail API (not the real service), served under the root that the app's mail
 * server setting names: "gmail/v1/users/{user}/messages/send" (POST, JSON {"raw": base64url MIME})
 * takes a message from a caller that sends a bearer token, reads it as MIME and keeps it in an
 * outbox instead of delivering it.
 */
public class MailServer implements HttpHandler {

    private static final Pattern SEND_PATH = Pattern.compile(".*/gmail/v1/users/([^/]+)/messages/send");

    /** A message taken for sending. */
    public static class Sent {
        public final String id;
        public final String user;
        public final List<String> to;
        public final String subject;

        Sent(String id, String user, List<String> to, String subject) {
            this.id = id;
            this.user = user;
            this.to = to;
            this.subject = subject;
        }
    }

    private final List<Sent> outbox = new ArrayList<>();

    public synchronized List<Sent> getOutbox() {
        return new ArrayList<>(outbox);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher send = SEND_PATH.matcher(exchange.getRequestURI().getPath());
        if (!"POST".equals(exchange.getRequestMethod()) || !send.matches()) {
            ConsentServer.send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
            return;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // Any non-empty bearer token is accepted in this stub and never checked, unlike the Gmail
        // API, which answers 401 for a token that is not a valid access token for the account.
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.length() == 7) {
            ConsentServer.send(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"Login required\"}}");
            return;
        }
        InputStream body = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(body);
        }
        try (Reader reader = new InputStreamReader(body, StandardCharsets.UTF_8)) {
            JsonObject message = JsonParser.parseReader(reader).getAsJsonObject();
            byte[] mime = Base64.getUrlDecoder().decode(message.get("raw").getAsString());
            MimeMessage parsed = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(mime));
            Address[] recipients = parsed.getRecipients(Message.RecipientType.TO);
            if (recipients == null || recipients.length == 0) {
                ConsentServer.send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"Recipient address required\"}}");
                return;
            }
            List<String> to = new ArrayList<>();
            for (Address recipient : recipients) {
                to.add(recipient.toString());
            }
            Sent sent;
            synchronized (this) {
                // The user segment of the path is only recorded, so any value is accepted here,
                // unlike the Gmail API, which accepts only "me" or the address of the signed-in
                // account.
                sent = new Sent(Long.toHexString(0x18c0000000L + outbox.size()), send.group(1), to, parsed.getSubject());
                outbox.add(sent);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", sent.id);
            reply.addProperty("threadId", sent.id);
            reply.add("labelIds", JsonParser.parseString("[\"SENT\"]"));
            ConsentServer.send(exchange, 200, reply.toString());
        } catch (MessagingException | RuntimeException e) {
            ConsentServer.send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"Invalid message\"}}");
        }
    }
}
