package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.outcome.PrimaryData;
import app.parcelio.ParcelReader;
import app.payload.SecondaryData;

/**
 * Reads back what PairResult.writeToParcel writes, field by id; unknown ids are skipped.
 */
public final class PairResultCreator implements Parcelable.Creator<PairResult> {

  @Override
  public PairResult createFromParcel(Parcel in) {
    int end = ParcelReader.beginObject(in, 20293);
    int version = 0;
    PrimaryData primary = null;
    SecondaryData secondary = null;
    while (in.dataPosition() < end) {
      switch (ParcelReader.readFieldId(in)) {
        case 1: version = ParcelReader.readInt(in); break;
        case 2: primary = ParcelReader.readParcelable(in, PrimaryData.CREATOR); break;
        case 3: secondary = ParcelReader.readParcelable(in, SecondaryData.CREATOR); break;
        default: ParcelReader.skipField(in);
      }
    }
    return new PairResult(version, primary, secondary);
  }

  @Override
  public PairResult[] newArray(int size) {
    return new PairResult[size];
  }
}
