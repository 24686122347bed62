package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for RongCloud's ParcelUtils: each value is written after a 1/0 presence flag, so null
 * values survive the parcel.
 */
public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value != null ? 1 : 0);
        if (value != null) {
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Parcelable value) {
        out.writeInt(value != null ? 1 : 0);
        if (value != null) {
            out.writeParcelable(value, 0);
        }
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == 1 ? in.readString() : null;
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return in.readInt() == 1 ? in.readParcelable(cls.getClassLoader()) : null;
    }
}
