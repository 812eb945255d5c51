// Stand-in for Google Play services (not served by Maven Central): a value carried by a result.
package app.payload;

import android.os.Parcelable;

import app.parcel.StringValueData;

public final class PayloadData extends StringValueData {
  public PayloadData(String value) {
    super(value);
  }

  public static final Parcelable.Creator<PayloadData> CREATOR = creator(PayloadData::new, PayloadData[]::new);
}
