/*
 * Checks the parcelable result types: each writes and reads back its fields, getStatus maps
 * contents to success or internal error, a reader skips field ids it does not know, and
 * WorkerCompletionTask either makes a worker retry or passes a completer's result through.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.outcome.PrimaryData;
import app.payload.PayloadData;
import app.payload.SecondaryData;
import app.worker.WorkerCompletionTask;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

  /**
   * Writes with flags 0, then moves the position back to 0 because writing leaves it at the end,
   * where the creator would find nothing to read.
   */
  private static <T> T roundTrip(Parcelable result, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    result.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    return creator.createFromParcel(parcel);
  }

  @Test
  public void eachResultReadsBackWhatItWrites() {
    PairResult pair = roundTrip(
        new PairResult(3, new PrimaryData("first"), new SecondaryData("second")), PairResult.CREATOR);
    assertEquals(3, pair.version);
    assertEquals("first", pair.primary.value);
    assertEquals("second", pair.secondary.value);

    PayloadResult payload = roundTrip(new PayloadResult(4, new PayloadData("load")), PayloadResult.CREATOR);
    assertEquals(4, payload.version);
    assertEquals("load", payload.payload.value);

    StatusIntentResult status = roundTrip(
        new StatusIntentResult(2, 16, new Intent("act")), StatusIntentResult.CREATOR);
    assertEquals(2, status.version);
    assertEquals(16, status.statusCode);
    assertEquals("act", status.data.getAction());
    // With the no-argument constructor, data comes back null.
    assertNull(roundTrip(new StatusIntentResult(), StatusIntentResult.CREATOR).data);

    StringListResult list = roundTrip(
        new StringListResult("v", new ArrayList<>(Arrays.asList("a", "b"))), StringListResult.CREATOR);
    assertEquals("v", list.value);
    assertEquals(Arrays.asList("a", "b"), list.names);
  }

  @Test
  public void statusIsSuccessOnlyForCodeZeroOrAValue() {
    // Code 0 from the default constructor is success and code 1 is an internal error; for
    // StringListResult the outcome follows whether the single string is present, not the list.
    assertSame(Status.RESULT_SUCCESS, new StatusIntentResult().getStatus());
    assertSame(Status.RESULT_INTERNAL_ERROR, new StatusIntentResult(2, 1, null).getStatus());
    assertSame(Status.RESULT_SUCCESS, new StringListResult("", null).getStatus());
    assertSame(Status.RESULT_INTERNAL_ERROR, new StringListResult(null, new ArrayList<>()).getStatus());
  }

  @Test
  public void unknownFieldIdIsSkipped() {
    Parcel parcel = Parcel.obtain();
    // endObject later writes the object's size into this header, which gives the reader its end
    // position.
    int header = SafeParcelWriter.beginObject(parcel, 20293);
    // Id 9 is unknown to PayloadResultCreator and comes first, so skipField must step over it
    // exactly for id 1 to be read.
    SafeParcelWriter.writeString(parcel, 9, "from a newer version");
    SafeParcelWriter.writeInt(parcel, 1, 5);
    SafeParcelWriter.endObject(parcel, header);
    parcel.setDataPosition(0);
    PayloadResult result = PayloadResult.CREATOR.createFromParcel(parcel);
    assertEquals(5, result.version);
    assertNull(result.payload);
  }

  @Test
  public void workerRetriesWhenConstraintsUnmetElseTakesCompletersResult() throws Exception {
    ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
    // With constraints unmet, running the task must set the worker's own future to Retry.
    unmet.mAreConstraintsUnmet = true;
    new WorkerCompletionTask(unmet, SettableFuture.create()).run();
    assertTrue(unmet.mFuture.get() instanceof ListenableWorker.Result.Retry);

    ConstraintTrackingWorker met = new ConstraintTrackingWorker();
    SettableFuture<ListenableWorker.Result> completer = SettableFuture.create();
    new WorkerCompletionTask(met, completer).run();
    // A fresh anonymous Result lets assertSame prove the very object is passed on.
    ListenableWorker.Result result = new ListenableWorker.Result() {
    };
    // Set only after run returns, so the worker's future must follow the completer rather than
    // copy its state once.
    completer.set(result);
    assertSame(result, met.mFuture.get());
  }
}
