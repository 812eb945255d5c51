/*
 * Rebuilds a PairResult from a parcel: beginObject yields the position where the object ends, and
 * the loop reads one field header at a time, using its id to pick which value to read, until that
 * end is reached. Ids absent from the parcel leave version at 0 and the data fields null.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.outcome.PrimaryData;
import app.payload.SecondaryData;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what PairResult.writeToParcel writes, field by id; unknown ids are skipped.
 */
public final class PairResultCreator implements Parcelable.Creator<PairResult> {

  @Override
  public PairResult createFromParcel(Parcel in) {
    int end = SafeParcelReader.beginObject(in, 20293);
    int version = 0;
    PrimaryData primary = null;
    SecondaryData secondary = null;
    while (in.dataPosition() < end) {
      switch (SafeParcelReader.readFieldId(in)) {
        case 1: version = SafeParcelReader.readInt(in); break;
        case 2: primary = SafeParcelReader.readParcelable(in, PrimaryData.CREATOR); break;
        case 3: secondary = SafeParcelReader.readParcelable(in, SecondaryData.CREATOR); break;
        default: SafeParcelReader.skipField(in);
      }
    }
    // A repeated id keeps its last value, since each case simply overwrites.
    return new PairResult(version, primary, secondary);
  }

  @Override
  public PairResult[] newArray(int size) {
    return new PairResult[size];
  }
}
