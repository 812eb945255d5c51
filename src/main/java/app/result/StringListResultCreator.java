/*
 * Rebuilds a StringListResult by reading field headers until the end position from beginObject; id
 * 1 is the string list, id 2 the single string, and other ids are skipped. Either one missing
 * stays null.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads back what StringListResult.writeToParcel writes, field by id; unknown ids are skipped.
 */
public final class StringListResultCreator implements Parcelable.Creator<StringListResult> {

  @Override
  public StringListResult createFromParcel(Parcel in) {
    int end = SafeParcelReader.beginObject(in, 20293);
    ArrayList<String> names = null;
    String value = null;
    while (in.dataPosition() < end) {
      switch (SafeParcelReader.readFieldId(in)) {
        case 1: names = SafeParcelReader.readStringList(in); break;
        case 2: value = SafeParcelReader.readString(in); break;
        default: SafeParcelReader.skipField(in);
      }
    }
    // The constructor takes the string first, the reverse of the field id order.
    return new StringListResult(value, names);
  }

  @Override
  public StringListResult[] newArray(int size) {
    return new StringListResult[size];
  }
}
