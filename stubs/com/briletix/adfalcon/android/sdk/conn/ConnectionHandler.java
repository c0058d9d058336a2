package com.briletix.adfalcon.android.sdk.conn;

import android.os.Handler;
import android.os.Looper;

import com.briletix.adfalcon.android.sdk.constant.ADFErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Stand-in for the AdFalcon SDK's connection handler: runs one request off the main thread and
 * reports on the main thread; after cancel() only onCancelled is reported.
 */
public class ConnectionHandler {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private HttpURLConnection connection;
    private ConnectionCallback callback;

    public void connect(final HttpURLConnection connection, final ConnectionCallback callback) {
        this.connection = connection;
        this.callback = callback;
        callback.onLoadStart();
        new Thread(() -> {
            try {
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    String body = read(connection.getInputStream());
                    report(() -> callback.onLoadSuccess(body));
                } else {
                    report(() -> callback.onLoadFailed(code, "HTTP " + code, ADFErrorCode.COMMUNICATION_ERROR));
                }
            } catch (IOException e) {
                report(() -> callback.onLoadFailed(-1, String.valueOf(e.getMessage()), ADFErrorCode.COMMUNICATION_ERROR));
            } finally {
                connection.disconnect();
            }
        }).start();
    }

    private void report(Runnable outcome) {
        mainHandler.post(() -> {
            if (!cancelled) {
                outcome.run();
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        in.close();
        return out.toString("UTF-8");
    }

    public void cancel() {
        if (cancelled || connection == null) {
            return;
        }
        cancelled = true;
        connection.disconnect();
        mainHandler.post(callback::onCancelled);
    }
}
