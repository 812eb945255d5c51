/*
 * Carries a version, a status code and an optional Intent across a Parcel in SafeParcel layout,
 * and exposes the code as a Result status. writeToParcel writes fields 1 to 3 inside one object
 * header, and StatusIntentResultCreator reads them back.
 */
package app.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusIntentResult extends AbstractSafeParcelable
    implements Result {

  public final int version;

  /**
   * This field is not final, unlike version, so the code can be changed after construction;
   * getStatus reads whatever value it holds at call time.
   */
  public int statusCode;

  /**
   * This field may be null, as with the no-argument constructor.
   */
  public Intent data;

  public StatusIntentResult(int version, int statusCode, Intent data) {
    this.version = version;
    this.statusCode = statusCode;
    this.data = data;
  }

  /**
   * The defaults are version 2, code 0 and no Intent, so a freshly built instance reports
   * Status.RESULT_SUCCESS.
   */
  public StatusIntentResult() {
    this(2, 0, null);
  }


  @Override
  public Status getStatus() {
    // Only code 0 selects Status.RESULT_SUCCESS; every other code maps to
    // Status.RESULT_INTERNAL_ERROR.
    return statusCode == 0
        ? Status.RESULT_SUCCESS
        : Status.RESULT_INTERNAL_ERROR;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int header = SafeParcelWriter.beginObject(dest, 20293);
    SafeParcelWriter.writeInt(dest, 1, version);
    SafeParcelWriter.writeInt(dest, 2, statusCode);
    // A null Intent is passed to writeParcelable as is.
    SafeParcelWriter.writeParcelable(dest, 3, data, flags);
    SafeParcelWriter.endObject(dest, header);
  }

  /**
   * Required metadata so that Parcelable works correctly
   */
  public static final Parcelable.Creator<StatusIntentResult> CREATOR = new StatusIntentResultCreator();
}
