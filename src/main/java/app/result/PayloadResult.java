package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;
import app.payload.PayloadData;

public final class PayloadResult extends ParcelableBase {

  public final int version;

  public final PayloadData payload;

  public PayloadResult(int version, PayloadData payload) {
    this.version = version;
    this.payload = payload;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field 1 holds the version and field 2 the payload; the reader must use the same ids.
    int header = ParcelWriter.beginObject(dest, 20293);
    ParcelWriter.writeInt(dest, 1, version);
    ParcelWriter.writeParcelable(dest, 2, payload, flags);
    ParcelWriter.endObject(dest, header);
  }

  public static final Parcelable.Creator<PayloadResult> CREATOR = new PayloadResultCreator();
}
