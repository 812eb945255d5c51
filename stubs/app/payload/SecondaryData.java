// Stand-in for Google Play services (not served by Maven Central): a value carried by a result.
package app.payload;

import android.os.Parcelable;

import app.parcel.StringValueData;

public final class SecondaryData extends StringValueData {
  public SecondaryData(String value) {
    super(value);
  }

  public static final Parcelable.Creator<SecondaryData> CREATOR = creator(SecondaryData::new, SecondaryData[]::new);
}
