package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelReader;

import java.util.ArrayList;

/**
 * Reads back what StringListResult.writeToParcel writes, field by id; unknown ids are skipped.
 */
public final class StringListResultCreator implements Parcelable.Creator<StringListResult> {

  @Override
  public StringListResult createFromParcel(Parcel in) {
    int end = ParcelReader.beginObject(in, 20293);
    ArrayList<String> names = null;
    String value = null;
    while (in.dataPosition() < end) {
      switch (ParcelReader.readFieldId(in)) {
        case 1: names = ParcelReader.readStringList(in); break;
        case 2: value = ParcelReader.readString(in); break;
        default: ParcelReader.skipField(in);
      }
    }
    return new StringListResult(value, names);
  }

  @Override
  public StringListResult[] newArray(int size) {
    return new StringListResult[size];
  }
}
