package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.outcome.PrimaryData;
import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;
import app.payload.SecondaryData;

public final class PairResult extends ParcelableBase {

  public final int version;

  public final PrimaryData primary;
  public final SecondaryData secondary;

  public PairResult(int version, PrimaryData primary,
                    SecondaryData secondary) {
    this.version = version;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Fields are 1 version, 2 primary and 3 secondary. Each id must match what the reader expects,
    // so renumbering breaks reading.
    int header = ParcelWriter.beginObject(dest, 20293);
    ParcelWriter.writeInt(dest, 1, version);
    ParcelWriter.writeParcelable(dest, 2, primary, flags);
    ParcelWriter.writeParcelable(dest, 3, secondary, flags);
    ParcelWriter.endObject(dest, header);
  }

  public static final Parcelable.Creator<PairResult> CREATOR =
      new PairResultCreator();
}
