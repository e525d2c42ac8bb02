// Stand-in for RongCloud's CSCustomServiceInfo: the customer-service profile a chat may carry (the stand-in has none to give).
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CSCustomServiceInfo implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; a parcelled copy comes back empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<CSCustomServiceInfo> CREATOR = new Creator<CSCustomServiceInfo>() {
        @Override
        public CSCustomServiceInfo createFromParcel(Parcel in) {
            return new CSCustomServiceInfo();
        }

        @Override
        public CSCustomServiceInfo[] newArray(int size) {
            return new CSCustomServiceInfo[size];
        }
    };
}
