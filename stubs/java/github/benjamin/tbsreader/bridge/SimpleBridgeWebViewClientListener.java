// Replaces the tbsreader library (github.benjamin.tbsreader.bridge.SimpleBridgeWebViewClientListener): page events of a
// TbsBridgeWebView; each default does what the web view does without a listener.
package github.benjamin.tbsreader.bridge;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;

public class SimpleBridgeWebViewClientListener {

    /** true: the app handled the link and the view does not follow it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    /** true: the listener has answered the handler; false: the load is cancelled. */
    public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }
}
