// Replaces the tbsreader library (github.benjamin.tbsreader.bridge.BridgeHandler): native code a page calls by name.
package github.benjamin.tbsreader.bridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
