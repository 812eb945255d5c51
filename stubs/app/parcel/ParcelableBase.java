// Stand-in for Google Play services (not served by Maven Central): base of the safe parcelables.
package app.parcel;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
