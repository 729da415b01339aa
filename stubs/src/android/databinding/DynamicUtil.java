package android.databinding;

/**
 * Stand-in for the DynamicUtil of data binding 3.x, which is not served; the 1.3.1 library the app
 * runs on lacks it. Unboxes a value the bindings read from a nullable field, null giving the
 * primitive default.
 */
public class DynamicUtil {
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
