// Stand-in for Google Play services (not served by Maven Central): writes a parcelable as an object of
// fields. An object and each field are headed by their id and the length in bytes of what follows,
// so that a reader can skip what it doesn't know.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
  private SafeParcelWriter() {
  }

  /** Starts an object; returns the position that endObject takes. */
  public static int beginObject(Parcel dest, int id) {
    // The SDK's beginObjectHeader takes no id and always writes its own fixed one.
    return beginField(dest, id);
  }

  public static void endObject(Parcel dest, int start) {
    endField(dest, start);
  }

  public static void writeInt(Parcel dest, int id, int value) {
    int start = beginField(dest, id);
    dest.writeInt(value);
    endField(dest, start);
  }

  /** Writes nothing for null: the reader keeps its default. */
  public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags) {
    if (value != null) {
      int start = beginField(dest, id);
      value.writeToParcel(dest, flags);
      endField(dest, start);
    }
  }

  /**
   * The SDK's writeString also takes a writeNull flag that writes an empty field for null.
   */
  public static void writeString(Parcel dest, int id, String value) {
    if (value != null) {
      int start = beginField(dest, id);
      dest.writeString(value);
      endField(dest, start);
    }
  }

  public static void writeStringList(Parcel dest, int id, List<String> value) {
    if (value != null) {
      int start = beginField(dest, id);
      dest.writeStringList(value);
      endField(dest, start);
    }
  }

  private static int beginField(Parcel dest, int id) {
    dest.writeInt(id);
    dest.writeInt(0);
    return dest.dataPosition();
  }

  private static void endField(Parcel dest, int start) {
    int end = dest.dataPosition();
    dest.setDataPosition(start - 4);
    dest.writeInt(end - start);
    dest.setDataPosition(end);
  }
}
