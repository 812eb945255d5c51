/*
 * Rebuilds a StatusIntentResult by reading field headers until the end position from beginObject,
 * filling version, status code and the Intent by id and skipping the rest. A parcel that lacks
 * field 3 yields a null Intent, and one that lacks field 2 a status code of 0.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what StatusIntentResult.writeToParcel writes, field by id; unknown ids are skipped.
 */
public final class StatusIntentResultCreator implements Parcelable.Creator<StatusIntentResult> {

  @Override
  public StatusIntentResult createFromParcel(Parcel in) {
    int end = SafeParcelReader.beginObject(in, 20293);
    int version = 0;
    int statusCode = 0;
    Intent data = null;
    while (in.dataPosition() < end) {
      switch (SafeParcelReader.readFieldId(in)) {
        case 1: version = SafeParcelReader.readInt(in); break;
        case 2: statusCode = SafeParcelReader.readInt(in); break;
        case 3: data = SafeParcelReader.readParcelable(in, Intent.CREATOR); break;
        default: SafeParcelReader.skipField(in);
      }
    }
    return new StatusIntentResult(version, statusCode, data);
  }

  @Override
  public StatusIntentResult[] newArray(int size) {
    return new StatusIntentResult[size];
  }
}
