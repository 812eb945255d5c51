/*
 * Holds a version number and one PayloadData, and writes them to a Parcel in SafeParcel layout.
 * writeToParcel writes the version as field 1 and the payload as field 2 inside one object header,
 * and PayloadResultCreator rebuilds the object from those ids.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.payload.PayloadData;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PayloadResult extends AbstractSafeParcelable {

  public final int version;

  public final PayloadData payload;

  public PayloadResult(int version, PayloadData payload) {
    this.version = version;
    this.payload = payload;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int header = SafeParcelWriter.beginObject(dest, 20293);
    SafeParcelWriter.writeInt(dest, 1, version);
    SafeParcelWriter.writeParcelable(dest, 2, payload, flags);
    SafeParcelWriter.endObject(dest, header);
  }

  /**
   * Field ids 1 and 2 from writeToParcel must stay in step with what this creator reads.
   */
  public static final Parcelable.Creator<PayloadResult> CREATOR = new PayloadResultCreator();
}
