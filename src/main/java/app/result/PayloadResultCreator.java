package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelio.ParcelReader;
import app.payload.PayloadData;

/**
 * Reads back what PayloadResult.writeToParcel writes, field by id; unknown ids are skipped.
 */
public final class PayloadResultCreator implements Parcelable.Creator<PayloadResult> {

  @Override
  public PayloadResult createFromParcel(Parcel in) {
    int end = ParcelReader.beginObject(in, 20293);
    int version = 0;
    PayloadData payload = null;
    while (in.dataPosition() < end) {
      switch (ParcelReader.readFieldId(in)) {
        case 1: version = ParcelReader.readInt(in); break;
        case 2: payload = ParcelReader.readParcelable(in, PayloadData.CREATOR); break;
        default: ParcelReader.skipField(in);
      }
    }
    return new PayloadResult(version, payload);
  }

  @Override
  public PayloadResult[] newArray(int size) {
    return new PayloadResult[size];
  }
}
