// Replaces the tbsreader library (github.benjamin.tbsreader.bridge.CallBackFunction): the answer to a page's call.
package github.benjamin.tbsreader.bridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
