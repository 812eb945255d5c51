// Stand-in for Google Play services (not served by Maven Central): a value carried by a result.
package app.outcome;

import android.os.Parcelable;

import app.parcel.StringValueData;

public final class PrimaryData extends StringValueData {
  public PrimaryData(String value) {
    super(value);
  }

  public static final Parcelable.Creator<PrimaryData> CREATOR = creator(PrimaryData::new, PrimaryData[]::new);
}
