package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.api.HasStatus;
import app.parcel.ParcelableBase;
import app.parcelio.ParcelWriter;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends ParcelableBase implements HasStatus {

  public final List<String> names;

  public final String value;

  public StringListResult(String value, ArrayList<String> names) {
    this.names = names;
    this.value = value;
  }

  @Override
  public Status getStatus() {
    // Status depends only on value being non-null; names does not affect it.
    return value != null
        ? Status.RESULT_SUCCESS
        : Status.RESULT_INTERNAL_ERROR;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // names is field 1 and value is field 2; these ids must match the reader.
    int header = ParcelWriter.beginObject(dest, 20293);
    ParcelWriter.writeStringList(dest, 1, names);
    ParcelWriter.writeString(dest, 2, value);
    ParcelWriter.endObject(dest, header);
  }

  /**
   * Required metadata so that Parcelable works correctly
   */
  public static final Parcelable.Creator<StringListResult> CREATOR =
      new StringListResultCreator();
}
