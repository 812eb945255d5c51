package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelReader;

/**
 * Reads back what StatusIntentResult.writeToParcel writes, field by id; unknown ids are skipped.
 */
public final class StatusIntentResultCreator implements Parcelable.Creator<StatusIntentResult> {

  @Override
  public StatusIntentResult createFromParcel(Parcel in) {
    int end = ParcelReader.beginObject(in, 20293);
    int version = 0;
    int statusCode = 0;
    Intent data = null;
    while (in.dataPosition() < end) {
      switch (ParcelReader.readFieldId(in)) {
        case 1: version = ParcelReader.readInt(in); break;
        case 2: statusCode = ParcelReader.readInt(in); break;
        case 3: data = ParcelReader.readParcelable(in, Intent.CREATOR); break;
        default: ParcelReader.skipField(in);
      }
    }
    return new StatusIntentResult(version, statusCode, data);
  }

  @Override
  public StatusIntentResult[] newArray(int size) {
    return new StatusIntentResult[size];
  }
}
