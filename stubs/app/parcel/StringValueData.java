// Stand-in for Google Play services (not served by Maven Central): a parcelable that carries one string, the
// base of the values that results carry.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.Function;
import java.util.function.IntFunction;

public abstract class StringValueData implements Parcelable {
  public final String value;

  protected StringValueData(String value) {
    this.value = value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(value);
  }

  /** The CREATOR of a subclass, from its constructor and its array constructor. */
  protected static <T> Parcelable.Creator<T> creator(Function<String, T> create,
      IntFunction<T[]> newArray) {
    return new Parcelable.Creator<T>() {
      @Override
      public T createFromParcel(Parcel in) {
        return create.apply(in.readString());
      }

      @Override
      public T[] newArray(int size) {
        return newArray.apply(size);
      }
    };
  }
}
