// Stand-in for webview_flutter's WebViewClientProxyApi: its WebViewClient implementation and the static
// helpers that hand WebView callbacks on (here to android.webkit.WebViewClient's own handling).
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientProxyApi {
    public static class WebViewClientImpl extends WebViewClient {
        /** Navigation request: handed to the platform's default handling (no Dart side to ask). */
        public static void e(WebViewClientImpl client, WebView view, WebResourceRequest request) {
            client.shouldOverrideUrlLoading(view, request);
        }

        /** Client certificate request: the platform default cancels it. */
        public static void s(WebViewClientImpl client, WebView view, ClientCertRequest request) {
            client.onReceivedClientCertRequest(view, request);
        }

        /** Form resubmission: the platform default answers with dontResend. */
        public static void b(WebViewClientImpl client, WebView view, Message dontResend, Message resend) {
            client.onFormResubmission(view, dontResend, resend);
        }

        /** SSL error: the platform default cancels the load. */
        public static void n(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
            client.onReceivedSslError(view, handler, error);
        }

        public static void i(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
            client.onReceivedError(view, request, error);
        }

        public static void k(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
            client.onReceivedHttpError(view, request, response);
        }
    }
}
