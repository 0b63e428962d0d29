/*
 * Posts a form of string fields on a fresh background thread and parses a 200 reply with Gson into
 * the given class. It then hands the bean, or an error message, to the callback on the main
 * thread.
 */
package com.ralrirex.mobile.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {
    private static final HttpUtils instance = new HttpUtils();

    public static HttpUtils getInstance() {
        return instance;
    }

    public void post(final String url, final Map<String, String> params, final IHttpCallBack callBack, final Class<?> beanClass) {
        // Each call gets a new thread, so requests are neither pooled nor ordered against each
        // other.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object bean = null;
                String error = null;
                try {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Only values are URL-encoded; keys go as written, and the trailing &
                        // after the last pair stays in the body.
                        body.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "utf-8")).append('&');
                    }
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // setDoOutput makes HttpURLConnection send a POST, with the body written next.
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.toString().getBytes("utf-8"));
                    // Any status other than 200, such as 500, reaches onFailed as the message
                    // "HTTP 500".
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new Exception("HTTP " + connection.getResponseCode());
                    }
                    bean = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "utf-8"), beanClass);
                } catch (Exception e) {
                    // String.valueOf turns a null exception message into "null", so reason is
                    // non-null for every failure and null only on success.
                    error = String.valueOf(e.getMessage());
                }
                final Object result = bean;
                final String reason = error;
                // The result is posted to the main looper so callers can update views from their
                // callbacks.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (reason == null) {
                            callBack.onSuccess(url, result);
                        } else {
                            callBack.onFailed(url, reason);
                        }
                    }
                });
            }
        }).start();
    }
}
