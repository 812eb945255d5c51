/*
 * Holds a version number and two parcelable payloads, and writes them to a Parcel in SafeParcel
 * layout. writeToParcel opens an object header, writes the version as field 1 and the two payloads
 * as fields 2 and 3, then closes the header. Reading is delegated to the PairResultCreator held in
 * CREATOR.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.outcome.PrimaryData;
import app.payload.SecondaryData;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PairResult extends AbstractSafeParcelable {

  public final int version;

  public final PrimaryData primary;
  public final SecondaryData secondary;

  public PairResult(int version, PrimaryData primary,
                    SecondaryData secondary) {
    this.version = version;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int header = SafeParcelWriter.beginObject(dest, 20293);
    SafeParcelWriter.writeInt(dest, 1, version);
    SafeParcelWriter.writeParcelable(dest, 2, primary, flags);
    SafeParcelWriter.writeParcelable(dest, 3, secondary, flags);
    // endObject goes back to the position returned by beginObject and records the size of
    // everything written since.
    SafeParcelWriter.endObject(dest, header);
  }

  /**
   * The field ids 1 to 3 written above are the ones this creator has to read back.
   */
  public static final Parcelable.Creator<PairResult> CREATOR =
      new PairResultCreator();
}
