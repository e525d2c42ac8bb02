// Replaces the tbsreader library (github.benjamin.tbsreader.bridge.TbsBridgeWebView): an X5 WebView with a named
// JavaScript bridge. After setCustom(name) a page calls name.callHandler(handlerName, data[, callbackId]); the handler
// registered under handlerName (else the default handler) runs on the main thread, and its answer comes back to the
// page as a call of the page's function <name>Response(callbackId, data), if the page defines one.
package github.benjamin.tbsreader.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class TbsBridgeWebView extends WebView {
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler mDefaultHandler = new DefaultHandler();
    private SimpleBridgeWebViewClientListener mListener;
    private String mBridgeName;

    public TbsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new BridgeClient());
    }

    public void setBridgeWebViewClientListener(SimpleBridgeWebViewClientListener listener) {
        mListener = listener;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        mDefaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        mHandlers.put(name, handler);
    }

    /** Puts the bridge into pages under this JavaScript name (from the next page load on). */
    public void setCustom(String name) {
        if (mBridgeName != null) removeJavascriptInterface(mBridgeName);
        mBridgeName = name;
        addJavascriptInterface(new JsBridge(), name);
    }

    /** The object the page sees under the bridge name (public, so the web view may call it). */
    public class JsBridge {
        @JavascriptInterface
        public void callHandler(String handlerName, String data) {
            callHandler(handlerName, data, null);
        }

        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callbackId) {
            mMainHandler.post(() -> {
                BridgeHandler handler = mHandlers.containsKey(handlerName) ? mHandlers.get(handlerName) : mDefaultHandler;
                if (handler == null) return;
                String fn = mBridgeName + "Response";
                Gson gson = new Gson();
                handler.handler(data, reply -> evaluateJavascript("window." + fn + " && " + fn + "("
                        + gson.toJson(callbackId) + ", " + gson.toJson(reply) + ")", null));
            });
        }
    }

    private class BridgeClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return mListener != null && mListener.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mListener != null) mListener.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (mListener != null) mListener.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mListener != null) mListener.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (mListener == null || !mListener.onReceivedSslError(view, handler, error)) handler.cancel();
        }
    }
}
