/*
 * Rebuilds a PayloadResult by walking field headers up to the end position from beginObject: id 1
 * fills version, id 2 the payload, and skipField passes over anything else, so fields may come in
 * any order. Missing fields stay 0 or null.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.payload.PayloadData;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back what PayloadResult.writeToParcel writes, field by id; unknown ids are skipped.
 */
public final class PayloadResultCreator implements Parcelable.Creator<PayloadResult> {

  @Override
  public PayloadResult createFromParcel(Parcel in) {
    int end = SafeParcelReader.beginObject(in, 20293);
    int version = 0;
    PayloadData payload = null;
    while (in.dataPosition() < end) {
      switch (SafeParcelReader.readFieldId(in)) {
        case 1: version = SafeParcelReader.readInt(in); break;
        case 2: payload = SafeParcelReader.readParcelable(in, PayloadData.CREATOR); break;
        default: SafeParcelReader.skipField(in);
      }
    }
    return new PayloadResult(version, payload);
  }

  @Override
  public PayloadResult[] newArray(int size) {
    return new PayloadResult[size];
  }
}
