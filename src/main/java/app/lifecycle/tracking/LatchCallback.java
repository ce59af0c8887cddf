/*
 * Counts incoming results down from an expected total before declaring its owner ready, while
 * errors go straight through to the owner's callback without counting.
 */
package app.lifecycle.tracking;

import java.util.concurrent.CountDownLatch;

public class LatchCallback implements ResultCallback {
  public final ResultTracker owner;
  public final int expected;
  public final CountDownLatch latch;

  public LatchCallback(ResultTracker owner, int expected) {
    this.owner = owner;
    this.expected = expected;

    latch = new CountDownLatch(expected);
  }

  // reports success once every expected result has arrived
  @Override
  public void onResult(Object o) {
    latch.countDown();
    // With expected 2, the first result leaves count 1; the second reaches 0, flags the owner
    // initialized and hands the owner itself to its callback.
    if (latch.getCount() == 0) {
      owner.initialized.set(true);
      owner.callback.onResult(owner);
    }
  }

  @Override
  public void onError(Exception e) {
    owner.callback.onError(e);
  }
}
