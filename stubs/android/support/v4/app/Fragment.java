package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (support-v4 is not served). ARouter's annotation
 * processor looks this type up by name; the app's fragments are AndroidX ones.
 */
public class Fragment extends androidx.fragment.app.Fragment {
}
