/*
 * Receives HttpUtils results on the main thread: the parsed bean, or a failure message.
 */
package com.ralrirex.mobile.http;

public interface IHttpCallBack {
    <T> void onSuccess(String whatUrl, T json);

    <T> void onFailed(String whatUrl, T errorMsg);
}
