/*
 * Posts a map of form fields over HTTP and hands back the response stream; the caller reads and
 * closes it.
 */
package app.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public abstract class HttpPoster {

    /**
     * Sends the arguments as an url-encoded form and returns the response body.
     */
    public static InputStream post(String url, String userAgent, Map args) throws IOException {
        // Each key and value passes through String.valueOf and is URL-encoded as UTF-8, and pairs
        // are joined by '&' in map order, so {a=1, b=x y} gives a=1&b=x+y.
        StringBuilder body = new StringBuilder();
        for (Map.Entry entry : (Iterable<Map.Entry>) args.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written and its stream closed before getInputStream, which throws
        // IOException on an error status.
        try (OutputStream os = connection.getOutputStream()) {
            os.write(body.toString().getBytes("UTF-8"));
        }
        return connection.getInputStream();
    }
}
