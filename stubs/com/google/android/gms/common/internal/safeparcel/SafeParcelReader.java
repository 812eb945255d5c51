// Stand-in for Google Play services (not served by Maven Central): reads back what SafeParcelWriter
// writes. A field is read as its id (readFieldId), then by one of the read methods, or skipped.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SafeParcelReader {
  private SafeParcelReader() {
  }

  /** Reads the object's header; returns the position where the object ends. */
  public static int beginObject(Parcel in, int id) {
    if (in.readInt() != id) {
      throw new BadParcelableException("Not an object with id " + id);
    }
    return fieldEnd(in);
  }

  public static int readFieldId(Parcel in) {
    return in.readInt();
  }

  public static void skipField(Parcel in) {
    in.setDataPosition(fieldEnd(in));
  }

  /**
   * Checks no length, unlike the SDK's readInt, which throws when the field is not 4 bytes.
   */
  public static int readInt(Parcel in) {
    fieldEnd(in);
    return in.readInt();
  }

  public static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
    fieldEnd(in);
    return creator.createFromParcel(in);
  }

  public static String readString(Parcel in) {
    fieldEnd(in);
    return in.readString();
  }

  public static ArrayList<String> readStringList(Parcel in) {
    fieldEnd(in);
    return in.createStringArrayList();
  }

  private static int fieldEnd(Parcel in) {
    int length = in.readInt();
    return in.dataPosition() + length;
  }
}
