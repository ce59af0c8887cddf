/*
 * Builds an IllegalArgumentException that names the calling method and a null parameter. It
 * removes this class's frames from the exception's stack trace and throws it without a throws
 * clause.
 */
package app.intrinsics;

import java.util.Arrays;

public class Intrinsics {

  public static void checkNotNullParameter(String paramName) {

    StackTraceElement[] elements = Thread.currentThread().getStackTrace();
    // Frame 2 is taken as the method that called checkNotNullParameter.
    StackTraceElement element = elements[2];

    String cls = element.getClassName();
    String mtd = element.getMethodName();

    Throwable thr = new IllegalArgumentException("Parameter specified as non-null is null: method " + cls + "." + mtd + ", parameter " + paramName);

    String clsName = Intrinsics.class.getName();
    StackTraceElement[] stk = thr.getStackTrace();
    int stkLen = stk.length;
    int index = -1;

    // Keeps the last frame that belongs to this class, so the copy starts just after it; if no
    // frame matches, index goes from -1 to 0 and the whole trace is kept.
    for (int i = 0; i < stkLen; ++i) {
      if (clsName.equals(stk[i].getClassName())) {
        index = i;
      }
    }

    // Copies excluding our own elements.
    ++index;
    thr.setStackTrace(Arrays.copyOfRange(stk, index, stkLen));

    sneakyThrow(thr);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  {
    throw (T)t;
  }

}
