/*
 * Builds and sends URL-encoded form posts. post() hands out a PostRequest that collects parameters
 * in the order they are added. execute runs the request on one shared cached thread pool and
 * parses a 200 answer with Gson into the callback's class. Success and every caught failure are
 * delivered through a Handler on the main looper, and failures are also logged with the request's
 * "do" value.
 */
package com.eltator.gamesdk.net.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Form posts sent off the main thread; the answer reaches the callback on the main thread.
 */
public class TwHttpUtils {
    private static final String TAG = "eltator.TwHttpUtils";
    private static final TwHttpUtils INSTANCE = new TwHttpUtils();

    /**
     * A cached pool gives each concurrent post its own thread and reuses idle ones; nothing here
     * shuts it down, and the singleton lives as long as the class.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();

    public static TwHttpUtils getInstance() {
        return INSTANCE;
    }

    public PostRequest post() {
        return new PostRequest();
    }

    public class PostRequest {
        /**
         * A LinkedHashMap keeps parameters in the order they were added, which is their order in
         * the form. Adding a key again keeps its first position but takes the new value.
         */
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;

        public PostRequest url(String url) {
            this.url = url;
            return this;
        }

        /**
         * The action goes in as the "do" field, and the failure log reads it back from params.
         */
        public PostRequest addDo(String action) {
            return addParams("do", action);
        }

        public PostRequest addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        /**
         * Returns the same object and checks nothing; all errors surface only in execute.
         */
        public PostRequest build() {
            return this;
        }

        /**
         * With no callback the post is still sent and a failure still logged, but the answer body
         * is never read.
         */
        public void execute() {
            execute(null);
        }

        public <T> void execute(final Callback<T> callback) {
            executor.execute(() -> {
                // Stays -1 when the failure comes before a status line is read, as with a refused
                // connection, so onError then gets -1.
                int code = -1;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form().getBytes("UTF-8"));
                    }
                    // getResponseCode comes after the body has been written and closed; it sends
                    // the request and waits for the status line.
                    code = connection.getResponseCode();
                    // Any status other than 200, even another 2xx, counts as a failure, and
                    // onError gets that status, for example 500.
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code);
                    }
                    // Without a callback the body is neither read nor parsed, so a malformed
                    // answer is never noticed.
                    if (callback == null) {
                        return;
                    }
                    String body;
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole body as one token; an empty body gives "".
                    try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                        body = scanner.hasNext() ? scanner.next() : "";
                    }
                    // Gson fills fields by name and ignores unknown ones, so {"ret":1} parsed into
                    // BaseData gives ret 1. Malformed JSON throws a JsonParseException subclass,
                    // which is caught below.
                    final T data = gson.fromJson(body, callback.clazz);
                    // Gson returns null for an empty body, so that case becomes a parse failure
                    // instead of a null reaching onNext.
                    if (data == null) {
                        throw new JsonParseException("empty answer");
                    }
                    onMain(() -> callback.onNext(data));
                } catch (IOException | JsonParseException e) {
                    // Copied into a final local because the lambda may capture only effectively
                    // final variables, and code is reassigned above.
                    final int errorCode = code;
                    onMain(() -> {
                        // Logged on the main thread, like the callback, as for example "install
                        // failed: HTTP 500", or "null failed: ..." when no "do" was added;
                        // KuaishouReportTest counts these lines.
                        Log.w(TAG, params.get("do") + " failed: " + e.getMessage());
                        if (callback != null) {
                            callback.onError(errorCode, e.getMessage());
                        }
                    });
                }
            });
        }

        private String form() throws IOException {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Key and value are encoded separately, with + for a space, so "al & ice" becomes
                // al+%26+ice. String.valueOf turns a null value into the text "null".
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            return form.toString();
        }
    }

    private static void onMain(Runnable runnable) {
        // Each call makes a Handler on the main looper and queues the runnable there; under
        // Robolectric it runs only when that looper is idled, as TestSupport.await does.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
