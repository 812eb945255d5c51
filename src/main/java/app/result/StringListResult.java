/*
 * Carries a list of names and one string across a Parcel in SafeParcel layout, and implements
 * Result so that its status depends on whether that string is present. writeToParcel writes the
 * list as field 1 and the string as field 2, and StringListResultCreator reads them back.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends AbstractSafeParcelable implements Result {

  public final List<String> names;

  public final String value;

  /**
   * The arguments arrive as value first, then names, which is the reverse of the field ids. The
   * list reference is stored as given.
   */
  public StringListResult(String value, ArrayList<String> names) {
    this.names = names;
    this.value = value;
  }

  /**
   * Only a null value gives Status.RESULT_INTERNAL_ERROR. An empty string, or a null or empty
   * names list, still gives success.
   */
  @Override
  public Status getStatus() {
    return value != null
        ? Status.RESULT_SUCCESS
        : Status.RESULT_INTERNAL_ERROR;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int header = SafeParcelWriter.beginObject(dest, 20293);
    SafeParcelWriter.writeStringList(dest, 1, names);
    SafeParcelWriter.writeString(dest, 2, value);
    SafeParcelWriter.endObject(dest, header);
  }

  /**
   * Required metadata so that Parcelable works correctly
   */
  public static final Parcelable.Creator<StringListResult> CREATOR =
      new StringListResultCreator();
}
