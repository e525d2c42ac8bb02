// Replaces the tbsreader library (github.benjamin.tbsreader.bridge.DefaultHandler): answers calls to names no handler
// is registered for with an empty reply.
package github.benjamin.tbsreader.bridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
